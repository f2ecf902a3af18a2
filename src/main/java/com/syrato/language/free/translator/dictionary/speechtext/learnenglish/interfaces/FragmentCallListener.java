/*
 * Single callback asking the listener to open something identified by a string tag.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces;

public interface FragmentCallListener {
    void openActivityListener(String tag);
}

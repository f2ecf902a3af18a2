/*
 * Single callback telling whether a selection change came from a long click.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces;

public interface OnSelectionChangeListener {
    void onSelectionChange(boolean isLongClick);
}

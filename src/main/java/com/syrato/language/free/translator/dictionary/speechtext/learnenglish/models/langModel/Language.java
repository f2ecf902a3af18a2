/*
 * Describes one language entry for a list: a display title, a flag resource string, a full and a
 * short language code, a checked flag, a position and an item view type. All state is plain
 * mutable fields reached through getters and setters.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.langModel;

public class Language {


    /**
     * Strings start empty rather than null, so the no-argument constructor gives empty strings
     * instead of nulls.
     */
    private String mLangTitle = "", mFlagRes = "", mLangCode = "", mLangShortCode = "";
    /**
     * With the no-argument constructor both ints stay 0, while the four-argument constructor sets
     * the view type to 1.
     */
    private int mItemViewType, position;
    private boolean mIsChecked;


    public Language() {

    }

    /**
     * Starts every entry unchecked at position 0 with view type 1; callers change these later
     * through the setters.
     */
    public Language(String mLangTitle, String mFlagRes, String mLangCode, String mLangShortCode) {
        this.mLangTitle = mLangTitle;
        this.mFlagRes = mFlagRes;
        this.mLangCode = mLangCode;
        this.mIsChecked = false;
        this.mLangShortCode = mLangShortCode;
        this.position = 0;
        this.mItemViewType = 1;

    }

    public String getFlagRes() {
        return mFlagRes;
    }

    public int getItemViewType() {
        return mItemViewType;
    }

    public String getLangCode() {
        return mLangCode;
    }

    public String getLangShortCode() {
        return mLangShortCode;
    }

    public String getLangTitle() {
        return mLangTitle;
    }

    public int getPosition() {
        return position;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setChecked(boolean isChecked) {
        this.mIsChecked = isChecked;
    }

    public void setFlagRes(String string) {
        this.mFlagRes = string;
    }

    public void setItemViewType(int viewType) {
        this.mItemViewType = viewType;
    }

    public void setLangCode(String string) {
        this.mLangCode = string;
    }

    public void setLangShortCode(String string) {
        this.mLangShortCode = string;
    }

    public void setLangTitle(String string) {
        this.mLangTitle = string;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

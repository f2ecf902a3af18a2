/*
 * Holds one saved translation and serves two roles at once. Room maps it to the "translation"
 * table through its annotations, and Parcelable lets the same object travel between screens inside
 * an Intent. The Parcel constructor and writeToParcel must agree on field order and encoding,
 * because nothing else ties them together. Getters and setters store and return values as given,
 * with no checks, so null strings pass through unchanged.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the translation table, as MyDataBase_Impl creates it; passed between screens as the
 * "detail_item" extra. Same fields as presenters.database.entity.TranslationHistory.
 */
@Entity(tableName = "translation")
public class TranslationHistory implements Parcelable {
    /**
     * With autoGenerate on an int key, Room treats 0 as unset on insert and assigns the next id,
     * so new rows keep the default 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "input_word")
    private String inputWord;
    @ColumnInfo(name = "translated_word")
    private String translatedWord;
    private boolean isFavorite;
    private String srcLang;
    private String targetLang;
    private String srcCode;
    private String trCode;
    /**
     * A String key kept apart from the int id; updateItem and deleteById in the DAO take this
     * value, not id.
     */
    private String primaryId;
    private boolean isSelected;

    /**
     * Empty constructor: an instance can be built blank and filled through the setters.
     */
    public TranslationHistory() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, two strings, a byte, five strings, a
     * byte. A field added to one side but not the other shifts every later read. Each boolean
     * comes back as true for any non-zero byte.
     */
    protected TranslationHistory(Parcel in) {
        id = in.readInt();
        inputWord = in.readString();
        translatedWord = in.readString();
        isFavorite = in.readByte() != 0;
        srcLang = in.readString();
        targetLang = in.readString();
        srcCode = in.readString();
        trCode = in.readString();
        primaryId = in.readString();
        isSelected = in.readByte() != 0;
    }

    /**
     * Parcelable needs this public static CREATOR; the framework calls it to rebuild the object
     * from an Intent extra.
     */
    public static final Creator<TranslationHistory> CREATOR = new Creator<TranslationHistory>() {
        @Override
        public TranslationHistory createFromParcel(Parcel in) {
            return new TranslationHistory(in);
        }

        @Override
        public TranslationHistory[] newArray(int size) {
            return new TranslationHistory[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(inputWord);
        dest.writeString(translatedWord);
        // true goes out as 1 and false as 0, matched by readByte() != 0 in the Parcel constructor.
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        dest.writeString(srcLang);
        dest.writeString(targetLang);
        dest.writeString(srcCode);
        dest.writeString(trCode);
        // writeString and readString carry a null primaryId through as null.
        dest.writeString(primaryId);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInputWord() {
        return inputWord;
    }

    public void setInputWord(String inputWord) {
        this.inputWord = inputWord;
    }

    public String getTranslatedWord() {
        return translatedWord;
    }

    public void setTranslatedWord(String translatedWord) {
        this.translatedWord = translatedWord;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /** The same flag as isFavorite(), for Kotlin callers that write `.favorite`. */
    public boolean getFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getSrcLang() {
        return srcLang;
    }

    public void setSrcLang(String srcLang) {
        this.srcLang = srcLang;
    }

    public String getTargetLang() {
        return targetLang;
    }

    public void setTargetLang(String targetLang) {
        this.targetLang = targetLang;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getTrCode() {
        return trCode;
    }

    public void setTrCode(String trCode) {
        this.trCode = trCode;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}

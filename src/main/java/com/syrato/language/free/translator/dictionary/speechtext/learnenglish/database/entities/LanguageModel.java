/*
 * Holds either a language entry (code, name, meaning, country) or a list header row (header text
 * plus flag b), with plain getters and setters. All seven fields travel through a Parcel:
 * writeToParcel writes them in a fixed order and CREATOR reads them back in that same order, so
 * the two must change together.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Same shape as LangModel plus type, which no constructor fills. It stays null until setType is
 * called.
 */
public class LanguageModel implements Parcelable {
    /**
     * Package-private, so code in this package can set fields directly, as createFromParcel does
     * for header and type.
     */
    String languageCode,languageName,langMean,countryCode,header,type;
     boolean b;
    public LanguageModel() {
    }

    /**
     * Leaves header and type null and b false.
     */
    public LanguageModel(String languageCode, String languageName, String langMean, String countryCode) {
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.langMean = langMean;
        this.countryCode = countryCode;
    }

    /**
     * Fills only header and b. Code, name, meaning and country stay null.
     */
    public LanguageModel(String header,boolean b) {
        this.header = header;
        this.b = b;
    }


    public boolean isB() {
        return b;
    }

    public void setB(boolean b) {
        this.b = b;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getLangMean() {
        return langMean;
    }

    public void setLangMean(String langMean) {
        this.langMean = langMean;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    // Parcelable, so that the language picker can hand the chosen language back in its result.
    public static final Creator<LanguageModel> CREATOR = new Creator<LanguageModel>() {
        @Override
        public LanguageModel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads take languageCode,
            // languageName, langMean and countryCode in the order writeToParcel wrote them.
            LanguageModel model = new LanguageModel(in.readString(), in.readString(), in.readString(), in.readString());
            model.header = in.readString();
            model.type = in.readString();
            // Any nonzero int reads as true; writeToParcel only writes 1 or 0.
            model.b = in.readInt() != 0;
            return model;
        }

        @Override
        public LanguageModel[] newArray(int size) {
            // Elements start null; the Parcel fills them in.
            return new LanguageModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror createFromParcel. Inserting a field here only, say before header,
        // would shift every later read, putting header text into type.
        dest.writeString(languageCode);
        dest.writeString(languageName);
        dest.writeString(langMean);
        dest.writeString(countryCode);
        dest.writeString(header);
        dest.writeString(type);
        dest.writeInt(b ? 1 : 0);
    }
}

/*
 * Gson root whose "list" array becomes a list of DetailsList entries.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.detailActivity.urbanDictionary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Details {

    /**
     * Stays null if the JSON has no "list" key, so check it before iterating.
     */
    @SerializedName("list")
    private List<DetailsList> list = null;

    public List<DetailsList> getList() {
        return list;
    }

    public void setList(List<DetailsList> list) {
        this.list = list;
    }

}

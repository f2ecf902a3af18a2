/*
 * Gson model of a "query" object that pairs a searchinfo block with a list of Search hits. The
 * getters return the stored references directly, so changing the returned list changes this
 * object.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.detailActivity.wikiPediaModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query {

    @SerializedName("searchinfo")
    private Searchinfo searchinfo;
    /**
     * Null when "search" is absent from the JSON, while an empty array yields an empty list, so
     * callers must handle both cases.
     */
    @SerializedName("search")
    private List<Search> search = null;

    /**
     * 
     * @return
     *     The searchinfo
     */
    public Searchinfo getSearchinfo() {
        return searchinfo;
    }

    /**
     * 
     * @param searchinfo
     *     The searchinfo
     */
    public void setSearchinfo(Searchinfo searchinfo) {
        this.searchinfo = searchinfo;
    }

    /**
     * 
     * @return
     *     The search
     */
    public List<Search> getSearch() {
        return search;
    }

    /**
     * 
     * @param search
     *     The search
     */
    public void setSearch(List<Search> search) {
        this.search = search;
    }

}

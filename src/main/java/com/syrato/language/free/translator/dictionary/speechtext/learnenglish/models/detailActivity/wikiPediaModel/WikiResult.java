/*
 * Gson root of the search response. It holds a batchcomplete string, a Continue object (a continue
 * string plus an sroffset) and the Query that carries the results.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.detailActivity.wikiPediaModel;

import com.google.gson.annotations.SerializedName;

public class WikiResult {

    @SerializedName("batchcomplete")
    private String batchcomplete;
    /**
     * Each of the three fields is null when its key is missing, so reaching the hits through
     * getQuery().getSearch() needs a null check at both steps.
     */
    @SerializedName("continue")
    private Continue _continue;
    @SerializedName("query")
    private Query query;

    public String getBatchcomplete() {
        return batchcomplete;
    }

    public Continue getContinue() {
        return _continue;
    }

    public Query getQuery() {
        return query;
    }

    public void setBatchcomplete(String batchcomplete) {
        this.batchcomplete = batchcomplete;
    }

    public void setContinue(Continue _continue) {
        this._continue = _continue;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

}

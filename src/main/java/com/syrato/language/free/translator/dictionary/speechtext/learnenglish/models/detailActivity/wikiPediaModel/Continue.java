package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.detailActivity.wikiPediaModel;

import com.google.gson.annotations.SerializedName;

public class Continue {

    /**
     * Named _continue because continue is a Java keyword; the annotation maps it to the JSON key
     * "continue".
     */
    @SerializedName("continue")
    private String _continue;
    /**
     * Integer, so null when the response carries no offset.
     */
    @SerializedName("sroffset")
    private Integer sroffset;

    /**
     * 
     * @return
     *     The _continue
     */
    public String getContinue() {
        return _continue;
    }

    /**
     * 
     * @param _continue
     *     The _continue
     */
    public void setContinue(String _continue) {
        this._continue = _continue;
    }

    /**
     * 
     * @return
     *     The sroffset
     */
    public Integer getSroffset() {
        return sroffset;
    }

    /**
     * 
     * @param sroffset
     *     The sroffset
     */
    public void setSroffset(Integer sroffset) {
        this.sroffset = sroffset;
    }

}

package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.detailActivity.wikiPediaModel;

import com.google.gson.annotations.SerializedName;

/**
 * Numeric fields are Integer, so a key missing from the JSON leaves null, and unboxing that to int
 * throws NullPointerException.
 */
public class Search {

    /**
     * Integer holds at most 2147483647; a larger number in the JSON makes Gson fail the whole
     * parse.
     */
    @SerializedName("wordcount")
    private Integer wordcount;
    @SerializedName("pageid")
    private Integer pageid;
    @SerializedName("title")
    private String title;
    /**
     * Stored exactly as received; any markup inside it is not stripped here.
     */
    @SerializedName("snippet")
    private String snippet;
    @SerializedName("size")
    private Integer size;
    @SerializedName("ns")
    private Integer ns;
    /**
     * Left as a string; no date parsing is done in this class.
     */
    @SerializedName("timestamp")
    private String timestamp;

    /**
     * 
     * @return
     *     The wordcount
     */
    public Integer getWordcount() {
        return wordcount;
    }

    /**
     * 
     * @param wordcount
     *     The wordcount
     */
    public void setWordcount(Integer wordcount) {
        this.wordcount = wordcount;
    }

    /**
     * 
     * @return
     *     The pageid
     */
    public Integer getPageid() {
        return pageid;
    }

    /**
     * 
     * @param pageid
     *     The pageid
     */
    public void setPageid(Integer pageid) {
        this.pageid = pageid;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @return
     *     The snippet
     */
    public String getSnippet() {
        return snippet;
    }

    /**
     * 
     * @param snippet
     *     The snippet
     */
    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    /**
     * 
     * @return
     *     The size
     */
    public Integer getSize() {
        return size;
    }

    /**
     * 
     * @param size
     *     The size
     */
    public void setSize(Integer size) {
        this.size = size;
    }

    /**
     * 
     * @return
     *     The ns
     */
    public Integer getNs() {
        return ns;
    }

    /**
     * 
     * @param ns
     *     The ns
     */
    public void setNs(Integer ns) {
        this.ns = ns;
    }

    /**
     * 
     * @return
     *     The timestamp
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * 
     * @param timestamp
     *     The timestamp
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}

/*
 * Gson model of one dictionary entry, with each field bound to its JSON key by @SerializedName. It
 * holds the word, its definition and example, the author, a permalink, thumbs-up and thumbs-down
 * counts, an id, the current vote, a written-on string and a list of sound URLs.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.detailActivity.urbanDictionary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailsList {

    @SerializedName("definition")
    private String definition;
    @SerializedName("permalink")
    private String permalink;
    /**
     * The boxed Integer fields (thumbsUp, defid, thumbsDown) stay null instead of 0 when their key
     * is absent, so unboxing them into int before a null check throws NullPointerException.
     */
    @SerializedName("thumbs_up")
    private Integer thumbsUp;
    /**
     * Typed as List<Object>, so Gson fills it with plain JSON values such as String or Double
     * without turning them into URL objects; it remains null when the key is missing.
     */
    @SerializedName("sound_urls")
    private List<Object> soundUrls = null;
    @SerializedName("author")
    private String author;
    @SerializedName("word")
    private String word;
    @SerializedName("defid")
    private Integer defid;
    @SerializedName("current_vote")
    private String currentVote;
    /**
     * Kept as the raw JSON string; no date parsing happens in this class.
     */
    @SerializedName("written_on")
    private String writtenOn;
    @SerializedName("example")
    private String example;
    @SerializedName("thumbs_down")
    private Integer thumbsDown;

    public String getDefinition() {
        return definition;
    }

    public String getExample() {
        return example;
    }

    public String getPermalink() {
        return permalink;
    }

    public List<Object> getSoundUrls() {
        return soundUrls;
    }

    public Integer getThumbsDown() {
        return thumbsDown;
    }

    public Integer getThumbsUp() {
        return thumbsUp;
    }

    public String getAuthor() {
        return author;
    }

    public String getWord() {
        return word;
    }

    public String getWrittenOn() {
        return writtenOn;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCurrentVote(String currentVote) {
        this.currentVote = currentVote;
    }

    public void setDefid(Integer defid) {
        this.defid = defid;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public void setSoundUrls(List<Object> soundUrls) {
        this.soundUrls = soundUrls;
    }

    public void setThumbsDown(Integer thumbsDown) {
        this.thumbsDown = thumbsDown;
    }

    public void setThumbsUp(Integer thumbsUp) {
        this.thumbsUp = thumbsUp;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWrittenOn(String writtenOn) {
        this.writtenOn = writtenOn;
    }

    public String getCurrentVote() {

        return currentVote;
    }

    public Integer getDefid() {
        return defid;
    }

}

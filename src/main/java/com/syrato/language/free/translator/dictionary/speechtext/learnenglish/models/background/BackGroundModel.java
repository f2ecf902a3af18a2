/*
 * Holds a card image string, a type string and an int position; only the position can change after
 * construction.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.background;

public class BackGroundModel {

    private String cardImage;
    private String type;
    private int position;

    public BackGroundModel(String cardImage, String type, int position) {
        this.cardImage = cardImage;
        this.type = type;
        this.position = position;
    }

    /**
     * Leaves position at Java's default of 0 until setPosition is called.
     */
    public BackGroundModel(String cardImage, String type) {
        this.cardImage = cardImage;
        this.type = type;
    }


    public String getCardImage() {
        return cardImage;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


}

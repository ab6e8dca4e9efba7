/*
 * Immutable holder for one card: an int background color and image resource id, plus title, play
 * and coin label strings, all set once by the constructor and read through getters.
 */
package com.example.captchapro.model;

public class DataItem {
    private final int cardBackgroundColor;
    private final int imageResId;
    private final String title;

    private final String playText;
    private final String coinText;

    /**
     * Arguments are stored as given with no checks, so null strings are returned unchanged by the
     * getters.
     */
    public DataItem(int cardBackgroundColor, int imageResId, String title,
                    String playText, String coinText) {
        this.cardBackgroundColor = cardBackgroundColor;
        this.imageResId = imageResId;
        this.title = title;

        this.playText = playText;
        this.coinText = coinText;
    }

    public int getCardBackgroundColor() { return cardBackgroundColor; }
    public int getImageResId() { return imageResId; }
    public String getTitle() { return title; }

    public String getPlayText() { return playText; }
    public String getCoinText() { return coinText; }
}

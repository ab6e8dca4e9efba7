/*
 * Mutable holder with public fields: name, brief, an int image and a Drawable.
 */
package com.example.captchapro.model;

import android.graphics.drawable.Drawable;

public class IntroModel {
    public String name,brief;
    public int image;

    public Drawable imageDrw;
}

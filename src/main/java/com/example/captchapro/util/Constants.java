/*
 * Shared statics: a fixed preferences name and writable screen sizes that start at zero.
 */
package com.example.captchapro.util;

public class Constants {
    public static int SCREEN_HEIGHT=0,SCREEN_WIDTH=0;
    public static final String MY_PREFS_NAME = "CaptchaProPrefs";
}

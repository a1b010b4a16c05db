/*
 * getInstance creates one shared FontConfig on its first call. Neither constructor sets anything,
 * so every field keeps its Java default (null or 0) until it is assigned.
 */
package app.chat;

import android.graphics.Typeface;

public class FontConfig {
    public Typeface typefaceRegular;
    public Typeface typefaceBold;
    public int textSize;
    public int padding;
    public int[] textColors;
    public int[] tintColors;
    public int[] borderColors;

    public static FontConfig instance;

    public static FontConfig getInstance() {
        if (instance == null) {
            instance = new FontConfig(0);
        }
        return instance;
    }

    public FontConfig() {}

    public FontConfig(int mode) {}
}

package app.chat.sync;

import android.graphics.Typeface;

/**
 * The chat's typefaces by font name ("Roboto-Regular", "Roboto-Medium", "Roboto-Italic",
 * "Roboto-Bold"). No font files ship with the app, so each name stands for the platform's Roboto
 * family in that weight and style. Each is made once and the same instance is handed out again,
 * so a span's typeface can be compared with MEDIUM, ITALIC and BOLD_ITALIC.
 */
public class FontProvider {

    public static final Typeface MEDIUM = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    public static final Typeface ITALIC = Typeface.create("sans-serif", Typeface.ITALIC);
    public static final Typeface BOLD_ITALIC = Typeface.create("sans-serif", Typeface.BOLD_ITALIC);
    private static final Typeface BOLD = Typeface.create("sans-serif", Typeface.BOLD);
    private static final Typeface REGULAR = Typeface.create("sans-serif", Typeface.NORMAL);
    /** The chat's text face where no other is named: the regular one. */
    public static final Typeface defaultFont = REGULAR;
    /** The face of the chat headers' titles and subtitles: the medium one, as the toolbar titles. */
    public static final Typeface headerFont = MEDIUM;
    public static final Typeface titleFont = MEDIUM;
    /** The face of the rows' small labels (badges, section titles): the medium one. */
    public static final Typeface LABEL_FONT = MEDIUM;

    /** Any name other than the medium, italic and bold ones gets the regular face. */
    public static Typeface getTypeface(String fontName) {
        switch (fontName) {
            case "Roboto-Medium":
                return MEDIUM;
            case "Roboto-Italic":
                return ITALIC;
            case "Roboto-Bold":
                return BOLD;
            default:
                return REGULAR;
        }
    }

    public static Typeface getFont(String fontName) {
        return getTypeface(fontName);
    }
}

package app.support;

import android.content.Context;

/**
 * Turns emoji shortcodes in chat text into emoji and smiley images. One instance serves the app;
 * {@link #init} makes it for the application context before any screen draws chat text.
 */
public class EmojiProcessor {

    private static EmojiProcessor instance;

    private final Context context;

    private EmojiProcessor(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new EmojiProcessor(context.getApplicationContext());
    }

    public static EmojiProcessor getInstance() {
        return instance;
    }
}

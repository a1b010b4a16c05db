package app.support;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns emoji shortcodes in chat text into emoji and smiley images. One instance serves the app;
 * {@link #init} makes it for the application context before any screen draws chat text.
 */
public class EmojiProcessor {

    private static final Pattern SHORTCODE = Pattern.compile(":([a-z0-9_]+):");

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

    /**
     * Splits text into its pieces in order: runs of text as Strings and each shortcode that has a
     * smiley image (drawable "smiley_" + code) as that image's Bitmap. A shortcode without an
     * image stays in the text.
     */
    public ArrayList<Object> splitSmileys(String text) {
        ArrayList<Object> parts = new ArrayList<>();
        Matcher matcher = SHORTCODE.matcher(text);
        StringBuilder pending = new StringBuilder();
        int last = 0;
        while (matcher.find()) {
            pending.append(text, last, matcher.start());
            last = matcher.end();
            int id = context.getResources().getIdentifier("smiley_" + matcher.group(1), "drawable", context.getPackageName());
            if (id == 0) {
                pending.append(matcher.group());
                continue;
            }
            if (pending.length() > 0) {
                parts.add(pending.toString());
                pending.setLength(0);
            }
            parts.add(BitmapFactory.decodeResource(context.getResources(), id));
        }
        pending.append(text, last, text.length());
        if (pending.length() > 0) {
            parts.add(pending.toString());
        }
        return parts;
    }
}

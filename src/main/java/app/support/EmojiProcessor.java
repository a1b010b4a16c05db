package app.support;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

    /** The text with each shortcode that has a smiley image shown as that image, a line high. */
    public Spannable process(CharSequence text) {
        return process(null, text, 0);
    }

    /**
     * The text with each shortcode that has a smiley image (drawable "smiley_" + code) shown as
     * that image, size pixels square; with no size, as high as the view's text, or a line of 20dp.
     * Shortcodes without an image stay as they are.
     */
    public Spannable process(View view, CharSequence text, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        int px = size;
        if (px <= 0) {
            px = view instanceof TextView ? (int) ((TextView) view).getTextSize() : (int) (20 * context.getResources().getDisplayMetrics().density);
        }
        Matcher matcher = SHORTCODE.matcher(builder);
        while (matcher.find()) {
            int id = context.getResources().getIdentifier("smiley_" + matcher.group(1), "drawable", context.getPackageName());
            if (id == 0) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, id);
            drawable.setBounds(0, 0, px, px);
            builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}

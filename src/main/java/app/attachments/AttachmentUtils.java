package app.attachments;

import java.text.DateFormat;
import java.util.Date;

/**
 * The chat's helpers for what its rows show beside a message or a reaction.
 */
public class AttachmentUtils {

    /**
     * The time (in ms) as a date in the given {@link DateFormat} style (1 is LONG) and a short
     * time of day. The one caller (a reaction's time) passes 1; that the number is a DateFormat
     * style is read from that call alone.
     */
    public static String formatTime(long time, int style) {
        return DateFormat.getDateTimeInstance(style, DateFormat.SHORT).format(new Date(time));
    }
}

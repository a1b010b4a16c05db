package app.attachments;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The chat's helpers for what its rows show beside a message or a reaction.
 */
public class AttachmentUtils {

    /**
     * The time (in ms) as a date in the given {@link DateFormat} style and a short
     * time of day. The callers (a reaction's time) pass DateFormat.LONG.
     */
    public static String formatTime(long time, int style) {
        return DateFormat.getDateTimeInstance(style, DateFormat.SHORT).format(new Date(time));
    }

    /**
     * A video file's length in ms as the platform's metadata gives it (a decimal string), or null
     * when the file has none.
     */
    public static String getDuration(File file) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            retriever.release();
        }
    }

    /**
     * A length in ms (as getDuration gives it) as m:ss, or h:mm:ss from an hour on; "" when there
     * is no length or it is not a number.
     */
    public static String formatDuration(String durationMs) {
        if (durationMs == null) {
            return "";
        }
        try {
            long seconds = Long.parseLong(durationMs.trim()) / 1000;
            long hours = seconds / 3600;
            long minutes = (seconds % 3600) / 60;
            long secs = seconds % 60;
            return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                    : String.format(Locale.US, "%d:%02d", minutes, secs);
        } catch (NumberFormatException e) {
            return "";
        }
    }
}

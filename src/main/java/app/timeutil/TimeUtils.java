/*
 * Builds epoch millis from date fields and shares NONE and a zero-length byte array through
 * getters.
 */
package app.timeutil;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.jetbrains.annotations.NotNull;

public final class TimeUtils {
    public static final int NONE;
    @NotNull
    public static final byte[] EMPTY_BYTES;

    static {
        NONE = -1;
        EMPTY_BYTES = new byte[0];
    }

    /** Converts to epoch millis */
    public static final long toEpochMillis(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = new GregorianCalendar();
        // A new calendar holds the current instant, and the six-field set below keeps its
        // milliseconds, so they are zeroed first.
        calendar.set(Calendar.MILLISECOND, 0);
        // Month is taken 1-based: month 1 becomes 0, Calendar.JANUARY; the fields are read in the
        // default time zone.
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTime().getTime();
    }

    public static final int getNone() {
        return NONE;
    }

    @NotNull
    public static final byte[] getEmptyBytes() {
        return EMPTY_BYTES;
    }
}

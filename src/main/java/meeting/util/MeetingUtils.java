/*
 * Static utility holder; its one method needs no instance to call.
 */
package meeting.util;

public final class MeetingUtils {
    // No-op.
    public static void reset() {}
}

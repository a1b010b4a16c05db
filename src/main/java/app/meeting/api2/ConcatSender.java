/*
 * Joins prefix and suffix and passes the result to the logger between tag and level.
 */
package app.meeting.api2;

import app.meeting.api.AnalyticsLogger;

public final class ConcatSender {
    public static void sendConcat(String prefix, String suffix, AnalyticsLogger logger, AnalyticsLogger.LogLevel level, String tag) {
        // A null prefix makes the builder throw.
        String concatenated = new StringBuilder(prefix)
                .append(suffix)
                .toString();
        logger.log(tag, concatenated, level);
    }
}

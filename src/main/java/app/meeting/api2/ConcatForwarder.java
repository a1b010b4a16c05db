/*
 * Joins prefix and suffix, then logs the result through the given logger, after message and with
 * the given level.
 */
package app.meeting.api2;

import app.meeting.api.AnalyticsLogger;

public final class ConcatForwarder {
    public static void forwardConcatA(String prefix, String suffix, AnalyticsLogger logger, AnalyticsLogger.LogLevel level, String message) {
        // A null prefix makes the constructor throw; a null suffix appends the text null.
        String concatenated = new StringBuilder(prefix)
                .append(suffix)
                .toString();
        logger.log(message, concatenated, level);
    }
}

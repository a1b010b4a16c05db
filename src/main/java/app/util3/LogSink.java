/*
 * Extends WebRTC's Loggable with a flush step and fixes a log file name and a size cap, both
 * repeated on the nested LogFileConfig.
 */
package app.util3;

import org.webrtc.Loggable;

import org.jetbrains.annotations.NotNull;

public interface LogSink extends Loggable {
    @NotNull
    String LOG_FILE_NAME = "zvp_logs.txt";
    // 2 MiB
    long LOG_FILE_SIZE_LIMIT = 2097152L;
    @NotNull
    LogFileConfig INSTANCE = LogFileConfig.INSTANCE;

    void flush();

    public final class LogFileConfig {
        @NotNull
        public static final String LOG_FILE_NAME = "zvp_logs.txt";
        /**
         * Equals the interface's cap of 2097152 bytes (2 × 1024 × 1024), so the two values must be
         * changed together.
         */
        public static final long LOG_FILE_SIZE_LIMIT = 2097152L;
        public static final LogFileConfig INSTANCE = new LogFileConfig(0);

        public LogFileConfig() {}

        public LogFileConfig(int i) {}
    }
}

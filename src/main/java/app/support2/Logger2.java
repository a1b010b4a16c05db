package app.support2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * A logging interface.
 */
public interface Logger2 {
    @NonNull Level2 getLevel();

    void setLevel(@NonNull Level2 level);

    void log(
        @NonNull String feature,
        @NonNull Level2 level,
        @Nullable String message,
        @Nullable Throwable t
    );

    /**
     * Declared from most to least verbose. LoggerKt filters with compareTo, so reordering the
     * constants changes which messages pass.
     */
    enum Level2 {
        /**
         * Everything should be logged.
         */
        Verbose,
        /**
         * Most things should be logged.
         */
        Debug,
        /**
         * Information messages should be logged.
         */
        Info,
        /**
         * Warning messages should be logged.
         */
        Warn,
        /**
         * Only error messages should be logged.
         */
        Error;

        /**
         * Built once, since values() allocates a new array on every call.
         */
        private static final EnumEntries<Level2> ENTRIES = EnumEntriesKt.enumEntries(values());

        @NonNull
        public static EnumEntries<Level2> getEntries() {
            return ENTRIES;
        }
    }
}

/*
 * Three-value state enum whose entries are wrapped once, in declaration order, into a Kotlin
 * EnumEntries list returned by getEntries.
 */
package meeting.schedule;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

    public enum LoadState {
        SUCCESS, ERROR, LOADING;
        private static final EnumEntries<LoadState> ENTRIES = EnumEntriesKt.enumEntries(LoadState.values());

        @NonNull
        public static EnumEntries<LoadState> getEntries() {
            return ENTRIES;
        }
    }

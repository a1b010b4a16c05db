package meeting.schedule;

import nullability.NonNull;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

    public enum LoadState {
        SUCCESS, ERROR, LOADING;
        /**
         * Built once from values(), so getEntries avoids copying the array on each call.
         */
        private static final EnumEntries<LoadState> ENTRIES = EnumEntriesFactory.enumEntries(LoadState.values());

        @NonNull
        public static EnumEntries<LoadState> getEntries() {
            return ENTRIES;
        }
    }

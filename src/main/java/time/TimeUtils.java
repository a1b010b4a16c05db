package time;

import org.jetbrains.annotations.NotNull;

public interface TimeUtils {
    @NotNull
    public static final Defaults defaults = Defaults.instance;

    @NotNull
    Clock now();

    /**
     * Defaults holds no state and both constructors are empty, so any instance behaves like the
     * shared one.
     */
    public static final class Defaults {
        public static final Defaults instance = new Defaults(0);

        public Defaults() {
        }

        // Used to create the shared instance.
        public Defaults(int ignored) {
        }
    }

    public static final class TimeUtilsHolder implements TimeUtils {
        @NotNull
        public static final TimeUtilsHolder instance = new TimeUtilsHolder(0);

        public TimeUtilsHolder() {
        }

        @Override // time.TimeUtils
        @NotNull
        public Clock now() {
            // Reads the clock afresh on every call, because the holder keeps no fields.
            return Clock.Companion.now();
        }

        // Used to create the shared instance.
        public TimeUtilsHolder(int ignored) {
        }
    }
}

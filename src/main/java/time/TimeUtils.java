package time;

import pi0.l_2;

public interface TimeUtils {
    @l_2
    public static final Defaults defaults = Defaults.instance;

    @l_2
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
        @l_2
        public static final TimeUtilsHolder instance = new TimeUtilsHolder(0);

        public TimeUtilsHolder() {
        }

        @Override // time.TimeUtils
        @l_2
        public Clock now() {
            // Reads the clock afresh on every call, because the holder keeps no fields.
            return Clock.Companion.now();
        }

        // Used to create the shared instance.
        public TimeUtilsHolder(int ignored) {
        }
    }
}

package app.meeting4;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class TimeoutConstants {
    // Five seconds, stored as a raw Duration value.
    public static final long DEFAULT_TIMEOUT;

    static {
        Duration.Companion companion = Duration.Companion;
        // Converting once here spares every caller from building the Duration again.
        DEFAULT_TIMEOUT = DurationKt.toDuration(5, DurationUnit.SECONDS);
    }
}

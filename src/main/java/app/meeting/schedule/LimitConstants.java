/*
 * Holds three int limits. DEFAULT_LIMIT is a compile-time 101, while LOW_LIMIT of 100 and
 * HIGH_LIMIT of 150 are set in the static block and can also be read through the instance getters.
 */
package app.meeting.schedule;

import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class LimitConstants {
    public static final int DEFAULT_LIMIT = 101;
    public static final int LOW_LIMIT;
    public static final int HIGH_LIMIT;
    public static final int VERSION = 0;
    @NotNull
    public static final LimitConstants INSTANCE;

    static {
        // These two are assigned here, not at their declarations, so they are not compile-time
        // constants and callers read the fields when the code runs.
        LOW_LIMIT = 100;
        HIGH_LIMIT = 150;
        INSTANCE = new LimitConstants(0);
    }

    public LimitConstants() {}

    public final int getLowLimit() {
        return LOW_LIMIT;
    }

    public final int getHighLimit() {
        return HIGH_LIMIT;
    }

    public LimitConstants(int i) {}
}

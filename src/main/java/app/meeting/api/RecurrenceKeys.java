/*
 * Names the instanceId and recurrenceId keys, each readable as a constant or through a getter on
 * the shared INSTANCE.
 */
package app.meeting.api;

import org.jetbrains.annotations.NotNull;

public final class RecurrenceKeys {
    @NotNull
    public static final RecurrenceKeys INSTANCE;
    @NotNull
    public static final String instanceIdKey = "instanceId";
    @NotNull
    public static final String recurrenceIdKey = "recurrenceId";

    static {
        // The int overload ignores its argument and only gives the static block a way to build
        // INSTANCE.
        RecurrenceKeys localRecurrenceKeys = new RecurrenceKeys(0);
        INSTANCE = localRecurrenceKeys;
    }

    public RecurrenceKeys() {
    }

    @NotNull
    public String getInstanceId() {
        return instanceIdKey;
    }

    @NotNull
    public String getRecurrenceId() {
        return recurrenceIdKey;
    }

    public RecurrenceKeys(int i) {
    }
}

/*
 * Holds only the conf_id key, the same string as ConfEmailKeys.confIdKey and
 * MeetingParamKeys.confIdParam. It can be read as a constant or through getConfId.
 */
package app.meeting.api;

import org.jetbrains.annotations.NotNull;

public final class ConfIdKeys {
    @NotNull
    public static final ConfIdKeys INSTANCE;
    @NotNull
    public static final String confIdKey = "conf_id";

    static {
        ConfIdKeys localConfIdKeys = new ConfIdKeys(0);
        INSTANCE = localConfIdKeys;
    }

    public ConfIdKeys() {
    }

    @NotNull
    public String getConfId() {
        return confIdKey;
    }

    public ConfIdKeys(int i) {
    }
}

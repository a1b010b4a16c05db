/*
 * Names the conf_id, email and t keys, and a matching getter on the shared INSTANCE returns each
 * one unchanged.
 */
package app.meeting.api;

import org.jetbrains.annotations.NotNull;

public final class ConfEmailKeys {
    @NotNull
    public static final ConfEmailKeys INSTANCE;
    @NotNull
    public static final String confIdKey = "conf_id";
    @NotNull
    public static final String emailKey = "email";
    /**
     * The key is the single letter t. SessionKeys and MeetingParamKeys each declare the same
     * string as a separate literal.
     */
    @NotNull
    public static final String tKey = "t";

    static {
        ConfEmailKeys localConfEmailKeys = new ConfEmailKeys(0);
        INSTANCE = localConfEmailKeys;
    }

    public ConfEmailKeys() {
    }

    @NotNull
    public String getConfId() {
        return confIdKey;
    }

    @NotNull
    public String getEmail() {
        return emailKey;
    }

    @NotNull
    public String getT() {
        return tKey;
    }

    public ConfEmailKeys(int i1) {
    }
}

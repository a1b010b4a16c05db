/*
 * Gathers meeting parameter names, among them conf_id, email, token, digest, registerKey and
 * sessionId, as public constants. A getter for each returns the constant through this. Several of
 * these strings repeat ones in CommonParams, SessionKeys and ConfEmailKeys, so the same key can be
 * read from more than one holder.
 */
package app.meeting.api;

import org.jetbrains.annotations.NotNull;

public final class MeetingParamKeys {
    @NotNull
    public static final MeetingParamKeys INSTANCE;
    @NotNull
    public static final String addToChatParam = "addToChat";
    @NotNull
    public static final String confIdParam = "conf_id";
    @NotNull
    public static final String coOrganizerParam = "coOrganizer";
    @NotNull
    public static final String digestParam = "digest";
    @NotNull
    public static final String emailParam = "email";
    @NotNull
    public static final String keyParam = "key";
    @NotNull
    public static final String registerKeyParam = "registerKey";
    @NotNull
    public static final String sessionIdParam = "sessionId";
    /**
     * The key is the single letter t. Changing it here does not change the t constants in
     * SessionKeys or ConfEmailKeys, because each class holds its own literal.
     */
    @NotNull
    public static final String tParam = "t";
    @NotNull
    public static final String tokenParam = "token";

    static {
        // Built through the int overload, which discards its argument, so INSTANCE is a single
        // shared object.
        MeetingParamKeys localMeetingParamKeys = new MeetingParamKeys(0);
        INSTANCE = localMeetingParamKeys;
    }

    public MeetingParamKeys() {
    }

    @NotNull
    public String getAddToChat() {
        return this.addToChatParam;
    }

    @NotNull
    public String getCoOrganizer() {
        return this.coOrganizerParam;
    }

    @NotNull
    public String getConfId() {
        return this.confIdParam;
    }

    @NotNull
    public String getDigest() {
        return this.digestParam;
    }

    @NotNull
    public String getEmail() {
        return this.emailParam;
    }

    @NotNull
    public String getKey() {
        return this.keyParam;
    }

    @NotNull
    public String getRegisterKey() {
        return this.registerKeyParam;
    }

    @NotNull
    public String getSessionId() {
        return this.sessionIdParam;
    }

    @NotNull
    public String getT() {
        return this.tParam;
    }

    @NotNull
    public String getToken() {
        return this.tokenParam;
    }

    public MeetingParamKeys(int i) {
    }
}

/*
 * Names the sessionId, t and isEncryptPwd keys, and a getter on the shared INSTANCE returns each
 * one unchanged.
 */
package app.meeting.api;

import org.jetbrains.annotations.NotNull;

public final class SessionKeys {
    @NotNull
    public static final SessionKeys INSTANCE;
    @NotNull
    public static final String isEncryptPwdParam = "isEncryptPwd";
    @NotNull
    public static final String sessionIdParam = "sessionId";
    @NotNull
    public static final String tParam = "t";

    static {
        // Built through the int constructor, which ignores its argument, so INSTANCE is set as
        // soon as the class initializes.
        SessionKeys localSessionKeys = new SessionKeys(0);
        INSTANCE = localSessionKeys;
    }

    public SessionKeys() {
    }

    @NotNull
    public String getSessionId() {
        return sessionIdParam;
    }

    @NotNull
    public String getT() {
        return tParam;
    }

    @NotNull
    public String getIsEncryptPwd() {
        return isEncryptPwdParam;
    }

    public SessionKeys(int i) {
    }
}

/*
 * Names the email and token keys, readable as constants or through getters on the shared INSTANCE.
 * The same strings also appear in MeetingParamKeys.
 */
package app.meeting.api;

import org.jetbrains.annotations.NotNull;

public final class TokenEmailKeys {
    @NotNull
    public static final TokenEmailKeys INSTANCE;
    @NotNull
    public static final String emailKey = "email";
    @NotNull
    public static final String tokenKey = "token";

    static {
        TokenEmailKeys localTokenEmailKeys = new TokenEmailKeys(0);
        INSTANCE = localTokenEmailKeys;
    }

    public TokenEmailKeys() {
    }

    @NotNull
    public String getEmail() {
        return emailKey;
    }

    @NotNull
    public String getToken() {
        return tokenKey;
    }

    public TokenEmailKeys(int i) {
    }
}

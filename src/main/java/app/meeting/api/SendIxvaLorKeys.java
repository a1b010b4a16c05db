package app.meeting.api;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the sendIxvaLorNumbers key. Note it is plural, unlike the sendIxvaLorNumber query in
 * CountryDetailsUrl.
 */
public final class SendIxvaLorKeys {
    @NotNull
    public static final SendIxvaLorKeys INSTANCE;
    @NotNull
    public static final String sendIxvaLorNumbersKey = "sendIxvaLorNumbers";

    static {
        SendIxvaLorKeys localSendIxvaLorKeys = new SendIxvaLorKeys(0);
        INSTANCE = localSendIxvaLorKeys;
    }

    public SendIxvaLorKeys() {
    }

    @NotNull
    public String getSendIxvaLorNumbers() {
        // Returns the constant directly.
        return sendIxvaLorNumbersKey;
    }

    public SendIxvaLorKeys(int i) {
    }
}

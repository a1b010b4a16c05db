/*
 * Collects the parameter names for captcha checks, meeting keys and shorten keys. Each is exposed
 * both as a public constant and through a getter on the shared INSTANCE.
 */
package app.meeting.api;

import org.jetbrains.annotations.NotNull;

public final class CaptchaKeys {
    @NotNull
    public static final CaptchaKeys INSTANCE;
    @NotNull
    public static final String captchaParam = "captcha";
    /**
     * The string is spelled differently from the field and getter names, and getIsValidateCaptcha
     * returns it unchanged.
     */
    @NotNull
    public static final String isValidateCaptchaParam = "isValidateCaptacha";
    @NotNull
    public static final String meetingKeyParam = "meetingKey";
    @NotNull
    public static final String shortenKeyParam = "shortenKey";

    static {
        // Built through the constructor that ignores its int, so INSTANCE exists before any getter
        // is called through it.
        CaptchaKeys localCaptchaKeys = new CaptchaKeys(0);
        INSTANCE = localCaptchaKeys;
    }

    public CaptchaKeys() {
    }

    @NotNull
    public String getCaptcha() {
        return captchaParam;
    }

    @NotNull
    public String getMeetingKey() {
        return meetingKeyParam;
    }

    @NotNull
    public String getShortenKey() {
        return shortenKeyParam;
    }

    @NotNull
    public String getIsValidateCaptcha() {
        return isValidateCaptchaParam;
    }

    public CaptchaKeys(int i) {
    }
}

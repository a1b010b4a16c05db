package app.storage;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the string values the Zennonix SDK attaches to its requests. Every getter is annotated
 * with NotNull, so implementations must return a value, not null.
 */
public interface ZennonixStringProvider {

    /**
     * This is used to get the base Api URL of Zennonix
     *
     * @return String
     */
    @NotNull
    String getBaseUrl();

    /**
     * This is used to get API key of the app
     *
     * @return String
     */
    @NotNull
    String getApiKey();

    /**
     * This is used to get app name of the app
     *
     * @return String
     */
    @NotNull
    String getAppName();

    /**
     * This is used to get app environment of the app
     *
     * @return String
     */
    @NotNull
    String getEnvironment();

    /**
     * This is used to get channel of the app
     *
     * @return String
     */
    @NotNull
    String getChannel();

    /**
     * This is used to get build flavor information of the app
     *
     * @return String
     */
    @NotNull
    String getBuildFlavor();

    /**
     * This is used to get appVersion of the app
     *
     * @return String
     */
    @NotNull
    String getAppVersion();

    /**
     * This is used to get locale information of the app
     *
     * @return String
     */
    @NotNull
    String getLocale();

    /**
     * This is used to get access token of the app
     *
     * @return String
     */
    @NotNull
    String getAccessToken();

    /**
     * This is used to get timezone information of the app
     *
     * @return String
     */
    @NotNull
    String getTimeZone();

    /**
     * This is used to get device Id of the app
     *
     * @return String
     */
    @NotNull
    String getDeviceId();

    /**
     * This is used to get country information of the app
     *
     * @return String
     */
    @NotNull
    String getRegion();

    /**
     * This is used to get the data center of the app. It has no doc like the other getters, but
     * carries the same NotNull annotation as they do.
     */
    @NotNull
    String getDataCenter();

    /**
     * This is used to get secret
     *
     * @return String
     */
    @NotNull
    String getSecret();

    /**
     * This is used to get Sdk version
     *
     * @return String
     */
    @NotNull
    String getSdkVersion();

    /**
     * This method returns current mobile platform.
     *
     * @return String
     */
    @NotNull
    String getPlatform();

    /**
     * This method returns the language.
     *
     * @return String
     */
    @NotNull
    String getLanguage();

    /**
     * Returns the user agent.
     *
     * @return String
     */
    @NotNull
    String getUserAgent();
}

package app.storage;

import pi0.l_2;

/**
 * Supplies the string values the Zennonix SDK attaches to its requests. Every getter is annotated
 * with l_2, so implementations must return a value, not null.
 */
public interface ZennonixStringProvider {

    /**
     * This is used to get the base Api URL of Zennonix
     *
     * @return String
     */
    @l_2
    String getBaseUrl();

    /**
     * This is used to get API key of the app
     *
     * @return String
     */
    @l_2
    String getApiKey();

    /**
     * This is used to get app name of the app
     *
     * @return String
     */
    @l_2
    String getAppName();

    /**
     * This is used to get app environment of the app
     *
     * @return String
     */
    @l_2
    String getEnvironment();

    /**
     * This is used to get channel of the app
     *
     * @return String
     */
    @l_2
    String getChannel();

    /**
     * This is used to get build flavor information of the app
     *
     * @return String
     */
    @l_2
    String getBuildFlavor();

    /**
     * This is used to get appVersion of the app
     *
     * @return String
     */
    @l_2
    String getAppVersion();

    /**
     * This is used to get locale information of the app
     *
     * @return String
     */
    @l_2
    String getLocale();

    /**
     * This is used to get access token of the app
     *
     * @return String
     */
    @l_2
    String getAccessToken();

    /**
     * This is used to get timezone information of the app
     *
     * @return String
     */
    @l_2
    String getTimeZone();

    /**
     * This is used to get device Id of the app
     *
     * @return String
     */
    @l_2
    String getDeviceId();

    /**
     * This is used to get country information of the app
     *
     * @return String
     */
    @l_2
    String getRegion();

    /**
     * This is used to get the data center of the app. It has no doc like the other getters, but
     * carries the same l_2 annotation as they do.
     */
    @l_2
    String getDataCenter();

    /**
     * This is used to get secret
     *
     * @return String
     */
    @l_2
    String getSecret();

    /**
     * This is used to get Sdk version
     *
     * @return String
     */
    @l_2
    String getSdkVersion();

    /**
     * This method returns current mobile platform.
     *
     * @return String
     */
    @l_2
    String getPlatform();

    /**
     * This method returns the language.
     *
     * @return String
     */
    @l_2
    String getLanguage();

    /**
     * Returns the user agent.
     *
     * @return String
     */
    @l_2
    String getUserAgent();
}

/*
 * Builds the service endpoints for a user's region and domain from ChatApplication helpers and
 * string resources. The mutable fields start from the current session when the class is
 * initialized, and updateUrls rebuilds them together for a given user. buildHostUrl and
 * buildContactsUrl compute per-user URLs without touching shared state. The final account fields
 * are fixed once at class initialization. Fields initialize in textual order, so each one may use
 * those above it, as signupUrl uses hostBaseUrl.
 */
package app.chat;

import java.net.URLEncoder;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.chat.sync.ChatUtils;
import app.chat.sync.UserSessionStore;
import app.chatsdk.AppLogger;
import com.zoho.chat.AppResources;
import util.StringUtils;

public class ServerUrls {

    /**
     * These are region code constants. Because they are compile-time constants, a non-static inner
     * class may declare them as static.
     */
    public class DataCenter {
        public static final String regionUs = "us";
        public static final String regionEu = "eu";
    }

    public static final String accountsBaseUrl = "https://" + ChatApplication.getRegionPrefix() + "accounts.acme.example";
    public static final String appName = "Acme Meeting";
    public static final String authTokenPrefix = "Acme-oauthtoken ";

    // Initialized from the current session; refreshed by updateUrls()
    public static String hostDomain = ChatApplication.getUserRegionPrefix(UserSessionStore.getCurrentSession()) +
                                      ChatApplication.getAppContext().getResources().getString(AppResources.StringIds.serviceSubdomain) +
                                      "." + ChatApplication.getServiceUrl(UserSessionStore.getCurrentSession());

    public static String hostBaseUrl = "https://" + hostDomain;

    /**
     * Embeds the device type and hostBaseUrl as the confirm redirect, so hostBaseUrl must be set
     * before this field.
     */
    public static String signupUrl = "https://www." + ChatApplication.getServiceUrl(UserSessionStore.getCurrentSession())
            + "/" + ChatApplication.getAppContext().getResources().getString(AppResources.StringIds.serviceSubdomain)
            + "/signup.html?devicetype=" + getDeviceType()
            + "&servicename=AcmeChat&ismobilesignup=true&confirm_redirect_url=" + hostBaseUrl;

    public static String contactsUrl = "https://" + ChatApplication.getUserRegionPrefix(UserSessionStore.getCurrentSession())
            + "contacts." + ChatApplication.getServiceUrl(UserSessionStore.getCurrentSession());

    public static String profileUrl = "https://" + ChatApplication.getUserRegionPrefix(UserSessionStore.getCurrentSession())
            + ChatApplication.getAppContext().getResources().getString(AppResources.StringIds.profileSubdomain) +
            "." + ChatApplication.getServiceUrl(UserSessionStore.getCurrentSession());

    public static String projectsApiUrl = "https://" + ChatApplication.getUserRegionPrefix(UserSessionStore.getCurrentSession())
            + "projectsapi." + ChatApplication.getServiceUrl(UserSessionStore.getCurrentSession());

    /**
     * Computes the host URL for any user without changing the shared fields; the result equals
     * hostBaseUrl after updateUrls(user).
     */
    public static String buildHostUrl(CliqUser user) {
        return "https://" + ChatApplication.getUserRegionPrefix(user) +
               ChatApplication.getAppContext().getResources().getString(AppResources.StringIds.serviceSubdomain) +
               "." + ChatApplication.getServiceUrl(user);
    }

    /**
     * Gives the same value as contactsUrl after updateUrls(user), with no side effects.
     */
    public static String buildContactsUrl(CliqUser user) {
        return "https://" + ChatApplication.getUserRegionPrefix(user) + "contacts." + ChatApplication.getServiceUrl(user);
    }

    /**
     * Returns the label URL-encoded as UTF-8, so "|" becomes "%7C". If encoding throws, it logs
     * the error and returns plain "Android".
     */
    public static String getDeviceType() {
        try {
            return URLEncoder.encode("Android|GooglePlay", "UTF-8");
        } catch (Exception e) {
            AppLogger.instance.log(e);
        }
        return "Android";
    }

    /**
     * Order matters here. hostDomain is set first, then hostBaseUrl, then signupUrl, which embeds
     * the new hostBaseUrl; the remaining URLs do not depend on one another.
     */
    public static void updateUrls(CliqUser user) {
        hostDomain = ChatApplication.getUserRegionPrefix(user) +
                     ChatApplication.getAppContext().getResources().getString(AppResources.StringIds.serviceSubdomain) +
                     "." + ChatApplication.getServiceUrl(user);

        hostBaseUrl = "https://" + hostDomain;

        // Called once the host has changed, before the remaining URLs are rebuilt.
        ChatUtils.clearCachedData();

        signupUrl = "https://www." + ChatApplication.getServiceUrl(user)
                + "/" + ChatApplication.getAppContext().getResources().getString(AppResources.StringIds.serviceSubdomain)
                + "/signup.html?devicetype=" + getDeviceType()
                + "&servicename=AcmeChat&ismobilesignup=true&confirm_redirect_url=" + hostBaseUrl;

        contactsUrl = "https://" + ChatApplication.getUserRegionPrefix(user)
                + "contacts." + ChatApplication.getServiceUrl(user);

        profileUrl = "https://" + ChatApplication.getUserRegionPrefix(user)
                + "profile." + ChatApplication.getServiceUrl(user);

        projectsApiUrl = "https://" + ChatApplication.getUserRegionPrefix(user)
                + "projectsapi." + ChatApplication.getServiceUrl(user);
    }

    /**
     * Joined from accountsBaseUrl with StringUtils.joinUrl once, at class initialization, so later
     * calls to updateUrls do not change it.
     */
    public static final String deleteTokenUrl = StringUtils.joinUrl(accountsBaseUrl,  "/apiauthtoken/delete?");
    public static final String deleteTokenUrlCn = StringUtils.joinUrl(accountsBaseUrl,  ".cn/apiauthtoken/delete?");

    public static String pendingToken = null;
}

package app.account;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.chatsdk.ChatSdk;
import auth.ChatServiceProvider;
import kotlin.Pair;

/**
 * The embedded chat's view of the application: the chat code asks it for the app context, which
 * MyApplication hands to ChatSdk at start.
 */
public final class ChatApplication {

    private ChatApplication() {
    }

    /**
     * The domain of the user's server, the chat's URLs are made under: "vendor.eu" for
     * https://meeting.vendor.eu.
     */
    public static String getServiceUrl(CliqUser cliqUser) {
        Pair<String, String> domainAndDc = ChatServiceProvider.INSTANCE.getDomainAndDc();
        return domainAndDc.getFirst() + "." + domainAndDc.getSecond();
    }

    /** The application context set at start, or null before MyApplication ran. */
    public static Context getAppContext() {
        return ChatSdk.getContext();
    }

    /**
     * The meta-data of the application's manifest entry (the chat's content provider takes its
     * authority from "application_id" there); empty when the manifest gives none.
     */
    public static Bundle getAppMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the application's own package is always installed
        }
        return new Bundle();
    }

    /**
     * The host prefix of the region the app's chat is served from. The app's servers tell their
     * region by the domain's last label (auth.ChatServiceProvider.getDomainAndDc), so their hosts
     * carry no prefix.
     */
    public static String getRegionPrefix() {
        return "";
    }

    /**
     * The host prefix of the user's region. As for getRegionPrefix, the app's servers tell their
     * region by the domain's last label, so a user's hosts carry no prefix either.
     */
    public static String getUserRegionPrefix(CliqUser cliqUser) {
        return getRegionPrefix();
    }
}

package app.account;

import android.content.Context;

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
}

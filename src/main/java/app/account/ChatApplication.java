package app.account;

import android.content.Context;

import app.chatsdk.ChatSdk;

/**
 * The embedded chat's view of the application: the chat code asks it for the app context, which
 * MyApplication hands to ChatSdk at start.
 */
public final class ChatApplication {

    private ChatApplication() {
    }

    /** The application context set at start, or null before MyApplication ran. */
    public static Context getAppContext() {
        return ChatSdk.getContext();
    }
}

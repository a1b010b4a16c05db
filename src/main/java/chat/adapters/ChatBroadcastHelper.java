package chat.adapters;

import android.content.Intent;
import android.os.Bundle;

import app.account.ChatApplication;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Puts two string extras on the intent and returns the app's broadcast helper.
 */
public final class ChatBroadcastHelper {

    /**
     * type and chatid are used as extra keys, with typevalue and idvalue as their values. The
     * caller still sends the broadcast with the returned helper.
     */
    public static LocalBroadcastManager buildBroadcast(String type, String typevalue, String chatid, String idvalue, Intent intent) {
        Bundle bundle = new Bundle();
        bundle.putString(type, typevalue);
        bundle.putString(chatid, idvalue);
        intent.putExtras(bundle);
        return LocalBroadcastManager.getInstance(ChatApplication.getAppContext());
    }

}

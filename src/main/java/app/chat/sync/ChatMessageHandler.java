package app.chat.sync;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Hashtable;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.attachments.MessageSyncHelper;
import app.chatapi.MessageType;
import app.reporting.SilentRequestCallbacks;
import app.route.JsonParser2;

/**
 * The chat's messages that others send, pushed over the session's WMS socket (WmsLibrary hands a
 * WM_TXT_MSG to reportJson, a WM_NFY_ATTACH to reportFlag): each is stored in the chat user's store
 * as a transcript entry of the same fields (MessageSyncHelper.saveMessages, whose broadcast reloads
 * the open chat), then a "newmessage" broadcast names its chat, sender and id. Without a chat user
 * (no chat opened yet) nothing is stored: opening the chat fetches its transcript; the broadcast
 * still goes (the session screen's chat badge follows it).
 */
public class ChatMessageHandler extends SilentRequestCallbacks {

    @Override
    public void reportJson(String chid, String sender, String dname, String history, Object msg, String msgid, String msguid, String time, Boolean nc, String addinfo, Object meta, String m, Hashtable attrs) {
        store(chid, sender, dname, history, msg, msgid, msguid, time, meta, null);
    }

    @Override
    public void reportFlag(String chid, String sender, String dname, Object msg, String msgid, String msguid, String history, String mod, boolean nc, String time, String addinfo, Object meta, String m, Hashtable attrs) {
        store(chid, sender, dname, history, msg, msgid, msguid, time, meta, String.valueOf(MessageType.WM_NFY_ATTACH.getNumericType()));
    }

    private void store(String chid, String sender, String dname, String history, Object msg, String msgid, String msguid, String time, Object meta, String mtype) {
        CliqUser user = UserSessionStore.getCurrentSessionFor(ChatApplication.getAppContext());
        if (chid == null || time == null) {
            return;
        }
        if (user != null) {
            save(user, chid, sender, dname, history, msg, msgid, msguid, time, meta, mtype);
        }

        Intent intent = new Intent("chatmessage");
        intent.putExtra("message", "newmessage");
        intent.putExtra("chid", chid);
        intent.putExtra("sender", sender);
        intent.putExtra("msgid", msgid);
        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
    }

    private void save(CliqUser user, String chid, String sender, String dname, String history, Object msg, String msgid, String msguid, String time, Object meta, String mtype) {
        Hashtable<String, Object> entry = new Hashtable<>();
        String[] fields = {"sender", sender, "dname", dname, "history", history, "msgid", msgid, "msguid", msguid, "time", time, "mtype", mtype};
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] != null) {
                entry.put(fields[i], fields[i + 1]);
            }
        }
        if (msg != null) {
            entry.put("msg", msg);
        }
        if (meta != null) {
            entry.put("meta", meta);
        }
        ArrayList<Hashtable<String, Object>> messages = new ArrayList<>();
        messages.add(entry);
        MessageSyncHelper.saveMessages(user, chid, null, JsonParser2.toJsonString(messages), 0, 0, 0, false, false, false, true, null);
    }
}

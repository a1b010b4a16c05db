/*
 * Handles the completion of an unfurl request for one chat's link and reports it through a
 * "chatmessage" broadcast. On a successful response whose first entry is not an error, it caches
 * the entry's data for the link under the given user. It also attaches the data as JSON. Only
 * onComplete does any work; the other listener callbacks are empty.
 */
package app.chat.attach;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Hashtable;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.chat.model.MessageState;
import app.chat.sync.ChatHelper;
import app.pex.PexEnvelope;
import app.pex.PexRequest;
import app.pex.PexRequestListener;
import app.pex.PexTiming;
import app.route.JsonParser2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import bundle.BundleFactory;

public class UnfurlResultBroadcaster implements PexRequestListener {
    /**
     * The message text and link are fixed at construction. The link is the key under which fetched
     * data is cached, and the message is echoed in the broadcast.
     */
    public String message;
    public String link;


    public CliqUser cliqUser;
    public String chatId;

    public UnfurlResultBroadcaster(CliqUser cliqUser, final String chatId, final String message, final String link) {
        this.cliqUser = cliqUser;
        this.chatId = chatId;
        this.message = message;
        this.link = link;
    }

    @Override
    public void onResponse(final PexEnvelope error) {

    }

    @Override
    public void onStart2(final PexTiming response) {

    }

    @Override
    public void onComplete(PexTiming response, boolean success) {
        Intent broadcastIntent = new Intent("chatmessage");
        Bundle putExtras = BundleFactory.create("message", "unfurl", "opr", "popup");
        putExtras.putString("chid", this.chatId);
        putExtras.putString("msg", this.message);
        if(success) {
            Hashtable putExtra = (Hashtable)response.getNow();
            // Expects the "d" entry to be a list whose first element holds "objType" and, unless
            // it is an error, an "objString" map.
            ArrayList arr = (ArrayList)putExtra.get("d");
            Hashtable val = (Hashtable)arr.get(0);
            String objType = ChatHelper.toStringOrDefault(val.get("objType"), "");
            // An error entry adds no data, so the broadcast below reports success false even
            // though the request itself succeeded.
            if("error".equals(objType)) {
                ;
            } else {
                Hashtable data = (Hashtable)val.get("objString");
                MessageState.cacheUrlData(cliqUser, this.link, data);
                String json = JsonParser2.toJsonString(data);
                putExtras.putString("data", json);
            }
        }

        // Success means data was attached, regardless of the request's own success flag.
        putExtras.putBoolean("success", putExtras.containsKey("data"));
        broadcastIntent.putExtras(putExtras);
        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(broadcastIntent);
    }

    @Override
    public void onSuccess(final PexRequest event) {

    }

    @Override
    public void onFailure(final PexRequest event) {

    }

    @Override
    public void onFinish(final PexTiming response) {

    }

}

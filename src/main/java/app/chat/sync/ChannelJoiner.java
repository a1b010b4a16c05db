package app.chat.sync;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.Hashtable;

import app.account.CliqUser;
import app.error.ApiFlowException;
import app.chatapi.ChatSessionManager;
import app.pex.PexException;
import app.pex.PexGetRequest;
import app.pex.PexRequestListener;
import app.route.ShortCode;

/**
 * Sends the request that joins the current user to channelId. The result is delivered to the
 * supplied listener.
 */
public class ChannelJoiner {

    public CliqUser cliqUser;
    public String channelId;
    public PexRequestListener callback;

    public ChannelJoiner(CliqUser cliqUser,String ocid, PexRequestListener handler){
        this.cliqUser = cliqUser;
        this.channelId = ocid;
        this.callback = handler;
    }

    public void joinChannel(){
        PexGetRequest request = null;
        try {
            // The session id is read from the user's meeting preferences. If none is stored, "sid"
            // is put as null.
            SharedPreferences sp = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId());
            Hashtable ht = new Hashtable();
            ht.put("sid", sp.getString("sid",null));
            request = new PexGetRequest(ShortCode.CODE_CT, String.format("api/v1/channels/%1$s/join", channelId), ht);
            request.listener = callback;
            request.method = "POST";
            // The request is only handed to the chat session for this user, so completion arrives
            // asynchronously through callback. Failures while building or dispatching the request
            // are logged and reported to the listener as a failure.
            ChatUtils.onBeforeRequest();
            ChatSessionManager.setChatHandler(cliqUser.getId(), request);
        }catch(PexException pe){
            Log.e("ChannelJoiner", Log.getStackTraceString(pe));
            if (callback != null) callback.onFailure(request);
        }catch(ApiFlowException ap){
            Log.e("ChannelJoiner", Log.getStackTraceString(ap));
            if (callback != null) callback.onFailure(request);
        }
    }
}

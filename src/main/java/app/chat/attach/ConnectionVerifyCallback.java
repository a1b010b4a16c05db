/*
 * Receives the result of a verify request for a chat connection. onComplete reads the status from
 * the first entry of the response's "d" list and passes a non-failure status to
 * MeetingDetails2.handleVerified with the stored fields. A status containing "Failure" sends a
 * local "dreconnections" broadcast with resume and connection details and then shows a failure
 * message. The error callbacks show a failure string under the stored tag, and the remaining
 * callbacks do nothing.
 */
package app.chat.attach;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.account.ChatApplication;
import app.account.CliqUser;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.chat.sync.ValueUtils;
import app.pex.PexEnvelope;
import app.pex.PexRequest;
import app.pex.PexRequestListener;
import app.pex.PexTiming;
import app.route.JsonParser2;
import com.zoho.chat.AppResources;

import java.util.ArrayList;
import java.util.Hashtable;

public class ConnectionVerifyCallback implements PexRequestListener {
    public CliqUser cliqUser;
    public String chatId;
    public String fileName;
    public String tag;
    /**
     * Along with existingSendTime, this is passed unchanged to handleVerified.
     */
    public boolean isTempMessage;
    public String existingSendTime;

    public ConnectionVerifyCallback(CliqUser cliqUser, String chatId, String tag, String fname, boolean isTempMessage, String existingSendTime) {
        this.cliqUser = cliqUser;
        this.chatId = chatId;
        this.fileName = fname;
        this.tag = tag;
        this.isTempMessage = isTempMessage;
        this.existingSendTime = existingSendTime;
    }

    @Override
    public void onStart2(PexRequest response) {

    }

    @Override
    public void onSuccess(PexRequest request) {

    }

    @Override
    public void onResponse(PexEnvelope error) {
        MeetingDetails2.showFailure(tag, ChatApplication.getAppContext().getResources().getString(AppResources.StringIds.request_error));

    }

    @Override
    public void onFailure(PexTiming event) {
        MeetingDetails2.showFailure(tag, ChatApplication.getAppContext().getResources().getString(AppResources.StringIds.request_event_error));

    }

    @Override
    public void onFinish(PexTiming event) {

    }

    @Override
    public void onComplete(PexRequest response, boolean isSuccess) {
        try {
            // Expects nested tables and lists, response -> "d" -> first entry -> "objString"; any
            // missing or mistyped level throws and is caught below.
            Hashtable requestObject = (Hashtable) response.getNow();
            ArrayList list = (ArrayList) requestObject.get("d");
            Hashtable dObject = (Hashtable) list.get(0);
            Hashtable objString = (Hashtable) dObject.get("objString");
            String status = (String) objString.get("status");
            // A null status does nothing, and any status containing "Failure" takes the broadcast
            // path.
            if (status != null && !status.contains("Failure")) {
                MeetingDetails2.handleVerified(cliqUser, dObject, chatId, tag, fileName, isTempMessage, existingSendTime);
            } else if (status != null) {
                Intent intent = new Intent("dreconnections");
                Bundle bundle = new Bundle();
                bundle.putString("operation", "verify");
                bundle.putString("chid", chatId);
                // A missing resume URL becomes an empty string, so receivers always get a string
                // extra.
                bundle.putString("resumeurl", ValueUtils.toStringOrDefault(objString.get("resumeUrl"), ""));
                bundle.putString("name", fileName);
                bundle.putString("connectiondetails", JsonParser2.toJsonString(objString.get("connectionDetails")));
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
                MeetingDetails2.showFailure(tag, "Request failed!");
            }

        } catch (Exception e) {
            // Only builds the stack-trace text without logging it, so a malformed response is
            // silently dropped.
            Log.getStackTraceString(e);
        }

    }
}

/*
 * Handles the completion of a suggestion-command request for one chat and reports the result
 * through local broadcasts. On completion it always sends a "chatmessage" broadcast carrying the
 * chat id and message text. Depending on the server's answer it may also send a "dreconnections"
 * broadcast or hand off to consent handling. The remaining listener callbacks do nothing, so
 * onComplete is the only place a result is produced.
 */
package app.chat.attach;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Hashtable;

import bundle.BundleFactory;

import app.account.ChatApplication;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.pex.PexEnvelope;
import app.pex.PexRequest;
import app.pex.PexRequestListener;
import app.pex.PexTiming;
import app.route.JsonParser2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SuggestionCommandCallback implements PexRequestListener {
    /**
     * Kept from construction and echoed back in every broadcast so receivers can match the result
     * to the command that was sent.
     */
    public String message;
    public String chatId;

    public SuggestionCommandCallback(final String chatId, final String message) {
        this.chatId = chatId;
        this.message = message;
    }

    @Override
    public void onResponse(final PexEnvelope error) {

    }

    @Override
    public void onStart2(final PexTiming response) {

    }

    @Override
    public void onComplete(PexTiming response, boolean success) {
        // The "chatmessage" broadcast is sent on every path, including failure, so the UI always
        // hears back once per completion.
        Intent broadcastIntent = new Intent("chatmessage");
        Bundle putExtras = BundleFactory.create("message", "commands", "opr", "suggestion");
        putExtras.putString("chid", this.chatId);
        putExtras.putString("msg", this.message);
        if(success) {
            // Expects the response to be a map whose "d" entry holds "status" and a nested "data"
            // map, which in turn holds its own "status" and optionally "result", "resumeUrl" and
            // "connectionDetails".
            Hashtable data = (Hashtable)((Hashtable)response.getNow()).get("d");
            String status = (String)data.get("status");
            if(status.equalsIgnoreCase("ok")) {
                Hashtable val = (Hashtable)data.get("data");
                String resultStatus = ChatHelper.toStringOrDefault(val.get("status"), "");
                if(resultStatus.equalsIgnoreCase("success")) {
                    Hashtable result = (Hashtable)val.get("result");
                    ArrayList output = (ArrayList)result.get("output");
                    // A result that asks for inputs is forwarded whole on "dreconnections" instead
                    // of as a response, so the later "chatmessage" broadcast reports success
                    // false.
                    if(result.containsKey("inputs")) {
                        Intent connectionIntent = new Intent("dreconnections");
                        Bundle bundle = new Bundle();
                        bundle.putString("chid", this.chatId);
                        bundle.putSerializable("output", result);
                        connectionIntent.putExtras(bundle);
                        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(connectionIntent);
                    } else {
                        // Only this path sets "resp", which is what marks the command as
                        // successful below.
                        putExtras.putString("resp", JsonParser2.toJsonString(output));
                    }
                } else if ("Consent".equalsIgnoreCase(resultStatus)) {
                    // A Consent status is passed to ChatUtils with the chat id and message text,
                    // and the broadcast still goes out with success false.
                    ChatUtils.handleConsent(val, this.chatId, this.message, false);
                } else if(val.containsKey("resumeUrl")) {
                    Intent connectionIntent = new Intent("dreconnections");
                    Bundle bundle = com.google.android.gms.auth.api.a_2.a("operation", "verify");
                    bundle.putString("chid", this.chatId);
                    bundle.putString("resumeurl", ChatHelper.toStringOrDefault(val.get("resumeUrl"), ""));
                    bundle.putString("name", message);

                    // The connection details are serialized to JSON and added to the same bundle
                    // that becomes the intent's extras, then broadcast on "dreconnections".
                    BroadcastHelper.putExtrasAndGetManager(bundle, "connectiondetails",
                            JsonParser2.toJsonString(val.get("connectionDetails")),
                            connectionIntent,
                            bundle).sendBroadcast(connectionIntent);
                }
            }
        }

        // Success is derived from whether a JSON response was attached, not from the request's
        // success flag. For example, a successful request whose status is not "ok" still reports
        // false.
        putExtras.putBoolean("success", putExtras.containsKey("resp"));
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

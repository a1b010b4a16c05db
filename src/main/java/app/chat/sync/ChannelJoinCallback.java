/*
 * Handles the result of a channel join request. Success dismisses the progress dialog on the UI
 * thread and reads the response JSON. It then either opens the chat directly or, when the channel
 * has a parent resource, looks that resource up by name and lets ParentResourceCallback open the
 * chat. Failure shows the server's message, or a generic channel error when none can be read. The
 * fields carry the activity, chat id, message id and clear-top flag through to whichever step
 * finally opens the chat.
 */
package app.chat.sync;

import android.app.Activity;
import android.util.Log;

import app.account.CliqUser;
import app.chat.api.ChannelByNameRequest;
import app.chat.ui.ProgressDialog2;
import app.route.JsonParser2;

import com.zoho.chat.AppResources;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

import java.util.Hashtable;

public class ChannelJoinCallback extends NetworkTask.Callback2 {
    public final Activity activity;
    public final String chid;
    public final String msgUid;
    public final ProgressDialog2 progressDialog;
    public final boolean isClearTop;

    public ChannelJoinCallback(Activity activity, ProgressDialog2 progressDialog, String chid, String msgUid, boolean isClearTop) {
        super();
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.chid = chid;
        this.msgUid = msgUid;
        this.isClearTop = isClearTop;
    }

    @Override
    public void onSuccess(CliqUser cliqUser, Response2 response) {
        try {
            // runOnUiThread lets the dialog be dismissed even when this callback runs off the main
            // thread; the parsing below goes on without waiting for it.
            activity.runOnUiThread(() -> {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            });

            Object dataByte = JsonParser2.parseJsonValue((String) response.getData());
            // A response that is not a JSON object falls through: no chat is opened and no toast
            // is shown.
            if (dataByte != null && dataByte instanceof Hashtable) {
                Hashtable dHash = (Hashtable) dataByte;
                String parentResourceId = ChatHelper.toStringOrDefault(dHash.get("parent_resource_id"), "");

                // An absent parent_resource_id becomes "" through the default, so a channel
                // without a parent opens at once.
                if (parentResourceId == null || parentResourceId.isEmpty()) {
                    ChatUtils.openChat(cliqUser, activity, chid, msgUid, isClearTop);
                    return;
                }

                ChannelByNameRequest channelByNameRequest = new ChannelByNameRequest(cliqUser, parentResourceId);
                // The chat is opened later by ParentResourceCallback, which reads this callback's
                // activity, chid, msgUid and isClearTop fields.
                channelByNameRequest.enqueue(new ParentResourceCallback(this));
            }
        } catch (Exception e2) {
            Log.e("ChannelJoinCallback", Log.getStackTraceString(e2));
            ChatUtils.showToast(activity, activity.getString(AppResources.StringIds.channelOpenError));
        }
    }

    @Override
    public void onFailure(CliqUser cliqUser, Response2 response) {
        try {
            activity.runOnUiThread(() -> {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            });

            String errorMessage = null;
            if (response != null) {
                String data = (String) response.getData();
                Object parsed = JsonParser2.parseJsonValue(data);
                if (parsed instanceof Hashtable) {
                    Hashtable hData = (Hashtable) parsed;
                    // A missing "message" becomes "", which selects the generic error toast below.
                    errorMessage = ChatHelper.toStringOrDefault(hData.get("message"), "");
                }
            }

            if (errorMessage == null || errorMessage.isEmpty()) {
                ChatUtils.showToast(activity, activity.getString(AppResources.StringIds.channelOpenError));
            } else {
                ChatUtils.showToast(activity, errorMessage);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

}

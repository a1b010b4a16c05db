/*
 * Handles the response to a message lookup started by ChatLinkClickListener. Both outcomes first
 * dismiss the progress dialog on the UI thread. On success the body is parsed, a missing channel
 * may be fetched through a JoinStatusCallback, and the link is then opened. On failure the
 * server's message is shown as a toast, with an invitation-expired text as the fallback.
 */
package app.chat.attach;

import android.app.Activity;
import android.util.Log;

import app.account.CliqUser;
import app.chat.api.ChannelByNameRequest;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.ui.ProgressDialog2;
import app.chatapi.ChatRequests;
import app.route.JsonParser2;
import com.zoho.chat.R;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

import java.util.Hashtable;

/** Handles the message lookup started from a message link. */
public class ChatLinkCallback extends NetworkTask.Callback2 {
    /**
     * Listener that started the request; it supplies the activity, link, chat type and current
     * user used here.
     */
    public final ChatLinkClickListener owner;
    public final ProgressDialog2 progressDialog;

    public ChatLinkCallback(ChatLinkClickListener owner, ProgressDialog2 progressDialog) {
        super();
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(CliqUser user, Response2 response2) {
        // Dismissal goes through runOnUiThread so the view call runs on the main thread; the
        // parsing below carries on without waiting for it.
        owner.activity.runOnUiThread(() -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        });

        Object result = JsonParser2.parseJsonValue((String) response2.getData());
        if (result != null && result instanceof Hashtable) {
            Hashtable messages_Obj = (Hashtable) result;
            String parent_resource_id = ChatHelper.toStringOrDefault(messages_Obj.get("parent_resource_id"), "");
            // A channel lookup is queued only when parent_resource_id is non-empty, the chat type
            // is a channel and that channel is not yet stored for the user; the link below opens
            // whether or not this lookup happens.
            if (parent_resource_id != null && !parent_resource_id.isEmpty() && owner.chatType == ChatRequests.ChatType.CHANNEL.getNumericType() && !ChatUtils.isChannelAvailable(user, parent_resource_id)) {
                new ChannelByNameRequest(owner.currentUser, parent_resource_id).enqueue(new JoinStatusCallback(this));
            }
        }
        ChatUtils.openLink(owner.activity, owner.link);
    }

    @Override
    public void onFailure(CliqUser user, Response2 response2) {
        Activity activity = owner.activity;
        activity.runOnUiThread(() -> {
            showError(progressDialog, response2, activity);
        });
    }

    public static void showError(ProgressDialog2 progressDialog, Response2 response2, Activity activity) {
        // The whole body is wrapped so that any parse or toast exception is logged instead of
        // escaping the UI-thread callback.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            String errorMsg = null;
            // errorMsg stays null when the body is missing, is not a string, or is not a JSON
            // object, which selects the invitation-expired toast; an object without a message
            // field gives an empty string instead.
            if (response2 != null && response2.getData() instanceof String) {
                Object result = JsonParser2.parseJsonValue((String) response2.getData());
                if (result instanceof Hashtable) {
                    Hashtable errObj = (Hashtable) result;
                    errorMsg = ChatHelper.toStringOrDefault(errObj.get("message"), "");
                }
            }
            if (errorMsg != null) {
                ChatUtils.showToast(activity, errorMsg);
            } else {
                ChatUtils.showToast(activity, activity.getString(R.string.invitation_expired));
            }
        }catch (Exception e){
            Log.e("ChatLinkCallback", Log.getStackTraceString(e));
        }
    }
}

/*
 * Handles the channel lookup queued by ChatLinkCallback. It parses the response and reads the
 * joined flag from its data object. A flag of 1 saves the channel for the link's user as joined, 0
 * saves it as available, and any other value saves nothing.
 */
package app.chat.attach;

import android.util.Log;

import app.account.CliqUser;
import app.route.JsonParser2;
import app.chat.sync.ChatUtils;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.provider.ChatContract;

import java.util.Hashtable;

/** Updates the join status of a channel when opening a chat link. */
public class JoinStatusCallback extends NetworkTask.Callback2 {
    public final ChatLinkCallback parent;

    public JoinStatusCallback(ChatLinkCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onSuccess(CliqUser user, Response2 response2) {
        // Parsing relies on casts, so a non-object body, a missing data object or a joined value
        // that is not an Integer throws into the catch and the channel is not saved.
        try {
            Hashtable h = (Hashtable) JsonParser2.parseJsonValue((String) response2.getData());
            Hashtable data = (Hashtable) h.get("data");
            int isJoined = (int) data.get("joined");
            if (isJoined == 1) {
                ChatUtils.saveChannel(parent.owner.currentUser, ChatContract.JoinStatus.JOINED, data, false);
            } else if (isJoined == 0) {
                ChatUtils.saveChannel(parent.owner.currentUser, ChatContract.JoinStatus.AVAILABLE, data, false);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public void onFailure(CliqUser user, Response2 response2) {
    }
}

/*
 * Second step in opening a channel that has a parent resource. It parses the lookup response's
 * "data" object and stores the channel as joined or available according to its "joined" flag. It
 * then opens the chat with the ids held by the originating ChannelJoinCallback. A negative state
 * "st" shows a channel error toast instead.
 */
package app.chat.sync;

import android.util.Log;

import app.account.CliqUser;
import app.route.JsonParser2;

import com.zoho.chat.AppResources;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.provider.ChatContract;

import java.util.Hashtable;

public class ParentResourceCallback extends NetworkTask.Callback2 {
    public final ChannelJoinCallback outer;

    public ParentResourceCallback(ChannelJoinCallback channelJoinCallback) {
        super();
        outer = channelJoinCallback;
    }

    @Override
    public void onSuccess(CliqUser cliqUser, Response2 response) {
        try {
            Object dataByte = JsonParser2.parseJsonValue((String) response.getData());
            Hashtable dataHash = (Hashtable) ((Hashtable) dataByte).get("data");
            // The cast needs "joined" to be an Integer; a missing key or another type throws and
            // is only logged, so no chat opens.
            int joined = (Integer) dataHash.get("joined");
            int channelState = ChatHelper.toInteger(dataHash.get("st"));

            if (joined == 1) {
                ChatUtils.saveChannel(cliqUser, ChatContract.JoinStatus.JOINED, dataHash, false);
            } else if (joined == 0) {
                ChatUtils.saveChannel(cliqUser, ChatContract.JoinStatus.AVAILABLE, dataHash, false);
            }

            if (channelState < 0) {
                ChatUtils.showToast(outer.activity, outer.activity.getString(AppResources.StringIds.channelOpenError));
            } else {
                ChatUtils.openChat(cliqUser, outer.activity, outer.chid, outer.msgUid, outer.isClearTop);
            }
        } catch (Exception e) {
            Log.e("ParentResourceCallback", Log.getStackTraceString(e));
        }
    }

    /**
     * A failed lookup does nothing; ChannelJoinCallback has already asked for the progress dialog
     * to be dismissed.
     */
    @Override
    public void onFailure(CliqUser cliqUser, Response2 response) {

    }
}

/*
 * Reports the outcome of a channel request to LinkUnfurlRenderer.updateChannelStatus, passing true
 * from onSuccess and false from onFailure, along with the stored activity, channel ID and chat ID.
 */
package app.chat.attach;

import android.app.Activity;

import app.account.CliqUser;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

/** Passes the outcome of a channel request on for the given channel and chat. */
public class ChannelJoinCallback extends NetworkTask.Callback2 {
    /**
     * These are captured at construction so the status update can name the right activity, channel
     * and chat after the request finishes.
     */
    public final Activity activity;
    public final String channelId;
    public final String chatId;

    public ChannelJoinCallback(Activity activity, String channelId, String chatId) {
        super();
        this.activity = activity;
        this.channelId = channelId;
        this.chatId = chatId;
    }

    @Override
    public void onSuccess(CliqUser user, Response2 response2) {
        LinkUnfurlRenderer.updateChannelStatus(activity, channelId, true, chatId);
    }

    @Override
    public void onFailure(CliqUser user, Response2 response2) {
        LinkUnfurlRenderer.updateChannelStatus(activity, channelId, false, chatId);
    }
}

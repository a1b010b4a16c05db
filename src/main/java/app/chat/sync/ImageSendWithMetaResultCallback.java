/*
 * Result handler for the share request sent by ImageSendWithMetaCallback: only onFailure acts,
 * marking the outer callback's message in its chat as failed, while start and success do nothing.
 */
package app.chat.sync;

import app.account.CliqUser;

import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class ImageSendWithMetaResultCallback extends NetworkTask.Callback2 {

    public final ImageSendWithMetaCallback outer;
    public ImageSendWithMetaResultCallback(ImageSendWithMetaCallback outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(CliqUser cliqUser, Response2 response) {

    }

    @Override
    public void onFailure(CliqUser cliqUser, Response2 response) {
        ChatUtils.markMessageFailed(cliqUser, outer.chid, outer.msgId, true);
    }

}

/*
 * Completion handler for the share request issued by ImageSendCallback: start and success do
 * nothing, while failure marks the original message as failed using the chat and message ids held
 * by the outer callback.
 */
package app.chat.sync;

import app.account.CliqUser;

import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class ImageSendResultCallback extends NetworkTask.Callback2 {

    public final ImageSendCallback outer;
    public ImageSendResultCallback(ImageSendCallback outer) {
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

/*
 * Network callback for the create-chat request started by the create-chat click listener. Success
 * and failure both dismiss that listener's warning sheet, so the sheet closes however the request
 * ends.
 */
package app.chat.adapter;

import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

import app.account.CliqUser;

public class MessageAdapter2$CreateChatClickListener$CreateChatCallback extends NetworkTask.Callback2 {
    public final MessageAdapter2$CreateChatClickListener clickListener;

    public MessageAdapter2$CreateChatClickListener$CreateChatCallback(final MessageAdapter2$CreateChatClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(final CliqUser cliqUser, final Response2 response) {
        this.clickListener.warning.dismiss();
    }

    @Override
    public void onFailure(final CliqUser cliqUser, final Response2 response) {
        this.clickListener.warning.dismiss();
    }
}

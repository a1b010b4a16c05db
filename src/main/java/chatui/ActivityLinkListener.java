/*
 * Link-click handler that passes the stored user, the stored activity, the text view and the
 * clicked string to MessageRenderer.Companion.copyTextToClipboard. It returns true for every
 * click.
 */
package chatui;

import android.app.Activity;
import android.widget.TextView;

import account.ChatUser;

import chat.RestrictionPolicy;

public final class ActivityLinkListener implements RestrictionPolicy.LinkClickListener {

    public final ChatUser listener;
    public final Activity activity;

    public ActivityLinkListener(ChatUser listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final boolean onLinkClick(TextView view, String str) {
        MessageRenderer.Companion.copyTextToClipboard(listener, activity,
                view, str);
        return true;
    }

}

/*
 * Holds the adapter, the button's loader, the warning sheet, the members table, the chat id and
 * the message holder, and on click passes them to the adapter's inviteMembers. The adapter's
 * isAtBottom flag acts as a one-shot gate: a click only proceeds while the flag is true and then
 * sets it false, so repeated taps are ignored until something sets it back.
 */
package app.chat.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Hashtable;

import app.analytics.Analytics;
import app.chat.databinding.MessageViewHolder;

/**
 * Handles the "Add to existing chat" button click in the mention warning dialog.
 * Invites the members to the existing chat and dismisses the warning after two seconds.
 */
public class MessageAdapter2$AddToChatClickListener implements View.OnClickListener {
    public final MessageAdapter2 adapter;
    public final ProgressBar addBtnLoader;
    public final BottomSheetDialog warning;
    public final Hashtable members;
    public final String chid;
    public final MessageViewHolder holder;

    public MessageAdapter2$AddToChatClickListener(MessageAdapter2 adapter, ProgressBar addBtnLoader,
            BottomSheetDialog warning, Hashtable members,
            String chid, MessageViewHolder holder) {
        this.adapter       = adapter;
        this.addBtnLoader  = addBtnLoader;
        this.warning       = warning;
        this.members       = members;
        this.chid          = chid;
        this.holder        = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isAtBottom) {
            Analytics.trackEvent(adapter.currentUser, "Chat window", "Mention", "Add to existing chat");
            adapter.isAtBottom = false;
            addBtnLoader.setVisibility(View.VISIBLE);

            // The dismissal is posted before the invite starts, so the sheet closes after two
            // seconds whatever the invite's outcome.
            new Handler().postDelayed(new MessageAdapter2$AddToChatClickListener$DismissWarningRunnable(this), 2000L);

            adapter.inviteMembers(members, chid, adapter.chatData, warning, holder);
        }
    }
}

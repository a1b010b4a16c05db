/*
 * Starts a new chat from the mention warning sheet. A click proceeds only while the adapter's
 * isAtBottom flag is true, and it clears the flag to block repeat taps. It then shows the loader,
 * parses the current chat's participants into a table, adds the signed-in user to the mentioned
 * members, and passes both tables to startMembersSync with a callback that closes the sheet.
 */
package app.chat.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Hashtable;

import app.analytics.Analytics;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.route.JsonParser2;

public class MessageAdapter2$CreateChatClickListener implements View.OnClickListener {
    public final MessageAdapter2 adapter;
    public final ProgressBar newBtnLoader;
    public final String chid;
    public final Hashtable members;
    public final BottomSheetDialog warning;

    public MessageAdapter2$CreateChatClickListener(MessageAdapter2 adapter, ProgressBar newBtnLoader, String chid, Hashtable members, BottomSheetDialog warning) {
        this.adapter       = adapter;
        this.newBtnLoader  = newBtnLoader;
        this.chid          = chid;
        this.members       = members;
        this.warning       = warning;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isAtBottom) {
            Analytics.trackEvent(adapter.currentUser, "Chat window", "Mention", "Create new ad-hoc chat");
            adapter.isAtBottom = false;
            newBtnLoader.setVisibility(View.VISIBLE);
            Hashtable currentChatMembers = (Hashtable) JsonParser2.parseJsonValue(
                    ChatUtils.getParticipants(adapter.currentUser, chid, -1));
            // Adds the current user to the members table in place, keyed by getWmsId's result with
            // the user's name as the value, so the table held by the caller changes too.
            members.put(ChatHelper.getWmsId(adapter.currentUser),
                    ChatHelper.getCurrentUserName(adapter.currentUser));
            adapter.startMembersSync(members, currentChatMembers, new MessageAdapter2$CreateChatClickListener$CreateChatCallback(this));
        }
    }
}

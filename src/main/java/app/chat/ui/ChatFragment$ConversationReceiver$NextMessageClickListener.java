/*
 * Steps forward through the search hits in selectedItems, with lastPosition2 as the current index.
 * It shows the hit whose time is stored at the new index.
 */
package app.chat.ui;

import android.view.View;

import app.chat.sync.ChatUtils;

public class ChatFragment$ConversationReceiver$NextMessageClickListener implements View.OnClickListener {
    public final ChatFragment$ConversationReceiver receiver;
    public ChatFragment$ConversationReceiver$NextMessageClickListener(final ChatFragment$ConversationReceiver receiver) {
        this.receiver = receiver;
    }
    @Override
    public void onClick(View view) {
        ChatUtils.closeKeyboard(receiver.chatFragment.activity);

        // A forward step from a valid index means an earlier hit exists, so the left icon returns
        // to full opacity.
        if (receiver.chatFragment.lastPosition2 >= 0&&receiver.chatFragment.selectedItems.size() > 1) {
            receiver.chatFragment.binding.leftIcon.setAlpha(1f);
        }

        // With 3 hits, index 1 equals size minus 2, so it moves to the last hit (2) and dims the
        // right icon; index 0 moves to 1, and index 2 does nothing. Each entry must be a decimal
        // string, because Long.valueOf parses it.
        if (receiver.chatFragment.lastPosition2 == receiver.chatFragment.selectedItems.size() - 2) {
            receiver.chatFragment.messageTime = Long.valueOf((String) receiver.chatFragment.selectedItems.get(++receiver.chatFragment.lastPosition2));
            receiver.chatFragment.showSearchResult();
            receiver.chatFragment.binding.rightIcon.setAlpha(0.5f);
        } else if (receiver.chatFragment.lastPosition2 < receiver.chatFragment.selectedItems.size() - 1) {
            receiver.chatFragment.messageTime = Long.valueOf((String) receiver.chatFragment.selectedItems.get(++receiver.chatFragment.lastPosition2));
            receiver.chatFragment.showSearchResult();

        }

    }
}

/*
 * Steps backward through the search hits in selectedItems, with lastPosition2 as the current
 * index. It shows the hit whose time is stored at the new index.
 */
package app.chat.ui;

import android.view.View;

import app.chat.sync.ChatUtils;
import app.chat.sync.MessageSearchThread;

public class ChatFragment$ConversationReceiver$PrevMessageClickListener implements View.OnClickListener {
    public final ChatFragment$ConversationReceiver receiver;
    public ChatFragment$ConversationReceiver$PrevMessageClickListener(final ChatFragment$ConversationReceiver receiver) {
        this.receiver = receiver;
    }
    @Override
    public void onClick(View view) {
        ChatUtils.closeKeyboard(receiver.chatFragment.activity);
        // A backward step from a positive index means a later hit exists, so the right icon
        // returns to full opacity.
        if (receiver.chatFragment.lastPosition2 > 0) {
            receiver.chatFragment.binding.rightIcon.setAlpha(1f);
        }

        // From index 1 it moves to the first hit (0) and dims the left icon. If the input text is
        // non-blank and a chat id exists, it also starts a MessageSearchThread from one less than
        // that hit's time. From 3 it moves to 2, and at 0 nothing happens.
        if (receiver.chatFragment.lastPosition2 == 1) {
            receiver.chatFragment.messageTime = Long.valueOf((String) receiver.chatFragment.selectedItems.get(--receiver.chatFragment.lastPosition2));
            receiver.chatFragment.showSearchResult();
            receiver.chatFragment.binding.leftIcon.setAlpha(0.5f);
            String message = receiver.chatFragment.inputField.getText().toString();
            if (message != null && message.trim().length() > 0 && receiver.chatFragment.chat != null && receiver.chatFragment.chat.getChatId() != null) {
                new MessageSearchThread(receiver.chatFragment.cliqUser, receiver.chatFragment.chat.getChatId(), message, receiver.chatFragment.messageTime - 1).start();
            }

        } else if (receiver.chatFragment.lastPosition2 > 1) {
            receiver.chatFragment.messageTime = Long.valueOf((String) receiver.chatFragment.selectedItems.get(--receiver.chatFragment.lastPosition2));
            receiver.chatFragment.showSearchResult();

        }

    }
}

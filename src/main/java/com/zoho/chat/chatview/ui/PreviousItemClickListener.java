/*
 * Click handler for the previous search result button. It hides the keyboard, steps editingIndex
 * back, sets lastMessageTime from selectedMessages and loads chat history. On reaching the first
 * result it also dims the previous button and, when the message input holds non-blank text, starts
 * a MessageSearchThread for the current chat.
 */
package com.zoho.chat.chatview.ui;

import android.view.View;

import app.chat.model.BaseChat;
import app.chat.sync.ChatUtils;
import app.chat.sync.MessageSearchThread;

public class PreviousItemClickListener implements View.OnClickListener{
    public final ChatViewReceiver receiver;

    public PreviousItemClickListener(final ChatViewReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void onClick(View view) {
        // Navigate to previous search result
        // Hide keyboard
        ChatUtils.hideKeyboard(receiver.activity);
        // Any index above 0 means a later result exists, so the next button returns to full alpha.
        if(receiver.activity.editingIndex > 0) {
            receiver.activity.binding.nextButton.setAlpha(1);
        }
        // Index 1 moves to 0, the first result; index 0 matches neither branch, so nothing
        // changes.
        if(receiver.activity.editingIndex == 1) {
            receiver.activity.editingIndex--;
            receiver.activity.lastMessageTime = Long.valueOf(receiver.activity.selectedMessages.get(receiver.activity.editingIndex));
            receiver.activity.loadChatHistory();
            receiver.activity.binding.previousButton.setAlpha(0.5f);
            // Search again from just before the current result
            String quesstr = receiver.activity.messageInput.getText().toString();
            if (quesstr != null && quesstr.trim().length() > 0) {
                BaseChat chat = receiver.activity.chatInfo;
                // The search runs only when a chat with a non-null id is present.
                if (chat != null && chat.getChatId() != null) {
                    // For a result at time 1000, the thread receives 999.
                    new MessageSearchThread(receiver.activity.currentUser, receiver.activity.chatInfo.getChatId(), quesstr, receiver.activity.lastMessageTime -1).start();
                }
            }
        } else if(receiver.activity.editingIndex > 1) {
            receiver.activity.editingIndex--;
            receiver.activity.lastMessageTime = Long.valueOf(receiver.activity.selectedMessages.get(receiver.activity.editingIndex));
            receiver.activity.loadChatHistory();
        }
    }
}

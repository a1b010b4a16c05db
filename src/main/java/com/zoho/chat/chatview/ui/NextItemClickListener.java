/*
 * Click handler for the next search result button. It hides the keyboard, moves editingIndex
 * forward through selectedMessages, sets lastMessageTime from the chosen entry and loads chat
 * history for it. It also adjusts the alpha of the previous and next buttons.
 */
package com.zoho.chat.chatview.ui;

import android.view.View;

import app.chat.sync.ChatUtils;

public class NextItemClickListener implements View.OnClickListener{

    public final ChatViewReceiver receiver;

    public NextItemClickListener(final ChatViewReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View view) {
        // Navigate to next search result
        // Hide keyboard when using next search button
        ChatUtils.hideKeyboard(receiver.activity);
        // Any valid position with more than one result sets the previous button back to full
        // alpha.
        if(receiver.activity.editingIndex >= 0 && receiver.activity.selectedMessages.size() > 1) {
            receiver.activity.binding.previousButton.setAlpha(1);
        }
        // With 4 results, index 2 moves to 3, the last result, and the next button dims to 0.5;
        // index 3 matches neither branch, so nothing moves.
        if(receiver.activity.editingIndex == receiver.activity.selectedMessages.size() - 2) {
            // Jump to the last message in search results
            receiver.activity.editingIndex++;
            // lastMessageTime is set before loadChatHistory so the history load uses the chosen
            // result.
            receiver.activity.lastMessageTime = Long.valueOf(receiver.activity.selectedMessages.get(receiver.activity.editingIndex));
            receiver.activity.loadChatHistory();
            receiver.activity.binding.nextButton.setAlpha(0.5f);
        } else if(receiver.activity.editingIndex < receiver.activity.selectedMessages.size() - 1) {
            // Jump to next search result
            receiver.activity.editingIndex++;
            receiver.activity.lastMessageTime = Long.valueOf(receiver.activity.selectedMessages.get(receiver.activity.editingIndex));
            receiver.activity.loadChatHistory();
        }
    }
}

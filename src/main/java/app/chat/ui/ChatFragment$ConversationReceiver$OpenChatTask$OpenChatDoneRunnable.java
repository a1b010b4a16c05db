/*
 * Finishes opening a chat on the UI thread after OpenChatTask has loaded the participants. It
 * fills in a missing title, copies the draft and display name from the bundle, and reinitialises
 * and redraws the chat, menu and toolbar. It reloads messages when the list is visible, and
 * finally calls setWmsId with null.
 */
package app.chat.ui;

import android.util.Log;
import android.view.View;

import app.chat.sync.ChatUtils;

public class ChatFragment$ConversationReceiver$OpenChatTask$OpenChatDoneRunnable implements Runnable {
    public final ChatFragment$ConversationReceiver$OpenChatTask task;
    public ChatFragment$ConversationReceiver$OpenChatTask$OpenChatDoneRunnable(final ChatFragment$ConversationReceiver$OpenChatTask openChatTask) {
        this.task = openChatTask;
    }

    @Override
    public void run() {
        try {
            String title = this.task.receiver.chatFragment.chat.getTitle();
            // A null or blank title is replaced by the title that ChatUtils builds from the user
            // and the chat id.
            if (title == null || title.trim().length() == 0) {
                this.task.receiver.chatFragment.chat.setTitle(ChatUtils.getChatTitle(this.task.receiver.chatFragment.cliqUser, this.task.chid));
            }
            // A missing key leaves draftId or displayName as it was; a key holding null sets the
            // field to null.
            if (this.task.bundle.containsKey("stype")) {
                this.task.receiver.chatFragment.draftId = this.task.bundle.getString("stype", null);
            }
            if (this.task.bundle.containsKey("smsg")) {
                this.task.receiver.chatFragment.displayName = this.task.bundle.getString("smsg", null);
            }
            this.task.receiver.chatFragment.initChat();
            ChatFragment.refreshChatView(this.task.receiver.chatFragment);
            this.task.receiver.chatFragment.activity.supportInvalidateOptionsMenu();
            ChatFragment.refreshToolbar(this.task.receiver.chatFragment);
            // Messages are refreshed only when the binding exists and the attachment list is
            // visible. A non-null chatId2 takes priority and updates the message time instead of
            // reloading.
            if (this.task.receiver.chatFragment.binding != null && this.task.receiver.chatFragment.binding.attachmentList.getVisibility() == View.VISIBLE) {
                boolean scrolltobottom = this.task.bundle.getBoolean("scrolltobottom", false);
                if (this.task.receiver.chatFragment.chatId2 != null) {
                    ChatFragment.updateMessageTime(this.task.receiver.chatFragment, 1, this.task.receiver.chatFragment.chatId2);
                } else if (this.task.receiver.chatFragment.layoutManager != null) {
                    ChatFragment.reloadMessagesWith(this.task.receiver.chatFragment, ChatFragment.isSyncPending(this.task.receiver.chatFragment), scrolltobottom, this.task.forceRefresh);
                }
            }
            // An exception at any earlier step skips this call and every step after it, and is
            // only logged.
            this.task.receiver.chatFragment.chat.setWmsId(this.task.receiver.chatFragment.cliqUser, null);
        } catch (Exception e) {

            Log.e("ChatFragment", Log.getStackTraceString(e));
        }
    }
}

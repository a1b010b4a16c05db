/*
 * Applies a loaded message batch to the chat list on the UI thread and picks how to position it.
 * It either keeps the visible message in place, takes the forceScrollToBottom path, or repositions
 * around a remembered message time. Afterwards it shows bot suggestions or hides the suggestion
 * area.
 */
package app.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.ui.WrapContentLinearLayoutManager;

import app.chat.adapter.MessageAdapter2;
import app.chat.model.BotChatInfo;

import java.util.ArrayList;

public class ChatFragment$ScrollAfterLoadRunnable implements Runnable {
    public final boolean isForceRefresh;
    public final ArrayList suggestionsList;
    public final boolean scrollToSamePos;
    public final boolean forceScrollToBottom;
    public final ChatFragment chatFragment;
    public final ChatFragment.MessageBatch messageCursor;
    public final long serverTime;
    public ChatFragment$ScrollAfterLoadRunnable(final ChatFragment chatFragment, final ChatFragment.MessageBatch messageCursor, final boolean forceScrollToBottom, final boolean scrollToSamePos, final boolean isForceRefresh, final long serverTime, final ArrayList suggestionsList) {
        this.chatFragment = chatFragment;
        this.messageCursor = messageCursor;
        this.forceScrollToBottom = forceScrollToBottom;
        this.scrollToSamePos = scrollToSamePos;
        this.isForceRefresh = isForceRefresh;
        this.serverTime = serverTime;
        this.suggestionsList = suggestionsList;
    }

    @Override
    public void run() {
        // Without an adapter, a list or a layout manager, nothing runs, including the suggestion
        // handling.
        if (this.chatFragment.adapter != null && this.chatFragment.binding.attachmentList != null && this.chatFragment.binding.attachmentList.getLayoutManager() != null) {
            if (this.messageCursor != null) {
                final int origPosition = ((WrapContentLinearLayoutManager) this.chatFragment.binding.attachmentList.getLayoutManager()).d3();
                RecyclerView.ViewHolder v = this.chatFragment.binding.attachmentList.m0(origPosition);
                int offsetFromBottom = 0;
                // This branch needs a view holder for origPosition. Without one, control falls to
                // the later branches even when scrollToSamePos is set.
                if (!this.forceScrollToBottom && scrollToSamePos && v != null && chatFragment.binding != null) {
                    // The offset is the gap from the item's bottom to the list's bottom. For
                    // example, a list bottom of 1800 and an item bottom of 1500 give 300.
                    offsetFromBottom = (int) (v.itemView.getBottom());
                    offsetFromBottom = (int) (chatFragment.binding.attachmentList.getBottom() - offsetFromBottom);
                    final int beforeCount = chatFragment.layoutManager.a();
                    long beforeTime = ((MessageAdapter2)chatFragment.binding.attachmentList.getAdapter()).getMessageTime(origPosition);
                    chatFragment.adapter.setMessages(messageCursor.getItems(),this.isForceRefresh);
                    final int afterCount = chatFragment.layoutManager.a();
                    String viewMessageTime;
                    // The values read before and after setMessages are compared. When they differ
                    // and the old time is below serverTime (1000 against 2000, say), that message
                    // is looked up by time. When they differ and the time is at or past
                    // serverTime, origPosition is passed to J3 instead.
                    if(beforeCount!=afterCount && beforeTime < serverTime) {
                        chatFragment.layoutManager.O3(false);
                        viewMessageTime = ""+beforeTime;
                        int index = ((MessageAdapter2)chatFragment.binding.attachmentList.getAdapter()).getPositionForTime(viewMessageTime);
                        // A result of -1 means the adapter has no position for that time, so the
                        // new items are searched. A second -1 skips the J3 call.
                        if(index == -1){
                            index = ((MessageAdapter2)chatFragment.binding.attachmentList.getAdapter()).findPositionForTime(messageCursor.getItems(),viewMessageTime);
                        }
                        if(index!=-1) {
                            chatFragment.layoutManager.J3(index, offsetFromBottom);
                        }
                        chatFragment.layoutManager.O3(true);
                    }
                    else if(beforeCount!=afterCount){
                        chatFragment.layoutManager.J3(origPosition, offsetFromBottom);
                    }


                } else if (this.forceScrollToBottom) {
                    this.chatFragment.adapter.setMessages(this.messageCursor.getItems(),this.isForceRefresh);
                    this.chatFragment.chatTitle = null;
                    this.chatFragment.fetchChatInfo();
                    this.chatFragment.autoRefresh = true;
                    this.chatFragment.binding.attachmentList.V1(0);
                    ChatFragment.applyShow(this.chatFragment, false);
                } else if (chatFragment.binding != null) {
                    final long beforeTime = ((MessageAdapter2)chatFragment.binding.attachmentList.getAdapter()).getMessageTime(origPosition);
                    // A message time of 0 at origPosition sets load state 3 and calls x2 with 0
                    // after setMessages, between O3(false) and O3(true).
                    if(beforeTime==0) {
                        ChatFragment.showLoadState(this.chatFragment, 3);
                        this.chatFragment.adapter.setMessages(this.messageCursor.getItems(),this.isForceRefresh);
                        this.chatFragment.layoutManager.O3(false);
                        this.chatFragment.layoutManager.x2(0);
                        this.chatFragment.layoutManager.O3(true);
                    }
                    else{
                    // Despite their names, these are positions of the remembered time. The first
                    // comes from the adapter before setMessages, the second from a search of the
                    // new items, and either is -1 when absent.
                    final int beforeCount = ((MessageAdapter2) chatFragment.binding.attachmentList.getAdapter()).getPositionForTime(beforeTime + "");
                    this.chatFragment.adapter.setMessages(this.messageCursor.getItems(),this.isForceRefresh);
                    final int afterCount = ((MessageAdapter2) chatFragment.binding.attachmentList.getAdapter()).findPositionForTime(messageCursor.getItems(), beforeTime + "");

                    // If the position changed and the chat has an unread time, the new position
                    // goes to J3 with the fragment's layout position. Otherwise x2(0) is called,
                    // and an unchanged position skips both calls.
                    if (beforeCount != afterCount&&chatFragment.chat.getUnreadTime() != 0) {
                        this.chatFragment.layoutManager.O3(false);
                        if(afterCount!=-1) {
                            this.chatFragment.layoutManager.J3(afterCount, ChatFragment.getLayoutPosition(this.chatFragment));
                        }
                        this.chatFragment.layoutManager.O3(true);
                    } else if (beforeCount != afterCount) {
                        this.chatFragment.layoutManager.O3(false);
                        this.chatFragment.layoutManager.x2(0);

                        this.chatFragment.layoutManager.O3(true);
                    }
                }
                } else {
                    // A null batch still calls setMessages, with a null list.
                    this.chatFragment.adapter.setMessages(null,this.isForceRefresh);
                }
                // Runs for both a loaded and a null batch. Suggestions appear only for a joined
                // bot chat with a non-empty list and an existing attachmentSender.
                if (this.chatFragment.chat != null && this.chatFragment.chat instanceof BotChatInfo && ((BotChatInfo) this.chatFragment.chat).isJoined()&&this.suggestionsList != null && this.suggestionsList.size() > 0) {
                    if (this.chatFragment.attachmentSender != null) {
                        this.chatFragment.attachmentSender.showSuggestions(this.suggestionsList, this.chatFragment.suggestionsShown, this.chatFragment.binding);
                    }
                } else {
                    this.chatFragment.binding.mediaContainer.setVisibility(View.GONE);
                    if (this.chatFragment.attachmentSender != null) {
                        this.chatFragment.attachmentSender.dismissPopup();
                    }

                    this.chatFragment.suggestionsShown = false;
                    // audioHelper is turned off only when the fragment is not enabled, the
                    // attachment helper is closed and no sender popup is showing.
                    if (!this.chatFragment.enabled && !this.chatFragment.attachmentHelper.isOpen() && (this.chatFragment.attachmentSender == null || !this.chatFragment.attachmentSender.isPopupShowing())) {
                        this.chatFragment.audioHelper.setActive(false);
                    }
                }
            }
        }
    }
}

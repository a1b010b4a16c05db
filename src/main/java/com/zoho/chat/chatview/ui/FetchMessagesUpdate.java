/*
 * Applies a page fetched by FetchMessagesTask to the chat list, then refreshes the suggestion
 * area. Nothing happens unless the adapter, layoutManager and cursor are all non-null. The task's
 * flags select one of three ways of replacing the adapter's items while keeping or moving the
 * scroll position. Afterwards, a joined bot chat with a non-empty list shows suggestions. Every
 * other case hides the media container, dismisses the popup and clears isSending.
 */
package com.zoho.chat.chatview.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.chat.adapter.MessageAdapter2;
import app.chat.model.BotChatInfo;

public class FetchMessagesUpdate implements Runnable
{
    public final FetchMessagesTask task;
    public final ChatViewActivity.CursorCount cursor;
    public final long serverTime;
    /**
     * Comes from getMessageKeyList() and is used both for updateMessages and as the suggestion
     * list.
     */
    public final ArrayList suggestionsList;

    public FetchMessagesUpdate(FetchMessagesTask task, ChatViewActivity.CursorCount cursor, long serverTime, ArrayList suggestionsList) {
        this.task = task;
        this.cursor = cursor;
        this.serverTime = serverTime;
        this.suggestionsList = suggestionsList;
    }

    @Override
    public void run()
    {
        if (task.chatView.messageAdapter != null && task.chatView.layoutManager != null && cursor != null) {
            int firstVisibleItem = task.chatView.layoutManager.d3();
            RecyclerView.ViewHolder view = task.chatView.binding != null ? task.chatView.binding.attachmentList.m0(firstVisibleItem) : null;
            // Keep-position branch. Before replacing items it records diff, the gap between the
            // list's bottom and the first visible row's bottom, plus that row's message time. For
            // example, a list bottom of 1800 and a row bottom of 1500 give diff 300, which is
            // reused when repositioning.
            if(!task.forceScrollToBottom && task.scrollToSamePos && view != null && task.chatView.binding != null) {
                int viewBottom = view.itemView.getBottom();
                int diff = (task.chatView.binding.attachmentList.getBottom() - viewBottom);
                int preCount = task.chatView.layoutManager.a();
                long time = ((MessageAdapter2) task.chatView.binding.attachmentList.getAdapter()).getMessageTime(firstVisibleItem);
                task.chatView.messageAdapter.updateMessages(cursor.getItems(),suggestionsList);
                int postCount = task.chatView.layoutManager.a();
                // Repositioning happens only when the item count changed. If the anchored message
                // is older than serverTime, its new index is found by time, first in the adapter
                // and then in the new cursor items. When both lookups return -1, no repositioning
                // occurs. Otherwise the old firstVisibleItem index is reused with the same diff.
                if (preCount != postCount && time < serverTime) {
                    task.chatView.layoutManager.O3(false);
                    int index = ((MessageAdapter2) task.chatView.binding.attachmentList.getAdapter()).indexOfTime(time + "");
                    if (index == -1) {
                        index = ((MessageAdapter2) task.chatView.binding.attachmentList.getAdapter()).indexOfTimeIn(cursor.getItems(), time + "");
                    }
                    if (index != -1) {
                        task.chatView.layoutManager.J3(index, diff);
                    }
                    task.chatView.layoutManager.O3(true);
                } else if (preCount != postCount) {
                    task.chatView.layoutManager.J3(firstVisibleItem, diff);
                }
            }
            else if(task.forceScrollToBottom){
                task.chatView.messageAdapter.updateMessages(cursor.getItems(),suggestionsList);
                // chatName is cleared before fetchChatDetails() is called.
                task.chatView.chatName = null;
                task.chatView.fetchChatDetails();
                task.chatView.hasMessages = true;
                if (task.chatView.binding != null) {
                    task.chatView.binding.attachmentList.V1(0);
                }
                task.chatView.setMuteState(false);
            }
            else {
                if (task.chatView.binding != null) {
                    long time = ((MessageAdapter2) task.chatView.binding.attachmentList.getAdapter()).getMessageTime(firstVisibleItem);
                    // A first visible row with message time 0 skips the index comparison.
                    if (time == 0) {
                        task.chatView.messageAdapter.updateMessages(cursor.getItems(),suggestionsList);
                        task.chatView.layoutManager.O3(false);
                        task.chatView.layoutManager.x2(0);
                        task.chatView.layoutManager.O3(true);
                    } else {
                        // index is read before updateMessages so it reflects the old list, while
                        // currentIndex reflects the new items. Swapping these steps would make
                        // both read the new list. The list is moved only when the two differ: to
                        // currentIndex with getPageCount() as offset when the chat has an unread
                        // time, otherwise by the other path.
                        int index = ((MessageAdapter2) task.chatView.binding.attachmentList.getAdapter()).indexOfTime(time + "");
                        task.chatView.messageAdapter.updateMessages(cursor.getItems(),suggestionsList);
                        int currentIndex = ((MessageAdapter2) task.chatView.binding.attachmentList.getAdapter()).indexOfTimeIn(cursor.getItems(), time + "");
                        if (index != currentIndex && task.chatView.chatInfo.getUnreadTime() != 0) {
                            task.chatView.layoutManager.O3(false);
                            if (currentIndex != -1) {
                                task.chatView.layoutManager.J3(currentIndex, task.chatView.getPageCount());
                            }
                            task.chatView.layoutManager.O3(true);
                        } else if (index != currentIndex) {
                            task.chatView.layoutManager.O3(false);
                            task.chatView.layoutManager.x2(0);
                            task.chatView.layoutManager.O3(true);
                        }
                    }
                } else {
                    task.chatView.messageAdapter.updateMessages(cursor.getItems(),suggestionsList);
                }
            }
            // Suggestions are shown only for a BotChatInfo that isJoined with a non-empty list;
            // every other chat falls through to the hide path.
            if (task.chatView.chatInfo != null && task.chatView.chatInfo instanceof BotChatInfo && ((BotChatInfo) task.chatView.chatInfo).isJoined() && suggestionsList != null && suggestionsList.size() > 0) {
                if (task.chatView.chatPresenter != null) {
                    task.chatView.chatPresenter.showSuggestions(suggestionsList,task.chatView.isSending,task.chatView.binding);
                }
            } else {
                if (task.chatView.binding != null) {
                    task.chatView.binding.mediaContainer.setVisibility(View.GONE);
                }
                if (task.chatView.chatPresenter != null) {
                    task.chatView.chatPresenter.dismissPopup();
                }
                task.chatView.isSending = false;
                // A missing chatPresenter is treated as having no popup showing.
                if (!task.chatView.hasFocus && !task.chatView.chatLoader.isShowing() && (task.chatView.chatPresenter == null || !task.chatView.chatPresenter.isPopupShowing())) {
                    // The action listener is deactivated only when the view lacks focus, the
                    // loader is hidden and no popup is showing.
                    task.chatView.actionListener.setActive(false);
                }
            }
        }
    }
}

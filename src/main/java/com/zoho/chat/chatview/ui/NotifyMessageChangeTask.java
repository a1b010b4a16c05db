/*
 * Applies a reloaded page to the message adapter, then reacts to one changed message. It swaps in
 * the cursor's items and sets the activity's update state to 3. It then acts on task.type, from 0
 * to 5, using task.msgTime to locate the message. Types 2 to 5 scroll through
 * onScrollPositionChanged, with the page count reduced by the focus offset while hasFocus is set.
 * Any exception is logged and the remaining steps are skipped.
 */
package com.zoho.chat.chatview.ui;

import android.util.Log;

import app.chat.sync.ChatUtils;

public class NotifyMessageChangeTask implements Runnable{
    public final UpdateMessageTask task;
    public final ChatViewActivity.CursorCount cursor;

    public NotifyMessageChangeTask(UpdateMessageTask task, ChatViewActivity.CursorCount cursor) {
        this.task = task;
        this.cursor = cursor;
    }

    @Override
    public void run() {
        try {
            if (task.chatView.messageAdapter != null && task.chatView.layoutManager != null) {
                // Taken before setMessages, so index is the message's position in the old list;
                // only type 1 uses it.
                int index = task.chatView.messageAdapter.indexOfMsgId(task.msgTime);
                task.chatView.messageAdapter.setMessages(cursor.getItems());
                ChatViewActivity.setUpdateState(task.chatView, 3);
                if (task.type == 0) {
                    // msgTime must be numeric here; otherwise Long.valueOf throws and the catch
                    // below logs it.
                    task.chatView.messageAdapter.scrollToMessage(Long.valueOf(task.msgTime));
                } else if (task.type == 1) {
                    int curIndex = task.chatView.messageAdapter.indexOfMsgId(task.msgTime);
                    // Type 1 compares positions. If the message is found at the same position,
                    // only that row is refreshed; 7 before and 7 after gives notifyItemChanged(7).
                    // A moved or missing message refreshes the whole list.
                    if (curIndex != -1 && curIndex == index) {
                        task.chatView.messageAdapter.notifyItemChanged(index);
                    } else {
                        task.chatView.messageAdapter.notifyDataSetChanged();
                    }
                } else if (task.type == 2) {
                    int pos = task.chatView.messageAdapter.indexOfTime(task.msgTime);
                    if (pos != -1) {
                        if (task.chatView.hasFocus) {
                            // With a page count of 20 and a focus offset of 5, the scroll uses 15;
                            // without focus it uses 20.
                            task.chatView.onScrollPositionChanged(0, pos, task.chatView.getPageCount() - ChatUtils.getFocusOffset(task.chatView.currentUser, task.chatView));
                        } else {
                            task.chatView.onScrollPositionChanged(0, pos, task.chatView.getPageCount());
                        }
                        // Type 2 also highlights the found row; types 2, 3 and 5 do nothing when
                        // the time is not found.
                        task.chatView.messageAdapter.setHighlightTime(pos, task.msgTime);
                    }
                } else if (task.type == 3) {
                    int position = task.chatView.messageAdapter.indexOfTime(task.msgTime);
                    if (position != -1) {
                        if (task.chatView.hasFocus) {
                            task.chatView.onScrollPositionChanged(0, position, task.chatView.getPageCount() - ChatUtils.getFocusOffset(task.chatView.currentUser, task.chatView));
                        } else {
                            task.chatView.onScrollPositionChanged(0, position, task.chatView.getPageCount());
                        }
                    }
                } else if (task.type == 4) {
                    int s = task.chatView.messageAdapter.indexOfTime(task.msgTime);
                    if (s != -1) {
                        task.chatView.messageAdapter.notifyItemChanged(s);
                        if (task.chatView.hasFocus) {
                            task.chatView.onScrollPositionChanged(0, s, task.chatView.getPageCount() - ChatUtils.getFocusOffset(task.chatView.currentUser, task.chatView));
                        } else {
                            task.chatView.onScrollPositionChanged(0, s, task.chatView.getPageCount());
                        }
                    } else {
                        // When type 4 cannot find the time, s stays -1, and that value is still
                        // passed to onScrollPositionChanged after the full refresh.
                        task.chatView.messageAdapter.notifyDataSetChanged();
                        if (task.chatView.hasFocus) {
                            task.chatView.onScrollPositionChanged(0, s, task.chatView.getPageCount() - ChatUtils.getFocusOffset(task.chatView.currentUser, task.chatView));
                        } else {
                            task.chatView.onScrollPositionChanged(0, s, task.chatView.getPageCount());
                        }
                    }
                } else if (task.type == 5) {
                    int position = task.chatView.messageAdapter.indexOfTime(task.msgTime);
                    if (position != -1) {
                        // Type 5 records the scroll time before scrolling.
                        task.chatView.messageAdapter.setScrollTime(task.msgTime);
                        if (task.chatView.hasFocus) {
                            task.chatView.onScrollPositionChanged(0, position, task.chatView.getPageCount() - ChatUtils.getFocusOffset(task.chatView.currentUser, task.chatView));
                        } else {
                            task.chatView.onScrollPositionChanged(0, position, task.chatView.getPageCount());
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("NotifyMessageChangeTask", Log.getStackTraceString(ex));
        }
    }
}

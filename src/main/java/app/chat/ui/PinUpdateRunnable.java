/*
 * Applies a freshly loaded message batch to the chat list on the UI thread, then refreshes or
 * moves the list according to the loader's type code, with the loader's msgTime as the anchor.
 * Types 0 and 1 look the anchor up as a message id, types 2 to 5 as a time, and types 2 to 5
 * scroll through ChatFragment.applyScrollDelta. Any other type only swaps the items and sets load
 * state 3. An exception is logged and the rest of the update is dropped.
 */
package app.chat.ui;

import android.util.Log;

import app.chat.sync.ChatUtils;

public class PinUpdateRunnable implements Runnable {
    public final ChatFragment.MessageBatch batch;
    public final LoadMessageRunnable loader;
    public PinUpdateRunnable(LoadMessageRunnable loader, ChatFragment.MessageBatch batch) {
        this.loader = loader;
        this.batch = batch;
    }

    @Override
    public void run() {
        try {
            ChatFragment f = loader.chatFragment;
            // Without an adapter or layout manager the batch is not applied at all.
            if (f.adapter == null || f.layoutManager == null) return;
            // Read before setMessages so that type 1 can compare the anchor's old row with its new
            // one.
            int scrollIndex = f.adapter.indexOfMsgId(loader.msgTime);
            loader.chatFragment.adapter.setMessages(batch.getItems());
            ChatFragment.showLoadState(loader.chatFragment, 3);
            if (loader.type == 0) {
                 // Type 0 parses msgTime as a numeric message id; a non-numeric value throws
                 // NumberFormatException, which the catch below logs.
                 loader.chatFragment.adapter.scrollToMessage(Long.valueOf(loader.msgTime));
            } else if (loader.type == 1) {
                int index = loader.chatFragment.adapter.indexOfMsgId(loader.msgTime);
                // Example: an anchor at row 5 both before and after the reload rebinds only row 5;
                // if it moved to row 6 or is missing, the whole list is redrawn.
                if (index != -1 && index == scrollIndex) {
                    loader.chatFragment.adapter.notifyItemChanged(scrollIndex);
                } else {
                    loader.chatFragment.adapter.notifyDataSetChanged();
                }
            } else if (loader.type == 2) {
                int index = loader.chatFragment.adapter.indexOfTime(loader.msgTime);
                if (index != -1) {
                    if (loader.chatFragment.enabled) {
                        // When enabled is set, the offset passed is the layout position minus
                        // ChatUtils.getBottomOffset, otherwise the layout position alone; every
                        // scrolling type repeats this choice.
                        ChatFragment.applyScrollDelta(loader.chatFragment, 0, index,
                        ChatFragment.getLayoutPosition(loader.chatFragment) - ChatUtils.getBottomOffset(loader.chatFragment.cliqUser, loader.chatFragment.activity));
                    } else {
                        ChatFragment.applyScrollDelta(loader.chatFragment, 0, index, ChatFragment.getLayoutPosition(loader.chatFragment));
                    }
                    // Marks the found row so the adapter can highlight the message at that time.
                    loader.chatFragment.adapter.setHighlightTime(index, loader.msgTime);
                }
            } else if (loader.type == 3) {
                int index = loader.chatFragment.adapter.indexOfTime(loader.msgTime);
                if (index != -1) {
                    if (loader.chatFragment.enabled) {
                        ChatFragment.applyScrollDelta(loader.chatFragment, 0, index,
                        ChatFragment.getLayoutPosition(loader.chatFragment) - ChatUtils.getBottomOffset(loader.chatFragment.cliqUser, loader.chatFragment.activity));
                    } else {
                        ChatFragment.applyScrollDelta(loader.chatFragment, 0, index, ChatFragment.getLayoutPosition(loader.chatFragment));
                    }
                }
            } else if (loader.type == 4) {
                int index = loader.chatFragment.adapter.indexOfTime(loader.msgTime);
                if (index != -1) {
                    // Type 4 rebinds the anchor row before scrolling to it; when the time is not
                    // found, the whole list is redrawn instead.
                    loader.chatFragment.adapter.notifyItemChanged(index);
                    if (loader.chatFragment.enabled) {
                        ChatFragment.applyScrollDelta(loader.chatFragment, 0, index,
                        ChatFragment.getLayoutPosition(loader.chatFragment) - ChatUtils.getBottomOffset(loader.chatFragment.cliqUser, loader.chatFragment.activity));
                    } else {
                        ChatFragment.applyScrollDelta(loader.chatFragment, 0, index, ChatFragment.getLayoutPosition(loader.chatFragment));
                    }
                } else {
                    loader.chatFragment.adapter.notifyDataSetChanged();
                    if (loader.chatFragment.enabled) {
                        ChatFragment.applyScrollDelta(loader.chatFragment, 0, index,
                        ChatFragment.getLayoutPosition(loader.chatFragment) - ChatUtils.getBottomOffset(loader.chatFragment.cliqUser, loader.chatFragment.activity));
                    } else {
                        ChatFragment.applyScrollDelta(loader.chatFragment, 0, index, ChatFragment.getLayoutPosition(loader.chatFragment));
                    }
                }
            } else if (loader.type == 5) {
                int index = loader.chatFragment.adapter.indexOfTime(loader.msgTime);
                if (index != -1) {
                    // Type 5 records the anchor time on the adapter before scrolling to it.
                    loader.chatFragment.adapter.setScrollTime(loader.msgTime);
                    if (loader.chatFragment.enabled) {
                        ChatFragment.applyScrollDelta(loader.chatFragment, 0, index,
                        ChatFragment.getLayoutPosition(loader.chatFragment) - ChatUtils.getBottomOffset(loader.chatFragment.cliqUser, loader.chatFragment.activity));
                    } else {
                        ChatFragment.applyScrollDelta(loader.chatFragment, 0, index, ChatFragment.getLayoutPosition(loader.chatFragment));
                    }
                }
            }
        } catch (Exception e) { Log.e("PinUpdateRunnable", Log.getStackTraceString(e)); }
    }
}

/*
 * UI-thread step after FetchCountRunnable: with a positive count it sets load state 3 and reloads
 * messages, and in every case it then fetches chat details.
 */
package com.zoho.chat.chatview.ui;

public class RefreshMessagesRunnable implements Runnable{

    public final FetchCountRunnable fetchCountRunnable;

    public final int count;
    public RefreshMessagesRunnable(final FetchCountRunnable fetchCountRunnable,
                                   final int count){
        this.fetchCountRunnable = fetchCountRunnable;
        this.count = count;
    }

    @Override
    public void run() {
        // A count of 0 leaves the load state as it was and skips the reload, but fetchChatDetails
        // still runs.
        if(count > 0) {
            ChatViewActivity.setLoadState(fetchCountRunnable.receiver.activity,3);
            fetchCountRunnable.receiver.activity.loadMessages(fetchCountRunnable.receiver.activity.isAtLatestMessage(),false,false);
        }
        fetchCountRunnable.receiver.activity.fetchChatDetails();
    }
}

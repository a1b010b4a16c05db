/*
 * Background step that loads a channel's participants and participant count into the activity's
 * chat info. It then posts ApplyBundleRunnable to the UI thread to apply the bundle and refresh
 * the screen. Exceptions are logged, and in that case the UI step is not posted.
 */
package com.zoho.chat.chatview.ui;

import android.os.Bundle;
import android.util.Log;

import app.chat.sync.ChatUtils;
import app.route.JsonParser2;

import java.util.Hashtable;

public class LoadChannelRunnable implements Runnable{

    public final ChatViewReceiver receiver;

    /**
     * Channel whose chat, participants and participant count are looked up.
     */
    public final String channelId;
    /**
     * Bundle that ApplyBundleRunnable reads for drafts and the scrolltobottom flag.
     */
    public final Bundle bundle;
    /**
     * Passed through to loadMessages by ApplyBundleRunnable.
     */
    public final boolean forceRefresh;

    public LoadChannelRunnable(final ChatViewReceiver receiver,
                               final String channelId,
                               final Bundle bundle,
                               final boolean forceRefresh){
        this.receiver = receiver;
        this.channelId = channelId;
        this.bundle = bundle;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        try {
            // Load the channel's participants and their count
            if(ChatUtils.getChat(ChatViewActivity.getCurrentUser(receiver.activity),channelId)!=null){
                if(ChatUtils.getParticipants(receiver.activity.currentUser,channelId,-1).trim().length()>0){
                    receiver.activity.chatInfo.setParticipants((Hashtable) JsonParser2.parseJsonPlain(ChatUtils.getParticipants(receiver.activity.currentUser,channelId,ChatUtils.getChatType(receiver.activity.currentUser,channelId))));
                }
            }
            // The count is set even when the chat or its participants were missing.
            receiver.activity.chatInfo.setParticipantCount(ChatUtils.getParticipantCount(receiver.activity.currentUser,channelId));
            // Posted only after chatInfo is filled, so the UI step sees the updated participants.
            receiver.activity.runOnUiThread(new ApplyBundleRunnable(LoadChannelRunnable.this));
        } catch (Exception e) {
            Log.e("LoadChannelRunnable", Log.getStackTraceString(e));
        }
    }
}

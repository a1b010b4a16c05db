/*
 * Runs on the UI thread after a background channel load, applying what that load and its bundle
 * carry to the chat screen. It fills in a missing chat title and copies the "stype" and "smsg"
 * bundle values into the activity's draft fields. It then resets the input, compose extras,
 * options menu and page state, and, when the attachment list is showing, refreshes message status
 * or reloads messages. Any exception is caught and logged, so a failure part way leaves the
 * earlier steps applied.
 */
package com.zoho.chat.chatview.ui;

import android.util.Log;
import android.view.View;

import app.chat.sync.ChatUtils;

public class ApplyBundleRunnable implements Runnable{

    /**
     * The background load whose receiver, channel id, bundle and force-refresh flag drive every
     * step here.
     */
    public final LoadChannelRunnable loadChannelRunnable;

    public ApplyBundleRunnable(final LoadChannelRunnable loadChannelRunnable){
        this.loadChannelRunnable = loadChannelRunnable;
    }

    @Override
    public void run() {
        try {
            ChatViewActivity activity = loadChannelRunnable.receiver.activity;
            // Fill in a missing title, then take the values passed in the bundle
            String title = activity.chatInfo.getTitle();
            // A title of only spaces counts as missing: "  " trims to length 0 and is replaced by
            // the title ChatUtils builds from the current user and channel id.
            if(title == null || title.trim().length() == 0){
                title = ChatUtils.getChatTitle(activity.currentUser,loadChannelRunnable.channelId);
                activity.chatInfo.setTitle(title);
            }
            // The containsKey checks keep an absent key from overwriting an existing draft value
            // with null.
            if(loadChannelRunnable.bundle.containsKey("stype")){
                activity.draftText = loadChannelRunnable.bundle.getString("stype",null);
            }
            if(loadChannelRunnable.bundle.containsKey("smsg")){
                activity.draftChid = loadChannelRunnable.bundle.getString("smsg",null);
            }
            activity.clearInput();
            activity.hideComposeExtras();
            activity.supportInvalidateOptionsMenu();
            activity.resetPageState();
            // Message work runs only when the binding exists and the attachment list is visible;
            // otherwise the screen is reset but no messages are reloaded.
            if(activity.binding != null && activity.binding.attachmentList.getVisibility() == View.VISIBLE){
                boolean scrolltobottom = loadChannelRunnable.bundle.getBoolean("scrolltobottom",false);
                // A known chatId takes the status refresh with mode 1; loadMessages runs only when
                // there is no chatId and a layout manager exists.
                if(activity.chatId != null){
                    activity.refreshMessageStatus(1,activity.chatId);
                }else if(activity.layoutManager!=null){
                    activity.loadMessages(activity.isAtLatestMessage(),scrolltobottom,loadChannelRunnable.forceRefresh);
                }
            }
            // Runs after the message work and sets the wms id for the current user to null.
            activity.chatInfo.setWmsId(activity.currentUser, null);
        } catch (Exception e) {
            Log.e("ApplyBundleRunnable", Log.getStackTraceString(e));
        }
    }
}

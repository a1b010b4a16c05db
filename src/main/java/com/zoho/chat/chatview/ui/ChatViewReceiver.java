/*
 * Receives broadcasts about chats and applies each one to the single ChatViewActivity it was built
 * with, choosing the work from the "message" extra. Nothing happens unless extras exist and the
 * activity has a chat with an id; "statuschange" is handled for any chat, and every other kind
 * only when "chid" matches the open chat. Light updates (adapter refreshes, typing state, search
 * buttons, attachment chips, reactions, edit results) run right here, while fetching, loading and
 * saving are handed to NetworkTask as runnables built with this receiver. Branches share state
 * through the activity's fields, such as draftTime, isScrolling, editingIndex, selectedMessages
 * and retryCount.
 */
package com.zoho.chat.chatview.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;

import app.chat.ui.FixedHeightSpan;
import chatui.FileAttachmentSpan;

import app.attachments.MessageSyncHelper;
import app.attachments.MessageTimeRecord;

import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;

import app.route.JsonParser2;

import com.zoho.chat.AppResources.ColorIds;
import com.zoho.chat.AppResources.StringIds;
import com.zoho.chat.networking.NetworkTask;

import collectionutils.ListUtils;

/**
 * Keeps no state of its own: every branch reads and writes fields of the held activity, and the
 * runnables it submits get this receiver so they can reach the same activity.
 */
public class ChatViewReceiver extends BroadcastReceiver {
    final ChatViewActivity activity;

    public ChatViewReceiver(ChatViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs a single chain of else-if checks on the message string, so at most one branch runs per
     * broadcast. Some branches return early once they have refreshed a message, and the rest fall
     * through to the end. Note that some kinds are compared exactly with equals and others with
     * equalsIgnoreCase.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // Guards every later use of chatInfo and getChatId(); without a loaded chat the broadcast
        // is dropped.
        if (extras == null || activity.chatInfo == null || activity.chatInfo.getChatId() == null) {
            return;
        }
        // Both reads default to an empty string, so the comparisons below are never made on null.
        String chatid = extras.getString("chid","");
        String message = extras.getString("message","");
        // Sits before the chat id check, so a status change clears the input for any chat, but
        // only when the "stwmsid" user is a participant of the open chat.
        if ("statuschange".equalsIgnoreCase(message)) {
            String wmsuserid = extras.getString("stwmsid");
            Hashtable partcpnts = activity.chatInfo.getParticipants();
            if(partcpnts != null && partcpnts.containsKey(wmsuserid) ) {
                activity.clearInput();
            }
        }
        // Every kind below applies only to the chat on screen; ids are compared without regard to
        // case.
        if(activity.chatInfo.getChatId().equalsIgnoreCase(chatid)) {
            if(message.equals("transcripts")) {
                // Resets any pending draft time before the transcript is fetched on a background
                // task with the same extras.
                if(activity.draftTime!=0) {
                    activity.draftTime = 0;
                }
                NetworkTask.submit(new FetchMessageCursorRunnable(ChatViewReceiver.this,extras));
            }
            else if(message.equals("refreshonscroll")) {
                // The loading flag is cleared for every "refreshonscroll", but messages are
                // reloaded only when the "update" key is present; its value is never read.
                activity.chatController.setTranscriptLoading(false);
                if(extras.containsKey("update")) {
                    activity.loadMessages(false,false,false);
                }
            }
            else if(message.equals("update")) {
                // An update naming a message id refreshes that message and returns, so the
                // pinned-message refresh and count fetch further down are skipped. For example,
                // msgid "m1" with scroll true gives refreshMessageStatus(4, "m1"), and without
                // scroll gives refreshMessageStatus(1, "m1").
                if(extras.containsKey("msgid")) {
                    String messageId = extras.getString("msgid");
                    if(extras.containsKey("scroll") && extras.getBoolean("scroll")) {
                        activity.refreshMessageStatus(4,messageId);
                    }
                    else {
                        activity.refreshMessageStatus(1,messageId);
                    }
                    // Mentions are refreshed only when the flag is present and true.
                    if(extras.containsKey("update_mention_add") && extras.getBoolean("update_mention_add")) {
                        activity.messageAdapter.updateMentions(true,activity.chatInfo);
                    }
                    activity.fetchChatDetails();
                    return;
                }
                else if(extras.containsKey("msgtime")) {
                    String msgtime = extras.getString("msgtime");
                    // positionOfTime returns -1 when no row has that time, and then the whole list
                    // is redrawn instead of one row.
                    int position = activity.messageAdapter.positionOfTime(msgtime);
                    if(position != -1) {
                        activity.messageAdapter.notifyItemChanged(position);
                    }
                    else {
                        activity.messageAdapter.notifyDataSetChanged();
                    }
                }
                else if(extras.containsKey("msguid")) {
                    String smartCardMessageId = extras.getString("msguid");
                    // Same fallback as for msgtime, but the row is looked up by message uid.
                    int position = activity.messageAdapter.indexOfUid(smartCardMessageId);
                    if(position != -1) {
                        activity.messageAdapter.notifyItemChanged(position);
                    }
                    else {
                        activity.messageAdapter.notifyDataSetChanged();
                    }
                }
                // Reached for the msgtime and msguid cases and for updates that carry none of the
                // three keys; each of these ends by fetching counts in the background.
                if(extras.containsKey("isrefreshpinnedmessage")&& extras.getBoolean("isrefreshpinnedmessage")) {
                    activity.updatePinnedMessage(true);
                }
                NetworkTask.submit(new FetchCountRunnable(ChatViewReceiver.this));
            }
            else if(message.equals("attachment")) {
                // Only the "statusupdate" operation is handled; the view state is set first and
                // messages are then reloaded, staying at the latest message only if the list is
                // already there.
                if(extras.getString("opr").equals("statusupdate")) {
                    activity.updateViewState( 3);
                    activity.loadMessages(activity.isAtLatestMessage(), false, true);
                }
            }
            else if(message.equals("newmessage")) {
                String sender = extras.getString("sender","");
                String msgid = extras.getString("msgid",null);
                boolean scrolltobottom = false;
                boolean isdelete = false;
                boolean toBottom = false;
                // The unread counter goes up only when the first visible row is not position 0 and
                // the sender is a known user other than the current one; a missing sender leaves
                // the counter unchanged.
                if(activity.layoutManager != null && activity.layoutManager.findFirstVisibleItemPosition()!= 0 ) {
                    if(!sender.isEmpty() && !sender.equals(activity.currentUser.getZuid()))
                    {
                        activity.retryCount++;
                        activity.hasUnread(activity.retryCount);
                    }
                }
                // The broadcast's own scroll request is the starting value; a message from the
                // current user always forces scrolling to the bottom.
                scrolltobottom = extras.getBoolean("scrolltobottom",false);
                if(activity.currentUser.getZuid().equalsIgnoreCase(sender)) {
                    scrolltobottom = true;
                }
                // A delete overrides scrolling: scrolltobottom is cleared, and toBottom records
                // whether more messages can still be loaded, which later forces an immediate load.
                if(extras.containsKey("isdelete") && extras.getBoolean("isdelete")) {
                    isdelete = true;
                    toBottom = activity.isLoadMoreAvailable();
                    scrolltobottom = false;
                }
                // Defaults to false, so a broadcast without "hassuggestion" clears isSending.
                activity.isSending = extras.getBoolean("hassuggestion",false);
                // With a message id only that message's status is refreshed; otherwise the list is
                // reloaded. Trace: own message, no delete, at latest → loadMessages(true, true,
                // false); a delete with load-more available → loadMessages(true, false, true).
                if(msgid != null) {
                    activity.refreshMessageStatus(1,msgid);
                }
                else {
                    boolean now = false;
                    if(toBottom || activity.isAtLatestMessage()){
                        now = true;
                    }
                    activity.loadMessages(now,scrolltobottom,isdelete);
                }
                // Runs for every new message of this chat: the chat is marked read, the typing
                // user is cleared, the input is reset and chat details are fetched again.
                ChatUtils.markChatRead(activity.currentUser,activity.chatInfo.getChatId());
                activity.chatInfo.setWmsId(activity.currentUser,null);
                activity.clearInput();
                activity.fetchChatDetails();
            }
            else if(message.equals("msgcentric")) {
                // The first stored chunk id, when present and non-empty, is loaded as a record so
                // that a fetch started during scrolling can begin from it.
                ArrayList chunkIds = activity.chatInfo.getChunkIds();
                MessageTimeRecord record = null;
                if(chunkIds != null && !chunkIds.isEmpty()) {
                    // Reads the first chunk id in the list.
                    String chunkId = (String)ListUtils.getItem(chunkIds,0);
                    if(chunkId != null && !chunkId.isEmpty()) {
                        record = MessageSyncHelper.loadChunk(activity.currentUser, chunkId);
                    }
                }
                // A fetch is made only if the list was scrolling, and the flag is cleared either
                // way so a later broadcast won't fetch again.
                if(activity.isScrolling) {
                    ChatUtils.fetchMessages(activity.currentUser,activity.chatInfo.getChatId(),null,activity.new ChatCallback(),record);
                }
                activity.isScrolling = false;

                // The target time comes from "time", or else from the message found by "msguid";
                // if neither gives a time, messageTime stays 0 and the branch ends without a
                // refresh.
                long messageTime = 0;
                if(extras.containsKey("time")) {
                    messageTime = extras.getLong("time");
                }
                else if(extras.containsKey("msguid")) {
                    String uid = extras.getString("msguid");
                    messageTime = ChatHelper.getMessageTime(activity.messageAdapter.getMessage(uid,false));
                }
                if(messageTime != 0) {
                    // When a chunk covers that time, an unsynced chunk is queued on the chat, and
                    // the list is refreshed to the time passed as a string, e.g. 1500 becomes
                    // "1500". If no chunk is found nothing more happens.
                    String chunkId = MessageSyncHelper.findMessageIdAtTime(activity.currentUser, activity.chatInfo.getChatId(), messageTime);
                    if (chunkId != null) {
                        MessageTimeRecord messageRecord = MessageSyncHelper.loadChunk(activity.currentUser, chunkId);
                        if (!messageRecord.synced) {
                            activity.chatInfo.addChunkId(chunkId);
                        }
                        activity.refreshMessageStatus(5, messageTime + "");
                        return;
                    }
                }

            }
            else if(message.equals("unreadcentric")) {
                // Works like "msgcentric" but fetches without a starting record and takes the time
                // only from "time", which reads as 0 when the key is absent.
                if(activity.isScrolling) {
                    ChatUtils.fetchMessages(activity.currentUser,activity.chatInfo.getChatId(),null,activity.new ChatCallback(),null);
                }
                activity.isScrolling = false;
                long messageTime = extras.getLong("time");
                String chunkId = MessageSyncHelper.findMessageIdAtTime(activity.currentUser, activity.chatInfo.getChatId(), messageTime);
                if(chunkId != null) {
                    MessageTimeRecord messageRecord = MessageSyncHelper.loadChunk(activity.currentUser, chunkId);
                    if(!messageRecord.synced) {
                        activity.chatInfo.addChunkId(chunkId);
                    }
                    // Uses status code 3 here, where the "msgcentric" branch uses 5.
                    activity.refreshMessageStatus(3, messageTime+"");
                    return;
                }
            }
            else if(message.equals("msgunread")) {
                long messageTime = extras.getLong("time");
                // The unread marker is placed at the given time with the state ChatUtils reports
                // for it, then every row is redrawn so the marker shows.
                activity.messageAdapter.setUnreadMarker(messageTime, ChatUtils.getUnreadState(activity.currentUser, activity.chatInfo.getChatId(), messageTime));
                activity.messageAdapter.notifyDataSetChanged();
            }
            else if(message.equals("memberlistchange")) {
                // A missing "isForceRefresh" reads as false; the channel reload runs on a
                // background task with the chat id and extras.
                boolean isForceRefresh = extras.getBoolean("isForceRefresh");
                NetworkTask.submit(new LoadChannelRunnable(ChatViewReceiver.this, chatid,extras,isForceRefresh));
            }
            else if(message.equals("commands")) {
                if(extras.getString("opr").equals("suggestion")) {
                    boolean success = extras.getBoolean("success");
                    String response = extras.getString("resp");
                    ArrayList list = null;
                    // The response is parsed only on success; a failure still reaches the helper
                    // with a null list and the "msg" text.
                    if(success) {
                        list = ((ArrayList)JsonParser2.parseJsonValue(response));
                    }
                    activity.chatDataHelper.onCommandSuggestions(success, list, extras.getString("msg"));
                }
            }
            else if(message.equals("unfurl")) {
                if(extras.getString("opr").equals("popup")) {
                    boolean success = extras.getBoolean("success");
                    String data = extras.getString("data");
                    Hashtable popupData = null;
                    // Popup data is parsed only when the call succeeded and data is present;
                    // otherwise null is passed with the message text.
                    if(success && data != null) {
                        popupData = (Hashtable) JsonParser2.parseJsonValue(data);
                    }
                    activity.chatDataHelper.onUnfurlPopup(activity.currentUser, success, popupData, extras.getString("msg"));
                }
            }
            else if(message.equals("bot")) {
                // Sending is always disabled here; the list is loaded only when "status" is true
                // or absent, since it defaults to true.
                activity.setSendEnabled(false);
                if(extras.getBoolean("status",true)) {
                    NetworkTask.submit(new LoadListRunnable(ChatViewReceiver.this,extras));
                }
            }
            else if(message.equals("channel")) {
                NetworkTask.submit(new SaveListRunnable(ChatViewReceiver.this));
            }
            else if(message.equalsIgnoreCase("typing")) {
                String wmsuserid = extras.getString("wmsid");
                Hashtable partcpnts = activity.chatInfo.getParticipants();
                // Only a participant of this chat is recorded as the typing user; broadcasts for
                // other users change nothing.
                if(partcpnts != null && partcpnts.containsKey(wmsuserid) ) {
                    activity.chatInfo.setWmsId(activity.currentUser,wmsuserid);
                    activity.clearInput();
                }
            }
            else if(message.equalsIgnoreCase("textentered") || message.equalsIgnoreCase("idle")) {
                // Finishing text or going idle clears the recorded typing user, again only for a
                // participant.
                String wmsuserid = extras.getString("wmsid");
                Hashtable partcpnts = activity.chatInfo.getParticipants();
                if(partcpnts != null && partcpnts.containsKey(wmsuserid) ) {
                    activity.chatInfo.setWmsId(activity.currentUser,null);
                    activity.clearInput();
                }
            }
            else if(message.equalsIgnoreCase("loaderforexecution")) {
                // Missing "isStart" reads as false, so command mode is turned off;
                // "commandexecution" below maps the flag the same way.
                if(extras.getBoolean("isStart",false)) {
                    activity.setCommandMode(true);
                }
                else {
                    activity.setCommandMode(false);
                }
            }
            else if(message.equalsIgnoreCase("forceidle")) {
                // Clears the typing user with no participant check.
                activity.chatInfo.setWmsId(activity.currentUser,null);
                activity.clearInput();
            }
            else if(message.equalsIgnoreCase("deleted")) {
                NetworkTask.submit(new RefreshUiRunnable(ChatViewReceiver.this));
            }
            else if(message.equalsIgnoreCase("historychange")) {
                NetworkTask.submit(new ReloadListRunnable(ChatViewReceiver.this));
            }
            else if(message.equals("commandexecution")) {
                if(extras.getBoolean("isStart",false)) {
                    activity.setCommandMode(true);
                }
                else {
                    activity.setCommandMode(false);
                }
            }
            else if(message.equalsIgnoreCase("botmsghandle")) {
                // Any exception from submitting the task is caught, so onReceive still returns
                // normally.
                try {
                    NetworkTask.submit(new LoadTitleRunnable(ChatViewReceiver.this));
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
            else if(message.equalsIgnoreCase("messagesrch")) {
                try {
                    // Search results switch the view state and drop keyboard focus before the
                    // result times are applied.
                    activity.updateViewState( 3);
                    if(activity.messageInput != null) {
                        activity.messageInput.clearFocus();
                    }
                    if(extras.containsKey("timelist")) {
                        // The result list holds message times as strings; they are merged into
                        // selectedMessages and the whole list is sorted, so editingIndex points
                        // into the sorted list.
                        ArrayList list = (ArrayList)JsonParser2.parseJsonValue(extras.getString("timelist"));
                        int newItemSize = list.size();

                        activity.selectedMessages.addAll(list);
                        Collections.sort(activity.selectedMessages);

                        // An index of -1 means no result is selected yet: the index is set to
                        // newItemSize - 1, e.g. 3 results give index 2, previous at alpha 1.0,
                        // next at 0.5, and lastMessageTime is parsed from entry 2 before the
                        // history is loaded.
                        if(activity.editingIndex == -1) {
                            activity.editingIndex = newItemSize - 1;
                            if(newItemSize>1) {
                                activity.binding.previousButton.setAlpha(1.0f);
                            }
                            else {
                                activity.binding.previousButton.setAlpha(0.5f);
                            }
                            activity.binding.nextButton.setAlpha(0.5f);
                            activity.lastMessageTime = Long.valueOf((String) activity.selectedMessages.get(activity.editingIndex));
                            activity.loadChatHistory();
                        }
                        else if(activity.editingIndex == 0) {
                            activity.editingIndex = activity.editingIndex + newItemSize;
                            activity.binding.previousButton.setAlpha(1.0f);
                            activity.binding.nextButton.setAlpha(1.0f);
                        }
                        // Listeners are set again on each batch; each one gets this receiver so it
                        // can reach the same activity state.
                        activity.binding.previousButton.setOnClickListener(new PreviousItemClickListener(ChatViewReceiver.this));
                        activity.binding.nextButton.setOnClickListener(new NextItemClickListener(ChatViewReceiver.this));
                    }
                    else {
                        // With no results and nothing selected, both buttons are dimmed, the empty
                        // view shows the no-results text and the search highlight is removed.
                        if(activity.editingIndex == -1) {
                            activity.binding.previousButton.setAlpha(0.5f);
                            activity.binding.nextButton.setAlpha(0.5f);

                            activity.binding.emptyView.setVisibility(View.VISIBLE);
                            activity.binding.emptyView.setText(activity.getString(StringIds.no_search_results));

                            activity.messageAdapter.setSearchHighlight(null);
                        }
                        else if(activity.editingIndex == 0) {
                            activity.binding.previousButton.setAlpha(0.5f);
                            activity.binding.nextButton.setAlpha(1.0f);
                        }
                    }
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
            else if(message.equalsIgnoreCase("commandfileatt")) {
                try {
                    // Each file path becomes a chip in the input; a missing list adds no chips,
                    // but onAttachmentsAdded still runs after the loop.
                    ArrayList<String> filePaths = extras.getStringArrayList("urilist");
                    if(filePaths != null) {
                        for(String filePath : filePaths) {
                            Uri uri = Uri.fromFile(new File(filePath));

                            String fileName = ChatUtils.getFileName(uri);
                            String fieldName = fileName;
                            // The label must fit the edit text's measured width with 60dp to
                            // spare. If the view is not yet measured the width is 0, and the loop
                            // cuts the name down to one trimmed character.
                            int viewWidth = activity.binding.messageEditText.getMeasuredWidth();
                            try {
                                Rect bounds = new Rect();
                                Paint textPaint = activity.binding.messageEditText.getPaint();

                                // Measure the width of the text
                                if(fieldName != null && fieldName.trim().length()>0) {
                                    textPaint.getTextBounds(fieldName, 0, fieldName.length(), bounds);
                                }

                                try {
                                    // Drops one trailing character at a time and measures again;
                                    // e.g. with 180px of spare space and a 300px-wide view,
                                    // characters drop until the text is at most 120px wide.
                                    while (bounds.width() + ChatUtils.dpToPx(60) > viewWidth && fieldName.trim().length() > 1) {
                                        fieldName = fieldName.substring(0, fieldName.length() - 1);
                                        textPaint.getTextBounds(fieldName, 0, fieldName.length(), bounds);
                                    }
                                    // A shortened name gets ".." appended; a name that already fit
                                    // is used unchanged.
                                    if (!fileName.equalsIgnoreCase(fieldName)) {
                                        fieldName = fieldName + "..";
                                    }
                                }
                                catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } catch (Exception e) {
                                Log.getStackTraceString(e);
                            }

                            // A trailing tab is included in the chip text, and both spans cover
                            // the whole text: one fixes the line height at 33dp, the other draws
                            // the chip with the file path and the chip text and background colors.
                            Spannable spannable = Spannable.Factory.getInstance().newSpannable(fieldName+"\t");
                            spannable.setSpan(new FixedHeightSpan(ChatUtils.dpToPx(33)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(new FileAttachmentSpan(activity, filePath, spannable.toString(),context.getResources().getColor(ColorIds.attachment_chip_text),context.getResources().getColor(ColorIds.attachment_chip_background)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            activity.binding.messageEditText.append(spannable);
                        }
                    }
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
                activity.actionListener.onAttachmentsAdded();
            }
            else if(message.equals("reminder_action")) {
                try {
                    String reminderString = extras.getString("reminder_string");
                    // The parsed reminder is cached under its id, or under an empty string if it
                    // has none, and then every row is redrawn.
                    Hashtable<String, Object> reminderDO = (Hashtable<String, Object>) JsonParser2.parseJsonValue(reminderString);
                    String reminderId = ChatHelper.toStringOrDefault(reminderDO.get("id"), "");
                    activity.messageCache.put(reminderId, reminderDO);
                    activity.messageAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
            else if(message.equals("reaction_update")) {
                try {
                    String operation = extras.getString("reaction_operation");
                    String reactionZomojiCode = extras.getString("reaction_zomoji_code");
                    String msgUid = extras.getString("reaction_msguid");
                    int count = extras.getInt("reaction_count");

                    // "delete_all" removes every reaction of the message; other operations act on
                    // one emoji code.
                    if ("delete_all".equals(operation)) {
                        activity.chatController.removeReactions(msgUid);
                    } else {
                        Hashtable zomojiData = new Hashtable();
                        zomojiData.put("ZOMOJI_CODE", reactionZomojiCode);
                        LinkedHashMap<String, Hashtable> reactionDataMap = this.activity.chatController.getReactions(msgUid);
                        // An emoji the message does not yet have is created only for "add", with
                        // count 1 and AmIReacted 0; any other operation on an unknown emoji does
                        // nothing.
                        if (reactionDataMap == null || !reactionDataMap.containsKey(reactionZomojiCode)) {
                            if ("add".equalsIgnoreCase(operation)) {
                                zomojiData.put("AmIReacted", 0);
                                zomojiData.put("REACTION_COUNT", 1);
                                this.activity.chatController.addReaction(msgUid, zomojiData);
                            }
                        } else {
                            Hashtable existingZomojiData = reactionDataMap.get(reactionZomojiCode);
                            // For a known emoji a positive count updates the stored table in
                            // place, while zero or less, including a missing "reaction_count"
                            // which reads as 0, removes that reaction.
                            if (count > 0) {
                                existingZomojiData.put("REACTION_COUNT", count);
                            } else {
                                this.activity.chatController.removeReaction(msgUid, reactionZomojiCode);
                            }
                        }
                    }
                    // Only the row of that message is redrawn; if the uid is not in the adapter,
                    // no row is updated.
                    if (msgUid != null) {
                        int position = this.activity.messageAdapter.indexOfUid(msgUid);
                        if (position != -1) {
                            this.activity.messageAdapter.notifyItemChanged(position);
                            return;
                        }
                    }
                } catch (Exception e2) {
                    Log.getStackTraceString(e2);
                }
            }
            else if(message.equalsIgnoreCase("edittedmsg")) {
                // Acts only while the edit banner is shown: the banner is hidden and the normal
                // input restored either way. Success also clears the edit target, hides the cancel
                // button and empties the text, and failure shows a toast.
                if (activity.binding.editBanner.getVisibility() == View.VISIBLE) {
                    boolean status = extras.getBoolean("editstatus");
                    activity.binding.editBanner.setVisibility(View.GONE);
                    activity.binding.defaultInputLayout.setVisibility(View.VISIBLE);
                    if(status) {
                        activity.chatController.setEditMessage(null,null);
                        activity.binding.cancelEditButton.setVisibility(View.GONE);
                        activity.binding.messageEditText.setText("");
                    } else {
                        ChatUtils.showToast(activity, activity.getString(StringIds.edit_failed));
                    }

                }
            }
            else if(message.equalsIgnoreCase("titlechange")){
                try {
                    String title = extras.getString("title");
                    // A supplied title is applied at once; without one, the data is refreshed on a
                    // background task.
                    if(title != null){
                        activity.chatInfo.setTitle(title);
                        activity.clearInput();
                    }else {
                        NetworkTask.submit(new RefreshListRunnable(ChatViewReceiver.this));
                    }
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
            else if(message.equalsIgnoreCase("starred")){
                // Reloads at the latest message without forcing a scroll, passing true as the
                // third flag.
                activity.loadMessages(true,false,true);
            }
            else if(message.equalsIgnoreCase("removeChunk")){
                // The id is stored only if the key is present, so a broadcast without it leaves
                // messageId2 unchanged.
                if(extras.containsKey("removeChunkId")) {
                    activity.messageId2 = extras.getString("removeChunkId");
                }
            }
        }
    }
}

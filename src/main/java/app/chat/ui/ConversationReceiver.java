/*
 * Applies chat broadcasts to one open ChatFragment. Each broadcast carries an operation name in
 * the "message" extra and a chat id in "chid". "statuschange" is checked for any chat; every other
 * operation runs only when "chid" matches the open chat's id. Depending on the operation, the
 * receiver refreshes the adapter or header, changes fragment fields such as the typing id, search
 * position and edit bar, or queues a task on NetworkTask. Queued tasks are given this receiver so
 * they can reach the same fragment later. All state lives in the fragment's public fields, which
 * this class reads and writes directly.
 */
package app.chat.ui;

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

import app.attachments.MessageSyncHelper;
import app.attachments.MessageTimeRecord;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.route.JsonParser2;

import com.zoho.chat.AppResources;
import com.zoho.chat.networking.NetworkTask;

import util.ListUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;

/**
 * Receives chat broadcasts and applies them to the open conversation.
 */
public class ConversationReceiver extends BroadcastReceiver {
    /**
     * The fragment whose chat, adapter, binding and counters every branch reads and changes; tasks
     * reach it through this receiver.
     */
    public final ChatFragment chatFragment;

    public ConversationReceiver(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // No extras, or no chat or chat id, means nothing is done; this guard is what lets the
        // later getChatId() comparisons run without a null check.
        if (bundle == null || chatFragment.chat == null || chatFragment.chat.getChatId() == null) return;

        // Defaults to "" so the equals checks below never see null; a missing or unknown operation
        // matches no branch and the broadcast is ignored.
        String opr = bundle.getString("message", "");
        String status;
        // A missing "chid" becomes "", which matches the open chat only if its id is itself empty.
        String chid = bundle.getString("chid", "");

        // Handled before the chat id check, so a status change for any chat refreshes the header,
        // but only when the "stwmsid" key is in this chat's member table.
        if (opr.equalsIgnoreCase("statuschange")) {
            status = bundle.getString("stwmsid");
            Hashtable m = chatFragment.chat.getMembers();
            if (m != null && m.containsKey(status)) chatFragment.refreshHeader();
        }

        // The chat id comparison ignores case; every branch below is skipped for broadcasts about
        // other chats.
        if (chatFragment.chat.getChatId().equalsIgnoreCase(chid)) {
            if (opr.equals("transcripts")) {
                // The transcript time is zero by the time TranscriptsTask is queued.
                if (chatFragment.lastTranscriptTime != 0) chatFragment.lastTranscriptTime = 0;
                NetworkTask.submit(
                        new TranscriptsTask(this, bundle)
                );
            } else if (opr.equals("refreshonscroll")) {
                // The refresh indicator is always stopped; read state is applied only when an
                // "update" key is present, whatever its value.
                chatFragment.chatController.setRefreshing(false);
                if (bundle.containsKey("update")) ChatFragment.applyReadState(chatFragment, false);
            } else if (opr.equals("update")) {
                String cMsgId;
                String ls;
                // Keys are checked in the order msgid, msgtime, msguid, and only the first one
                // present is used.
                if (bundle.containsKey("msgid")) {
                    ls = bundle.getString("msgid");
                    // The "scroll" flag picks mode 4 instead of mode 1 for the same message id.
                    if (bundle.containsKey("scroll") && bundle.getBoolean("scroll")) {
                        ChatFragment.updateMessageTime(chatFragment, 4, ls);
                    } else {
                        ChatFragment.updateMessageTime(chatFragment, 1, ls);
                    }
                    if (bundle.containsKey("update_mention_add") && bundle.getBoolean("update_mention_add")) {
                        chatFragment.adapter.updateMention(true, chatFragment.chat);
                    }
                    chatFragment.onMessageListUpdated();
                    // This early return means a msgid update never refreshes pinned messages or
                    // queues MessageCountTask, unlike the other update paths.
                    return;
                } else if (bundle.containsKey("msgtime")) {
                    cMsgId = bundle.getString("msgtime");
                    // indexOfTime returns -1 when no row has that time; the whole list is then
                    // redrawn instead of one row.
                    int position = chatFragment.adapter.indexOfTime(cMsgId);
                    if (position != -1) {
                        chatFragment.adapter.notifyItemChanged(position);
                    } else{
                        chatFragment.adapter.notifyDataSetChanged();
                    }
                } else if (bundle.containsKey("msguid")) {
                    cMsgId = bundle.getString("msguid");
                    int position = chatFragment.adapter.indexOfUid(cMsgId);
                    if (position != -1) {
                        chatFragment.adapter.notifyItemChanged(position);
                    }else{
                        chatFragment.adapter.notifyDataSetChanged();
                    }
                }
                // Reached after a msgtime or msguid update, or when none of the three keys was
                // present.
                if (bundle.containsKey("isrefreshpinnedmessage") && bundle.getBoolean("isrefreshpinnedmessage")) {
                    chatFragment.refreshPinnedMessage(true);
                }

                // Every update that gets this far queues a fresh MessageCountTask.
                NetworkTask.submit(
                        new MessageCountTask(this)
                );
            } else if (opr.equals("attachment")){
                // Only the "statusupdate" sub-operation is handled; any other attachment broadcast
                // is ignored.
                if(bundle.getString("opr").equals("statusupdate")){
                    ChatFragment.showLoadState(chatFragment,3);
                    ChatFragment.reloadMessagesWith(chatFragment,ChatFragment.isSyncPending(chatFragment),false,true);
                }
            }
            else if (opr.equals("newmessage")) {
                String sender = bundle.getString("sender", "");
                String cMsgId = bundle.getString("msgid", null);

                // The unread counter rises only when the layout manager exists, its d3() is
                // non-zero, and the sender is known and is not the current user. The pre-increment
                // passes the new value: a count of 2 becomes 3, and 3 is passed.
                if (chatFragment.layoutManager != null && chatFragment.layoutManager.d3() != 0 && !sender.isEmpty() && !sender.equals(chatFragment.currentUser.getUserId())) {
                    ChatFragment.checkUnread(chatFragment, ++chatFragment.newMessageCount);
                }

                boolean scrollToBottom = bundle.getBoolean("scrolltobottom", false);

                // The user's own messages always scroll to the bottom unless the delete case below
                // turns this off.
                if (chatFragment.currentUser.getUserId().equalsIgnoreCase(sender)) scrollToBottom = true;

                boolean isDelete = false;
                boolean enableSync = false;

                // A delete overrides any scroll request, including one for the user's own message,
                // and takes its sync flag from hasDeleteSync.
                if (bundle.containsKey("isdelete") && bundle.getBoolean("isdelete")) {
                    isDelete = true;
                    enableSync = ChatFragment.hasDeleteSync(chatFragment);
                    scrollToBottom = false;
                }

                // Overwritten on every new message, so a broadcast without "hassuggestion" clears
                // it.
                chatFragment.hasSuggestion = bundle.getBoolean("hassuggestion", false);

                // With a message id, only that message's time is updated in mode 1; otherwise the
                // list is reloaded, syncing if the delete path or a pending sync asks for it.
                if (cMsgId != null) {
                    ChatFragment.updateMessageTime(chatFragment, 1, cMsgId);
                } else
                    ChatFragment.reloadMessagesWith(chatFragment,enableSync || ChatFragment.isSyncPending(chatFragment),scrollToBottom, isDelete);
                // On both paths the chat is then marked read, the typing id is cleared, and the
                // header and list listeners are refreshed.
                ChatUtils.markChatRead(chatFragment.currentUser,chatFragment.chat.getChatId());
                chatFragment.chat.setWmsId(chatFragment.currentUser, null);
                chatFragment.refreshHeader();
                chatFragment.onMessageListUpdated();
            } else if (opr.equals("msgcentric")) {
                // The first chunk id's record is loaded here but is used only when resetChat runs
                // below.
                ArrayList chunkIds = chatFragment.chat.getChunkIds();
                MessageTimeRecord messageTimeRecord = null;
                if (chunkIds != null && !chunkIds.isEmpty()) {
                    // Takes the first chunk id in the list.
                    String id = (String) ListUtils.get(chunkIds,0);
                    if (id != null && !id.isEmpty()) {
                        messageTimeRecord = MessageSyncHelper.loadChunk(chatFragment.currentUser, id);
                    }
                }

                if(chatFragment.isScrolling) {
                    ChatUtils.resetChat(chatFragment.currentUser, chatFragment.chat.getChatId(), null, chatFragment.new MetaCallback(),messageTimeRecord);
                }
                // isScrolling is cleared whether or not a reset happened.
                chatFragment.isScrolling = false;
                long time = 0;
                // The time comes from "time" if present, otherwise from the adapter's copy of the
                // "msguid" message; if neither key exists, time stays 0 and no jump happens.
                if (bundle.containsKey("time")) {
                    time = bundle.getLong("time");
                } else if (bundle.containsKey("msguid")) {
                    String uid = bundle.getString("msguid");
                    Hashtable message = chatFragment.adapter.findMessage(uid,false);
                    time = ChatHelper.toLong(message);
                }
                if (time != 0) {
                    String id = MessageSyncHelper.findMessageIdAtTime(chatFragment.currentUser, chatFragment.chat.getChatId(), time);
                    // A chunk id is added only when its loaded record is not yet synced; the time
                    // is then passed as text, so 1234 becomes "1234".
                    if (id != null) {
                        if(!MessageSyncHelper.loadChunk(chatFragment.currentUser,id).synced) {
                            chatFragment.chat.addChunkId(id);
                        }
                        ChatFragment.updateMessageTime(chatFragment, 5, "" + time);
                    }
                }
            } else if (opr.equals("unreadcentric")) {
                // Like "msgcentric", but resetChat gets no chunk record and the time is read only
                // from the bundle, where Bundle.getLong gives 0 for a missing key.
                if(chatFragment.isScrolling) {
                    ChatUtils.resetChat(chatFragment.currentUser, chatFragment.chat.getChatId(), null, chatFragment.new MetaCallback(),null);
                }
                chatFragment.isScrolling = false;
                long time = bundle.getLong("time");
                String id = MessageSyncHelper.findMessageIdAtTime(chatFragment.currentUser, chatFragment.chat.getChatId(), time);
                if (id != null) {
                    if(!MessageSyncHelper.loadChunk(chatFragment.currentUser,id).synced) {
                        chatFragment.chat.addChunkId(id);
                    }
                    ChatFragment.updateMessageTime(chatFragment, 3, "" + time);
                }
            } else if (opr.equals("msgunread")) {
                long time = bundle.getLong("time");
                // The unread marker position and its count are both taken from the same time, and
                // the whole list is redrawn.
                chatFragment.adapter.updateUnread(time, ChatUtils.getUnreadCount(chatFragment.currentUser, chatFragment.chat.getChatId(), time));
                chatFragment.adapter.notifyDataSetChanged();
            } else if (opr.equals("memberlistchange")) {
                // A missing "isForceRefresh" reads as false.
                boolean isForce = bundle.getBoolean("isForceRefresh");
                NetworkTask.submit(
                        new MemberListTask(this, chid, bundle, isForce)
                );
            } else if (opr.equals("commands")) {
                // The suggestion list is parsed only on success; on failure the handler gets a
                // null list together with the "msg" text.
                if (bundle.getString("opr").equals("suggestion")) {
                    boolean success1 = bundle.getBoolean("success");
                    String data = bundle.getString("resp");
                    ArrayList<String> list1 = null;
                    if (success1) list1 = (ArrayList) JsonParser2.parseJsonValue(data);
                    chatFragment.suggestionHandler.onSuggestions(success1, list1, bundle.getString("msg"));
                }
            }else if(opr.equals("unfurl")){
                if(bundle.getString("opr").equals("popup")){
                    boolean success1 = bundle.getBoolean("success");
                    String data = bundle.getString("data");
                    Hashtable meta = null;
                    // Popup metadata is parsed only when the call succeeded and data is present;
                    // otherwise null is passed.
                    if (success1 && data != null) meta = (Hashtable) JsonParser2.parseJsonValue(data);
                    chatFragment.suggestionHandler.onPopup(chatFragment.currentUser, success1, meta, bundle.getString("msg"));
                }
            }else if (opr.equals("bot")) {
                // The pressed state is cleared first. "status" defaults to true, so a broadcast
                // without it still queues BotTask.
                chatFragment.setPressedState(false);
                boolean status1 = bundle.getBoolean("status", true);
                if (status1) {
                    NetworkTask.submit(
                            new BotTask(this, bundle)
                    );
                }
            } else if (opr.equals("channel")) {
                NetworkTask.submit(
                        new ChannelTask(this)
                );
            } else if (opr.equalsIgnoreCase("typing")) {
                // Typing from a member sets that member's id on the chat for the header to show;
                // ids that are not members are ignored.
                status = bundle.getString("wmsid");
                Hashtable m = chatFragment.chat.getMembers();
                if (m != null && m.containsKey(status)) {
                    chatFragment.chat.setWmsId(chatFragment.currentUser, status);
                    chatFragment.refreshHeader();
                }
            } else if (opr.equalsIgnoreCase("textentered") || opr.equalsIgnoreCase("idle")) {
                // Both events clear the typing id, but only when they come from a member of this
                // chat.
                status = bundle.getString("wmsid");
                Hashtable m = chatFragment.chat.getMembers();
                if (m != null && m.containsKey(status)) {
                    chatFragment.chat.setWmsId(chatFragment.currentUser, null);
                    chatFragment.refreshHeader();
                }
            } else if (opr.equalsIgnoreCase("forceidle")) {
                // Clears the typing id without any member check.
                chatFragment.chat.setWmsId(chatFragment.currentUser, null);
                chatFragment.refreshHeader();
            } else if (opr.equalsIgnoreCase("deleted")) {
                NetworkTask.submit(
                        new DeletedTask(this)
                );
            }else if(opr.equalsIgnoreCase("historychange")) {
                NetworkTask.submit(
                        new HistoryChangeTask(this)
                );
            }else if (opr.equals("commandexecution")) {
                // The show flag simply follows "isStart", which defaults to false.
                boolean isFlag = bundle.getBoolean("isStart", false);
                if (isFlag) {
                    ChatFragment.setShowFlag(chatFragment,true);
                } else {
                    ChatFragment.setShowFlag(chatFragment,false);
                }
            } else if (opr.equalsIgnoreCase("botmsghandle")) {
                try {
                    NetworkTask.submit(
                            new BotMessageTask(this)
                    );
                } catch (Exception e1) {
                    Log.getStackTraceString(e1);
                }
            } else if (opr.equalsIgnoreCase("messagesrch")) {
                // Search results arrive in batches. lastPosition2 is -1 before the first batch,
                // and otherwise holds the selected index into selectedItems.
                try {
                    ChatFragment.showLoadState(chatFragment,3);
                    if(chatFragment.inputField != null){
                        chatFragment.inputField.clearFocus();
                    };
                    if(bundle.containsKey("timelist")){
                        // The incoming times are merged into selectedItems and sorted before any
                        // index into that list is used.
                        ArrayList<String> arrayList = (ArrayList)JsonParser2.parseJsonValue(bundle.getString("timelist"));
                        int size = arrayList.size();
                        chatFragment.selectedItems.addAll(arrayList);
                        Collections.sort(chatFragment.selectedItems);
                        // First batch: the selection starts at the last index, so 3 results give
                        // index 2. Prev is lit only when there is more than one result, next is
                        // dimmed, and the view scrolls to that result's time.
                        if(chatFragment.lastPosition2 == -1){
                            chatFragment.lastPosition2 = size-1;
                            if(size > 1){
                                chatFragment.binding.prevButton.setAlpha(1.0f);
                            }else{
                                chatFragment.binding.prevButton.setAlpha(0.5f);
                            }
                            chatFragment.binding.nextButton.setAlpha(0.5f);
                            chatFragment.messageTime = Long.valueOf((String) chatFragment.selectedItems.get(chatFragment.lastPosition2));
                            chatFragment.scrollToSearchResult();
                        }else if(chatFragment.lastPosition2 == 0){
                            chatFragment.lastPosition2 += size;
                            chatFragment.binding.prevButton.setAlpha(1.0f);
                            chatFragment.binding.nextButton.setAlpha(1.0f);
                        }

                        // Both listeners are set again on every batch that carries a time list.
                        chatFragment.binding.prevButton.setOnClickListener(new PrevMessageClickListener(this));
                        chatFragment.binding.nextButton.setOnClickListener(new NextMessageClickListener(this));
                    }else{
                        // With no time list and no selection yet, the search found nothing: the
                        // buttons are dimmed, the empty text is shown and the list is cleared.
                        if(chatFragment.lastPosition2 == -1){
                            chatFragment.binding.prevButton.setAlpha(0.5f);
                            chatFragment.binding.nextButton.setAlpha(0.5f);
                            chatFragment.binding.emptyView.setVisibility(View.VISIBLE);
                            chatFragment.binding.emptyView.setText(chatFragment.getString(AppResources.StringIds.noSearchResults));
                            chatFragment.adapter.setItems(null);
                        }else if(chatFragment.lastPosition2 == 0){
                            chatFragment.binding.prevButton.setAlpha(0.5f);
                            chatFragment.binding.nextButton.setAlpha(1.0f);
                        }
                    }
                } catch (Exception e1) {
                    Log.e("ConversationReceiver", Log.getStackTraceString(e1));
                }
            } else if (opr.equalsIgnoreCase("commandfileatt")) {
                try {
                    // Each path becomes a chip in the message input: a shortened file name
                    // followed by a tab, covered by two spans.
                    ArrayList<String> urli = bundle.getStringArrayList("urilist");
                    if (urli != null) {
                        for (String uri : urli) {
                            File f = new File(uri);
                            String fileName = ChatUtils.getFileName(Uri.fromFile(f));
                            String name1 = fileName;
                            // The measured width is 0 before layout, in which case the loop trims
                            // the name to a single character.
                            int width = chatFragment.binding.messageInput.getMeasuredWidth();
                            // Shorten the file name until it fits the input width
                            try {
                                Rect bounds = new Rect();
                                Paint textPaint = chatFragment.binding.messageInput.getPaint();
                                if (name1 != null && name1.trim().length() > 0){
                                    textPaint.getTextBounds(name1, 0, name1.length(), bounds);
                                    // One character is dropped at a time until the text width plus
                                    // 60 dp of room fits the input, always keeping at least one
                                    // non-blank character.
                                    while (bounds.width() + ChatUtils.dpToPx(60) > width && name1.trim().length() > 1) {
                                        name1 = name1.substring(0, name1.length() - 1);
                                        textPaint.getTextBounds(name1, 0, name1.length(), bounds);
                                    }
                                }
                                // ".." marks a shortened name; the comparison ignores case.
                                if (!fileName.equalsIgnoreCase(name1)) {
                                    name1 = name1 + "..";
                                }
                            } catch (Exception e1) {
                                Log.getStackTraceString(e1);
                            }
                            final Spannable spannable = Spannable.Factory.getInstance()
                                    .newSpannable(name1 + "\t");
                            // Both spans cover the whole text, tab included: one fixes the line
                            // height at 33 dp, the other draws the attachment with the file path,
                            // label and two colors.
                            spannable.setSpan(
                                    new FixedHeightSpan(ChatUtils.dpToPx(33)),
                                    0,
                                    spannable.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(
                                    new FileAttachmentSpan(
                                            chatFragment.context,
                                            uri,
                                            spannable.toString(),
                                            context.getResources().getColor(AppResources.ColorIds.attachmentSpanPrimary),
                                            context.getResources().getColor(AppResources.ColorIds.attachmentSpanSecondary)),
                                    0,
                                    spannable.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            chatFragment.binding.messageInput.append(spannable);
                        }
                    }
                } catch (Exception e1) {
                    Log.e("ConversationReceiver", Log.getStackTraceString(e1));
                }
                // The audio helper is refreshed even when there was no list or an error occurred.
                chatFragment.audioHelper.refresh();
            } else if (opr.equals("reminder_action")) {
                try {
                    String reminderString = bundle.getString("reminder_string");
                    // The reminder JSON is cached under its "id", or under "" when that is
                    // missing, and the whole list is redrawn to show it.
                    Hashtable json = (Hashtable) JsonParser2.parseJsonValue(reminderString);
                    String msgid = ChatHelper.toStringOrDefault(json.get("id"), "");
                    chatFragment.messageCache.put(msgid, json);
                    chatFragment.adapter.notifyDataSetChanged();
                } catch (Exception e1) {
                    Log.e("ConversationReceiver", Log.getStackTraceString(e1));
                }
            } else if(opr.equals("reaction_update")){
                try {
                    String msguid = bundle.getString("reaction_msguid");
                    // Without a message uid nothing happens; otherwise the reaction is applied and
                    // the list reloaded.
                    if (msguid != null) {
                        chatFragment.chatController.applyReaction(msguid);
                        ChatFragment.reloadMessagesWith(chatFragment,ChatFragment.isSyncPending(chatFragment),false,true);
                    }
                }catch (Exception e){
                    Log.getStackTraceString(e);
                }
            }else if(opr.equalsIgnoreCase("loaderforexecution")){
                // Same handling as "commandexecution".
                boolean isFlag = bundle.getBoolean("isStart", false);
                if (isFlag) {
                    ChatFragment.setShowFlag(chatFragment,true);
                } else {
                    ChatFragment.setShowFlag(chatFragment,false);
                }
            } else if(opr.equalsIgnoreCase("edittedmsg")){
                // Only acts while the edit bar is showing. The bar is hidden and the input bar
                // shown in every case; success also clears the edit state, preview and text, while
                // failure keeps the text and shows a toast.
                if(chatFragment.binding.editBar.getVisibility() == View.VISIBLE){
                    boolean isSuccess = bundle.getBoolean("editstatus");
                    chatFragment.binding.editBar.setVisibility(View.GONE);
                    chatFragment.binding.inputBar.setVisibility(View.VISIBLE);
                    if(isSuccess){
                        chatFragment.chatController.setEditState(null,null);
                        chatFragment.binding.editPreview.setVisibility(View.GONE);
                        chatFragment.binding.messageInput.setText("");
                    }else{
                        ChatUtils.showToast(chatFragment.context,chatFragment.getString(AppResources.StringIds.messageEditFailed));
                    }
                }
            }else if(opr.equalsIgnoreCase("titlechange")){
                try {
                    String title = bundle.getString("title");
                    // A title in the broadcast is applied directly; without one, TitleChangeTask
                    // is queued to obtain it.
                    if(title != null){
                        chatFragment.chat.setTitle(title);
                        chatFragment.refreshHeader();
                    }else{
                        NetworkTask.submit(
                                new TitleChangeTask(this)
                        );
                    }
                } catch (Exception e1) {
                    Log.getStackTraceString(e1);
                }
            }else if(opr.equalsIgnoreCase("starred")){
                // Starring always reloads with sync turned on.
                ChatFragment.reloadMessagesWith(chatFragment,true,false,true);
            }
            else if(opr.equalsIgnoreCase("removeChunk")){
                // Without "removeChunkId" the previously stored id is kept.
                if(bundle.containsKey("removeChunkId")){
                    chatFragment.removedChunkId = bundle.getString("removeChunkId");
                }
            }
        }
    }
}

package app.chat.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.account.ChatApplication;
import app.account.ChatUser;
import app.brisalix.BrisalixListener;
import app.attachments.MessageHolderFactory;
import app.chat.attach.ChatUpdateListener;
import app.chat.callback.ChatActionCallbacks;
import app.chat.databinding.AttachmentMessageHolder;
import app.chat.databinding.AudioViewHolder;
import app.chat.databinding.ChatItemHolder;
import app.chat.databinding.ImageRowHolder;
import app.chat.databinding.InfoCardHolder;
import app.chat.databinding.LabelViewHolder;
import app.chat.databinding.LoadingRowHolder;
import app.chat.databinding.MessageViewHolder;
import app.chat.databinding.ProgressListHolder;
import app.chat.model.BaseChat;
import app.chat.model.ChannelChat;
import app.chat.sync.ChannelMembersFetcher;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.ui.ChatFragment;
import app.chatapi.ChatRequests;
import app.chatapi.ChatSessionManager;
import app.pex.PexEnvelope;
import app.pex.PexException;
import app.pex.PexGetRequest;
import app.pex.PexRequest;
import app.pex.PexRequestListener;
import app.pex.PexTiming;
import app.route.ShortCode;

import com.zoho.chat.AppResources;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import analytics.Analytics;
import apiflow.ApiFlowException;

// Adapter for the message list of a chat window.
public class MessageAdapter2 extends RecyclerView.Adapter {

    public static class ChatEventCodes {
        public static final int codeMessageSent = 21;
        public static final int codeMessageRead = 22;
        public static final int codeMessageDeleted = 23;
        public static final int codeMessageEdited = 24;
        public static final int codeMessageForwarded = 25;
        public static final int codeMessagePinned = 26;
        public static final int codeTypingStarted = 30;
        public static final int codeTypingStopped = 31;
        public static final int codeReactionAdded = 32;
        public static final int codeReactionRemoved = 33;
        public static final int codeAttachmentAdded = 34;
        public static final int codeAttachmentRemoved = 35;
        public static final int codeThreadOpened = 36;
        public static final int codeThreadClosed = 37;
        public static final int codeMentionAdded = 38;
        public static final int codeMentionRemoved = 39;
        public static final int codeLinkShared = 40;
        public static final int codeRetryRequested = 50;
        public static final int codeSyncRequested = 60;
    }

    public static class BubbleStyles {
        public static final int bubbleStyle1 = 1;
        public static final int bubbleStyle2 = 2;
        public static final int bubbleStyle3 = 3;
        public static final int bubbleStyle4 = 4;
    }

    public static class AlignmentStyles {
        public static final int alignStyle1 = 1;
        public static final int alignStyle2 = 2;
        public static final int alignStyle3 = 3;
        public static final int alignStyle4 = 4;
    }

    public class ChangeNotifier implements BrisalixListener {
        @Override
        public void onSmileyUpdate(String msgtime) {
            // indexOfTime returns -1 when the time is not in the list, and in that case nothing is
            // redrawn.
            int pos = indexOfTime(msgtime);
            if (pos != -1) {
                notifyItemChanged(pos);
            }
        }
    }

    public final ChatFragment chatFragment;
    public AppCompatActivity activity;
    public ChatActionCallbacks actionListener;
    public boolean expanded = false;
    public ArrayList<String> selectedIds = new ArrayList<>();
    public Hashtable<Long, Integer> indexById = new Hashtable<>();
    public Hashtable<Long, ArrayList<Long>> childIdsByParent = new Hashtable<>();
    public Hashtable<String, String> translations = new Hashtable<>();
    public String chatId = null;
    public ChatUser currentUser;
    public long chatRowId = 0L;
    public int lastHighlightedPosition = 0;
    public boolean isFirstLoad = false;
    public boolean hasUnread = false;
    public BaseChat chatData = null;
    public int memberCount = 0;

    public class DecelerateTimeInterpolator extends AccelerateDecelerateInterpolator
    {
        public long startTime;
        public DecelerateTimeInterpolator(long startTime) {
            this.startTime = startTime;
        }
        public long getStartTime(){
            return this.startTime;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 3 and 4 are checked before the split, so a kind with ordinal 3 or 4 only reaches
        // the message branch when a side digit of 1 or more is added.
        if(viewType == 3) {
            View v_ = LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.loading_row, null);
            v_.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            LoadingRowHolder holder = new LoadingRowHolder(currentUser, v_);
            return holder;
        }
        else if(viewType == 4){
            View v_ = LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.label_row, null);
            v_.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            LabelViewHolder holder = new LabelViewHolder(v_);
            return holder;
        } else {
            // The hundreds digit tells the side of the row, the rest the message kind
            boolean left = false;
            // View types at or above 100 carry the row side in the hundreds digit: 1 inflates the
            // left row, any other value the right row. For example, 105 gives sentLay 1 and kind
            // 5, and 205 gives sentLay 2 and the same kind 5.
            int sentLay = viewType / 100;
            // From here on viewType holds only the kind, so every ordinal compared below must stay
            // under 100 or it would collide with the side digit.
            viewType = viewType % 100;
            View v;
            if (sentLay == 1) {
                v = LayoutInflater.from(activity).inflate(AppResources.AppLayouts.message_row_left, null);
                left = true;
            } else {
                v = LayoutInflater.from(activity).inflate(AppResources.AppLayouts.message_row_right, null);
            }
            LinearLayout mainLay = (LinearLayout) v.findViewById(AppResources.AppIds.message_content);
            LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            MessageViewHolder holder = null;
            if (viewType == ChatContract.MessageKind.ATTIMAGE.ordinal() || viewType == ChatContract.MessageKind.ATTVIDEO.ordinal()) {
                LinearLayout fileMainLay = (LinearLayout) li.inflate(AppResources.AppLayouts.media_content, null);
                LinearLayout.LayoutParams fileLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                if (sentLay == 1) {
                    fileLayoutParams.gravity = Gravity.START;
                } else {
                    fileLayoutParams.gravity = Gravity.END;
                }
                fileMainLay.setLayoutParams(fileLayoutParams);
                mainLay.addView(fileMainLay);
                holder = new ProgressListHolder(currentUser, v);
            }else if (viewType == ChatContract.MessageKind.ATTAUDIO.ordinal()) {
                mainLay.addView(li.inflate(AppResources.AppLayouts.audio_content, null));
                holder = new AudioViewHolder(currentUser, v);
            } else if (viewType == ChatContract.MessageKind.ATTOTHER.ordinal()) {
                mainLay.addView((LinearLayout) li.inflate(AppResources.AppLayouts.attachment_content, null));
                holder = new AttachmentMessageHolder(currentUser, v);
            } else if (viewType == ChatContract.MessageKind.EVENTS.ordinal()) {
                mainLay.addView(li.inflate(AppResources.AppLayouts.event_content, null));
                holder = new InfoCardHolder(currentUser, v);
            } else if (viewType == ChatContract.MessageKind.LOCATION.ordinal()){
                mainLay.addView(li.inflate(AppResources.AppLayouts.location_content, null));
                holder = new ImageRowHolder(currentUser, v);
            } else if (viewType == ChatContract.MessageKind.ATTCONTACT.ordinal()) {
                mainLay.addView(li.inflate(AppResources.AppLayouts.contact_content, null));
                holder = new ChatItemHolder(currentUser, v);
            } else {
                // Kinds not matched above go to the factory, which gets sentLay as well as the
                // reduced kind. holder is then used without a null check, so the factory must
                // return a holder for every kind it receives.
                holder = MessageHolderFactory.createHolder(currentUser, v, mainLay, li, sentLay, viewType);
            }
            // Only message rows get the side flag. Loading and label rows return earlier without
            // it.
            holder.setLeftAligned(left);
            return holder;
        }
    }

    public void setUnreadInfo(long chatrowid, int membercount)
    {
        chatRowId = chatrowid;
        memberCount = membercount;
    }

    public void setHighlightTime(int pkid, String msgtime)
    {
        // chatId holds the highlighted message time. A repeat of the same time, compared without
        // case, returns early and triggers no redraw.
        if(chatId != null && chatId.equalsIgnoreCase(msgtime))
            return;
        this.chatId = msgtime;
        // The row is refreshed at pkid, which is used here directly as an adapter position.
        notifyItemChanged(pkid);
    }

    public void scrollToMessage(long pkid){
        // The pkid is turned into a string and looked up as a message time. When nothing matches,
        // the whole list is refreshed instead of one row.
        int pos = indexOfTime(""+pkid);
        if(pos == -1){
            notifyDataSetChanged();
            return;
        }
        // isFirstLoad is set only when the found position is inside the current item count.
        if(pos < getItemCount()) {
            isFirstLoad = true;
            this.notifyItemChanged(pos);
        }
    }

    public void toggleTimeDisplay(int pkid, long msgtime){
        int prePos = lastHighlightedPosition;
        // Tapping the same pkid twice clears the highlight back to 0, so 0 also means no row is
        // highlighted.
        if (lastHighlightedPosition == pkid) {
            lastHighlightedPosition = 0;
        } else {
            lastHighlightedPosition = pkid;
        }
        int pos = indexOfTime(""+msgtime);
        if(pos == -1){
            notifyDataSetChanged();
            return;
        }
        // Position 0 is never refreshed here, even though lastHighlightedPosition has already been
        // updated above.
        if( pos == 0)
            return;

        if(lastHighlightedPosition == pkid){
            Analytics.trackEvent(currentUser,"Chat window","Chat message","Show message time");
        }
        notifyItemChanged(pos);
        int prePkIndex = indexOfPkid(prePos);
        // The previously highlighted row is refreshed only when it is still found at a position
        // above 0 and differs from the row just refreshed, so one row is never notified twice.
        if(prePkIndex > 0 && prePkIndex != pos)
            notifyItemChanged(prePkIndex);
    }

    public void updateTranslation(String msguid, String translatedString, boolean isToinsert)
    {
        if(isToinsert) {
            // An insert never overwrites an existing translation. Null or empty text is not
            // stored.
            if(!hasKey(translations, msguid) && translatedString != null && !translatedString.isEmpty())
                translations.put(msguid, translatedString);
        } else {
            if(hasKey(translations, msguid))
                translations.remove(msguid);
        }
        // The row is refreshed after both insert and removal, even if the table did not change.
        int pos = indexOfUid(msguid);
        if(pos == -1){
            notifyDataSetChanged();
            return;
        }
        notifyItemChanged(pos);
    }

    public final void notifySelectionChanged() {
        if (chatFragment != null) {
            chatFragment.setMessageCount(selectedIds.size());
        } else if (activity instanceof ChatViewActivity) {
            ((ChatViewActivity) (activity)).setMessageCount(selectedIds.size());
        }
        // An empty selection also runs clearSelection before the list is refreshed.
        if (selectedIds.size() == 0) {
            clearSelection();
        }
        notifyDataSetChanged();
    }

    public void toggleSelection(String msgtime) {
        if (selectedIds.contains(msgtime)) {
            selectedIds.remove(msgtime);
        } else if (selectedIds.size() < 25) {
            selectedIds.add(msgtime);
        }
        notifyDataSetChanged();
        // notifySelectionChanged refreshes the whole list again, so one toggle triggers two full
        // refreshes.
        notifySelectionChanged();
    }

    public final void inviteMembers(final Hashtable List, final String chid, final BaseChat chat, final BottomSheetDialog warningDialog, final MessageViewHolder mholder) {
        // The holder shows a progress bar until the request ends. Each failure path below restores
        // the icon and name views.
        mholder.fileIcon.setVisibility(View.INVISIBLE);
        mholder.fileNameText.setVisibility(View.INVISIBLE);
        mholder.downloadBar.setVisibility(View.VISIBLE);
        String memberlist = null;
        // The member ids are joined in the Hashtable's key order, which is unspecified. For keys a
        // and b the result is "a,b" or "b,a". An empty table leaves memberlist null.
        for (Enumeration en = List.keys(); en.hasMoreElements(); ) {
            String key = (String) en.nextElement();
            if (memberlist == null)
                memberlist = key;
            else
                memberlist += ("," + key);
        }
        
        PexGetRequest request;
        // Channel chats post to the channel invite path with only ulist. Other chats post to
        // addmember.api with both chid and ulist.
        if (chat != null && chat instanceof ChannelChat) {
            Hashtable pairs = new Hashtable();
            pairs.put("ulist", memberlist);
            String path = String.format("api/v1/channels/%1$s/invite", ((ChannelChat) chat).getChannelId());
            request = new PexGetRequest(ShortCode.CHAT_API, path, pairs);
        } else {
            Hashtable pairs = new Hashtable();
            pairs.put("chid", chid);
            pairs.put("ulist", memberlist);
            request = new PexGetRequest(ShortCode.CHAT_API, "addmember.api", pairs);
        }
        request.setMethod("POST");
        request.setListener(new InviteCallback(chid, warningDialog, mholder));
        try {
            ChatUtils.ensureConnected();
            ChatSessionManager.setChatHandler(currentUser.getUserId(), request);
        } catch (PexException e) {
            ChatUtils.showToast(activity, e.getMessage());
            mholder.fileIcon.setVisibility(View.VISIBLE);
            mholder.fileNameText.setVisibility(View.VISIBLE);
            mholder.downloadBar.setVisibility(View.GONE);
            Log.getStackTraceString(e);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    public class InviteCallback implements PexRequestListener {
        public String channelId;
        public BottomSheetDialog warningDialog;
        public MessageViewHolder holder;

        public InviteCallback(final String chid, final BottomSheetDialog warningDialog, final MessageViewHolder holder) {
            this.channelId = chid;
            this.warningDialog = warningDialog;
            this.holder = holder;
        }

        @Override
        public void onStart2(PexTiming timing) {
        }

        @Override
        public void onResponse(PexEnvelope message) {
            // Every call to onResponse shows the invite_error text, whatever the envelope holds.
            ChatUtils.showToast(activity, activity.getResources().getString(AppResources.StringIds.invite_error));
            dismissOnUi();
        }

        @Override
        public void onFinish(PexTiming timing) {

        }

        @Override
        public void onSuccess(PexRequest request) {

        }

        @Override
        public void onFailure(PexRequest request) {
            ChatUtils.showToast(activity, activity.getResources().getString(AppResources.StringIds.invite_failed));
            dismissOnUi();
        }

        // Closes the dialog and restores the holder's views on the UI thread
        public final void dismissOnUi() {
            // The callbacks may arrive off the UI thread, so the dialog and view changes are
            // posted to it.
            activity.runOnUiThread(() -> {
                if (warningDialog != null) {
                    warningDialog.dismiss();
                }
                if (holder != null) {
                    holder.fileIcon.setVisibility(View.VISIBLE);
                    holder.fileNameText.setVisibility(View.VISIBLE);
                    holder.downloadBar.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onComplete(final PexTiming timing, boolean isonresponse) {
            try {
                if (timing != null && timing.getNow() != null) {
                    try {
                        Hashtable response = (Hashtable) timing.getNow();
                        Hashtable d = (Hashtable) response.get("d");
                        Hashtable data = (Hashtable) d.get("data");
                        String chatid = (String) data.get("chid");
                        Integer pcount = (Integer) data.get("pc");
                        // PCOUNT is written only when the response carries both chid and a pc key.
                        // Any cast failure or missing nested table is caught, and the member
                        // refresh below still runs.
                        if (chatid != null && data.containsKey("pc")) {
                            ContentValues cv = new ContentValues();
                            cv.put("PCOUNT", pcount);
                            ChatDbWriter.INSTANCE.update(currentUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.Channel.CONTENT_URI, cv, "CHATID=?", new String[]{chatid});
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }

                    // The name and member sync runs only when timing holds a result. Without one,
                    // the method only dismisses the dialog.
                    ChatRequests.setChatUserName(currentUser.getUserId(), channelId, ChatHelper.getWmsId(currentUser), new ChatUpdateListener(currentUser, channelId));
                    BaseChat chat = ChatUtils.getChat(currentUser, channelId);
                    // Channel chats refresh their members through ChannelMembersFetcher. Other
                    // chats use syncChatMembers.
                    if (chat != null && chat instanceof ChannelChat) {
                        ChannelMembersFetcher membersFetcher = new ChannelMembersFetcher(currentUser, chat.getChatId(), ((ChannelChat) chat).getChannelId());
                        membersFetcher.start();
                    } else
                        ChatUtils.syncChatMembers(currentUser, channelId, null);
                }

                // On the success path the dialog is dismissed even when the response parsing above
                // failed. If ApiFlowException or PexException is thrown first, this line is
                // skipped and the dialog stays open.
                dismissOnUi();
            } catch (ApiFlowException e) {
                Log.getStackTraceString(e);
            } catch (PexException e) {
                Log.getStackTraceString(e);
            }
        }
    }

}

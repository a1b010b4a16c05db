/*
 * Bottom sheet offering actions on a chat message that failed to send: resend, resend all, copy,
 * delete and delete all. onCreateView copies the message's chat id, message id, time, text,
 * revision and metadata from the fragment arguments into fields, resolves the user session, and
 * wires each option to a ChatUtils call followed by dismissing the sheet. A single resend goes
 * through resendFailedMessage, which reloads the stored row from the local history table, rebuilds
 * the request parameters and calls ChatUtils.sendMessage; messages with a giphyLink in their link
 * details take a separate resend path instead.
 */
package app.chat.helper;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.Analytics;

import app.account.CliqUser;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.chat.sync.UserSessionStore;
import app.route.JsonParser2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.zoho.chat.AppResources;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

import java.util.Hashtable;

import mention.ChatMentionParser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FailedMessageBottomSheet extends BottomSheetDialogFragment {
    public TextView titleView;
    public TextView subtitleView;
    public ConstraintLayout resendLayout,resendAllLayout,copyLayout,deleteLayout,deleteAllLayout;
    public ImageView resendIcon,resendAllIcon,copyIcon, deleteIcon,deleteAllIcon;
    /**
     * True shows the resend-all and delete-all rows; false or a missing ismorefailure argument
     * hides them.
     */
    public boolean isMoreFailure;
    /**
     * selectedMsgId falls back to the empty string when its argument is absent; the other three
     * stay null then.
     */
    public String selectedMsgId,msgText,chatId,msgTime;
    /**
     * Null unless the arguments carry currentuser; it is passed unchanged to every font, tint,
     * analytics and ChatUtils call.
     */
    public CliqUser currentUser;
    public int revision;
    /**
     * Filled only when meta_table parses to a Hashtable; otherwise copy receives null.
     */
    public Hashtable metaTable = null;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Runs on every show of the dialog: looks up the FrameLayout by id and passes
        // STATE_EXPANDED to its BottomSheetBehavior.
        dialog.setOnShowListener(dialog1 -> {
            FrameLayout bottomSheet = dialog.findViewById(pq.a_2.h_2.e1);
            // BottomSheetBehavior.from throws when the view is null, sits outside a
            // CoordinatorLayout or has no BottomSheetBehavior; the catch keeps that from crashing
            // the show.
            try {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.f(BottomSheetBehavior.STATE_EXPANDED);
            } catch (Exception ex) {
                Log.getStackTraceString(ex);
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.AppLayouts.failed_message_options, container, false);
        titleView = view.findViewById(AppResources.AppIds.failed_msg_title);
        titleView.setTextColor(ChatUtils.getThemeColor(getContext(), AppResources.ColorResources.title_text_color));
        subtitleView = view.findViewById(AppResources.AppIds.failed_msg_subtitle);
        // The arguments Bundle must be set when the sheet is created; a null Bundle makes the
        // containsKey call throw.
        Bundle extras = getArguments();
        if(extras.containsKey("currentuser"))
        {
            String portalId = extras.getString("currentuser");
            currentUser = UserSessionStore.getSession(getActivity(), portalId);
        }
        selectedMsgId = extras.getString("selectedmsgid","");
        msgTime = extras.getString("msgtime");
        msgText = extras.getString("msgtext");
        if(extras.containsKey("meta_table")) {
            String metaString = extras.getString("meta_table");
            // A parse result that is not a Hashtable, null included, leaves metaTable null.
            Object val = JsonParser2.parseJsonValue(metaString);
            if (val != null && val instanceof Hashtable) {
                metaTable = (Hashtable) val;
            }
        }

        // Font calls come after currentUser is set because both take the user.
        ChatUtils.applyFont(currentUser, titleView, FontProvider.getTypeface("Roboto-Medium"));
        ChatUtils.applyFont(currentUser, subtitleView, FontProvider.defaultFont);
        // Missing keys give revision 0, isMoreFailure false and chatId null.
        revision = extras.getInt("revision");
        isMoreFailure = extras.getBoolean("ismorefailure");
        chatId = extras.getString("chid");

        resendLayout = view.findViewById(AppResources.AppIds.failed_msg_resend);
        resendAllLayout = view.findViewById(AppResources.AppIds.failed_msg_resend_all);
        copyLayout = view.findViewById(AppResources.AppIds.failed_msg_copy);
        // The copy row appears only for non-empty text; null or empty msgText hides it.
        if(msgText != null && !msgText.isEmpty()) {
            copyLayout.setVisibility(View.VISIBLE);
        } else {
            copyLayout.setVisibility(View.GONE);
        }
        deleteLayout = view.findViewById(AppResources.AppIds.failed_msg_delete);
        deleteAllLayout = view.findViewById(AppResources.AppIds.failed_msg_delete_all);

        resendIcon = view.findViewById(AppResources.AppIds.failed_msg_resend_icon);
        resendAllIcon = view.findViewById(AppResources.AppIds.failed_msg_resend_all_icon);
        copyIcon = view.findViewById(AppResources.AppIds.failed_msg_copy_icon);
        deleteIcon = view.findViewById(AppResources.AppIds.failed_msg_delete_icon);
        deleteAllIcon = view.findViewById(AppResources.AppIds.failed_msg_delete_all_icon);

        // Each icon drawable is tinted before it is set: four use the user's icon tint through
        // applyIconTint, while delete gets the fixed delete_icon_color theme colour.
        Drawable resendDrawable = view.getContext().getDrawable(AppResources.DrawableIds.ic_resend);
        chat.ChatUtils.applyIconTint(currentUser, resendDrawable);
        resendIcon.setImageDrawable(resendDrawable);

        Drawable resendAllDrawable = view.getContext().getDrawable(AppResources.DrawableIds.ic_resend_all);
        chat.ChatUtils.applyIconTint(currentUser, resendAllDrawable);
        resendAllIcon.setImageDrawable(resendAllDrawable);

        Drawable copyDrawable = view.getContext().getDrawable(AppResources.DrawableIds.ic_copy);
        chat.ChatUtils.applyIconTint(currentUser, copyDrawable);
        copyIcon.setImageDrawable(copyDrawable);

        Drawable deleteDrawable = view.getContext().getDrawable(AppResources.DrawableIds.ic_delete);
        chat.ChatUtils.setTint(deleteDrawable, ChatUtils.getThemeColor(view.getContext(), AppResources.ColorResources.delete_icon_color));
        deleteIcon.setImageDrawable(deleteDrawable);

        Drawable deleteAllDrawable = view.getContext().getDrawable(AppResources.DrawableIds.ic_delete_all);
        chat.ChatUtils.applyIconTint(currentUser, deleteAllDrawable);
        deleteAllIcon.setImageDrawable(deleteAllDrawable);


        if(isMoreFailure) {
            deleteAllLayout.setVisibility(View.VISIBLE);
            resendAllLayout.setVisibility(View.VISIBLE);
        } else {
            deleteAllLayout.setVisibility(View.GONE);
            resendAllLayout.setVisibility(View.GONE);
        }
        // Every row logs an analytics event, runs its action and dismisses; the resend row acts on
        // selectedMsgId, the bulk rows on the whole chat.
        resendLayout.setOnClickListener((v) -> {
            Analytics.trackEvent(currentUser, "Failed message", "Resend");
            resendFailedMessage(selectedMsgId);
            dismiss();
        });

        resendAllLayout.setOnClickListener((v) -> {
            Analytics.trackEvent(currentUser, "Failed message", "Resend all");
            ChatUtils.resendAllFailedMessages(currentUser, chatId);
            dismiss();
        });
        copyLayout.setOnClickListener((v) -> {
            Analytics.trackEvent(currentUser, "Failed message", "Copy");
            ChatUtils.copyMessage(currentUser, getActivity(), msgText, metaTable, chatId, revision);
            dismiss();
        });
        // Delete dismisses before acting, removes the message by chat id and message time rather
        // than message id, then refreshes the chat.
        deleteLayout.setOnClickListener((v) -> {
            Analytics.trackEvent(currentUser, "Failed message", "Delete");
            dismiss();
            ChatUtils.deleteMessage(currentUser, getActivity(),chatId, msgTime, null);
            ChatUtils.refreshChat(currentUser, chatId, true);
        });
        deleteAllLayout.setOnClickListener((v) -> {
            Analytics.trackEvent(currentUser, "Failed message", "Delete all");
            ChatUtils.deleteAllFailedMessages(currentUser, chatId);
            dismiss();
        });

        return view;
    }

    /**
     * Turns the failed message's stored row into a send parameter table and calls
     * ChatUtils.sendMessage; any exception is logged and swallowed, and a non-null cursor is
     * closed in finally.
     */
    public final void resendFailedMessage(String msgId){
        Cursor cursor = null;
        try {
            cursor = ChatDbWriter.INSTANCE.executeQuery(currentUser, "zohochathistorymessage", null, "CHATID =? AND MSGID =? ", new String[]{chatId, msgId}, null, null, null, null);
            String message = null;
            String userId = null;
            String metaString = null;
            int type = -1;
            String stime = null;
            Hashtable metaHash = null;
            int rev = 0;
            // If no row matches, moveToFirst returns false and the first getString throws; the
            // catch logs it and nothing is sent.
            cursor.moveToFirst();
            message = cursor.getString(cursor.getColumnIndex("MESSAGE"));
            userId = cursor.getString(cursor.getColumnIndex("ZUID"));
            stime = cursor.getString(cursor.getColumnIndex("STIME"));
            metaString = cursor.getString(cursor.getColumnIndex("META"));
            type = cursor.getInt(cursor.getColumnIndex("TYPE"));
            rev = cursor.getInt(cursor.getColumnIndex("REVISION"));

            // A non-empty META string is parsed; a parse error or a result that is not a Hashtable
            // is caught, leaving metaHash null.
            if (metaString != null && !TextUtils.isEmpty(metaString)) {
                try {
                    metaHash = (Hashtable) JsonParser2.parseJsonValue(metaString);
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
            // addninfo starts empty and becomes the linkdetails entry when metadata exists, which
            // may be null if that key is missing.
            Hashtable addninfo = new Hashtable();
            if (metaHash != null) {
                addninfo = (Hashtable) metaHash.get("linkdetails");
            }

            // metaHash is non-null whenever this branch runs, since the empty default cannot
            // contain giphyLink; thumburl is null when absent, and the method returns before
            // building regular parameters.
            if (addninfo != null && addninfo.containsKey("giphyLink")) {
                String thumbUrl = null;
                if (metaHash.containsKey("thumburl")) {
                    thumbUrl = (String) metaHash.get("thumburl");
                }
                ChatUtils.resendGiphyMessage(currentUser, chatId, message, thumbUrl, msgId);
                return;
            }

            // Only kind MESSAGE bodies are rewritten: a revision of 0 or less first goes through
            // convertLegacyMessage, then mention markup is stripped.
            if (type == ChatContract.MessageKind.MESSAGE.ordinal()) {
                if (rev <= 0) {
                    message = ChatUtils.convertLegacyMessage(message);
                }
                message = ChatMentionParser.stripMentionMarkup(message);
            }
            Hashtable<String, String> param = new Hashtable<>();
            param.put("chid", chatId);
            param.put("msg", message);

            // Reply details give one of two forms: with chid and msguid in the metadata, both
            // values non-empty become reply_from and reply_to; otherwise the replied message time
            // and this row's ZUID give repliedmsguid through getMessageUid.
            if (metaHash != null && metaHash.containsKey("opr_replydetails")) {
                if(metaHash.containsKey("chid") && metaHash.containsKey("msguid")){
                    String chid = ChatHelper.toStringOrDefault(metaHash.get("chid"), "");
                    String msgUid = ChatHelper.toStringOrDefault(metaHash.get("msguid"), "");
                    if(chid != null && !chid.isEmpty() && msgUid != null && !msgUid.isEmpty()) {
                        param.put("reply_from", chid);
                        param.put("reply_to", msgUid);
                    }
                } else {
                    Hashtable replyHash = (Hashtable) metaHash.get("opr_replydetails");
                    if (replyHash != null && replyHash.containsKey("msgtime")) {
                        param.put("repliedmsguid", ChatUtils.getMessageUid(userId, ChatHelper.toStringOrDefault(replyHash.get("msgtime"), "")));
                    }
                }
            }
            // The original message id is sent again, together with makeread true and the session
            // sid from ChatHelper.
            param.put("msgid", msgId);
            param.put("makeread", "true");
            param.put("sid", ChatHelper.getSid(currentUser));
            ChatUtils.sendMessage(currentUser, type, chatId, msgId, param, 0, null, true, true);
        } catch (Exception e) {
            Log.e("FailedMessageBottomSheet", Log.getStackTraceString(e));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}

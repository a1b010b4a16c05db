/*
 * Makes a mention inside chat text clickable and styles it. A click opens the target at once, or,
 * when the chat screen has an attachment pending, first asks for confirmation and clears the reply
 * state. The target depends on type: 1 opens the mentioned user's profile, resolving the user over
 * the network when no local name is known, and 6 opens the chat's actions screen; other types open
 * nothing. updateDrawState applies the configured color and underline each time the span is drawn.
 */
package app.attachments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zoho.chat.AppResources;
import com.zoho.chat.chatactions.ActionsActivity;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.ui.ProfileActivity;

import app.account.CliqUser;

import app.analytics.Analytics;

import app.chat.ThemeColors;

import app.chat.adapter.ButtonColorUtils;
import app.chat.adapter.DialogButtonUtils;

import app.chat.api.UserDetailsRequest;

import app.chat.model.BaseChat;

import app.chatsdk.AppLogger;

import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;

import app.route.JsonParser2;

import java.util.ArrayList;
import java.util.Hashtable;

public class MentionSpan extends ClickableSpan {
    /**
     * Selects the click behaviour: 1 for a user mention, 6 for the chat actions screen.
     */
    public int type;
    public Context context;
    public CliqUser user;
    public String displayName, userId;
    /**
     * 0 means the paint's own color is kept; see updateDrawState.
     */
    public int textColor;
    public boolean underline;

    public MentionSpan(CliqUser user,Context context, int type, String displayName, String userId, int textColor, boolean underline) {
        this.user = user;
        this.context = context;
        this.type = type;
        this.displayName = displayName;
        this.userId = userId;
        this.textColor= textColor;
        this.underline= underline;
    }

    /**
     * For type 1 the profile opens directly when ChatHelper can resolve a display name locally.
     * Otherwise the user's details are requested first, and the profile opens only if the response
     * carries a non-empty objString.
     */
    public final void openMentionTarget() {
        if(type==1) {
            Analytics.trackEvent(user, "Chat window", "Chat message", "User mentioned");
            //open profileactivity
            final Intent intent = new Intent(context, ProfileActivity.class);
            intent.putExtra("currentuser", user.getZuid());
            String name= ChatHelper.resolveDisplayName(user, userId, null);
            if(name!=null){
                // The chat id extra is added only when a chat with this user already exists. The
                // profile gets the span's own display name, not the resolved name.
                if (ChatUtils.getChatIdForUser(user, userId) != null) {
                    intent.putExtra("chid", ChatUtils.getChatIdForUser(user, userId));
                }
                intent.putExtra("userid", userId);
                intent.putExtra("username", displayName);
                context.startActivity(intent);
            }else{
                // intent is final so this callback can finish filling it in and start it after the
                // network reply arrives.
                new UserDetailsRequest(user, this.userId).enqueue(new NetworkTask.Callback2() {
                    @Override
                    public void onSuccess(CliqUser cliqUser, Response2 response2) {
                        try {
                            String result = (String) response2.getData();
                            // The body is parsed as a JSON list whose first element holds an
                            // objString map, and an empty map means the user could not be fetched.
                            // A body of any other shape throws and is caught below, so nothing
                            // opens.
                            ArrayList arr = (ArrayList) JsonParser2.parseJsonValue(result);
                            Hashtable response = (Hashtable) arr.get(0);
                            Hashtable responseObj = (Hashtable) response.get("objString");
                            if(responseObj.isEmpty()){
                                try {
                                    // Toasts are posted to the context's main looper so they show
                                    // on the UI thread whatever thread delivers the callback.
                                    new Handler(context.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Toast toast= Toast.makeText(context, context.getResources().getString(AppResources.StringIds.user_fetch_failed), Toast.LENGTH_SHORT);
                                                ChatUtils.adjustToast(toast);
                                                toast.show();
                                            }catch (Exception ee){
                                                AppLogger.instance.handleException(ee);
                                            }
                                        }
                                    });
                                }catch (Exception e){
                                    AppLogger.instance.handleException(e);
                                }
                            }else {
                                if (ChatUtils.getChatIdForUser(cliqUser, userId) != null) {
                                    intent.putExtra("chid", ChatUtils.getChatIdForUser(cliqUser, userId));
                                }
                                intent.putExtra("userid", userId);
                                intent.putExtra("username", displayName);
                                context.startActivity(intent);
                            }
                        }catch (Exception e){
                            AppLogger.instance.handleException(e);
                        }
                    }

                    @Override
                    public void onFailure(CliqUser cliqUser, Response2 response2) {
                        try {
                            new Handler(context.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Toast toast= Toast.makeText(context, context.getResources().getString(AppResources.StringIds.user_fetch_failed), Toast.LENGTH_SHORT);
                                        ChatUtils.adjustToast(toast);
                                        toast.show();
                                    }catch (Exception ee){
                                        AppLogger.instance.handleException(ee);
                                    }
                                }
                            });
                        }catch (Exception e){
                            AppLogger.instance.handleException(e);
                        }
                    }
                });
            }
        }else if(type==6) {
            //open actionsactivity
            try{
                // Type 6 works only from ChatViewActivity: the actions screen opens with that
                // chat's title and id and action code 14. From any other context, or without chat
                // info, the click does nothing.
                if(context instanceof ChatViewActivity){
                    BaseChat chat= ((ChatViewActivity)context).chatInfo;
                    if(chat!=null){
                        String title= chat.getTitle();
                        String chatId= chat.getChatId();
                        final Intent intent = new Intent(context, ActionsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("chid", chatId);
                        bundle.putString("currentuser", user.getZuid());
                        bundle.putInt("action", 14);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            }catch (Exception e){
                // Exceptions are caught here so a failed launch does not propagate out of the
                // click handler.
                Log.getStackTraceString(e);
            }

        }
    }

    @Override
    public void onClick(View widget) {
        if(context instanceof ChatViewActivity && ((ChatViewActivity) context).hasAttachmentUri()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context,ThemeColors.getThemeNameRes(user));
            alertDialog.setTitle(context.getResources().getString(AppResources.StringIds.pending_dialog_title));
            alertDialog.setMessage(context.getResources().getString(AppResources.StringIds.pending_dialog_message)).setPositiveButton(context.getResources().getString(AppResources.StringIds.pending_dialog_positive), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ((ChatViewActivity) context).clearReplyState();
                    openMentionTarget();
                }
            }).setNegativeButton(context.getResources().getString(AppResources.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create();
            // Dialog buttons exist only after show(), so the negative button is themed and the
            // dialog styled after it is shown.
            AlertDialog alert = alertDialog.create();
            alert.show();
            Button colorButton= alert.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button processedButton= DialogButtonUtils.applyThemeAndGetButton(user, colorButton, alert, -1);
            ButtonColorUtils.applyTheme(user, processedButton);
            ChatUtils.styleDialog(user, alert);
        }else{
            openMentionTarget();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if(textColor!=0) ds.setColor(textColor);
        ds.setUnderlineText(underline);
    }
}

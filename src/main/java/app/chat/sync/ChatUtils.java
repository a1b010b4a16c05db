package app.chat.sync;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;
import app.chat.ThemeColors;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.TrafficStats;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.util.Log;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.os.Looper;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.attachments.PendingMessage;
import app.attachments.UploadQueue;
import app.chat.ChatState;
import app.glide.ImageKeyStore;
import app.chat.api.ChannelByNameRequest;
import app.chat.api.SendMessageRequest;
import app.chat.model.BaseChat;
import app.route.JsonParser2;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.provider.ChatDbWriter;

/**
 * Helpers of the chat: sizes in the display's pixels, toasts, links and the PrimeTime switches.
 */
public class ChatUtils {

    // ---- used by the message formatter and its spans ----

    private static DisplayMetrics getDisplayMetrics() {
        return ChatApplication.getAppContext().getResources().getDisplayMetrics();
    }

    /** dp to whole pixels, rounded to the nearest. */
    public static int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics()));
    }

    /** The widest a message bubble may grow: the display's width less the 80dp a row keeps free on its other side. */
    public static int getMaxWidth(CliqUser cliqUser) {
        return getDisplayMetrics().widthPixels - dpToPx(80);
    }

    /** A custom tab for a link, its toolbar in the user's primary colour; showTitle puts the page's title in the toolbar. */
    public static CustomTabsIntent.Builder getCustomTabsBuilder(CliqUser cliqUser, boolean showTitle) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))).build());
        builder.setShowTitle(showTitle);
        return builder;
    }

    /** sp to whole pixels (the user's font scale included), rounded to the nearest. */
    public static int spToPx(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics()));
    }

    /** A toast's text gets the chat's regular typeface, where the toast has a view of its own. */
    public static void adjustToast(Toast toast) {
        View view = toast.getView();
        if (view != null) {
            TextView message = view.findViewById(android.R.id.message);
            if (message != null) {
                message.setTypeface(FontProvider.getTypeface("Roboto-Regular"));
            }
        }
    }

    /**
     * Sets the chat typeface a text view draws with (the chat's own font views and the texts
     * styled in code); a null typeface, or a user who chose the device's own font, leaves the
     * view's own.
     */
    public static void applyFont(CliqUser cliqUser, TextView view, Typeface typeface) {
        if (typeface != null && (cliqUser == null || !chat.ChatUtils.isSystemFontEnabled(cliqUser))) {
            view.setTypeface(typeface);
        }
    }

    /** A copy of the drawable resource drawn in the one color. */
    public static Drawable getTintedDrawable(int resId, int color) {
        Drawable drawable = ContextCompat.getDrawable(ChatApplication.getAppContext(), resId).mutate();
        chat.ChatUtils.setTint(drawable, color);
        return drawable;
    }

    /** Opens the link in the app that handles it (the browser for web links). */
    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Whether the user's organization lets them join PrimeTime sessions: the "primetime" module of
     * the stored module config. As with the other modules, a missing or unreadable config allows it.
     */
    public static boolean isPrimeTimeAllowed(CliqUser cliqUser) {
        boolean allowed = true;
        try {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig", null);
            Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
            Hashtable primetimetable = (Hashtable) configtable.get("primetime");
            String status = (String) primetimetable.get("status");
            allowed = status.equalsIgnoreCase("enabled");
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return allowed;
    }

    /**
     * Whether the organisation's restrictions apply to the user: they come with the module config
     * stored for the user, so without a stored config nothing is restricted.
     */
    public static boolean isRestrictionEnabled(CliqUser cliqUser) {
        try {
            return UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig", null) != null;
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return false;
    }

    /**
     * Whether a module of the stored module config (such as "mobile_privacy") has the status
     * "enabled". Unlike the default-on module switches, a missing or unreadable entry counts as off.
     */
    public static boolean isFeatureEnabled(CliqUser cliqUser, String module) {
        try {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig", null);
            Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
            Hashtable moduletable = (Hashtable) configtable.get(module);
            String status = (String) moduletable.get("status");
            return status.equalsIgnoreCase("enabled");
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return false;
    }

    /**
     * The app's own switch for PrimeTime, ALLOW_PRIMETIME_MODULE in the chat's conf.properties
     * asset, read like the other module switches (ConfigFlags): on unless the file says otherwise.
     */
    public static boolean isPrimeTimeEnabled() {
        try {
            Properties properties = new Properties();
            AssetManager assetManager = ChatApplication.getAppContext().getAssets();
            try (InputStream inputStream = assetManager.open("conf.properties")) {
                properties.load(inputStream);
            }
            String res = properties.getProperty("ALLOW_PRIMETIME_MODULE");
            if (res != null) {
                return res.equalsIgnoreCase("true");
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return true;
    }

    /**
     * The character a letter avatar shows for a name: its first character after leading blanks,
     * or "" for a missing or blank name.
     */
    public static String getCharforPhoto(String name) {
        if (name == null) {
            return "";
        }
        String trimmed = name.trim();
        if (trimmed.isEmpty()) {
            return "";
        }
        return trimmed.substring(0, trimmed.offsetByCodePoints(0, 1));
    }

    /** Hides the soft keyboard from the view that holds the activity's focus, if any does. */
    /** A long press's haptic feedback (a message row's actions open). */
    public static void vibrate(Activity activity) {
        activity.getWindow().getDecorView().performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS);
    }

    public static void hideKeyboard(Activity activity) {
        ChatHelper.hideKeyboard(activity.getCurrentFocus());
    }

    /** Whether the activity still shows: neither finishing nor destroyed (views may be touched). */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Shows a short toast in the chat's style over the activity; callers on other threads are
     * moved to its UI thread. Nothing shows once the activity has gone.
     */
    public static void showToast(final Activity activity, final String message) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                adjustToast(toast);
                toast.show();
            }
        });
    }

    /**
     * The same toast for callers that hold only a context (the audio player, a fragment's
     * context): it is shown from the main thread, as the activity form does.
     */
    public static void showToast(final Context context, final String message) {
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                adjustToast(toast);
                toast.show();
            }
        });
    }

    /**
     * The uid of a message the chat names by its sender and send time, "sender_time" (the form
     * the media preview matches messages by): an upload answering a message sends it as the
     * replied message's uid.
     */
    public static String formatReplyPreview(String sender, String time) {
        return sender + "_" + time;
    }

    /**
     * Styles a shown dialog as the chat's: its buttons in the user's primary theme color and its
     * message in the chat's regular typeface.
     */
    public static void styleDialog(CliqUser cliqUser, AlertDialog dialog) {
        int color = Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser));
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button != null) {
                button.setTextColor(color);
            }
        }
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            applyFont(cliqUser, message, FontProvider.getTypeface("Roboto-Regular"));
        }
    }

    /** The token the contacts sync resumes from (the next page to fetch), or null to start over. */
    public static String getSyncToken(CliqUser cliqUser) {
        return UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("contacts_sync_token", null);
    }

    /** Keeps the contacts sync's next-page token; null when the last page was stored. */
    public static void saveContactSyncToken(CliqUser cliqUser, String token) {
        UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).edit().putString("contacts_sync_token", token).apply();
    }

    /** Draws the text cursor of the field in the color (the user's theme color, as its callers pass). */
    public static void setCursorColor(EditText editText, int color) {
        Drawable cursor = editText.getTextCursorDrawable();
        if (cursor != null) {
            cursor = cursor.mutate();
            cursor.setTint(color);
            editText.setTextCursorDrawable(cursor);
        }
    }

    /**
     * The soft keyboard's height as last measured ("ksize", saved by the screens that watch the
     * keyboard), so a panel can take its place before it shows; until measured, two fifths of
     * the screen's height.
     */
    public static int getKeyboardHeight(CliqUser cliqUser, Activity activity) {
        int fallback = activity.getResources().getDisplayMetrics().heightPixels * 2 / 5;
        return UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getInt("ksize", fallback);
    }

    // ---- end of the message formatter's helpers ----

    // ---- used by the chat database writer and the chat's network tasks ----

    /** The title stored for the chat in the account's history, or null when none is. */
    public static String getChatTitle(CliqUser cliqUser, String chatid) {
        return queryString(cliqUser, "zohochathistory", "TITLE", "CHATID=?", chatid);
    }

    /** Whether the chat is a channel's conversation: a stored channel names it as its chat. */
    public static boolean isChannel(CliqUser cliqUser, String chatid) {
        Cursor cursor = null;
        try {
            cursor = ChatDbWriter.INSTANCE.executeQuery(cliqUser, "zohochannel", new String[]{"OCID"}, "CHATID=?", new String[]{chatid}, null, null, null, null);
            return cursor.moveToFirst();
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /** Whether the channel of this chat is stored locally, so its details need no fetch. */
    public static boolean isChannelAvailable(CliqUser cliqUser, String chid) {
        return isChannel(cliqUser, chid);
    }

    /** The chat as its history row holds it, or null when the account has no row for it. */
    public static BaseChat getChat(CliqUser cliqUser, String chid) {
        Cursor cursor = null;
        try {
            cursor = ChatDbWriter.INSTANCE.executeQuery(cliqUser, "zohochathistory", null, "CHATID=?", new String[]{chid}, null, null, null, null);
            if (cursor.moveToFirst()) {
                BaseChat chat = new BaseChat(chid,
                        cursor.getInt(cursor.getColumnIndex("CTYPE")),
                        cursor.getString(cursor.getColumnIndex("TITLE")),
                        cursor.getInt(cursor.getColumnIndex("PARTICIPANTSCOUNT")),
                        cursor.getString(cursor.getColumnIndex("DRAFT")),
                        null, null,
                        cursor.getLong(cursor.getColumnIndex("MUTEINTERVAL")),
                        cursor.getInt(cursor.getColumnIndex("DELETED")),
                        cursor.getInt(cursor.getColumnIndex("IS_CUSTOM_GROUP")) == 1,
                        cursor.getInt(cursor.getColumnIndex("ISPRIVATE")));
                chat.setGuestChat(cursor.getInt(cursor.getColumnIndex("ISGUESTCHAT")) == 1);
                return chat;
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * The kind of a message whose body is a table: a location, contact or event module, else an
     * attachment by its content type; any other table is a plain message.
     */
    public static ChatContract.MessageKind getMessageType(Hashtable msg) {
        String module = ChatHelper.toStringOrDefault(msg.get("__module"), "");
        if (module.equalsIgnoreCase("location")) {
            return ChatContract.MessageKind.LOCATION;
        } else if (module.equalsIgnoreCase("contact")) {
            return ChatContract.MessageKind.ATTCONTACT;
        } else if (module.equalsIgnoreCase("event")) {
            return ChatContract.MessageKind.EVENTS;
        } else if (module.isEmpty() && msg.containsKey("content")) {
            String content = ChatHelper.toStringOrDefault(msg.get("content"), "").toLowerCase();
            if (content.contains("image")) {
                return ChatContract.MessageKind.ATTIMAGE;
            } else if (content.contains("video")) {
                return ChatContract.MessageKind.ATTVIDEO;
            } else if (content.contains("audio")) {
                return ChatContract.MessageKind.ATTAUDIO;
            }
            return ChatContract.MessageKind.ATTOTHER;
        }
        return ChatContract.MessageKind.MESSAGE;
    }

    /** Marks the stored message of the chat sent at time with the star type (0 for none). */
    public static void updateStarType(CliqUser cliqUser, String chid, String time, int starType) {
        ContentValues values = new ContentValues();
        values.put("STAR", starType);
        ChatDbWriter.INSTANCE.update(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.ChatHistoryMessage.CONTENT_URI, values, "CHATID=? and STIME=?", new String[]{chid, time});
    }

    /**
     * Tags the calling thread's socket traffic as the chat's before a request opens its
     * connection, so the platform accounts it apart from the app's other traffic.
     */
    public static void onBeforeRequest() {
        TrafficStats.setThreadStatsTag(CHAT_TRAFFIC_TAG);
    }

    private static final int CHAT_TRAFFIC_TAG = 0xC4A7;

    /**
     * Opens a connection to the chat server with the headers of the current mode, as the chat's
     * network tasks do (NetworkTask.openConnection2).
     */
    public static HttpsURLConnection openConnection(CliqUser cliqUser, String urlString, String oauthToken) throws IOException {
        return NetworkTask.openConnection2(urlString, oauthToken);
    }

    /**
     * The extra headers the sign-in asks every chat request to carry (as the chat's network tasks
     * send them, NetworkTask.openConnection2), for connections opened on their own.
     */
    public static Map<String, String> getCommonHeaders() {
        return SsoTokenManager.callbacks.getExtraParams();
    }

    /**
     * The time of the chat's last message: the newest stored message's time, or the fetched time
     * when that is newer (or nothing is stored).
     */
    public static long getLastMessageTime(CliqUser cliqUser, String chid, String fetchedTime) {
        long last = ChatHelper.toLong(fetchedTime);
        Cursor cursor = null;
        try {
            cursor = ChatDbWriter.INSTANCE.executeQuery(cliqUser, "zohochathistorymessage", new String[]{"MAX(STIME)"}, "CHATID=?", new String[]{chid}, null, null, null, null);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                last = Math.max(last, cursor.getLong(0));
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return last;
    }

    /** The chat's type as its history row holds it (CTYPE), or 0 when the account has no row for it. */
    public static int getChatType(CliqUser cliqUser, String chatid) {
        return ChatHelper.toInteger(queryString(cliqUser, "zohochathistory", "CTYPE", "CHATID=?", chatid));
    }

    /**
     * The chats whose transcript page is being fetched, by "chatid_fromtime": a page already asked
     * for is not asked again until its fetch ends (TranscriptSyncTask removes the key).
     */
    public static final Hashtable<String, Boolean> pendingTranscriptSyncs = new Hashtable<>();

    /**
     * Whether a synced transcript asks the server for the upgraded sync (edited and deleted
     * messages since the modified time): on unless the stored module config turns "upgrade" off.
     */
    public static boolean isUpgradeEnabled(CliqUser cliqUser) {
        try {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig", null);
            Hashtable moduletable = (Hashtable) ((Hashtable) JsonParser2.parseJsonValue(config)).get("upgrade");
            return moduletable == null || !"disabled".equalsIgnoreCase((String) moduletable.get("status"));
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * The server's last modification time of the chat's messages, as the last transcript stored it
     * (MSGMODIFIED of the history row, else of the search-history row), or null when none is stored.
     * Without the upgraded sync the server sends no modified messages, so none is asked for.
     */
    public static String getMessageModifiedTime(CliqUser cliqUser, String chid, boolean upgrade) {
        if (!upgrade) {
            return null;
        }
        String time = queryString(cliqUser, "zohochathistory", "MSGMODIFIED", "CHATID=?", chid);
        if (time == null) {
            time = queryString(cliqUser, "zohochatsearchhistory", "MSGMODIFIED", "CHATID=?", chid);
        }
        return time;
    }

    /**
     * Removes the chat's mention copies of messages whose time is not among keepTimes (the SQL list
     * of quoted times a transcript page brought, "'100','200'"), all of them when it is null.
     */
    public static void clearChatMessages(CliqUser cliqUser, String chid, String keepTimes) {
        ArrayList<String> args = new ArrayList<>();
        args.add(chid);
        StringBuilder where = new StringBuilder("CHATID=?");
        if (keepTimes != null) {
            where.append(" and STIME not in (");
            for (String time : keepTimes.split(",")) {
                where.append(args.size() > 1 ? ",?" : "?");
                args.add(time.trim().replaceAll("^'|'$", "").replace("''", "'"));
            }
            where.append(")");
        }
        ChatDbWriter.INSTANCE.delete(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.Mentions.CONTENT_URI, where.toString(), args.toArray(new String[0]));
    }

    /**
     * Opens the chat in its full screen (ChatViewActivity), showing the stored message of the uid when one is given;
     * isClearTop brings back a chat screen already open instead of stacking another.
     */
    public static void openChat(CliqUser cliqUser, Activity activity, String chid, String msgUid, boolean isClearTop) {
        Intent intent = new Intent(activity, ChatViewActivity.class);
        intent.putExtra("chid", chid);
        if (msgUid != null) {
            intent.putExtra("time", queryString(cliqUser, "zohochathistorymessage", "STIME", "CHATID=? and MSGUID=?", chid, msgUid));
        }
        if (isClearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
    }

    /** The message id (MSGID) the signed-in user's store holds for the message with this uid, or "" when none is stored. */
    public static String toMessageId(String msguid) {
        String msgid = queryString(UserSessionStore.getCurrentSession(), "zohochathistorymessage", "MSGID", "MSGUID=?", msguid);
        return msgid != null ? msgid : "";
    }

    /** Marks the copies of a deleted message (its mention and its star) deleted. */
    public static void markMessageDeleted(CliqUser cliqUser, String chid, String msguid) {
        ContentValues values = new ContentValues();
        values.put("TYPE", ChatContract.MessageKind.DELETED.ordinal());
        ChatDbWriter.INSTANCE.update(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.Mentions.CONTENT_URI, values, "CHATID=? and MSGUID=?", new String[]{chid, msguid});
        ChatDbWriter.INSTANCE.update(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.Stars.CONTENT_URI, values, "CHATID=? and MSGUID=?", new String[]{chid, msguid});
    }

    /** Drops what a deleted message leaves besides its row: its reactions and its pin. */
    public static void deleteMessageData(CliqUser cliqUser, String chid, String msguid) {
        ChatDbWriter.INSTANCE.delete(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.MessageReactions.CONTENT_URI, "CHATID=? and MSGUID=?", new String[]{chid, msguid});
        ChatDbWriter.INSTANCE.delete(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.PinMessage.CONTENT_URI, "CHATID=? and MSGUID=?", new String[]{chid, msguid});
    }

    /** Gives the copies of an edited message (its mention and its star) the new text and meta, marked modified. */
    public static void markMessageEdited(CliqUser cliqUser, String chid, String msguid, String msg, Object meta) {
        ContentValues values = new ContentValues();
        values.put("MESSAGE", msg);
        if (meta != null) {
            values.put("META", JsonParser2.toJsonString(meta));
        }
        values.put("MODIFIED", 1);
        ChatDbWriter.INSTANCE.update(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.Mentions.CONTENT_URI, values, "CHATID=? and MSGUID=?", new String[]{chid, msguid});
        ChatDbWriter.INSTANCE.update(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.Stars.CONTENT_URI, values, "CHATID=? and MSGUID=?", new String[]{chid, msguid});
    }

    /** Fetches the chats with this title from the server into the account's history. */
    public static void fetchChat(CliqUser cliqUser, String title) {
        ChatSyncThread2 chatSync = new ChatSyncThread2(cliqUser);
        chatSync.setParams(0L, 0L, title, null, null);
        chatSync.start();
    }

    /**
     * Fetches the channel by its name and stores it, joined or available as the server says; any
     * other join value stores nothing.
     */
    public static void fetchChannel(CliqUser cliqUser, String title) {
        new ChannelByNameRequest(cliqUser, title).enqueue(new NetworkTask.Callback2() {
            @Override
            public void onSuccess(CliqUser user, Response2 response) {
                try {
                    Hashtable data = (Hashtable) ((Hashtable) JsonParser2.parseJsonValue((String) response.getData())).get("data");
                    int joined = ChatHelper.toInteger(data.get("joined"));
                    if (joined == 1) {
                        saveChannel(user, ChatContract.JoinStatus.JOINED, data, false);
                    } else if (joined == 0) {
                        saveChannel(user, ChatContract.JoinStatus.AVAILABLE, data, false);
                    }
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
        });
    }

    /**
     * Stores a channel as the server describes it (its "data" table), under the given join
     * status. Values the table lacks are left unset in the row.
     */
    public static String saveChannel(CliqUser cliqUser, ChatContract.JoinStatus status, Hashtable data, boolean issync) {
        String openToAll = ChatHelper.toStringOrDefault(data.get("open_to_all"), "");
        return ChatDbWriter.INSTANCE.insertChannel(cliqUser, ChatApplication.getAppContext().getContentResolver(),
                ChatHelper.toStringOrDefault(data.get("ocid"), null), ChatHelper.toStringOrDefault(data.get("name"), null),
                ChatHelper.toStringOrDefault(data.get("unique_name"), null), ChatHelper.toStringOrDefault(data.get("description"), null),
                ChatHelper.toStringOrDefault(data.get("creator"), null), ChatHelper.toStringOrDefault(data.get("type"), null), status,
                ChatHelper.toStringOrDefault(data.get("chid"), null), null, null, null,
                data.containsKey("pc") ? ChatHelper.toInteger(data.get("pc")) : -5, -5, null, 0,
                ChatHelper.toStringOrDefault(data.get("photoid"), null), null, null, null, null, null, null, null, null, null, null, null,
                issync, openToAll.isEmpty() ? -1 : (openToAll.equalsIgnoreCase("true") ? 1 : 0), new ArrayList(), null,
                data.containsKey("st") ? ChatHelper.toInteger(data.get("st")) : -10);
    }

    /** Stores each channel of a channel list (see saveChannel) under the given join status. */
    public static void saveChannels(CliqUser cliqUser, ChatContract.JoinStatus status, ArrayList<Hashtable<String, Object>> channels, boolean issync) {
        for (Hashtable<String, Object> data : channels) {
            saveChannel(cliqUser, status, data, issync);
        }
    }

    /**
     * Marks the chat's outgoing message failed (it shows the resend option) and tells the open
     * chat to redraw it. The callers pass whether the device was offline when sending failed; the
     * message is marked failed either way.
     */
    public static void markMessageFailed(CliqUser cliqUser, String chid, String msgId, boolean offline) {
        ContentValues values = new ContentValues();
        values.put("STATUS", ChatContract.SendStatus.FAILURE.value());
        ChatDbWriter.INSTANCE.update(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.ChatHistoryMessage.CONTENT_URI, values, "CHATID=? and MSGID=?", new String[]{chid, msgId});
        Intent intent = new Intent("chatmessage");
        intent.putExtra("message", "update");
        intent.putExtra("chid", chid);
        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * Sends the stored message msgId of the chat (param holds its "chid", "msg" and "msgid") with
     * SendMessageRequest: the message is marked sending, then sent or, when the request fails,
     * failed. With notify set the open chat is told each change. The other arguments, as the resend
     * passes them, are the type of the message, the attempt and the location header (null: none).
     */
    public static void sendMessage(final CliqUser cliqUser, int type, final String chid, final String msgId, Hashtable param, int attempt, String locationInfo, final boolean notify, boolean resend) {
        setSendStatus(cliqUser, chid, msgId, ChatContract.SendStatus.SENDING, notify);
        new SendMessageRequest(cliqUser, param, locationInfo).enqueue(new NetworkTask.Callback2() {
            @Override
            public void onSuccess(CliqUser user, Response2 response) {
                setSendStatus(cliqUser, chid, msgId, ChatContract.SendStatus.SENT, notify);
            }

            @Override
            public void onFailure(CliqUser user, Response2 response) {
                markMessageFailed(cliqUser, chid, msgId, false);
            }
        });
    }

    private static void setSendStatus(CliqUser cliqUser, String chid, String msgId, ChatContract.SendStatus status, boolean notify) {
        ContentValues values = new ContentValues();
        values.put("STATUS", status.value());
        ChatDbWriter.INSTANCE.update(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.ChatHistoryMessage.CONTENT_URI, values, "CHATID=? and MSGID=?", new String[]{chid, msgId});
        if (notify) {
            Intent intent = new Intent("chatmessage");
            intent.putExtra("message", "update");
            intent.putExtra("chid", chid);
            LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
        }
    }

    /** The photo id stored for the channel whose conversation this chat is, or null. */
    public static String getChannelPhotoId(CliqUser cliqUser, String chatid) {
        return queryString(cliqUser, "zohochannel", "PHOTOID", "CHATID=?", chatid);
    }

    /** The photo id stored for the bot whose chat this is, or null. */
    public static String getBotPhotoId(CliqUser cliqUser, String chatid) {
        return queryString(cliqUser, "bot", "PHOTOID", "CHID=?", chatid);
    }

    /** The star type of the stored message sent at this time (0 for none, or when none is stored). */
    public static int getStarType(CliqUser cliqUser, String stime) {
        return ChatHelper.toInteger(queryString(cliqUser, "zohochathistorymessage", "STAR", "STIME=?", stime));
    }

    /**
     * The contacts whose name or email starts with the query, as an SQL list of quoted user ids,
     * e.g. ('1','2'), to be put after IN; () when none matches.
     */
    public static String getMatchingUserIds(CliqUser cliqUser, String query) {
        StringBuilder ids = new StringBuilder("(");
        Cursor cursor = null;
        try {
            cursor = ChatDbWriter.INSTANCE.executeQuery(cliqUser, "zohocontact", new String[]{"ZUID"}, "DNAME LIKE ? OR EMAIL LIKE ?", new String[]{query + "%", query + "%"}, null, null, null, null);
            while (cursor.moveToNext()) {
                if (ids.length() > 1) ids.append(',');
                ids.append('\'').append(cursor.getString(0).replace("'", "''")).append('\'');
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ids.append(')').toString();
    }

    /**
     * The names the chat's members go by, by user id, for the given ids (each quoted, as
     * 'zuid'); ids the chat holds no name for are left out.
     */
    public static Hashtable<String, String> getDisplayNames(CliqUser cliqUser, ArrayList<String> quotedIds, String chatid) {
        Hashtable<String, String> names = new Hashtable<>();
        for (String quoted : quotedIds) {
            String zuid = quoted.replace("'", "");
            String name = queryString(cliqUser, "zohochatmembers", "DNAME", "CHID=? and ZUID=?", chatid, zuid);
            if (name != null) {
                names.put(zuid, name);
            }
        }
        return names;
    }

    /** The one-to-one chat with the user, as the contact's row holds it (PROTOCOL), or null. */
    public static String getChatIdForUser(CliqUser cliqUser, String zuid) {
        return queryString(cliqUser, "zohocontact", "PROTOCOL", "ZUID=?", zuid);
    }

    /** The channel's type as stored for the chat (TYPE), or 0 when the chat holds no channel. */
    public static int getChannelType(CliqUser cliqUser, String chatid) {
        return ChatHelper.toInteger(queryString(cliqUser, "zohochannel", "TYPE", "CHATID=?", chatid));
    }

    /** Whether the stored message (by its row id) has reached the server: sent or delivered. */
    public static boolean isMessageSent(CliqUser cliqUser, String rowId) {
        int status = ChatHelper.toInteger(queryString(cliqUser, "zohochathistorymessage", "STATUS", "_id=?", rowId));
        return status == ChatContract.SendStatus.SENT.value() || status == ChatContract.SendStatus.DELIVERED.value();
    }

    /**
     * Clears the chat's unread mark (UNREAD, UNREADTIME of its history row), as a message the user
     * sent from another device clears it in the sync; the uploads call it once their message is sent.
     */
    public static void markChatRead(CliqUser cliqUser, String chid) {
        ContentValues values = new ContentValues();
        values.put("UNREAD", 0);
        values.put("UNREADTIME", "");
        ChatDbWriter.INSTANCE.update(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.History.CONTENT_URI, values, "CHATID=?", new String[]{chid});
    }

    /** Tells the open chat to redraw its messages (the "update" broadcast markMessageFailed sends). */
    public static void refreshChat(CliqUser cliqUser, String chid) {
        Intent intent = new Intent("chatmessage");
        intent.putExtra("message", "update");
        intent.putExtra("chid", chid);
        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * Sends each file of the list into the chat (FileUploadPreviewActivity's send): the file is stored as the user's
     * sending message, of the kind its content type tells, its body the file's name and type as a received attachment
     * carries them (fName, content), with meta and the file's path, and queued with UploadQueue, whose task posts it
     * with the file's caption and marks it sent or failed. The upload's mode is the message's module, which a plain
     * file has none of (getMessageType). compressImages is not applied here (the tree's image compressor,
     * app.resources6.MediaToolkit, is not built); the last argument, passed as null, is not read.
     */
    public static void sendAttachments(Activity activity, CliqUser cliqUser, String chatId, ArrayList<String> filePaths, HashMap meta,
                                       HashMap<String, String> captions, boolean compressImages, Object unused) {
        for (String path : filePaths) {
            File file = new File(path);
            Hashtable<String, String> attachment = new Hashtable<>();
            attachment.put("fName", file.getName());
            attachment.put("content", getContentType(file));
            String time = ChatState.getTimeSinceSync(cliqUser);
            String messageId = ChatDbWriter.INSTANCE.insertHistoryChatMessage(cliqUser, activity.getContentResolver(), -1, cliqUser.getZuid(), chatId,
                    ChatHelper.getUserName(activity, cliqUser), null, null, 0, JsonParser2.toJsonString(attachment), getMessageType(attachment), 0, time,
                    ChatContract.SendStatus.SENDING, meta, 0, 0, path);
            if (messageId == null) {
                continue;
            }
            // The stored id is "<row id>_<send time>": the row id keys the upload, the whole id is the message's.
            String localId = messageId.split("_")[0];
            ContentValues values = new ContentValues();
            values.put("MSGID", messageId);
            ChatDbWriter.INSTANCE.update(cliqUser, activity.getContentResolver(), ChatContract.ChatHistoryMessage.CONTENT_URI, values, "_id=?", new String[]{localId});
            String caption = captions != null ? captions.get(path) : null;
            UploadQueue.enqueueUpload(cliqUser, localId, new PendingMessage(localId, chatId, messageId, "", null, path, caption, ChatHelper.toLong(time), meta, false));
        }
        refreshChat(cliqUser, chatId);
    }

    private static String getContentType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type != null ? type : "application/octet-stream";
    }

    /** The name a picked file is shown under (its display name), a file uri's last segment; null when none is known. */
    public static String getFileName(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getLastPathSegment();
        }
        Cursor cursor = null;
        try {
            cursor = ChatApplication.getAppContext().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Whether a file goes up with AttachmentUploader (the file's bytes streamed to the user's host)
     * rather than FileUploadTask (a multipart form): a module of the stored module config, named
     * after this switch (the tree names no module for it), off unless the config enables it.
     */
    public static boolean isAttachmentUploadEnabled(CliqUser cliqUser) {
        return isFeatureEnabled(cliqUser, "attachment_upload");
    }

    /** One column of the first row the selection finds, or null when none is found. */
    /**
     * The stored ids (_id) of the sender's deleted messages in this chat that share the given send time: the
     * message list shows them as one "deleted" row.
     */
    public static ArrayList<Long> getDeletedGroupIds(CliqUser cliqUser, String chatId, String zuid, String stime) {
        ArrayList<Long> ids = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = ChatDbWriter.INSTANCE.executeQuery(cliqUser, "zohochathistorymessage", new String[]{"_id"}, "CHATID=? AND ZUID=? AND STIME=? AND TYPE=?",
                    new String[]{chatId, zuid, stime, String.valueOf(com.zoho.chat.provider.ChatContract.MessageKind.DELETED.ordinal())}, null, null, null, null);
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ids;
    }

    /** Whether the chat's stored history reaches its first message: the sync of its oldest stored message reached the top. */
    public static boolean isHistoryComplete(CliqUser cliqUser, String chatId) {
        String oldest = queryString(cliqUser, "zohochathistorymessage", "MIN(STIME)", "CHATID=?", chatId);
        return oldest == null || app.attachments.MessageSyncHelper.isTopReached(cliqUser, chatId, ChatHelper.toLong(oldest));
    }

    private static String queryString(CliqUser cliqUser, String table, String column, String selection, String... args) {
        Cursor cursor = null;
        try {
            cursor = ChatDbWriter.INSTANCE.executeQuery(cliqUser, table, new String[]{column}, selection, args, null, null, null, null);
            if (cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    // ---- used by the org's user directory sync (UserSyncThread) ----

    /** The chat session of the account, or null when there is no account. */
    public static CliqUser getUserSession(CliqUser cliqUser) {
        return cliqUser == null ? null : UserSessionStore.getSession(ChatApplication.getAppContext(), cliqUser.getId());
    }

    /** Forgets every stored user of the directory (the server's "clearusersdb" instruction). */
    public static void clearUsersTable(CliqUser cliqUser) {
        ChatDbWriter.INSTANCE.delete(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.UserData2.CONTENT_URI, null, null);
    }

    /** The directory fields kept in user_info_data's named columns (EmployeeFields' keys). */
    private static final String[] USER_INFO_FIELDS = {"zuid", "zoid", "email_id", "display_name", "organization_id", "timeoffset", "timezone"};

    /**
     * Stores one user of the directory page in user_info_data, by zuid: the row is updated when
     * the user is stored already, else inserted. Only the named columns are written (which field
     * goes to which COLUMNn slot no file tells); the int the sync passes (0) is not read.
     */
    public static void saveUser(CliqUser cliqUser, Hashtable<String, Object> userData, int flag) {
        String zuid = ChatHelper.toStringOrDefault(userData.get("zuid"), null);
        if (zuid == null || zuid.isEmpty()) {
            return;
        }
        ContentValues values = new ContentValues();
        for (String field : USER_INFO_FIELDS) {
            if (userData.containsKey(field)) {
                values.put(field, ChatHelper.toStringOrDefault(userData.get(field), null));
            }
        }
        android.content.ContentResolver resolver = ChatApplication.getAppContext().getContentResolver();
        if (queryString(cliqUser, "user_info_data", "zuid", "zuid=?", zuid) != null) {
            ChatDbWriter.INSTANCE.update(cliqUser, resolver, ChatContract.UserData2.CONTENT_URI, values, "zuid=?", new String[]{zuid});
        } else {
            resolver.insert(ChatContract.UserData2.CONTENT_URI.buildUpon().appendPath(cliqUser.getZuid()).build(), values);
        }
    }

    /** Keeps the time the server last told the directory was cleared (its X-ZCOperation header). */
    public static void saveUsersClearTime(CliqUser cliqUser, long clearedTime) {
        UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).edit().putLong("udcleartime", clearedTime).apply();
    }

    /** Keeps the token of the directory's next page; null once the last page is stored. */
    public static void saveUsersNextToken(CliqUser cliqUser, String nextToken) {
        android.content.SharedPreferences.Editor editor = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).edit();
        if (nextToken == null) {
            editor.remove("udnexttoken");
        } else {
            editor.putString("udnexttoken", nextToken);
        }
        editor.apply();
    }

    /** The token of the directory page an interrupted sync stopped before, or null. */
    public static String getUsersNextToken(CliqUser cliqUser) {
        return UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("udnexttoken", null);
    }

    // ---- end of the chat database writer's helpers ----

    /** A request's form body: key=value pairs joined by '&', keys and values URL-encoded as UTF-8. */
    public static String encodeParams(Map<?, ?> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"));
            sb.append('=');
            sb.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * Forgets what was cached from the previous host once ServerUrls points at a new one: the
     * current user's image keys (the last-modified values the photo URLs were fetched with).
     */
    public static void clearCachedData() {
        CliqUser cliqUser = UserSessionStore.getCurrentSession();
        if (cliqUser != null) {
            ImageKeyStore.INSTANCE.clear(cliqUser);
        }
    }

    /**
     * Keeps the user's answer to a link's authentication consent (the "authentication_consent"
     * value that MessageState.applyLinkConsent reads back before asking again).
     */
    public static void saveAuthenticationConsent(CliqUser cliqUser, int consent) {
        UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).edit().putInt("authentication_consent", consent).apply();
    }

    /** Gives the screen the user's chat theme (the light or the dark one), before its views inflate. */
    public static void applyTheme(CliqUser cliqUser, Activity activity) {
        activity.setTheme(ThemeColors.getThemeNameRes(cliqUser));
    }

    /** Orders names alphabetically, ignoring case (the org groups' names). */
    public static int compareNames(String first, String second) {
        return first.compareToIgnoreCase(second);
    }

    /**
     * Gives a toolbar's contents the colour that reads on the theme's toolbar (whose background the
     * caller sets from ThemeColors.getToolbarColorHex): the title and subtitle, and the navigation,
     * overflow and menu icons in white.
     */
    public static void applyToolbarTheme(CliqUser cliqUser, androidx.appcompat.widget.Toolbar toolbar) {
        int color = Color.WHITE;
        toolbar.setTitleTextColor(color);
        toolbar.setSubtitleTextColor(color);
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().mutate().setTint(color);
        }
        if (toolbar.getOverflowIcon() != null) {
            toolbar.getOverflowIcon().mutate().setTint(color);
        }
        for (int i = 0; i < toolbar.getMenu().size(); i++) {
            Drawable icon = toolbar.getMenu().getItem(i).getIcon();
            if (icon != null) {
                icon.mutate().setTint(color);
            }
        }
    }

    /**
     * Whether a department's lead needs no fetch (DepartmentSearchThread): the department is
     * stored with this user as its lead and the user's directory row (user_info_data, which
     * UserListLoader fills) is stored. A department without a lead has none to fetch.
     */
    public static boolean isLeadSynced(CliqUser cliqUser, String zuid, String deptId) {
        if (zuid == null || zuid.isEmpty()) {
            return true;
        }
        return queryString(cliqUser, "department", "ID", "ID=? AND LEAD_ZUID=?", deptId, zuid) != null
                && queryString(cliqUser, "user_info_data", "zuid", "zuid=?", zuid) != null;
    }
}

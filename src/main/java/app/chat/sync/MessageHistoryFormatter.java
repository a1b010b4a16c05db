/*
 * Renders a one-line preview of a chat's last message into a TextView and resolves the display
 * name for a chat, using ChannelCache for both. showLastMessage parses the last-message JSON and
 * picks the sender label, edit state and deletion state. It then builds the text: a notice, plain
 * text, or an attachment icon with a caption. Only the deletion and type-63 notice paths write to
 * the description cache, so later calls with the same time and sender reuse just those.
 * formatBlockquotes (through stripLeadingBlockquote) normalizes quoted HTML before rendering, and
 * getChannelName keeps the cached name entries up to date.
 */
package app.chat.sync;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.account.CachedMessage;
import app.account.ChannelNameEntry;
import app.account.ChatApplication;
import app.account.CliqUser;
import app.attachments.AttachmentUtils;
import app.attachments.QuickButtonSpans;
import app.chat.ChannelCache;
import app.chatapi.ChatRequests.ChatType;
import app.chatsdk.AppLogger;
import app.route.JsonParser2;
import app.support.EmojiProcessor;
import app.chat.ui.WeakImageSpan;
import com.zoho.chat.AppResources;
import mention.ChatMentionParser;

public class MessageHistoryFormatter {


    /**
     * Null or empty lmsginfo hides the view. Otherwise the preview is a cached notice, a fixed
     * notice, or "name: body" passed through the emoji processor. Any exception clears the text; a
     * failure while rendering a table-shaped message also returns before visibility is set, so the
     * view keeps whatever visibility it already had.
     */
    public static void showLastMessage(CliqUser cliqUser, Context mContext, TextView historydesc, String chid, String title, long lmtime, String lmsginfo, int ctype, int pcount, boolean isCustomGroup) {
        try {
            if (lmsginfo != null && lmsginfo.length() > 0) {

                boolean isUpdated = true;
                // A cached entry is reused only if it is valid, has the same time as lmtime and
                // matches the sender against dname. Any mismatch, or a payload without "msg",
                // evicts it so the preview is rebuilt below.
                if (ChannelCache.hasDescription(chid)) {
                    CachedMessage div = ChannelCache.getDescription(chid);

                    // parseJsonValue may return null here, which takes the eviction branch at the
                    // else below.
                    Hashtable infos = (Hashtable) JsonParser2.parseJsonValue(lmsginfo);
                    if (infos != null && infos.containsKey("msg")) {
                        String dname = (String) infos.get("dname");
                        if (div != null && !div.isInvalid() && div.getTime() == lmtime && div.matchesSender(cliqUser, dname)) {
                            historydesc.setText(div.getText());
                            isUpdated = false;
                        } else {
                            ChannelCache.removeDescription(chid);
                        }
                    } else {
                        ChannelCache.removeDescription(chid);
                    }
                }

                // After an eviction hasDescription is false, and after a reuse isUpdated is false
                // with an entry present. So this runs exactly when the cached text was not shown.
                if (!ChannelCache.hasDescription(chid) || isUpdated) {
                    // The payload is parsed again because the earlier parse only happens when a
                    // cache entry exists. If this parse gives null, the containsKey call throws
                    // and the outer catch clears the text.
                    Hashtable infos = (Hashtable) JsonParser2.parseJsonValue(lmsginfo);
                    Hashtable meta = null;
                    // meta can arrive as a nested table or as a JSON string that still needs
                    // parsing. Any other type leaves meta null, which disables the revision and
                    // custom-name checks below.
                    if (infos.containsKey("meta")) {
                        Object metaData =  infos.get("meta");

                        if(metaData instanceof Hashtable){
                            meta = (Hashtable) metaData;
                        }else if(metaData instanceof String){
                            meta = (Hashtable) JsonParser2.parseJsonValue((String) metaData);

                        }else {
                            meta = null;
                        }
                    }
                    // A payload without "msg" shows an empty but visible line and caches nothing.
                    if (!infos.containsKey("msg")) {
                        historydesc.setText("");
                        historydesc.setVisibility(View.VISIBLE);
                        return;
                    }

                    String sender = (String) infos.get("sender");
                    String dname = (String) infos.get("dname");
                    String msgType;
                    Hashtable addinfo;
                    String isdeleted;
                    msgType = (String) infos.get("mtype");
                    // String.valueOf turns a missing key into "null", so only a true boolean or
                    // the string "true" (in any case) marks the message as deleted.
                    isdeleted = String.valueOf(infos.get("isdeleted"));
                    addinfo = (Hashtable) infos.get("addinfo");


                    String senderName = ChatHelper.resolveDisplayName(cliqUser, sender, dname);
                    String username;
                    // The condition reduces to "bot chat and ChatUtils.isBotMessage for this
                    // lmtime". Own messages in that case keep the resolved sender name. Every
                    // other own message is labelled with the localized "you" string.
                    if (cliqUser.getId().equalsIgnoreCase(sender)) {
                        if (ctype == ChatType.BOT.getNumericType()
                                && (ctype != ChatType.BOT.getNumericType() || ChatUtils.isBotMessage(cliqUser, ""+lmtime))) {
                            username = senderName;
                        } else {
                            username = mContext.getResources().getString(AppResources.StringIds.sender_you);
                        }
                    } else {
                        username = senderName;
                    }

                    try {
                        // A sender name inside addinfo overrides the label chosen above. A
                        // malformed addinfo is only logged, and the earlier label stays.
                        if (addinfo != null) {
                            Hashtable table = (Hashtable) addinfo.get("sender");
                            if (table != null && table.containsKey("name")) {
                                username = (String) table.get("name");
                            }

                        }
                    } catch (Exception e) {
                        AppLogger.instance.logException(e);
                    }

                    // true unless the message carries a positive revision
                    boolean isUnedited = true;
                    int revision = 0;
                    // Example: revision 2 gives isUnedited false, so the raw message skips
                    // formatBlockquotes and is marked as edited for the mention parser. Revision 0
                    // or a missing key keeps the unedited path.
                    if (meta != null && meta.containsKey("revision")) {
                        revision = ChatHelper.toInteger(meta.get("revision")).intValue();
                        if (revision > 0) {
                            isUnedited = false;
                        } else {
                            isUnedited = true;
                        }
                    }
                    // custom_sender_name is applied last, so it wins over both the addinfo name
                    // and the resolved or "you" label.
                    if (meta != null) {
                        if (meta.containsKey("usermessagedetails")) {
                            Hashtable messageDetails = (Hashtable) meta.get("usermessagedetails");

                            if (messageDetails != null) {
                                if (messageDetails.containsKey("custom_sender_name")) {
                                    username = (String) messageDetails.get("custom_sender_name");
                                }


                            }
                        }
                    }

                    // deleted messages and message type 63 show a fixed notice instead of the content
                    if (isdeleted.equalsIgnoreCase("true")
                            || (msgType != null && Integer.valueOf(msgType).intValue() == 63)) {
                        // Integer.valueOf on a non-numeric mtype throws, and the outer catch then
                        // clears the text. Type 63 is checked before deletion, so it shows the
                        // italic notice even when the message is also deleted.
                        if (msgType != null && Integer.valueOf(msgType).intValue() == 63) {
                            SpannableString ss = new SpannableString(mContext.getString(AppResources.StringIds.message_type_notice));
                            ss.setSpan(new StyleSpan(Typeface.ITALIC), 0, ss.length(), 0);
                            historydesc.setText(ss);
                            // The final false is passed to every CachedMessage stored here; the
                            // reuse check above reads isInvalid on these entries.
                            ChannelCache.putDescription(chid, new CachedMessage(ss, lmtime, sender, senderName, false));
                        } else {
                            // If your own message in a bot chat is deleted, the text is cleared.
                            // No notice is shown and nothing is cached.
                            if (cliqUser.getId().equalsIgnoreCase(sender)) {
                                if (ctype == ChatType.BOT.getNumericType()
                                        && (ctype != ChatType.BOT.getNumericType() || ChatUtils.isBotMessage(cliqUser, ""+lmtime))) {
                                    // no deleted notice in this case
                                    historydesc.setText("");
                                } else {
                                    historydesc.setText(mContext.getString(AppResources.StringIds.deleted_by_you));
                                    ChannelCache.putDescription(chid, new CachedMessage(new SpannableString(mContext.getString(AppResources.StringIds.deleted_by_you)), lmtime, sender, senderName, false));
                                }

                            }

                            // Messages deleted by someone else get the generic notice, which is
                            // cached just like the "deleted by you" notice.
                            if (!cliqUser.getId().equalsIgnoreCase(sender)) {
                                historydesc.setText(mContext.getString(AppResources.StringIds.message_deleted));
                                ChannelCache.putDescription(chid, new CachedMessage(new SpannableString(mContext.getString(AppResources.StringIds.message_deleted)), lmtime, sender, senderName, false));
                            }
                        }
                        historydesc.setVisibility(View.VISIBLE);
                        return;
                    }


                    SpannableStringBuilder spannable = new SpannableStringBuilder();
                    // Channels whose caller passed no participant count look it up, so the prefix
                    // rule below can see groups larger than two.
                    if (pcount <= 0 && ctype == ChatType.CHANNEL.getNumericType()) {
                        pcount = ChatUtils.getParticipantCount(cliqUser, chid);
                    }

                    // The literal string "null" and blank names are skipped, so such previews show
                    // only the body.
                    if (username != null && !username.equalsIgnoreCase("null") && username.trim().length() > 0) {
                        if (title != null) {
                            // The "name: " prefix needs a non-null title and one of three cases:
                            // an own message, more than two participants, or a custom group. A
                            // one-to-one chat with someone else shows the body alone.
                            if (cliqUser.getId().equalsIgnoreCase(sender) || pcount > 2 || isCustomGroup) {
                                // &amp; is decoded last, so "&amp;lt;" becomes "&lt;" rather than
                                // "<".
                                spannable.append(username
                                        .replaceAll("&lt;", "<")
                                        .replaceAll("&gt;", ">")
                                        .replaceAll("&quot;", "\"")
                                        .replaceAll("&apos;", "'")
                                        .replaceAll("&amp;", "&")
                                        .replace("&#39;", "'"));
                                spannable.append(": ");
                            }

                        }
                    }

                    // Holds the body part separately so the mini-view branch can discard the name
                    // prefix in spannable and still keep this text.
                    SpannableStringBuilder replpyspannable = new SpannableStringBuilder();
                    Object messageObj = infos.get("msg");
                    // Plain-text body: block quotes are flattened (unedited only), markup is
                    // stripped, and quick-button markup is converted before newlines are removed.
                    // The mention parser then builds the spans, and stripQuickButtons runs on its
                    // result.
                    if (messageObj instanceof String) {
                        String str;

                        if (isUnedited) {
                            str = MessageHistoryFormatter.formatBlockquotes((String) messageObj);
                        } else {
                            str = (String) messageObj;
                        }
                        str = MessageFormatter.stripMarkup(str, isUnedited);
                        replpyspannable.append(QuickButtonSpans.stripQuickButtons(!isUnedited,
                                ChatMentionParser.buildMessageSpannable(cliqUser, false, mContext,
                                        QuickButtonSpans.toQuickButtonMarkup(!isUnedited, str).replaceAll("\n", ""),
                                        null, true, false, 0, false, meta, chid, isUnedited)));
                        replpyspannable.setSpan(new StyleSpan(Typeface.NORMAL), 0, replpyspannable.length(),
                                               Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Appending toString() copies only the characters of the body into
                        // spannable.
                        spannable.append(replpyspannable.toString());
                    } else if (messageObj != null) {
                        // Table bodies are matched in a fixed order: content type prefix, then
                        // extras, lat, startdate and mode. Anything else is shown as JSON text,
                        // and the first matching key wins.
                        if (messageObj instanceof Hashtable) {
                            String str = null;
                            Hashtable messageHash = (Hashtable) messageObj;

                            String content = (String) messageHash.get("content");
                            Hashtable addInfo = (Hashtable) messageHash.get("add_info");

                            Object files = messageHash.get("extras");
                            Object location = messageHash.get("lat");
                            Object eventObj = messageHash.get("startdate");
                            String miniView = (String) messageHash.get("mode");

                            try {
                                if (content != null) {
                                    if (content.startsWith("image")) {
                                        // Two spaces are added so the icon span can cover index 0
                                        // to 1 while the second space separates it from the
                                        // caption. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                                        replpyspannable.append("  ");

                                        Drawable drawable = ChatUtils.getTintedDrawable(AppResources.DrawableIds.ic_image,
                                                ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.attachment_icon_tint));
                                        // With bounds (0, 1dp, 18dp, 19dp) the image icon is an
                                        // 18dp square drawn 1dp lower than the text top.
                                        drawable.setBounds(0, ChatUtils.dpToPx(1), ChatUtils.dpToPx(18), ChatUtils.dpToPx(19));
                                        WeakImageSpan image = new WeakImageSpan(drawable);
                                        replpyspannable.setSpan(image, 0, 1, 33);

                                        // A non-blank comment becomes the caption after
                                        // unescaping, markup stripping, newline removal and
                                        // mention parsing. Without one, the localized attachment
                                        // label is used.
                                        String cmt = (String) messageHash.get("comment");
                                        if (cmt != null && cmt.trim().length() > 0) {
                                            String res = cmt;

                                            res = ChatHelper.unescapeHtml(res);
                                            res = MessageFormatter.stripMarkup(res, false);
                                            res = res.replaceAll("\n", "");
                                            replpyspannable.append(ChatMentionParser.buildMessageSpannable(cliqUser, false, mContext, res, null, true, false, 0, false, meta, chid, false));
                                        } else {
                                            replpyspannable.append(mContext.getResources().getString(AppResources.StringIds.attachment_image));
                                        }
                                    } else if (content.startsWith("audio")) {
                                        replpyspannable.append("  ");
                                        // The voice icon is chosen only when add_info holds
                                        // is_voice set to Boolean true. A non-Boolean value throws
                                        // ClassCastException, which the catch below turns into an
                                        // empty preview.
                                        if (addInfo != null && addInfo.containsKey("is_voice") && ((Boolean) addInfo.get("is_voice")).booleanValue()) {
                                            Drawable drawable = ChatUtils.getTintedDrawable(AppResources.DrawableIds.ic_voice,
                                                    ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.attachment_icon_tint));
                                            drawable.setBounds(0, 0, ChatUtils.dpToPx(18), ChatUtils.dpToPx(18));
                                            WeakImageSpan image = new WeakImageSpan(drawable);
                                            replpyspannable.setSpan(image, 0, 1, 33);
                                            String cmt = (String) messageHash.get("comment");
                                            if (cmt != null && cmt.trim().length() > 0) {
                                                cmt = ChatHelper.unescapeHtml(cmt);
                                                cmt = MessageFormatter.stripMarkup(cmt, false);
                                                cmt = cmt.replaceAll("\n", "");
                                                replpyspannable.append(ChatMentionParser.buildMessageSpannable(cliqUser, false, mContext, cmt, null, true, false, 0, false, meta, chid, false));
                                            } else {
                                                replpyspannable.append(mContext.getResources().getString(AppResources.StringIds.attachment_voice));
                                            }
                                        } else {
                                            Drawable drawable = ChatUtils.getTintedDrawable(AppResources.DrawableIds.ic_audio,
                                                    ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.attachment_icon_tint));
                                            drawable.setBounds(0, 0, ChatUtils.dpToPx(18), ChatUtils.dpToPx(18));
                                            WeakImageSpan image = new WeakImageSpan(drawable);
                                            replpyspannable.setSpan(image, 0, 1, 33);
                                            String cmt = (String) messageHash.get("comment");
                                            if (cmt != null && cmt.trim().length() > 0) {
                                                cmt = ChatHelper.unescapeHtml(cmt);
                                                cmt = MessageFormatter.stripMarkup(cmt, false);
                                                cmt = cmt.replaceAll("\n", "");
                                                replpyspannable.append(ChatMentionParser.buildMessageSpannable(cliqUser, false, mContext, cmt, null, true, false, 0, false, meta, chid, false));
                                            } else {
                                                replpyspannable.append(mContext.getResources().getString(AppResources.StringIds.attachment_audio));
                                            }
                                        }
                                    } else if (content.startsWith("video")) {
                                        replpyspannable.append("  ");
                                        Drawable drawable = ChatUtils.getTintedDrawable(AppResources.DrawableIds.ic_video,
                                                ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.attachment_icon_tint));
                                        // The video icon is drawn at 21dp, larger than the 18dp
                                        // image and audio icons.
                                        drawable.setBounds(0, 0, ChatUtils.dpToPx(21), ChatUtils.dpToPx(21));
                                        WeakImageSpan image = new WeakImageSpan(drawable);
                                        replpyspannable.setSpan(image, 0, 1, 33);
                                        String cmt = (String) messageHash.get("comment");
                                        if (cmt != null && cmt.trim().length() > 0) {
                                            cmt = ChatHelper.unescapeHtml(cmt);
                                            cmt = MessageFormatter.stripMarkup(cmt, false);
                                            cmt = cmt.replaceAll("\n", "");
                                            replpyspannable.append(ChatMentionParser.buildMessageSpannable(cliqUser, false, mContext, cmt, null, true, false, 0, false, meta, chid, false));
                                        } else {
                                            replpyspannable.append(mContext.getResources().getString(AppResources.StringIds.attachment_video));
                                        }
                                    } else {
                                        // Any content prefix other than image, audio or video
                                        // falls back to the generic file icon and label.
                                        replpyspannable.append("  ");
                                        Drawable drawable = ChatUtils.getTintedDrawable(AppResources.DrawableIds.ic_file,
                                                ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.attachment_icon_tint));
                                        // The file icon is 13dp wide and 17dp tall, offset 0.7dp
                                        // down to line up with the text.
                                        drawable.setBounds(0, ChatUtils.dpToPx(0.7f), ChatUtils.dpToPx(13), ChatUtils.dpToPx(17.7f));
                                        WeakImageSpan image = new WeakImageSpan(drawable);
                                        replpyspannable.setSpan(image, 0, 1, 33);
                                        String cmt = (String) messageHash.get("comment");
                                        if (cmt != null && cmt.trim().length() > 0) {
                                            cmt = ChatHelper.unescapeHtml(cmt);
                                            cmt = MessageFormatter.stripMarkup(cmt, false);
                                            cmt = cmt.replaceAll("\n", "");
                                            replpyspannable.append(ChatMentionParser.buildMessageSpannable(cliqUser, false, mContext, cmt, null, true, false, 0, false, meta, chid, false));
                                        } else {
                                            replpyspannable.append(mContext.getResources().getString(AppResources.StringIds.attachment_file));
                                        }

                                    }

                                } else if (files != null) {
                                    replpyspannable.append("  ");
                                    Drawable drawable = ChatUtils.getTintedDrawable(AppResources.DrawableIds.ic_extras,
                                            ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.attachment_icon_tint));
                                    drawable.setBounds(0, chat.ChatUtils.dpToPixels(0.7f), ChatUtils.dpToPx(20), chat.ChatUtils.dpToPixels(19.7f));
                                    WeakImageSpan image = new WeakImageSpan(drawable);
                                    replpyspannable.setSpan(image, 0, 1, 33);
                                    String cmt = (String) messageHash.get("name");
                                    if (cmt != null && cmt.trim().length() > 0) {
                                        replpyspannable.append(cmt);
                                    } else {
                                        replpyspannable.append(mContext.getResources().getString(AppResources.StringIds.attachment_extras));
                                    }

                                } else if (location != null) {
                                    replpyspannable.append("  ");
                                    Drawable drawable = ChatUtils.getTintedDrawable(AppResources.DrawableIds.ic_location,
                                            ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.attachment_icon_tint));
                                    drawable.setBounds(0, chat.ChatUtils.dpToPixels(0.7f), ChatUtils.dpToPx(18), chat.ChatUtils.dpToPixels(18.7f));
                                    WeakImageSpan image = new WeakImageSpan(drawable);
                                    replpyspannable.setSpan(image, 0, 1, 33);
                                    String cmt = (String) messageHash.get("name");
                                    if (cmt != null && cmt.trim().length() > 0) {
                                        replpyspannable.append(cmt);
                                    } else {
                                        replpyspannable.append(mContext.getResources().getString(AppResources.StringIds.attachment_location));
                                    }

                                } else if (eventObj != null) {
                                    replpyspannable.append("  ");
                                    Drawable drawable = ChatUtils.getTintedDrawable(AppResources.DrawableIds.ic_event,
                                            ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.attachment_icon_tint));
                                    drawable.setBounds(0, chat.ChatUtils.dpToPixels(0.7f), ChatUtils.dpToPx(19), chat.ChatUtils.dpToPixels(19.7f));
                                    WeakImageSpan image = new WeakImageSpan(drawable);
                                    replpyspannable.setSpan(image, 0, 1, 33);
                                    String cmt = (String) messageHash.get("name");
                                    if (cmt != null && cmt.trim().length() > 0) {
                                        replpyspannable.append(cmt);
                                    } else {
                                        replpyspannable.append(mContext.getResources().getString(AppResources.StringIds.attachment_event));
                                    }
                                }else if(miniView!=null){
                                    String cmt = AttachmentUtils.getPreviewText(cliqUser, chid, mContext, messageHash,sender,senderName,false).toString();
                                    // Here the preview text is HTML-escaped, the reverse of the
                                    // unescaping used for comments above, before the mention
                                    // parser renders it with links.
                                    cmt = ChatHelper.escapeHtml(cmt);
                                    cmt = MessageFormatter.stripMarkup(cmt, isUnedited);
                                    spannable.clear();
                                    cmt = cmt.replaceAll("\n", "");
                                    replpyspannable.append(ChatMentionParser.parseMessageWithLinks(cliqUser, mContext, cmt,null,false, meta, chid, isUnedited));
                                    replpyspannable.setSpan(new StyleSpan(Typeface.ITALIC), 0, replpyspannable.length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }else {

                                    // Unknown table bodies are serialized back to JSON and
                                    // rendered like text, with block quotes flattened only when
                                    // unedited.
                                    if (isUnedited) {
                                        str = MessageHistoryFormatter.formatBlockquotes(JsonParser2.toJsonString(messageObj));
                                    } else {
                                        str = JsonParser2.toJsonString(messageObj);
                                    }

                                    str = MessageFormatter.stripMarkup(str, isUnedited);
                                    str = str.replaceAll("\n", "");
                                    replpyspannable.append(ChatMentionParser.parseMessageWithLinks(cliqUser, mContext, str,null,false, meta, chid, isUnedited));
                                }


                            } catch (Exception e) {
                                AppLogger.instance.logException(e);
                                historydesc.setText("");
                                return;
                            }

                        }
                        spannable.append(replpyspannable);

                    }
                    // The combined name prefix and body go through the shared emoji processor,
                    // which returns the CharSequence actually shown.
                    historydesc.setText(EmojiProcessor.getInstance().process(historydesc, spannable, true, 51));
                }
                historydesc.setVisibility(View.VISIBLE);
            } else {
                historydesc.setText("");
                historydesc.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppLogger.instance.logException(e);
            historydesc.setText("");
        }
    }

    /**
     * Returns the whole days from today to a dd/MM/yyyy date. Both dates are parsed at midnight,
     * so a date three days ahead gives 3, yesterday gives -1, and an unparseable date gives 0.
     */
    public static long daysUntilDate(String updateDate) {
        //----------Update Date
        String strDate = updateDate;
        // Today is formatted and parsed again with the same pattern, so its time of day is dropped
        // and the subtraction compares midnight to midnight.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

        //----------Current Date

        String formattedDate = formatter.format(Calendar.getInstance().getTime());

        Date startDate = null;
        Date endDate = null;
        try {
            startDate = formatter.parse(strDate);
            endDate = formatter.parse(formattedDate);
            // Rounding to the nearest day absorbs the hour gained or lost across a
            // daylight-saving change.
            long difference = startDate.getTime() - endDate.getTime();
            // Dividing by the 86,400,000 milliseconds in a day and rounding turns a 23- or 25-hour
            // gap into 1 day instead of 0 or a fractional value.
            long days = Math.round(difference / (double) TimeUnit.DAYS.toMillis(1));
            return days;
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return 0;
    }


    // drops the quote when the message starts with its only blockquote
    public static String stripLeadingBlockquote(String msg)
    {
        try
        {
            // Without DOTALL, "." does not match newlines, so a quote spanning several lines is
            // not counted by this pattern.
            Pattern pattern = Pattern.compile("\\<blockquote>(.*?)\\</blockquote>");
            Matcher matcher = pattern.matcher(msg);
            int blocks = 0;
            while (matcher.find())
            {
                // Every non-overlapping blockquote pair is counted so that messages with several
                // quotes are left untouched.
                blocks++;
            }
            if (blocks == 1 && msg.startsWith("<blockquote>"))
            {
                // 13 is the length of "</blockquote>", so the result starts just after the closing
                // tag. Example: "<blockquote>hi</blockquote>ok" returns "ok".
                return msg.substring(msg.lastIndexOf("</blockquote>") + 13);
            }
        } catch (Exception e) {
            AppLogger.instance.getClass();
        }
        return msg;
    }

    /**
     * Null or blank input is returned as given. If the message is only a single leading quote, the
     * stripped result is blank and the original string is returned unchanged.
     */
    public static String formatBlockquotes(String msg){
        if (msg != null && msg.trim().length() > 0) {
            String str = MessageHistoryFormatter.stripLeadingBlockquote(msg);
            if ((str != null) & (str.trim().length() > 0)) {

                // Example: "<blockquote>q</blockquote>a\nb" becomes "a<br />b". Adjacent quotes
                // are joined with a line break, and <hr> becomes "---", while the h1 tags are
                // removed and their inner text kept.
                msg = str.replaceAll("\n", "<br />")
                        .replaceAll("</blockquote><blockquote>", "<br />").replaceAll("<hr>", "---").replaceAll("<h1>", "").replaceAll("</h1>", "");
            }
        }

        return msg;
    }

    /**
     * Returns the chat's display title, or "" when title is null, when a blank title has no
     * two-participant fallback, or when an exception occurs. The result is read from and stored in
     * ChannelCache's name entries.
     */
    public static String getChannelName(CliqUser cliqUser,String chid,String title, int ctype, String actpartsenderid, int partcount){
        String fchannelname = "";
        try{
            if(title!=null) {
                if (ChannelCache.hasName(chid)) {
                    ChannelNameEntry chname = ChannelCache.getName(chid);
                    String channelname = chname.getTitle();

                    // The cached display name is reused only when its stored title equals the new
                    // title, ignoring case.
                    if (channelname.equalsIgnoreCase(title)) {
                        fchannelname = chname.getDisplayName();

                    } else {
                        // When the title differs, it is entity-decoded again and written to the
                        // cached entry's display name.
                        channelname = title
                                .replaceAll("&lt;", "<")
                                .replaceAll("&gt;", ">")
                                .replaceAll("&quot;", "\"")
                                .replaceAll("&apos;", "'")
                                .replaceAll("&amp;", "&")
                                .replace("&#39;", "'");

                        // Channel names get a leading "#" unless they already have one, so "team"
                        // becomes "#team" and "#team" stays as it is.
                        if(ctype == ChatType.CHANNEL.getNumericType() && channelname!=null && !channelname.startsWith("#")){
                            channelname = "#"+channelname;
                        }
                        chname.setDisplayName(channelname);

                        fchannelname = chname.getDisplayName();


                    }


                } else {
                    // A title made only of spaces does not create an entry. For a chat with
                    // exactly two participants, the name is resolved from the other participant's
                    // id instead.
                    if (title.trim().length() > 0) {
                        ChannelNameEntry chname = new ChannelNameEntry(title, null);
                        String channelname = title
                                .replaceAll("&lt;", "<")
                                .replaceAll("&gt;", ">")
                                .replaceAll("&quot;", "\"")
                                .replaceAll("&apos;", "'")
                                .replaceAll("&amp;", "&")
                                .replace("&#39;", "'");

                        if(ctype == ChatType.CHANNEL.getNumericType() && channelname!=null && !channelname.startsWith("#")){
                            channelname = "#"+channelname;
                        }
                        chname.displayName = channelname;
                        ChannelCache.putName(chid, chname);
                        fchannelname = chname.displayName;
                    } else if (partcount == 2) {
                        String localchname = ChatHelper.resolveDisplayName(cliqUser, actpartsenderid, title);
                        // The resolved name is stored as both the title and the display name of
                        // the new cache entry.
                        ChannelNameEntry chname = new ChannelNameEntry(localchname, localchname);
                        ChannelCache.putName(chid, chname);
                        fchannelname = chname.displayName;
                    }
                }
            }
        }catch (Exception e){
            AppLogger.instance.getClass();
        }
        return fchannelname;
    }


}

/*
 * Binds chat message rows of several card layouts. It renders message text into spans, loads card
 * thumbnails, wires button and long-press gestures, and opens the full formatted view of a
 * message. Each card binder reads usermessagedetails from the message's parsed meta table and
 * renders the text through renderMessageText. It then shows or hides the thumbnail, title and
 * button areas, and finishes with attachTouchHandler and bindMetaEditButton. attachTouchHandler
 * decides, after layout, whether a tap should open the formatted message through
 * openFormattedMessage, which either embeds a fragment in the chat fragment or starts an activity.
 * The live-call widget differs: it formats elapsed time, resets the per-holder timer and handler,
 * and edits a stored list of active calls.
 */
package app.chat.attach;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zoho.chat.R;
import com.zoho.chat.chatview.ui.ChatViewCallbacks;
import com.zoho.chat.chatview.ui.ChatViewFragment;
import com.zoho.chat.chatview.ui.FormattedMessageActivity;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

import app.account.ChatApplication;
import app.account.CliqUser;

import app.attachments.AttachmentDownloader;
import app.attachments.QuickButtonSpans;
import app.attachments.TemplateParser;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.chat.ThemeColors;

import app.chat.adapter.MessageAdapter3;
import app.chat.adapter.MessageAdapter;

import app.chat.api.PrimeTimeRequest;

import app.chat.callback.ChatActionCallbacks;
import app.chat.callback.SwipeGestureListener;

import app.chat.databinding.BadgeHolder;
import app.chat.databinding.ChannelHolder;
import app.chat.databinding.CodeViewHolder;
import app.chat.databinding.ContactHolder;
import app.chat.databinding.IconRowHolder;
import app.chat.databinding.ListRowHolder;
import app.chat.databinding.MessageHolder;
import app.chat.databinding.MessageViewHolder;
import app.chat.databinding.MessageViewHolderG;
import app.chat.databinding.ProgressHolder;
import app.chat.databinding.SectionHolder;
import app.chat.databinding.StatusHolder;
import app.chat.databinding.TimerCardHolder;

import app.chat.gallery.MemberMaps;

import app.card.MessageCard;

import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.chat.sync.MessageFormatter;
import app.chat.sync.UserSessionStore;

import app.chat.ui.ChatFragment;
import app.chat.ui.DebouncedLinkMovement;

import app.glide.AvatarDrawableFactory;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;

import app.route.JsonParser2;

import app.chatsdk.AppLogger;
import app.chatsdk.ChatSdk;

import app.support.EmojiProcessor;


import views.ViewBounds;

import mention.ChatMentionParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

/**
 * Holds only static methods and one static array, so it keeps no per-instance state. Anything
 * carried between binds lives on the view holders, in the database, or in shared preferences.
 */
public class MessageRenderer {

  /**
   * Thin entry point that forwards every argument unchanged to renderMessageText, with
   * existingStime as its last argument.
   */
  public static void renderText(CliqUser cliqUser, Context context, TextView textView, String text, int revision,
                                   Hashtable metaObj, String chatId, String messageUid,
                                   String timeDisplay, boolean isTemp,
                                   int mentionColor, int textColor,
                                   int linkColor,
                                   String searchKey, String existingStime) {
    // The argument order matches renderMessageText one to one, so reordering either signature must
    // be mirrored here.
    renderMessageText(cliqUser, context, textView, text, revision, metaObj, chatId, messageUid, timeDisplay, isTemp,
        mentionColor, textColor, linkColor, searchKey, existingStime);
  }

  /**
   * Forwards to attachFormattedTouch. A tap on target then opens the formatted message, and a long
   * press reports a message action against containerView with the isLeft flag.
   */
  public static void bindFormattedTouch(CliqUser cliqUser, Context context, View target, View containerView,
                                 boolean isLeft, final ChatActionCallbacks itemClickListener,
                                 HashMap messageMap, Hashtable metaObj, Fragment fragment) {
    attachFormattedTouch(cliqUser, context, target, containerView, isLeft, itemClickListener, messageMap, metaObj, fragment);
  }

  /**
   * Starts an asynchronous attachment download for id and hands the result to an
   * ImageMessageLoadCallback. That callback carries the holder, position, circular flag,
   * clickability and listener. isdata goes straight to the downloader; the card binders set it
   * true only when a thumbnail id, not a URL, is being loaded.
   */
  public static void loadThumbnail(final CliqUser cliqUser, final Context context, final ImageView imageView, final String id, boolean isdata,
                            final boolean isclickable, final boolean iscircular, final ChatActionCallbacks itemClickListener,
                            final MessageViewHolder holder, final HashMap messagemap, final int position) {
    // Drops any touch listener left from an earlier bind of this recycled view, so stale taps do
    // nothing while the download is pending.
    imageView.setOnTouchListener(null);
    AttachmentDownloader.getInstance().downloadAttachment(cliqUser, id, isdata, false, new ImageMessageLoadCallback(context, holder, position, iscircular, imageView, isclickable, itemClickListener, messagemap));
  }

  /**
   * Shows navigateBackParent only when the message's META parses to a list with more than one
   * entry. A tap pops the last entry, restores that entry's client_message as MESSAGE when
   * present, saves the shorter list, and broadcasts a chat update. Example: a META list of three
   * entries is stored as two after one tap. Because the listener keeps the same in-memory list, a
   * second tap before rebinding pops again from two.
   */
  public static void bindMetaEditButton(final CliqUser cliqUser, final Context context, View navigateBackParent, final HashMap messageMap) {
    // Hidden first, so a recycled view does not keep the button of a previous message when META is
    // missing, unparseable, or holds a single entry.
    navigateBackParent.setVisibility(View.GONE);
    try {
      // The database row id, used later as the only selection argument of the update.
      int msgid = ChatHelper.toInteger(messageMap.get("_id")).intValue();
      final String chatId = ChatHelper.toStringOrDefault(messageMap.get("CHATID"), "");
      String zuid = ChatHelper.toStringOrEmpty(messageMap.get("ZUID"));
      // One-element arrays let the anonymous click listener write these values, since a captured
      // local must be effectively final.
      final String[] stimeCurrent = {""};
      final String[] updateMeta = {""};
      String metaCurrent = ChatHelper.toStringOrDefault(messageMap.get("META"), "");
      String messageCurrent = ChatHelper.toStringOrDefault(messageMap.get("MESSAGE"), "");
      // META is stored as JSON text; it is parsed here so its type and entry count can be checked.
      Object metaObjCurrent = JsonParser2.parseJsonValue(metaCurrent);
      Object messageObjCurrent = JsonParser2.parseJsonValue(messageCurrent);

      if (metaObjCurrent != null && metaObjCurrent instanceof ArrayList) {
        final ArrayList metaObjC = (ArrayList) metaObjCurrent;
        // The button is wired only for a history of two or more entries; with one entry there is
        // nothing to step back to.
        if (metaObjC.size() > 1) {
          navigateBackParent.setVisibility(View.VISIBLE);
          navigateBackParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              ContentValues values = new ContentValues();
              String meta;

              if (metaObjC.size() == 1) {
                meta = JsonParser2.toJsonString(metaObjC.get(0));
                updateMeta[0] = ChatHelper.toStringOrDefault(messageMap.get("MESSAGE"), "");
              } else {
                // Entries of the list are read as JSON text and parsed again, so the
                // client_message of the entry about to be removed can be read.
                Object lastObject = JsonParser2.parseJsonValue(ChatHelper.toStringOrDefault(metaObjC.get(metaObjC.size() - 1), ""));
                if (lastObject != null && lastObject instanceof Hashtable) {
                  // MESSAGE is rewritten only when the popped entry carries client_message;
                  // otherwise the row keeps its current text and only META changes.
                  if (((Hashtable) lastObject).containsKey("client_message")) {
                    updateMeta[0] = ChatHelper.toStringOrDefault(((Hashtable) lastObject).get("client_message"), "");
                    values.put("MESSAGE", updateMeta[0]);
                  }
                }
                // Removing from metaObjC changes the list this listener captured, so the next tap
                // works on the shortened list.
                metaObjC.remove(metaObjC.size() - 1);
                meta = JsonParser2.toJsonString(metaObjC);
              }
              // STIME is read at click time and sent as the broadcast's msgid extra, so receivers
              // identify the message by its time value rather than by the row id.
              stimeCurrent[0] = ChatHelper.toStringOrDefault(messageMap.get("STIME"), "");
              values.put("META", meta);
              // Updates only the row whose _id equals msgid, setting META and, when set above,
              // MESSAGE.
              ChatDbWriter.INSTANCE.update(cliqUser, context.getContentResolver(), ChatContract.ChatHistoryMessage.CONTENT_URI, values, "_id=?", new String[]{msgid + ""});
              // A local broadcast with action chatmessage tells listeners in this process to
              // reload the message. Its extras are message update, the chat id, the STIME value
              // and scroll true. It is sent after the database write so receivers read the new
              // META.
              Intent chatIntent = new Intent("chatmessage");
              Bundle intentExtras = new Bundle();
              intentExtras.putString("message", "update");
              intentExtras.putString("chid", chatId);
              intentExtras.putString("msgid", stimeCurrent[0]);
              intentExtras.putBoolean("scroll", true);
              chatIntent.putExtras(intentExtras);
              LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(chatIntent);
            }
          });
        }
      }
    } catch (Exception ex) {
      // Any exception from parsing or the database write ends the bind here; if it happens before
      // the list check, the button stays hidden.
      Log.getStackTraceString(ex);
    }
  }

  /**
   * Theme ids consulted by isDefaultTheme, which compares only against the first element, 0.
   */
  public static final int[] themeIds = {0, 3, 6};

  /**
   * Binds a live-call card from the data table under metaobj's native_widget: title, viewer count,
   * creator avatar, duration, a join button for non-creators, and a status line. An end_time of -1
   * marks a running call: elapsed time is measured to now, and a PrimeTimeRequest is started with
   * a callback holding the render arguments. Any other end_time switches the card to its ended
   * state and removes the call id from the stored primechats list. Missing keys or unparseable
   * numbers throw and are caught, leaving the card partly bound.
   */
  @SuppressLint("ClickableViewAccessibility")
  public static void bindLiveCallWidget(final CliqUser cliqUser, final Context ctx, final TimerCardHolder holder, final Hashtable metaobj, String msg,
                                        final String chatId, final String msguid, final String timeDisplay, final boolean istempmsg,
                                        final ChatActionCallbacks itemClickListener, final HashMap templateDataHashMap,
                                        final int position, final int mentioncolor,
                                        final int textcolor, final int linkcolor,
                                        final String searchKey) {
    try {
      // native_widget and its data table are cast without checks; a missing or non-table value
      // throws and lands in the outer catch.
      Hashtable nativeWidget = (Hashtable) metaobj.get("native_widget");
      Hashtable carddata = (Hashtable) nativeWidget.get("data");
      final String jointext = carddata.get("join_link").toString();
      String subject = carddata.get("title").toString();
      // start_time and end_time are parsed as longs and handled as milliseconds by the duration
      // code below.
      long start = Long.parseLong(carddata.get("start_time").toString());
      long end = Long.parseLong(carddata.get("end_time").toString());
      // The trimmed call_id is the key for both the PrimeTimeRequest and the primechats preference
      // entry.
      String id = carddata.get("call_id").toString().trim();

      Hashtable creator = (Hashtable) carddata.get("creator");

      String creatorName = creator.get("name").toString();
      String creatorUserId = creator.get("id").toString();
      // -1 means no revision; renderMessageText treats only values above zero as edited.
      int rev = -1;
      if (templateDataHashMap.containsKey("REVISION"))
        rev = ChatHelper.toInteger(templateDataHashMap.get("REVISION")).intValue();

      // A recycled holder may still run a timer from its previous call card. It is cancelled and
      // purged before rebinding so the old timer stops updating these views.
      if (holder.timer != null) {
        holder.timer.cancel();
        holder.timer.purge();
        holder.timer = null;
      }
      // The incoming msg is replaced: the card shows the in-progress string here, or the ended
      // string set in the ended branch below.
      msg = ctx.getResources().getString(R.string.call_in_progress_text);
      ChatUtils.applyFont(cliqUser, holder.titleText, FontProvider.getTypeface("Roboto-Medium"));
      ChatUtils.applyFont(cliqUser, holder.liveText, FontProvider.defaultFont);
      ChatUtils.applyFont(cliqUser, holder.viewersText, FontProvider.defaultFont);
      ChatUtils.applyFont(cliqUser, holder.durationText, FontProvider.defaultFont);

      // Defaults to 0 when the payload has no viewers_count.
      String count = "0";

      if (carddata.containsKey("viewers_count"))
        count = carddata.get("viewers_count").toString();

      // The avatar URL is built from the creator's user id. The placeholder drawable uses the
      // creator's name, the view's current width and the user's primary theme color.
      String imageUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, creatorUserId);

      ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(ctx, cliqUser, holder.creatorAvatar, imageUrl, AvatarDrawableFactory.INSTANCE.createAvatarWithColor(creatorName, holder.creatorAvatar.getWidth(), ThemeColors.getPrimaryColorHex(cliqUser)), creatorUserId, true);
      holder.titleText.setText(subject);
      holder.viewersText.setText(count);

      // Duration is end minus start for an ended call, or now minus start while end_time is -1.
      long timeDiff = 0;

      if (end == -1) {
        long endTime = System.currentTimeMillis();
        timeDiff = endTime - start;
      } else {
        timeDiff = end - start;
      }

      // Splits the difference into clock parts; minutes and seconds subtract the whole hours and
      // whole minutes already counted. Example: 3,725,000 ms gives hours 1, minutes 62 - 60 = 2,
      // and seconds 3725 - 3720 = 5.
      long hours = TimeUnit.MILLISECONDS.toHours(timeDiff);
      long minutes = TimeUnit.MILLISECONDS.toMinutes(timeDiff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeDiff));
      long seconds = TimeUnit.MILLISECONDS.toSeconds(timeDiff) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeDiff));

      // Hours appear only when non-zero and are not zero-padded. Example: 3,725,000 ms renders
      // 1:02:05, while 125,000 ms renders 02:05.
      String readtime = "";
      if (hours != 0)
        readtime = hours + ":";

      readtime += String.format("%02d:%02d", minutes, seconds);
      holder.durationText.setText(readtime);

      // The live state is shown first; the ended branch below hides these views again.
      holder.liveText.setVisibility(View.VISIBLE);
      holder.liveIcon.setVisibility(View.VISIBLE);
      holder.endedLayout.setVisibility(View.GONE);

      // The join button is styled and wired only when the current user is not the call's creator.
      if (!UserSessionStore.isCurrentUser(cliqUser, creatorUserId)) {
        // Dark theme uses a fixed resource color; otherwise the button takes the user's primary
        // theme color. Both variants get 4 dp rounded corners.
        if (ThemeColors.isDarkThemeActive(cliqUser)) {
          GradientDrawable componentShape = new GradientDrawable();
          componentShape.setColor(ctx.getResources().getColor(R.color.join_button_dark_background));
          componentShape.setCornerRadius(ChatUtils.dpToPx(4));
          holder.joinContainer.setBackground(componentShape);
        } else {
          GradientDrawable componentShape = new GradientDrawable();
          componentShape.setColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
          componentShape.setCornerRadius(ChatUtils.dpToPx(4));
          holder.joinContainer.setBackground(componentShape);
        }
        holder.joinButton.setOnTouchListener(new SwipeGestureListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            // Sets the pressed state by hand for visual feedback, then passes the event to
            // SwipeGestureListener so it can still detect taps and long presses.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
              v.setPressed(true);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
              v.setPressed(false);
            }
            return super.onTouch(v, event);
          }

          @Override
          public boolean handleTap(View view, MotionEvent e) {
            // Joins only when a network is reported available; otherwise shows a non-cancelable
            // dialog with a single OK button.
            if (app.util3.NetworkUtils2.isNetworkAvailable())
              ButtonActionHandler.joinCall(cliqUser, ctx, jointext, chatId, timeDisplay);
            else
              new AlertDialog.Builder(ctx).setMessage(R.string.no_network_message).setPositiveButton(R.string.ok, null).setCancelable(false).show();
            return false;
          }

          /**
           * Handle Long Press
           */
          @Override
          public void handleLongPress(View view, MotionEvent event) {
            if (itemClickListener != null) {
              // Event coordinates are relative to the touched view. Adding the left and top of the
              // rectangle from ViewBounds.getBounds moves them into that rectangle's coordinate
              // space before they are reported with the message map.
              Rect r = ViewBounds.getBounds(view);
              int xPosition = (int) (event.getX() + r.left);
              int yPosition = (int) (event.getY() + r.top);
              itemClickListener.onMessageAction(templateDataHashMap, holder.itemView, holder.isLeftAligned(), xPosition, yPosition);
            }
          }
        });
      }

      // Running call: pending messages on the holder's old handler are removed, and a fresh
      // Handler is stored on the holder before the request starts.
      if (end == -1) {
        if (holder.handler != null)
          holder.handler.removeCallbacksAndMessages(null);
        holder.handler = new Handler();
        final int userRevision = rev;
        // The request for this call id runs with a ChatMenuCallbackStub. The stub carries what a
        // later re-render needs: holder, creator id, start time, the request itself, revision,
        // meta, ids and text colors.
        final PrimeTimeRequest primeTimeRequest = new PrimeTimeRequest(cliqUser, id);
        primeTimeRequest.execute(new ChatMenuCallbackStub(ctx, holder, cliqUser, creatorUserId, start, primeTimeRequest, userRevision, metaobj, chatId, msguid, timeDisplay, istempmsg, mentioncolor, textcolor, linkcolor, searchKey, id));
      } else {
        // Ended call: the timer and the handler callbacks are both stopped, so nothing keeps
        // changing the duration shown.
        if (holder.timer != null) {
          holder.timer.cancel();
          holder.timer.purge();
          holder.timer = null;
        }

        if (holder.handler != null)
          holder.handler.removeCallbacksAndMessages(null);

        holder.callIcon.setColorFilter(ctx.getResources().getColor(R.color.m_primary_icon));
        holder.joinContainer.setVisibility(View.GONE);
        holder.liveText.setVisibility(View.GONE);
        // Strips any earlier suffix before appending it, so rebinding the same holder keeps a
        // single one. Example: 12 becomes 12 watched, and 12 watched stays 12 watched.
        holder.viewersText.setText(holder.viewersText.getText().toString().replace(" watched", "") + " watched");
        holder.liveIcon.setVisibility(View.GONE);
        holder.endedLayout.setVisibility(View.VISIBLE);
        msg = ctx.getResources().getString(R.string.call_ended_text);

        // primechats holds comma-separated id=value pairs; the ended call's id is dropped and the
        // remaining pairs are written back.
        SharedPreferences myPrefs = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getZuid());
        String meetingLinks = myPrefs.getString("primechats", null);
        HashMap<String, String> hubCallMapPrefs = new HashMap<>();

        if (meetingLinks != null && !meetingLinks.equals("")) {
          String[] l = meetingLinks.split(",");

          // Each pair is split at = and both sides are trimmed. A pair without = makes ls[1]
          // throw, which the outer catch absorbs before anything is written.
          for (String s : l) {
            String[] ls = s.split("=");
            hubCallMapPrefs.put(ls[0].trim(), ls[1].trim());
          }
        }
        hubCallMapPrefs.remove(id);
        // HashMap.toString yields {a=1, b=2}; cutting the braces stores a=1, b=2, which the split
        // and trim above read back. Example: stored a=1, b=2 with id a is saved as b=2. An emptied
        // map is saved as an empty string.
        String temp = hubCallMapPrefs.toString();

        myPrefs.edit().putString("primechats", temp.substring(1, temp.length() - 1).trim()).apply();
      }

      // Renders the status string into the message line; timeDisplay is passed both as the message
      // time and as the existing stime.
      renderMessageText(cliqUser, ctx, holder.messageText, msg, rev, metaobj, chatId, msguid, timeDisplay, istempmsg, mentioncolor, textcolor, linkcolor, searchKey, timeDisplay);
    } catch (Exception ex) {
      // A malformed payload or any other failure above ends the bind here without rethrowing.
      Log.getStackTraceString(ex);
    }
  }

  /**
   * Builds the displayed text as a Spannable in a fixed order. First comes mention and HTML
   * parsing, then emoji replacement, then quick-button and time spans sized to the view's text
   * width, then optional search highlighting. The result is set on textView, colors are applied
   * when textcolor is non-zero, and links stay tappable while the view itself is made
   * non-clickable.
   */
  public static void renderMessageText(CliqUser cliqUser, Context context, TextView textView, String msg, int revision,
                                   Hashtable meta, String chid, String msguid,
                                   String msgtime, boolean istemp,
                                   int mentioncolor, int textcolor,
                                   int linkcolor,
                                   String searchKey, String existing_stime) {
    Spannable spannable;
    // Edited messages, with revision above 0, go through MessageFormatter and are marked edited;
    // other messages have their raw text converted below. The final parser flag is false for
    // edited text and true for unedited text.
    if (revision > 0) {
      spannable = ChatMentionParser.parse(cliqUser, false, context, QuickButtonSpans.markEdited(true, MessageFormatter.format(msg)), textView, false, true, 0, false, meta, chid, false);
    } else {
      // Unedited text is turned into HTML the parser can lay out. Newlines become <br />, adjacent
      // blockquotes are separated by a break, and each <hr> becomes a break followed by a row of
      // line-drawing characters.
      spannable = ChatMentionParser.parse(cliqUser, false, context, QuickButtonSpans.markEdited(false, msg.replaceAll("\n", "<br />").replaceAll("</blockquote><blockquote>", "<br />").replaceAll("<hr>", "<br />\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500")), textView, false, true, 0, false, meta, chid, true);
    }
    // Emoji are processed after mention parsing, so they apply to the already-built spans.
    spannable = EmojiProcessor.getInstance().process(spannable);
    // The width from ChatUtils.getTextWidth lets QuickButtonSpans fit its spans to this view; a
    // null msgtime is passed as an empty string.
    spannable = QuickButtonSpans.applySpans(cliqUser, revision, textView, ChatUtils.getTextWidth(textView), context, spannable, meta, chid, msguid, ChatHelper.toStringOrDefault(msgtime, ""), istemp, mentioncolor, existing_stime);
    // Highlighting runs only when a search key is given.
    if (searchKey != null) {
      AttachmentViews.highlightSearchText(cliqUser, spannable, searchKey, false);
    }
    textView.setText(spannable);
    // A textcolor of 0 leaves the view's current text and link colors; otherwise both are set,
    // with linkcolor used for links.
    if (textcolor != 0) {
      textView.setTextColor(textcolor);
      textView.setLinkTextColor(linkcolor);
    }
    // Setting a movement method makes a TextView focusable and clickable, so the three calls after
    // it must follow it to switch those off. Links still respond through the movement method,
    // while the text view no longer claims row taps and long presses.
    textView.setMovementMethod(DebouncedLinkMovement.getInstance());
    textView.setFocusable(false);
    textView.setClickable(false);
    textView.setLongClickable(false);
  }

  /**
   * Binds a message whose MESSAGE text and meta are parsed by TemplateParser into MessageCard
   * items, shown in a nested RecyclerView through MessageAdapter3. Touches and file clicks inside
   * the list are forwarded to itemClickListener. The outer touch handler and the meta back button
   * are attached last.
   */
  public static void bindMessageList(final CliqUser cliqUser, final Activity context, int revision, final SectionHolder holder, Hashtable metaobj, String msg,
                              final String chid, final String time, final boolean istempmsg,
                              final ChatActionCallbacks itemClickListener, final HashMap templateDataHashMap,
                              final int position, final int mentioncolor,
                              final int textcolor, final int linkcolor,
                              final String existing_stime, ChatFragment fragment) {
    // ISTEMP values 1 and 2 both count as temporary; any other value counts as not temporary.
    boolean isTempmsg = MemberMaps.readIntField(templateDataHashMap, "ISTEMP") == 1 || MemberMaps.readIntField(templateDataHashMap, "ISTEMP") == 2;
    String msguid = ChatHelper.toStringOrDefault(templateDataHashMap.get("MSGID"), "");
    String client_message = ChatHelper.toStringOrDefault(templateDataHashMap.get("MESSAGE"), "");

    // parseItems is called with false here and with true in bindActionMessage; that flag is the
    // only difference between the two calls.
    ArrayList<MessageCard> templist = TemplateParser.parseItems(client_message, metaobj, false);

    // Item text uses the theme's regular text color, and mentions and links both use the user's
    // primary theme color. The caller's mentioncolor, textcolor and linkcolor are not used by the
    // adapter.
    int color = ChatUtils.getAttributeColor(context, R.attr.TextRegularColor);
    int mentionColor = Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser));
    int linkColor = Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser));
    MessageAdapter3 htmlAdapter = new MessageAdapter3(cliqUser, holder.isLeftAligned(), revision, context, chid, ChatHelper.toLong(time), templist, metaobj, isTempmsg, color, mentionColor, linkColor, msguid, templateDataHashMap, existing_stime, fragment);

    // Nested scrolling is turned off so the inner list does not take scroll gestures from the
    // outer chat list. A new LinearLayoutManager is created on each bind and kept on the holder.
    holder.recycler.setNestedScrollingEnabled(false);
    holder.recycler.setAdapter(htmlAdapter);
    holder.layoutManager = new LinearLayoutManager(context);
    holder.recycler.setLayoutManager(holder.layoutManager);
    holder.recycler.setHasFixedSize(true);

    // Adapter callbacks: a touch reports a message action with the adapter's own view, flag and
    // coordinates. A file click shifts the start rectangle before asking to send the file.
    htmlAdapter.clickListener = new MessageAdapter3.MessageClickListener() {
      @Override
      public void onMessageTouched(View view, boolean isProfile, int xPosition, int yPosition) {
        itemClickListener.onMessageAction(templateDataHashMap, view, isProfile, xPosition, yPosition);
      }

      @Override
      public void onFileClicked(File mFile, String type, Rect startBounds, int position) {
        // getGlobalVisibleRect fills offset with the recycler's global origin, and subtracting it
        // moves startBounds by minus that origin. Example: startBounds at (300, 900) with the
        // recycler's origin at (40, 600) becomes (260, 300).
        Rect r = new Rect();
        Point offset = new Point();
        holder.recycler.getGlobalVisibleRect(r, offset);
        startBounds.offset(-offset.x, -offset.y);
        r.offset(-offset.x, -offset.y);
        itemClickListener.confirmSendFile(mFile, type, startBounds);
      }
    };

    // With null primary and secondary texts, the recycler gets the formatted-message tap only when
    // meta has formattedmsg; otherwise its touch listener is cleared.
    attachTouchHandler(cliqUser, context, holder.recycler, holder.itemView, holder.isLeftAligned(), itemClickListener, templateDataHashMap, metaobj, null, null, fragment);

    // Runs after the touch handler so the back button reflects this message's META, whatever the
    // previous bind left on the holder.
    bindMetaEditButton(cliqUser, context, holder.metaEditButton, templateDataHashMap);
  }

  /**
   * Binds a card with an optional thumbnail, title and buttons from meta's usermessagedetails,
   * with the message text rendered into subtitleText. The whole card view is hidden when there is
   * no thumbnail URL, thumbnail id, title or button list. The first button is drawn as the main
   * action on touchTarget. When there are several buttons, actionLayout gets a
   * MessageButtonTouchListener over the full list.
   */
  public static void bindCardMessage(final CliqUser cliqUser, final Context ctx, final ContactHolder holder, Hashtable metaobj, String msg,
                              final String chatId, final String messageUid, final String timeDisplay,
                              final boolean isTemp, final ChatActionCallbacks itemClickListener, final HashMap templateDataHashMap,
                              final int position, final int mentioncolor,
                              final int textcolor, final int linkcolor,
                              final String searchKey, final String timestamp, Fragment fragment) {
    final Object title, img_id, thumbnail;
    ArrayList cardButton = null;
    // usermessagedetails is cast without a check; a meta table without it makes the following get
    // throw to the caller.
    Hashtable usermessagedetailsCurrent = (Hashtable) metaobj.get("usermessagedetails");
    thumbnail = usermessagedetailsCurrent.get("thumbnail_url");
    img_id = usermessagedetailsCurrent.get("thumbnail_id");
    title = usermessagedetailsCurrent.get("msg_title");

    // A parsing failure leaves cardButton null, which hides the button area below instead of
    // stopping the bind.
    try {
      Object buttonObject = usermessagedetailsCurrent.get("buttons");
      cardButton = TemplateParser.parseButtons(metaobj, buttonObject);
    } catch (Exception e) {
      AppLogger.instance.getClass();
    }

    // REVISION defaults to -1, meaning unedited, when the key is absent.
    int rev = -1;

    if (templateDataHashMap.containsKey("REVISION"))
      rev = MemberMaps.readIntField(templateDataHashMap, "REVISION");

    renderMessageText(cliqUser, ctx, holder.subtitleText, msg, rev, metaobj, chatId, messageUid, timeDisplay, isTemp, mentioncolor, textcolor, linkcolor, searchKey, timestamp);

    if (thumbnail != null || img_id != null || title != null || cardButton != null) {
      holder.cardView.setVisibility(View.VISIBLE);
      if (thumbnail != null || img_id != null) {
        holder.iconImage.setVisibility(View.VISIBLE);
        String imgurl = "";
        // The URL wins when both are present, and only the id case passes isdata true to
        // loadThumbnail. Example: a missing thumbnail_url with a present thumbnail_id loads by id
        // with isdata true.
        if (thumbnail != null) {
          imgurl = String.valueOf(thumbnail);
        } else {
          imgurl = String.valueOf(img_id);
        }
        loadThumbnail(cliqUser, ctx, holder.iconImage, imgurl, thumbnail == null, true, false, itemClickListener, holder, templateDataHashMap, position);
      } else {
        holder.iconImage.setVisibility(View.GONE);
      }
      if (title != null) {
        holder.titleText.setVisibility(View.VISIBLE);
        ChatUtils.applyFont(cliqUser, holder.titleText, FontProvider.getTypeface("Roboto-Medium"));
        // The title is HTML-unescaped and set as plain text in a medium typeface.
        holder.titleText.setText(ChatHelper.unescapeHtml(title + ""));
      } else
        holder.titleText.setVisibility(View.GONE);

      if (cardButton != null) {
        holder.contentLayout.setVisibility(View.VISIBLE);
        Hashtable action = null;
        // Spinner and action icon are tinted with the primary theme color using SRC_IN, which
        // keeps their shape and replaces their color.
        holder.spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), android.graphics.PorterDuff.Mode.SRC_IN);
        holder.actionIcon.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), android.graphics.PorterDuff.Mode.SRC_IN);
        holder.spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), android.graphics.PorterDuff.Mode.SRC_IN);
        holder.actionIcon.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), android.graphics.PorterDuff.Mode.SRC_IN);
        // With one button the overflow area is hidden. With more, actionLayout's listener receives
        // the whole list, including the first button already shown as the main action.
        if (cardButton.size() == 1) {
          holder.actionLayout.setVisibility(View.GONE);
        } else {
          holder.actionLayout.setVisibility(View.VISIBLE);
          holder.actionLayout.setOnTouchListener(new MessageButtonTouchListener(ctx, cliqUser, cardButton, chatId, messageUid, timeDisplay, isTemp, timestamp, itemClickListener, templateDataHashMap, holder));
        }
        // The first button supplies the main label and the action run on tap; its index is passed
        // as a string, empty when missing.
        action = (Hashtable) cardButton.get(0);
        holder.actionText.setText(ChatHelper.toStringOrDefault(action.get("label"), ""));

        Hashtable finalAction = action;
        // On touchTarget, a tap runs the first button's action with event type click, and a long
        // press reports a message action at the touch point. Every event also toggles the pressed
        // state for feedback.
        holder.touchTarget.setOnTouchListener(new SwipeGestureListener() {
          @Override
          public boolean handleTap(View view, MotionEvent e) {
            ButtonActionHandler.performAction(cliqUser, ctx, (Hashtable) finalAction.get("action"), chatId, messageUid, timeDisplay, ChatHelper.toStringOrDefault(finalAction.get("index"), ""), isTemp, "click", view, timestamp, null);
            return true;
          }

          /**
           * Handle Long Press
           */
          @Override
          public void handleLongPress(View view, MotionEvent event) {
            if (itemClickListener != null) {
              Rect r = ViewBounds.getBounds(view);
              int xPosition = (int) (event.getX() + r.left);
              int yPosition = (int) (event.getY() + r.top);
              itemClickListener.onMessageAction(templateDataHashMap, holder.itemView, holder.isLeftAligned(), xPosition, yPosition);
            }
          }

          @Override
          public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
              v.setPressed(true);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
              v.setPressed(false);
            }
            return super.onTouch(v, event);
          }
        });
      } else {
        holder.contentLayout.setVisibility(View.GONE);
      }
    } else {
      holder.cardView.setVisibility(View.GONE);
    }

    // The footer becomes the tap target for the formatted view. subtitleText is checked for
    // truncation, and titleText is checked only when a title is shown.
    View touchView = holder.footerLayout;
    TextView textView;

    if (title != null)
      textView = holder.titleText;
    else
      textView = null;

    // itemView is what a long press reports as the message view, and isLeftAligned is passed as
    // the mine flag.
    attachTouchHandler(cliqUser, ctx, touchView, holder.itemView, holder.isLeftAligned(), itemClickListener, templateDataHashMap, metaobj, holder.subtitleText, textView, fragment);

    bindMetaEditButton(cliqUser, ctx, holder.metaEditButton, templateDataHashMap);
  }

  /**
   * Binds a message that pairs a status-colored main button with a nested MessageAdapter3 list of
   * parsed items. The button color follows the first button's type. With more than one button,
   * actionLayout gets a MessageButtonTouchListenerO over the list.
   */
  public static void bindActionMessage(final CliqUser cliqUser, final Activity ctx, int revision, final ProgressHolder holder, Hashtable metaobj, String msg,
                                final String chatId, final String messageUid, final String timeDisplay, final boolean isTemp,
                                final ChatActionCallbacks itemClickListener, final HashMap templateDataHashMap,
                                final int position, final int mentioncolor,
                                final int textcolor, final int linkcolor,
                                final String timestamp, Fragment fragment) {

    String msgid = (String) templateDataHashMap.get("MSGID");
    ArrayList cardButton = null;
    Hashtable usermessagedetailsCurrent = (Hashtable) metaobj.get("usermessagedetails");

    try {
      Object buttonObject = usermessagedetailsCurrent.get("buttons");
      cardButton = TemplateParser.parseButtons(metaobj, buttonObject);
    } catch (Exception e) {
      AppLogger.instance.getClass();
    }

    // A null button list, whether absent or unparseable, hides the footer and icon in the else
    // branch.
    if (cardButton != null) {

      holder.footerLayout.setVisibility(View.VISIBLE);
      holder.spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), android.graphics.PorterDuff.Mode.SRC_IN);
      holder.actionIcon.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), android.graphics.PorterDuff.Mode.SRC_IN);
      Hashtable action = null;

      if (cardButton.size() > 1) {
        holder.actionLayout.setVisibility(View.VISIBLE);
        holder.actionLayout.setOnTouchListener(new MessageButtonTouchListenerO(ctx, cliqUser, cardButton, chatId, messageUid, timeDisplay, isTemp, timestamp, itemClickListener, templateDataHashMap, holder));
      } else {
        holder.actionLayout.setVisibility(View.GONE);
      }

      action = (Hashtable) cardButton.get(0);

      int textColor;
      // Button color: type + uses the positive color, any other type uses the negative color, and
      // no type uses the badge color. Example: a type of - gives the negative color.
      if (action.containsKey("type")) {
        if ("+".equals(action.get("type"))) {
          textColor = ChatUtils.getAttributeColor(ctx, R.attr.positiveColor);
        } else {
          textColor = ChatUtils.getAttributeColor(ctx, R.attr.negativeColor);
        }
      } else {
        textColor = ChatUtils.getAttributeColor(ctx, R.attr.badgeColor);
      }

      // The spinner and icon are hidden and the label shown, resetting whatever a previous bind
      // left visible on this holder.
      holder.spinner.setVisibility(View.GONE);
      holder.actionIcon.setVisibility(View.GONE);
      holder.actionText.setVisibility(View.VISIBLE);

      String msgAction = ChatHelper.toStringOrDefault(action.get("label"), "");
      holder.actionText.setText(msgAction);
      holder.actionText.setTextColor(textColor);
      holder.actionText.setLinkTextColor(linkcolor);
      // Re-tints the spinner and icon with the button color, replacing the primary-color tint set
      // above.
      holder.spinner.getIndeterminateDrawable().setColorFilter(textColor, android.graphics.PorterDuff.Mode.SRC_IN);
      holder.actionIcon.setColorFilter(textColor, android.graphics.PorterDuff.Mode.SRC_IN);

      Hashtable finalAction = action;
      holder.touchTarget.setOnTouchListener(new SwipeGestureListener() {
        @Override
        public boolean handleTap(View view, MotionEvent e) {
          ButtonActionHandler.performAction(cliqUser, ctx, (Hashtable) finalAction.get("action"), chatId, messageUid, timeDisplay, ChatHelper.toStringOrDefault(finalAction.get("index"), ""), isTemp, "click", view, timestamp, null);
          return false;
        }

        /**
         * Handle Long Press
         */
        @Override
        public void handleLongPress(View view, MotionEvent event) {
          if (itemClickListener != null) {
            Rect r = ViewBounds.getBounds(view);
            int xPosition = (int) (event.getX() + r.left);
            int yPosition = (int) (event.getY() + r.top);
            itemClickListener.onMessageAction(templateDataHashMap, holder.itemView, holder.isLeftAligned(), xPosition, yPosition);
          }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
          if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setPressed(true);
          } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setPressed(false);
          }
          return super.onTouch(v, event);
        }
      });

    } else {
      holder.iconImage.setVisibility(View.GONE);
      holder.footerLayout.setVisibility(View.GONE);
    }

    boolean isTempmsg = MemberMaps.readIntField(templateDataHashMap, "ISTEMP") == 1 || MemberMaps.readIntField(templateDataHashMap, "ISTEMP") == 2;
    String client_message = ChatHelper.toStringOrDefault(templateDataHashMap.get("MESSAGE"), "");

    // Items are parsed from the stored MESSAGE text rather than from the msg argument.
    ArrayList<MessageCard> templist = TemplateParser.parseItems(client_message, metaobj, true);

    int color = ChatUtils.getAttributeColor(ctx, R.attr.TextRegularColor);
    int mentionColor = Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser));
    int linkColor = Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser));
    // The adapter's time comes from timeDisplay, while timestamp is passed as the existing stime.
    MessageAdapter3 htmlAdapter = new MessageAdapter3(cliqUser, holder.isLeftAligned(), revision, ctx, chatId, ChatHelper.toLong(timeDisplay), templist, metaobj, isTempmsg, color, mentionColor, linkColor, msgid, templateDataHashMap, timestamp, fragment);

    holder.recyclerView.setAdapter(htmlAdapter);
    holder.layoutManager = new LinearLayoutManager(ctx);
    holder.recyclerView.setLayoutManager(holder.layoutManager);
    holder.recyclerView.setHasFixedSize(true);

    htmlAdapter.clickListener = new MessageAdapter3.MessageClickListener() {
      @Override
      public void onMessageTouched(View view, boolean isProfile, int xPosition, int yPosition) {
        itemClickListener.onMessageAction(templateDataHashMap, view, isProfile, xPosition, yPosition);
      }

      @Override
      public void onFileClicked(File mFile, String type, Rect startBounds, int position) {
        Rect r = new Rect();
        Point offset = new Point();
        holder.recyclerView.getGlobalVisibleRect(r, offset);
        startBounds.offset(-offset.x, -offset.y);
        r.offset(-offset.x, -offset.y);
        itemClickListener.confirmSendFile(mFile, type, startBounds);
      }
    };

    // Null texts mean the recycler opens the formatted view only when meta has formattedmsg.
    attachTouchHandler(cliqUser, ctx, holder.recyclerView, holder.itemView, holder.isLeftAligned(), itemClickListener, templateDataHashMap, metaobj, null, null, fragment);

    bindMetaEditButton(cliqUser, ctx, holder.metaEditButton, templateDataHashMap);
  }

  /**
   * Reads the same keys as bindCardMessage, but the header card with the thumbnail decides how
   * many subtitle lines show: two beside a thumbnail, four without one.
   */
  public static void bindThumbnailCard(final CliqUser cliqUser, final Context ctx, final ChannelHolder holder, Hashtable metaobj, String msg,
                                final String chatId, final String messageUid, final String timeDisplay,
                                final boolean isTemp, final ChatActionCallbacks itemClickListener, final HashMap templateDataHashMap,
                                final int position, final int mentioncolor,
                                final int textcolor, final int linkcolor,
                                final String searchKey, final String timestamp, Fragment fragment) {
    final Object title, img_id, thumbnail;
    ArrayList cardButton = null;
    Hashtable usermessagedetailsCurrent = (Hashtable) metaobj.get("usermessagedetails");
    thumbnail = usermessagedetailsCurrent.get("thumbnail_url");
    img_id = usermessagedetailsCurrent.get("thumbnail_id");
    title = usermessagedetailsCurrent.get("msg_title");

    try {
      Object buttonObject = usermessagedetailsCurrent.get("buttons");
      cardButton = TemplateParser.parseButtons(metaobj, buttonObject);
    } catch (Exception e) {
      AppLogger.instance.getClass();
    }

    int rev = -1;

    if (templateDataHashMap.containsKey("REVISION"))
      rev = MemberMaps.readIntField(templateDataHashMap, "REVISION");

    renderMessageText(cliqUser, ctx, holder.subtitleText, msg, rev, metaobj, chatId, messageUid, timeDisplay, isTemp, mentioncolor, textcolor, linkcolor, searchKey, timestamp);

    if (thumbnail != null || img_id != null) {
      // Example: with a thumbnail, a five-line message shows two lines and ends in an ellipsis,
      // which attachTouchHandler later sees as truncated.
      holder.subtitleText.setMaxLines(2);
      holder.subtitleText.setEllipsize(TextUtils.TruncateAt.END);
      holder.headerCard.setVisibility(View.VISIBLE);
      String imgurl = "";
      if (thumbnail != null) {
        imgurl = String.valueOf(thumbnail);
      } else {
        imgurl = String.valueOf(img_id);
      }
      loadThumbnail(cliqUser, ctx, holder.iconImage, imgurl, thumbnail == null, true, false, itemClickListener, holder, templateDataHashMap, position);
    } else {
      holder.headerCard.setVisibility(View.GONE);
      holder.subtitleText.setMaxLines(4);
      holder.subtitleText.setEllipsize(TextUtils.TruncateAt.END);
    }
    if (title != null) {
      holder.titleText.setVisibility(View.VISIBLE);
      ChatUtils.applyFont(cliqUser, holder.titleText, FontProvider.getTypeface("Roboto-Medium"));
      holder.titleText.setText(ChatHelper.unescapeHtml(title + ""));
    } else
      holder.titleText.setVisibility(View.GONE);

    if (cardButton != null) {
      // The spinner and icon are hidden and the label shown before the footer is made visible, so
      // a recycled holder starts from the same state.
      holder.spinner.setVisibility(View.GONE);
      holder.actionIcon.setVisibility(View.GONE);
      holder.actionText.setVisibility(View.VISIBLE);
      holder.footerLayout.setVisibility(View.VISIBLE);
      Hashtable action = null;
      holder.spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), android.graphics.PorterDuff.Mode.SRC_IN);
      holder.actionIcon.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), android.graphics.PorterDuff.Mode.SRC_IN);
      if (cardButton.size() == 1) {
        holder.actionLayout.setVisibility(View.GONE);
      } else {
        holder.actionLayout.setVisibility(View.VISIBLE);
        // The overflow list here goes to ButtonMenuTouchListener.
        holder.actionLayout.setOnTouchListener(new ButtonMenuTouchListener(ctx, cliqUser, cardButton, chatId, messageUid, timeDisplay, isTemp, timestamp, itemClickListener, templateDataHashMap, holder));
      }
      action = (Hashtable) cardButton.get(0);
      holder.actionText.setText(ChatHelper.toStringOrDefault(action.get("label"), ""));
      Hashtable finalAction = action;
      holder.touchTarget.setOnTouchListener(new SwipeGestureListener() {
        @Override
        public boolean handleTap(View view, MotionEvent e) {
          ButtonActionHandler.performAction(cliqUser, ctx, (Hashtable) finalAction.get("action"), chatId, messageUid, timeDisplay, ChatHelper.toStringOrDefault(finalAction.get("index"), ""), isTemp, "click", view, timestamp, null);
          return false;
        }

        @Override
        public void handleLongPress(View view, MotionEvent event) {
          if (itemClickListener != null) {
            Rect r = ViewBounds.getBounds(view);
            int xPosition = (int) (event.getX() + r.left);
            int yPosition = (int) (event.getY() + r.top);
            itemClickListener.onMessageAction(templateDataHashMap, holder.itemView, holder.isLeftAligned(), xPosition, yPosition);
          }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
          if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setPressed(true);
          } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setPressed(false);
          }
          return super.onTouch(v, event);
        }
      });
    } else {
      holder.footerLayout.setVisibility(View.GONE);
    }

    // cardView is the formatted-view tap target in this layout.
    View touchView = holder.cardView;
    TextView textView;

    if (title != null)
      textView = holder.titleText;
    else
      textView = null;

    attachTouchHandler(cliqUser, ctx, touchView, holder.itemView, holder.isLeftAligned(), itemClickListener, templateDataHashMap, metaobj, holder.subtitleText, textView, fragment);

    bindMetaEditButton(cliqUser, ctx, holder.metaEditButton, templateDataHashMap);
  }

  /**
   * Reads the preview thumbnail keys rather than the plain thumbnail keys, and renders the title
   * through Html.fromHtml after unescaping.
   */
  public static void bindThumbnailPreviewCard(final CliqUser cliqUser, final Context ctx, final MessageHolder holder, Hashtable metaobj, String msg,
                                       final String chatId, final String messageUid, final String timeDisplay,
                                       final boolean isTemp, final ChatActionCallbacks itemClickListener, final HashMap templateDataHashMap,
                                       final int position, final int mentioncolor,
                                       final int textcolor, final int linkcolor,
                                       final String searchKey, final String timestamp, Fragment fragment) {
    Object title;
    final Object img_id, thumbnail;
    ArrayList cardButton = null;
    Hashtable usermessagedetailsCurrent = (Hashtable) metaobj.get("usermessagedetails");
    thumbnail = usermessagedetailsCurrent.get("thumbnail_preview_url");
    img_id = usermessagedetailsCurrent.get("thumbnail_preview_id");
    title = usermessagedetailsCurrent.get("msg_title");

    try {
      Object buttonObject = usermessagedetailsCurrent.get("buttons");
      cardButton = TemplateParser.parseButtons(metaobj, buttonObject);
    } catch (Exception e) {
      AppLogger.instance.getClass();
    }

    int rev = -1;

    if (templateDataHashMap.containsKey("REVISION"))
      rev = MemberMaps.readIntField(templateDataHashMap, "REVISION");

    renderMessageText(cliqUser, ctx, holder.subtitleText, msg, rev, metaobj, chatId, messageUid, timeDisplay, isTemp, mentioncolor, textcolor, linkcolor, searchKey, timestamp);

    if (thumbnail != null || img_id != null) {
      holder.subtitleText.setMaxLines(2);
      holder.footerLayout.setVisibility(View.VISIBLE);
      String imgurl = "";
      if (thumbnail != null) {
        imgurl = String.valueOf(thumbnail);
      } else {
        imgurl = String.valueOf(img_id);
      }
      loadThumbnail(cliqUser, ctx, holder.iconImage, imgurl, thumbnail == null, true, false, itemClickListener, holder, templateDataHashMap, position);
    } else {
      holder.footerLayout.setVisibility(View.GONE);
      holder.subtitleText.setMaxLines(4);
    }
    if (title != null) {
      holder.titleText.setVisibility(View.VISIBLE);
      ChatUtils.applyFont(cliqUser, holder.titleText, FontProvider.getTypeface("Roboto-Medium"));
      // The unescaped title is parsed as HTML and then converted to a plain string, so tags are
      // stripped and no styling is kept. title is replaced by the Spanned value, which only
      // matters for the non-null check further down.
      Spanned titleSpan = Html.fromHtml(ChatHelper.unescapeHtml(title + ""));
      holder.titleText.setText(titleSpan + "");
      title = titleSpan;
    } else
      holder.titleText.setVisibility(View.GONE);

    if (cardButton != null) {
      holder.contentLayout.setVisibility(View.VISIBLE);
      Hashtable action = null;
      holder.spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), android.graphics.PorterDuff.Mode.SRC_IN);
      holder.actionIcon.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), android.graphics.PorterDuff.Mode.SRC_IN);
      // The divider between the main button and the overflow area shows only when there are
      // several buttons.
      if (cardButton.size() == 1) {
        holder.actionLayout.setVisibility(View.GONE);
        holder.dividerView.setVisibility(View.GONE);
      } else {
        holder.actionLayout.setVisibility(View.VISIBLE);
        holder.actionLayout.setOnTouchListener(new ButtonMenuTouchListenerB(ctx, cliqUser, cardButton, chatId, messageUid, timeDisplay, isTemp, timestamp, itemClickListener, templateDataHashMap, holder));
        holder.dividerView.setVisibility(View.VISIBLE);
      }
      action = (Hashtable) cardButton.get(0);
      holder.actionText.setText(ChatHelper.toStringOrDefault(action.get("label"), ""));
      Hashtable finalAction = action;
      holder.touchTarget.setOnTouchListener(new SwipeGestureListener() {
        @Override
        public boolean handleTap(View view, MotionEvent e) {
          ButtonActionHandler.performAction(cliqUser, ctx, (Hashtable) finalAction.get("action"), chatId, messageUid, timeDisplay, ChatHelper.toStringOrDefault(finalAction.get("index"), ""), isTemp, "click", view, timestamp, null);
          return false;
        }

        /**
         * Handle Long Press
         */
        @Override
        public void handleLongPress(View view, MotionEvent event) {
          if (itemClickListener != null) {
            Rect r = ViewBounds.getBounds(view);
            int xPosition = (int) (event.getX() + r.left);
            int yPosition = (int) (event.getY() + r.top);
            itemClickListener.onMessageAction(templateDataHashMap, holder.itemView, holder.isLeftAligned(), xPosition, yPosition);
          }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
          if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setPressed(true);
          } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setPressed(false);
          }
          return super.onTouch(v, event);
        }
      });
    } else {
      holder.contentLayout.setVisibility(View.GONE);
    }
    // headerCard is the formatted-view tap target in this layout.
    View touchView = holder.headerCard;
    TextView textView;

    if (title != null)
      textView = holder.titleText;
    else
      textView = null;

    attachTouchHandler(cliqUser, ctx, touchView, holder.itemView, holder.isLeftAligned(), itemClickListener, templateDataHashMap, metaobj, holder.subtitleText, textView, fragment);

    bindMetaEditButton(cliqUser, ctx, holder.metaEditButton, templateDataHashMap);
  }

  /**
   * Renders the message into titleText and the title into subtitleText, the reverse of the other
   * card binders, and makes titleText itself open the formatted message on tap. The thumbnail
   * loads as a circular image.
   */
  public static void bindClickableCard(final CliqUser cliqUser, final Context ctx, final StatusHolder holder, final Hashtable metaCurrent, String msg,
                                final String chid, final String msguid, final String time,
                                final boolean istempmsg, final ChatActionCallbacks itemClickListener, final HashMap templateDataHashMap,
                                final int position, final int mentioncolor,
                                final int textcolor, final int linkcolor,
                                final String searchKey, final String timestamp, final Fragment fragment) {
    final Object title, img_id, thumbnail;
    ArrayList cardButton = null;
    Hashtable usermessagedetailsCurrent = (Hashtable) metaCurrent.get("usermessagedetails");
    thumbnail = usermessagedetailsCurrent.get("thumbnail_url");
    img_id = usermessagedetailsCurrent.get("thumbnail_id");
    title = usermessagedetailsCurrent.get("msg_title");

    try {
      Object buttonObject = usermessagedetailsCurrent.get("buttons");
      cardButton = TemplateParser.parseButtons(metaCurrent, buttonObject);
    } catch (Exception e) {
      AppLogger.instance.getClass();
    }

    int rev = -1;

    if (templateDataHashMap.containsKey("REVISION"))
      rev = MemberMaps.readIntField(templateDataHashMap, "REVISION");

    renderMessageText(cliqUser, ctx, holder.titleText, msg, rev, metaCurrent, chid, msguid, time, istempmsg, mentioncolor, textcolor, linkcolor, searchKey, timestamp);
    // These calls must follow renderMessageText, which switches focusable, clickable and
    // long-clickable off. Here they are switched back on so titleText's own listener receives
    // touches.
    holder.titleText.setFocusable(true);
    holder.titleText.setClickable(true);
    holder.titleText.setLongClickable(true);
    holder.titleText.setOnTouchListener(new SwipeGestureListener() {
      @Override
      public boolean handleTap(View view, MotionEvent event) {
        // A tap on the text opens the formatted view directly, without the truncation check
        // attachTouchHandler makes.
        openFormattedMessage(cliqUser, ctx, templateDataHashMap, metaCurrent, fragment);
        return false;
      }

      @Override
      public void handleLongPress(View view, MotionEvent event) {
        if (itemClickListener != null) {
          Rect r = ViewBounds.getBounds(view);
          int xPosition = (int) (event.getX() + r.left);
          int yPosition = (int) (event.getY() + r.top);
          itemClickListener.onMessageAction(templateDataHashMap, holder.itemView, holder.isLeftAligned(), xPosition, yPosition);
        }
      }
    });

    if (thumbnail != null || img_id != null) {
      holder.headerLayout.setVisibility(View.VISIBLE);
      holder.titleText.setMaxLines(2);
      String imgurl = "";
      if (thumbnail != null) {
        imgurl = String.valueOf(thumbnail);
      } else {
        imgurl = String.valueOf(img_id);
      }
      // iscircular true asks the load callback for a circular image, unlike most card binders.
      loadThumbnail(cliqUser, ctx, holder.iconImage, imgurl, thumbnail == null, true, true, itemClickListener, holder, templateDataHashMap, position);
    } else {
      holder.headerLayout.setVisibility(View.GONE);
      holder.titleText.setMaxLines(4);
    }
    // The ellipsis applies to the message text in titleText for both the two-line and the
    // four-line limit.
    holder.titleText.setEllipsize(TextUtils.TruncateAt.END);
    if (title != null) {
      holder.subtitleText.setVisibility(View.VISIBLE);
      ChatUtils.applyFont(cliqUser, holder.subtitleText, FontProvider.getTypeface("Roboto-Medium"));
      // The title goes through the mention parser with no meta and is marked edited when rev is 1
      // or more. The final flag is true only when rev is 0 or below. Emoji are then processed, but
      // no quick-button spans or search highlight are applied.
      Spannable spanCurrent = ChatMentionParser.parse(cliqUser, false, ctx, QuickButtonSpans.markEdited(rev >= 1, title + ""), holder.subtitleText, false, true, 0, false, null, chid, rev <= 0);
      spanCurrent = EmojiProcessor.getInstance().process(spanCurrent);
      holder.subtitleText.setText(spanCurrent);
    } else
      holder.subtitleText.setVisibility(View.GONE);

    if (cardButton != null) {
      holder.spinner.setVisibility(View.GONE);
      holder.actionIcon.setVisibility(View.GONE);
      holder.actionText.setVisibility(View.VISIBLE);
      holder.contentLayout.setVisibility(View.VISIBLE);
      Hashtable action = null;
      holder.spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), android.graphics.PorterDuff.Mode.SRC_IN);
      holder.actionIcon.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), android.graphics.PorterDuff.Mode.SRC_IN);
      if (cardButton.size() == 1) {
        holder.actionLayout.setVisibility(View.GONE);
        holder.dividerView.setVisibility(View.GONE);
      } else {
        holder.actionLayout.setVisibility(View.VISIBLE);
        // The overflow list here goes to ButtonMenuTouchListenerC.
        holder.actionLayout.setOnTouchListener(new ButtonMenuTouchListenerC(ctx, cliqUser, cardButton, chid, msguid, time, istempmsg, timestamp, itemClickListener, templateDataHashMap, holder));
        holder.dividerView.setVisibility(View.VISIBLE);
      }
      action = (Hashtable) cardButton.get(0);
      holder.actionText.setText(ChatHelper.toStringOrDefault(action.get("label"), ""));
      Hashtable finalAction = action;
      holder.touchTarget.setOnTouchListener(new SwipeGestureListener() {
        @Override
        public boolean handleTap(View view, MotionEvent e) {
          ButtonActionHandler.performAction(cliqUser, ctx, (Hashtable) finalAction.get("action"), chid, msguid, time, ChatHelper.toStringOrDefault(finalAction.get("index"), ""), istempmsg, "click", view, timestamp, null);
          return false;
        }

        @Override
        public void handleLongPress(View view, MotionEvent event) {
          if (itemClickListener != null) {
            Rect r = ViewBounds.getBounds(view);
            int xPosition = (int) (event.getX() + r.left);
            int yPosition = (int) (event.getY() + r.top);
            itemClickListener.onMessageAction(templateDataHashMap, holder.itemView, holder.isLeftAligned(), xPosition, yPosition);
          }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
          if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setPressed(true);
          } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setPressed(false);
          }
          return super.onTouch(v, event);
        }
      });
    } else {
      holder.contentLayout.setVisibility(View.GONE);
    }
    View touchView = holder.footerLayout;

    TextView textView;

    if (title != null)
      textView = holder.subtitleText;
    else
      textView = null;

    // footerLayout is the target. titleText, holding the message, is checked for truncation first,
    // and subtitleText, holding the title, second.
    attachTouchHandler(cliqUser, ctx, touchView, holder.itemView, holder.isLeftAligned(), itemClickListener, templateDataHashMap, metaCurrent, holder.titleText, textView, fragment);

    bindMetaEditButton(cliqUser, ctx, holder.metaEditButton, templateDataHashMap);
  }

  /**
   * Binds a card with thumbnail, title and buttons in which the spinner, icon and action label are
   * tinted white instead of the theme color. The thumbnail loads with isclickable false.
   */
  public static void bindImageCard(final CliqUser cliqUser, final Context ctx, final IconRowHolder holder, Hashtable metaobj, String msg,
                            final String chatId, final String messageUid, final String timeDisplay,
                            final boolean isTemp, final ChatActionCallbacks itemClickListener, final HashMap templateDataHashMap,
                            final int position, final int mentioncolor,
                            final int textcolor, final int linkcolor,
                            final String searchKey, final String timestamp, Fragment fragment) {
    final Object title, img_id, thumbnail;
    ArrayList cardButton = null;
    Hashtable usermessagedetailsCurrent = (Hashtable) metaobj.get("usermessagedetails");
    thumbnail = usermessagedetailsCurrent.get("thumbnail_url");
    img_id = usermessagedetailsCurrent.get("thumbnail_id");
    title = usermessagedetailsCurrent.get("msg_title");

    try {
      Object buttonObject = usermessagedetailsCurrent.get("buttons");
      cardButton = TemplateParser.parseButtons(metaobj, buttonObject);
    } catch (Exception e) {
      AppLogger.instance.getClass();
    }

    int rev = -1;

    if (templateDataHashMap.containsKey("REVISION"))
      rev = MemberMaps.readIntField(templateDataHashMap, "REVISION");

    renderMessageText(cliqUser, ctx, holder.subtitleText, msg, rev, metaobj, chatId, messageUid, timeDisplay, isTemp, mentioncolor, textcolor, linkcolor, searchKey, timestamp);

    if (thumbnail != null || img_id != null) {
      String imgurl = "";
      if (thumbnail != null) {
        imgurl = String.valueOf(thumbnail);
      } else {
        imgurl = String.valueOf(img_id);
      }
      // Passes false as isclickable, unlike most card binders.
      loadThumbnail(cliqUser, ctx, holder.iconImage, imgurl, thumbnail == null, false, false, itemClickListener, holder, templateDataHashMap, position);
    } else {
      // Clearing the drawable keeps a recycled row from showing the previous card's image.
      holder.iconImage.setImageDrawable(null);
    }
    if (title != null) {
      holder.titleText.setVisibility(View.VISIBLE);
      ChatUtils.applyFont(cliqUser, holder.titleText, FontProvider.getTypeface("Roboto-Medium"));
      holder.titleText.setText(ChatHelper.unescapeHtml(title + ""));
    } else
      holder.titleText.setVisibility(View.GONE);

    if (cardButton != null) {
      holder.contentLayout.setVisibility(View.VISIBLE);
      Hashtable action = null;
      // White tint for spinner and icon in this layout, whatever the theme.
      holder.spinner.getIndeterminateDrawable().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
      holder.actionIcon.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
      if (cardButton.size() == 1) {
        holder.actionLayout.setVisibility(View.GONE);
      } else {
        holder.actionLayout.setVisibility(View.VISIBLE);
        // The overflow list here goes to MessageButtonTouchListenerB.
        holder.actionLayout.setOnTouchListener(new MessageButtonTouchListenerB(ctx, cliqUser, cardButton, chatId, messageUid, timeDisplay, isTemp, timestamp, itemClickListener, templateDataHashMap, holder));
      }
      action = (Hashtable) cardButton.get(0);
      holder.actionText.setText(ChatHelper.toStringOrDefault(action.get("label"), ""));
      holder.actionText.setTextColor(Color.WHITE);
      Hashtable finalAction = action;
      holder.touchTarget.setOnTouchListener(new SwipeGestureListener() {
        @Override
        public boolean handleTap(View view, MotionEvent e) {
          ButtonActionHandler.performAction(cliqUser, ctx, (Hashtable) finalAction.get("action"), chatId, messageUid, timeDisplay, ChatHelper.toStringOrDefault(finalAction.get("index"), ""), isTemp, "click", view, timestamp, null);
          return false;
        }

        @Override
        public void handleLongPress(View view, MotionEvent event) {
          if (itemClickListener != null) {
            Rect r = ViewBounds.getBounds(view);
            int xPosition = (int) (event.getX() + r.left);
            int yPosition = (int) (event.getY() + r.top);
            itemClickListener.onMessageAction(templateDataHashMap, holder.itemView, holder.isLeftAligned(), xPosition, yPosition);
          }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
          if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setPressed(true);
          } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setPressed(false);
          }
          return super.onTouch(v, event);
        }
      });
    } else {
      holder.contentLayout.setVisibility(View.GONE);
    }
    View touchView = holder.footerLayout;
    TextView textView;

    if (title != null)
      textView = holder.titleText;
    else
      textView = null;

    attachTouchHandler(cliqUser, ctx, touchView, holder.itemView, holder.isLeftAligned(), itemClickListener, templateDataHashMap, metaobj, holder.subtitleText, textView, fragment);

    bindMetaEditButton(cliqUser, ctx, holder.metaEditButton, templateDataHashMap);
  }

  /**
   * Renders the text and an optional preview thumbnail, and puts all buttons behind actionLayout's
   * MessageButtonTouchListenerD. Unlike the other card binders, no single main button is drawn on
   * a touch target.
   */
  public static void bindButtonMessage(final CliqUser cliqUser, final Context context, final BadgeHolder holder, Hashtable metaobj, String msg,
                                final String chid, final String msguid, final String time,
                                final boolean istempmsg, final ChatActionCallbacks itemClickListener, final HashMap messagemap,
                                int position, int mentioncolor,
                                int textcolor, int linkcolor,
                                String searchKey, String existing_stime, Fragment fragment) {
    ArrayList cardButton = null;
    int rev = -1;

    // REVISION is read from messagemap and stays -1 when absent.
    if (messagemap.containsKey("REVISION"))
      rev = MemberMaps.readIntField(messagemap, "REVISION");

    Hashtable usermessagedetailsCurrent = (Hashtable) metaobj.get("usermessagedetails");
    Object thumbnail = usermessagedetailsCurrent.get("thumbnail_preview_url");
    Object img_id = usermessagedetailsCurrent.get("thumbnail_preview_id");
    Object title = usermessagedetailsCurrent.get("msg_title");

    try {
      cardButton = TemplateParser.parseButtons(metaobj, usermessagedetailsCurrent.get("buttons"));
    } catch (Exception e) {
      AppLogger.instance.getClass();
    }

    renderMessageText(cliqUser, context, holder.messageText, msg, rev, metaobj, chid, msguid, time, istempmsg, mentioncolor, textcolor, linkcolor, searchKey, existing_stime);

    if (thumbnail != null || img_id != null) {
      String imgurl = "";
      holder.thumbnailLayout.setVisibility(View.VISIBLE);
      if (thumbnail != null) {
        imgurl = String.valueOf(thumbnail);
      } else {
        imgurl = String.valueOf(img_id);
      }
      loadThumbnail(cliqUser, context, holder.iconImage, imgurl, thumbnail == null, true, false, itemClickListener, holder, messagemap, position);
    } else
      holder.thumbnailLayout.setVisibility(View.GONE);

    // The button area shows whenever parsing produced a list, whatever its size.
    if (cardButton != null) {
      holder.buttonsLayout.setVisibility(View.VISIBLE);
      holder.actionLayout.setVisibility(View.VISIBLE);
      holder.actionLayout.setOnTouchListener(new MessageButtonTouchListenerD(context, cliqUser, cardButton, chid, msguid, time, istempmsg, existing_stime, itemClickListener, messagemap, holder));
    } else
      holder.buttonsLayout.setVisibility(View.GONE);

    View touchView = holder.contentLayout;
    // Only messageText is checked for truncation; no secondary text is passed.
    attachTouchHandler(cliqUser, context, touchView, holder.itemView, holder.isLeftAligned(), itemClickListener, messagemap, metaobj, holder.messageText, null, fragment);
    bindMetaEditButton(cliqUser, context, holder.metaEditButton, messagemap);
  }

  /**
   * Binds a card with a header thumbnail, title and buttons, using MessageButtonTouchListenerE for
   * the overflow list and showing the divider only with several buttons.
   */
  public static void bindSimpleCard(final CliqUser cliqUser, final Context ctx, final ListRowHolder holder, Hashtable metaobj, String msg,
                             final String chatId, final String messageUid, final String timeDisplay,
                             final boolean isTemp, final ChatActionCallbacks itemClickListener, final HashMap templateDataHashMap,
                             final int position, final int mentioncolor,
                             final int textcolor, final int linkcolor,
                             final String searchKey, final String timestamp, Fragment fragment) {
    final Object title, img_id, thumbnail;
    ArrayList cardButton = null;
    Hashtable usermessagedetailsCurrent = (Hashtable) metaobj.get("usermessagedetails");
    thumbnail = usermessagedetailsCurrent.get("thumbnail_url");
    img_id = usermessagedetailsCurrent.get("thumbnail_id");
    title = usermessagedetailsCurrent.get("msg_title");

    try {
      Object buttonObject = usermessagedetailsCurrent.get("buttons");
      cardButton = TemplateParser.parseButtons(metaobj, buttonObject);
    } catch (Exception e) {
      AppLogger.instance.getClass();
    }

    int rev = -1;

    if (templateDataHashMap.containsKey("REVISION"))
      rev = MemberMaps.readIntField(templateDataHashMap, "REVISION");

    renderMessageText(cliqUser, ctx, holder.subtitleText, msg, rev, metaobj, chatId, messageUid, timeDisplay, isTemp, mentioncolor, textcolor, linkcolor, searchKey, timestamp);

    // headerCard shows only when a thumbnail URL or id is present; the subtitle keeps its layout
    // line limit in both cases.
    if (thumbnail != null || img_id != null) {
      holder.headerCard.setVisibility(View.VISIBLE);
      String imgurl = "";
      if (thumbnail != null) {
        imgurl = String.valueOf(thumbnail);
      } else {
        imgurl = String.valueOf(img_id);
      }
      loadThumbnail(cliqUser, ctx, holder.iconImage, imgurl, thumbnail == null, true, false, itemClickListener, holder, templateDataHashMap, position);
    } else {
      holder.headerCard.setVisibility(View.GONE);
    }
    if (title != null) {
      holder.titleText.setVisibility(View.VISIBLE);
      ChatUtils.applyFont(cliqUser, holder.titleText, FontProvider.getTypeface("Roboto-Medium"));
      holder.titleText.setText(ChatHelper.unescapeHtml(title + ""));
    } else
      holder.titleText.setVisibility(View.GONE);

    if (cardButton != null) {
      holder.contentLayout.setVisibility(View.VISIBLE);
      Hashtable action = null;
      holder.spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), android.graphics.PorterDuff.Mode.SRC_IN);
      holder.actionIcon.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), android.graphics.PorterDuff.Mode.SRC_IN);
      if (cardButton.size() == 1) {
        holder.actionLayout.setVisibility(View.GONE);
        holder.dividerView.setVisibility(View.GONE);
      } else {
        holder.actionLayout.setVisibility(View.VISIBLE);
        holder.actionLayout.setOnTouchListener(new MessageButtonTouchListenerE(ctx, cliqUser, cardButton, chatId, messageUid, timeDisplay, isTemp, timestamp, itemClickListener, templateDataHashMap, holder));
        holder.dividerView.setVisibility(View.VISIBLE);
      }
      action = (Hashtable) cardButton.get(0);
      holder.actionText.setText(ChatHelper.toStringOrDefault(action.get("label"), ""));
      Hashtable finalAction = action;
      holder.touchTarget.setOnTouchListener(new SwipeGestureListener() {
        @Override
        public boolean handleTap(View view, MotionEvent e) {
          ButtonActionHandler.performAction(cliqUser, ctx, (Hashtable) finalAction.get("action"), chatId, messageUid, timeDisplay, ChatHelper.toStringOrDefault(finalAction.get("index"), ""), isTemp, "click", view, timestamp, null);
          return false;
        }

        /**
         * Handle Long Press
         */
        @Override
        public void handleLongPress(View view, MotionEvent event) {
          if (itemClickListener != null) {
            Rect r = ViewBounds.getBounds(view);
            int xPosition = (int) (event.getX() + r.left);
            int yPosition = (int) (event.getY() + r.top);
            itemClickListener.onMessageAction(templateDataHashMap, holder.itemView, holder.isLeftAligned(), xPosition, yPosition);
          }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
          if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setPressed(true);
          } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setPressed(false);
          }
          return super.onTouch(v, event);
        }
      });
    } else {
      holder.contentLayout.setVisibility(View.GONE);
    }
    // footerLayout is the target; subtitleText is checked first and titleText only when a title is
    // shown.
    View touchView = holder.footerLayout;

    TextView textView;

    if (title != null)
      textView = holder.titleText;
    else
      textView = null;

    attachTouchHandler(cliqUser, ctx, touchView, holder.itemView, holder.isLeftAligned(), itemClickListener, templateDataHashMap, metaobj, holder.subtitleText, textView, fragment);

    bindMetaEditButton(cliqUser, ctx, holder.metaEditButton, templateDataHashMap);
  }

  /**
   * Uses the preview thumbnail keys and hides the thumbnail view when neither is present.
   * footerLayout follows the overflow area and is visible only with several buttons.
   */
  public static void bindPreviewCard(final CliqUser cliqUser, final Context ctx, final MessageViewHolderG holder, Hashtable metaobj, String msg,
                              final String chatId, final String messageUid, final String timeDisplay,
                              final boolean isTemp, final ChatActionCallbacks itemClickListener, final HashMap templateDataHashMap,
                              final int position, final int mentioncolor,
                              final int textcolor, final int linkcolor,
                              final String searchKey, final String timestamp, Fragment fragment) {
    final Object title, img_id, thumbnail;
    ArrayList cardButton = null;
    Hashtable usermessagedetailsCurrent = (Hashtable) metaobj.get("usermessagedetails");
    thumbnail = usermessagedetailsCurrent.get("thumbnail_preview_url");
    img_id = usermessagedetailsCurrent.get("thumbnail_preview_id");
    title = usermessagedetailsCurrent.get("msg_title");

    try {
      Object buttonObject = usermessagedetailsCurrent.get("buttons");
      cardButton = TemplateParser.parseButtons(metaobj, buttonObject);
    } catch (Exception e) {
      AppLogger.instance.getClass();
    }

    int rev = -1;

    if (templateDataHashMap.containsKey("REVISION"))
      rev = MemberMaps.readIntField(templateDataHashMap, "REVISION");

    renderMessageText(cliqUser, ctx, holder.messageText, msg, rev, metaobj, chatId, messageUid, timeDisplay, isTemp, mentioncolor, textcolor, linkcolor, searchKey, timestamp);

    if (thumbnail != null || img_id != null) {
      holder.iconImage.setVisibility(View.VISIBLE);
      String imgurl = "";
      if (thumbnail != null) {
        imgurl = String.valueOf(thumbnail);
      } else {
        imgurl = String.valueOf(img_id);
      }
      loadThumbnail(cliqUser, ctx, holder.iconImage, imgurl, thumbnail == null, true, false, itemClickListener, holder, templateDataHashMap, position);
    } else {
      holder.iconImage.setVisibility(View.GONE);
    }
    if (title != null) {
      holder.titleText.setVisibility(View.VISIBLE);
      ChatUtils.applyFont(cliqUser, holder.titleText, FontProvider.getTypeface("Roboto-Medium"));
      holder.titleText.setText(ChatHelper.unescapeHtml(title + ""));
    } else
      holder.titleText.setVisibility(View.GONE);

    if (cardButton != null) {
      holder.contentLayout.setVisibility(View.VISIBLE);
      Hashtable action = null;
      holder.spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), android.graphics.PorterDuff.Mode.SRC_IN);
      holder.actionIcon.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), android.graphics.PorterDuff.Mode.SRC_IN);
      if (cardButton.size() == 1) {
        holder.actionLayout.setVisibility(View.GONE);
        holder.footerLayout.setVisibility(View.GONE);
      } else {
        holder.actionLayout.setVisibility(View.VISIBLE);
        // The overflow list here goes to MessageButtonTouchListenerG.
        holder.actionLayout.setOnTouchListener(new MessageButtonTouchListenerG(ctx, cliqUser, cardButton, chatId, messageUid, timeDisplay, isTemp, timestamp, itemClickListener, templateDataHashMap, holder));
        holder.footerLayout.setVisibility(View.VISIBLE);
      }

      action = (Hashtable) cardButton.get(0);
      holder.actionText.setText(ChatHelper.toStringOrDefault(action.get("label"), ""));
      Hashtable finalAction = action;
      holder.touchTarget.setOnTouchListener(new SwipeGestureListener() {
        @Override
        public boolean handleTap(View view, MotionEvent e) {
          ButtonActionHandler.performAction(cliqUser, ctx, (Hashtable) finalAction.get("action"), chatId, messageUid, timeDisplay, ChatHelper.toStringOrDefault(finalAction.get("index"), ""), isTemp, "click", view, timestamp, null);
          return false;
        }

        @Override
        public void handleLongPress(View view, MotionEvent event) {
          if (itemClickListener != null) {
            Rect r = ViewBounds.getBounds(view);
            int xPosition = (int) (event.getX() + r.left);
            int yPosition = (int) (event.getY() + r.top);
            itemClickListener.onMessageAction(templateDataHashMap, holder.itemView, holder.isLeftAligned(), xPosition, yPosition);
          }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
          if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setPressed(true);
          } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setPressed(false);
          }
          return super.onTouch(v, event);
        }
      });
    } else {
      holder.contentLayout.setVisibility(View.GONE);
    }

    // cardView is the formatted-view tap target in this layout.
    View touchView = holder.cardView;
    TextView textView;

    if (title != null)
      textView = holder.titleText;
    else
      textView = null;

    attachTouchHandler(cliqUser, ctx, touchView, holder.itemView, holder.isLeftAligned(), itemClickListener, templateDataHashMap, metaobj, holder.messageText, textView, fragment);

    bindMetaEditButton(cliqUser, ctx, holder.metaEditButton, templateDataHashMap);
  }

  /**
   * Treats the last button as the main action and lists the buttons before it in a nested
   * MessageAdapter. Example: with three buttons, the first two go to the nested list and the third
   * becomes actionButton. With one button, the nested list is hidden and that button is the
   * action.
   */
  public static void bindListCard(final CliqUser cliqUser, final Context ctx, final CodeViewHolder holder, Hashtable metaobj, String msg,
                           final String chatId, final String messageUid, final String timeDisplay,
                           final boolean isTemp, final ChatActionCallbacks itemClickListener, final HashMap templateDataHashMap,
                           final int position, final int mentioncolor,
                           final int textcolor, final int linkcolor,
                           final String searchKey, final String timestamp, Fragment fragment) {
    final Object title, img_id, thumbnail;
    ArrayList cardButton = null;
    Hashtable usermessagedetailsCurrent = (Hashtable) metaobj.get("usermessagedetails");
    thumbnail = usermessagedetailsCurrent.get("thumbnail_url");
    img_id = usermessagedetailsCurrent.get("thumbnail_id");
    title = usermessagedetailsCurrent.get("msg_title");

    try {
      Object buttonObject = usermessagedetailsCurrent.get("buttons");
      cardButton = TemplateParser.parseButtons(metaobj, buttonObject);
    } catch (Exception e) {
      AppLogger.instance.getClass();
    }

    int rev = -1;

    if (templateDataHashMap.containsKey("REVISION"))
      rev = MemberMaps.readIntField(templateDataHashMap, "REVISION");

    renderMessageText(cliqUser, ctx, holder.messageText, msg, rev, metaobj, chatId, messageUid, timeDisplay, isTemp, mentioncolor, textcolor, linkcolor, searchKey, timestamp);

    if (thumbnail != null || img_id != null) {
      holder.thumbnailLayout.setVisibility(View.VISIBLE);
      String imgurl = "";
      if (thumbnail != null) {
        imgurl = String.valueOf(thumbnail);
      } else {
        imgurl = String.valueOf(img_id);
      }
      // Loads the thumbnail as a circular, clickable image.
      loadThumbnail(cliqUser, ctx, holder.iconImage, imgurl, thumbnail == null, true, true, itemClickListener, holder, templateDataHashMap, position);
    } else {
      holder.thumbnailLayout.setVisibility(View.GONE);
    }
    // The ellipsis is set regardless of thumbnail; the line limit comes from the layout.
    holder.messageText.setEllipsize(TextUtils.TruncateAt.END);
    if (title != null) {
      holder.titleText.setVisibility(View.VISIBLE);
      ChatUtils.applyFont(cliqUser, holder.titleText, FontProvider.getTypeface("Roboto-Medium"));
      holder.titleText.setText(ChatHelper.unescapeHtml(title + ""));
    } else
      holder.titleText.setVisibility(View.GONE);


    if (cardButton != null) {
      if (cardButton.size() > 1) {
        // Copies cardButton before removing the last entry, so the original list still holds it
        // for the main action below.
        ArrayList<Hashtable> templist = new ArrayList<>(cardButton);
        templist.remove(templist.size() - 1);
        holder.nestedRecycler.setVisibility(View.VISIBLE);
        // The nested adapter gets the caller's text, link and mention colors, unlike the
        // MessageAdapter3 lists, which use theme colors.
        MessageAdapter messageAdapter = new MessageAdapter(cliqUser, ctx, chatId, ChatHelper.toLong(timeDisplay), templist, templateDataHashMap, metaobj, isTemp, textcolor, linkcolor, mentioncolor, true);
        holder.nestedRecycler.setAdapter(messageAdapter);
      } else {
        holder.nestedRecycler.setVisibility(View.GONE);
      }
      holder.contentLayout.setVisibility(View.VISIBLE);
      holder.actionButton.setVisibility(View.VISIBLE);
      // The same color rule as bindActionMessage, applied to the last button. Example: a last
      // button of type + gets the positive color.
      Hashtable action = (Hashtable) cardButton.get(cardButton.size() - 1);

      int textColor;
      if (action.containsKey("type")) {
        if ("+".equals(action.get("type"))) {
          textColor = ChatUtils.getAttributeColor(ctx, R.attr.positiveColor);
        } else {
          textColor = ChatUtils.getAttributeColor(ctx, R.attr.negativeColor);
        }
      } else {
        textColor = ChatUtils.getAttributeColor(ctx, R.attr.badgeColor);
      }

      holder.spinner.setVisibility(View.GONE);
      holder.actionIcon.setVisibility(View.GONE);
      holder.actionText.setVisibility(View.VISIBLE);

      String msgAction = ChatHelper.toStringOrDefault(action.get("label"), "");
      holder.actionText.setText(msgAction);
      holder.actionText.setTextColor(textColor);
      holder.actionText.setLinkTextColor(linkcolor);
      holder.spinner.getIndeterminateDrawable().setColorFilter(textColor, android.graphics.PorterDuff.Mode.SRC_IN);
      holder.actionIcon.setColorFilter(textColor, android.graphics.PorterDuff.Mode.SRC_IN);
      Hashtable finalAction = action;
      // The touch listener sits on actionButton itself here, not on a separate touch target.
      holder.actionButton.setOnTouchListener(new SwipeGestureListener() {
        @Override
        public boolean handleTap(View view, MotionEvent e) {
          ButtonActionHandler.performAction(cliqUser, ctx, (Hashtable) finalAction.get("action"), chatId, messageUid, timeDisplay, ChatHelper.toStringOrDefault(finalAction.get("index"), ""), isTemp, "click", view, timestamp, null);
          return false;
        }

        @Override
        public void handleLongPress(View view, MotionEvent event) {
          if (itemClickListener != null) {
            Rect r = ViewBounds.getBounds(view);
            int xPosition = (int) (event.getX() + r.left);
            int yPosition = (int) (event.getY() + r.top);
            itemClickListener.onMessageAction(templateDataHashMap, holder.itemView, holder.isLeftAligned(), xPosition, yPosition);
          }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
          if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setPressed(true);
          } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setPressed(false);
          }
          return super.onTouch(v, event);
        }
      });
    } else {
      // Without buttons, the action button, content area and nested list are all hidden so a
      // recycled holder shows none of them.
      holder.actionButton.setVisibility(View.GONE);
      holder.contentLayout.setVisibility(View.GONE);
      holder.nestedRecycler.setVisibility(View.GONE);
    }
    // bottomLayout is the formatted-view tap target in this layout.
    View touchView = holder.bottomLayout;

    TextView textView;

    if (title != null)
      textView = holder.titleText;
    else
      textView = null;

    attachTouchHandler(cliqUser, ctx, touchView, holder.itemView, holder.isLeftAligned(), itemClickListener, templateDataHashMap, metaobj, holder.messageText, textView, fragment);

    bindMetaEditButton(cliqUser, ctx, holder.metaEditButton, templateDataHashMap);
  }

  /** Opens the formatted message on tap when the message is formatted or its text is cut off; otherwise clears the touch handler. */
  public static void attachTouchHandler(final CliqUser cliqUser, final Context ctx, final View view, final View parentView, final boolean mine, final ChatActionCallbacks itemClickListener,
                                 final HashMap templateDataHashMap, final Hashtable metaCurrent,
                                 final TextView primaryText, final TextView secondaryText, Fragment fragment) {
    // A formattedmsg key in meta takes priority: the tap handler is attached at once, without
    // waiting for layout.
    if (metaCurrent.containsKey("formattedmsg")) {
      attachFormattedTouch(cliqUser, ctx, view, parentView, mine, itemClickListener, templateDataHashMap, metaCurrent, fragment);
      return;
    }

    if (primaryText != null) {
      // Posted so the check runs after the text view has been laid out; before layout,
      // getLineCount reports 0 and ellipsis cannot be detected. Example: a primary text of five
      // lines, or any ellipsized one, gets the handler. Three lines without an ellipsis fall
      // through to the secondary check.
      primaryText.post(new Runnable() {
        @Override
        public void run() {
          if (ChatUtils.isEllipsized(primaryText) || primaryText.getLineCount() > 4) {
            attachFormattedTouch(cliqUser, ctx, view, parentView, mine, itemClickListener, templateDataHashMap, metaCurrent, fragment);
            return;
          }
          // The secondary text is checked only for an ellipsis, not for line count. A null or
          // untruncated secondary text clears the listener, removing any handler from an earlier
          // bind.
          if (secondaryText != null) {
            if (ChatUtils.isEllipsized(secondaryText)) {
              attachFormattedTouch(cliqUser, ctx, view, parentView, mine, itemClickListener, templateDataHashMap, metaCurrent, fragment);
            } else {
              view.setOnTouchListener(null);
            }
          } else {
            view.setOnTouchListener(null);
          }
        }
      });
    } else {
      // Without a primary text there is nothing to measure, so only the formattedmsg case above
      // attaches a handler.
      view.setOnTouchListener(null);
    }
  }

  public static boolean isDefaultTheme(int theme) {
    // True only for the first entry of themeIds, which is 0. Example: isDefaultTheme(3) is false
    // even though 3 appears in the array; an empty array would return false.
    return themeIds.length > 0 && theme == themeIds[0];
  }

  /**
   * Opens the full view of a message in one of two ways. When chat is enabled and fragment is a
   * ChatFragment, a ChatViewFragment built from the message's fields replaces the child in
   * file_upload_view, goes on the back stack, and that container is shown. Otherwise a
   * FormattedMessageActivity is started with the same fields as extras, unless context already is
   * that activity.
   */
  public static void openFormattedMessage(CliqUser cliqUser, Context context, HashMap messagemap, Hashtable metaobj, Fragment fragment) {
    try {
      ChatSdk.INSTANCE.getClass();
      if (ChatSdk.chatEnabled && fragment != null && fragment instanceof ChatFragment) {
        ChatViewFragment chatFragment = new ChatViewFragment();
        // The new fragment gets the host as its file upload listener only when the host implements
        // that interface.
        if (fragment instanceof ChatViewCallbacks.FileUploadListener) {
          chatFragment.fileUploadListener = (ChatViewCallbacks.FileUploadListener) fragment;
        }
        Bundle bundle = new Bundle();
        // The message map and meta are serialized to JSON strings with JsonParser2 for the
        // arguments.
        bundle.putString("messagemap", JsonParser2.toJsonString(messagemap));
        bundle.putString("chid", ChatHelper.toStringOrDefault(messagemap.get("CHATID"), ""));
        bundle.putString("metaobj", JsonParser2.toJsonString(metaobj));
        bundle.putString("currentuser", cliqUser.getZuid());
        bundle.putString("message", ChatHelper.toStringOrDefault(messagemap.get("MESSAGE"), ""));
        bundle.putString("sender", ChatHelper.toStringOrDefault(messagemap.get("ZUID"), ""));
        bundle.putInt("revision", ChatHelper.toInteger(messagemap.get("REVISION")));
        bundle.putString("dname", ChatHelper.toStringOrDefault(messagemap.get("DNAME"), ""));
        // msgtime prefers navigation_servertime when the map has that key and otherwise uses
        // STIME; existing_stime is STIME in both cases.
        bundle.putLong("msgtime", messagemap.containsKey("navigation_servertime") ? ChatHelper.toLong(messagemap.get("navigation_servertime")) : ChatHelper.toLong(ChatHelper.toLong(messagemap.get("STIME"))));
        bundle.putLong("existing_stime", ChatHelper.toLong(messagemap.get("STIME")));
        bundle.putString("msgid", ChatHelper.toStringOrDefault(messagemap.get("MSGID"), ""));
        // istemp prefers the navigation_istemp flag; without it, an ISTEMP of 1 or 2 means
        // temporary.
        bundle.putBoolean("istemp", messagemap.containsKey("navigation_istemp") ? ChatHelper.toBoolean(messagemap.get("navigation_istemp")) : (ChatHelper.toInteger(messagemap.get("ISTEMP")).intValue() == 1 || ChatHelper.toInteger(messagemap.get("ISTEMP")).intValue() == 2));
        chatFragment.setArguments(bundle);
        // Uses the host's child fragment manager. The entry is added to the back stack so it can
        // be popped, and it becomes the primary navigation fragment of that manager.
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.file_upload_view, chatFragment, "FILE_UPLOAD");
        transaction.setPrimaryNavigationFragment(chatFragment);
        transaction.addToBackStack(null);
        transaction.commit();

        // The container is looked up on the host's view after the commit and shown only if found.
        FrameLayout vv = ((ChatFragment) fragment).getView().findViewById(R.id.file_upload_view);
        if (vv != null) {
          vv.setVisibility(View.VISIBLE);
        }
        // Returning here keeps the activity path below from also running.
        return;
      }
      // When context already is FormattedMessageActivity, nothing is opened, so a tap there does
      // not stack another copy.
      if (!(context instanceof FormattedMessageActivity)) {
        Intent intent = new Intent(context, FormattedMessageActivity.class);
        // Extras mirror the fragment arguments key for key, so both screens read the same names.
        intent.putExtra("messagemap", JsonParser2.toJsonString(messagemap));
        intent.putExtra("chid", ChatHelper.toStringOrDefault(messagemap.get("CHATID"), ""));
        intent.putExtra("metaobj", JsonParser2.toJsonString(metaobj));
        intent.putExtra("currentuser", cliqUser.getZuid());
        intent.putExtra("message", ChatHelper.toStringOrDefault(messagemap.get("MESSAGE"), ""));
        intent.putExtra("sender", ChatHelper.toStringOrDefault(messagemap.get("ZUID"), ""));
        intent.putExtra("revision", ChatHelper.toInteger(messagemap.get("REVISION")));
        intent.putExtra("dname", ChatHelper.toStringOrDefault(messagemap.get("DNAME"), ""));
        intent.putExtra("msgtime", messagemap.containsKey("navigation_servertime") ? ChatHelper.toLong(messagemap.get("navigation_servertime")) : ChatHelper.toLong(ChatHelper.toLong(messagemap.get("STIME"))));
        intent.putExtra("existing_stime", ChatHelper.toLong(messagemap.get("STIME")));
        intent.putExtra("msgid", ChatHelper.toStringOrDefault(messagemap.get("MSGID"), ""));
        intent.putExtra("istemp", messagemap.containsKey("navigation_istemp") ? ChatHelper.toBoolean(messagemap.get("navigation_istemp")) : (ChatHelper.toInteger(messagemap.get("ISTEMP")).intValue() == 1 || ChatHelper.toInteger(messagemap.get("ISTEMP")).intValue() == 2));
        context.startActivity(intent);
      }
    } catch (Exception e) {
      // Any failure while building or launching ends the call without rethrowing.
      Log.getStackTraceString(e);
    }
  }

  /**
   * Replaces view's touch listener. A tap opens the formatted message for templateDataHashMap and
   * metaCurrent. A long press reports a message action for parentView with the mine flag, at the
   * touch point shifted by the view's bounds. Both attachTouchHandler and bindFormattedTouch wire
   * this behavior through here.
   */
  public static void attachFormattedTouch(final CliqUser cliqUser, final Context ctx, View view, final View parentView, final boolean mine,
                                   final ChatActionCallbacks itemClickListener,
                                   final HashMap templateDataHashMap, final Hashtable metaCurrent, Fragment fragment) {
    view.setOnTouchListener(new SwipeGestureListener() {
      @Override
      public boolean handleTap(View v, MotionEvent e) {
        openFormattedMessage(cliqUser, ctx, templateDataHashMap, metaCurrent, fragment);
        return false;
      }

      /**
       * Handle Long Press
       */
      @Override
      public void handleLongPress(View view, MotionEvent event) {
        // A null itemClickListener turns long presses into no-ops while taps still open the
        // formatted view.
        if (itemClickListener != null) {
          Rect r = ViewBounds.getBounds(view);
          int xPosition = (int) (event.getX() + r.left);
          int yPosition = (int) (event.getY() + r.top);
          itemClickListener.onMessageAction(templateDataHashMap, parentView, mine, xPosition, yPosition);
        }
      }
    });
  }
}

/*
 * Shows a preview of one calendar event and posts it into a chat as an event message. onCreate
 * reads the user session key, event id, chat id and meta map from the launch extras and loads the
 * event through CalendarEvents.getEvent. It shows the name, description, location and reminder
 * only when they are non-blank, and always shows the formatted start and end dates and times. The
 * send button passes that same CalendarEvent to sendEvent, which builds a map of the set fields,
 * inserts a local message in the sending state, queues it for upload and returns the new message
 * id to the caller. Back and Up close with RESULT_CANCELED, using skipBackAction so that Up is not
 * also recorded as Back.
 */
package com.zoho.chat.chatview.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.chat.AppResources.AppIds;
import com.zoho.chat.AppResources.AppLayouts;
import com.zoho.chat.AppResources.StringIds;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

import app.analytics.Analytics;
import app.chat.ui.BaseActivity;
import app.chat.CalendarEvent;
import app.chat.ChatState;
import app.chat.ThemeColors;
import app.account.ChatApplication;
import app.account.CliqUser;
import app.route.JsonParser2;
import app.chatsdk.AppLogger;
import app.chat2.StatusBarStyler;
import app.attachments.PendingMessage;
import app.attachments.UploadQueue;
import app.chat.sync.CalendarEvents;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.UserSessionStore;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Hashtable;

public class EventUploadPreviewActivity extends BaseActivity {

    /**
     * Optional rows that onCreate hides when the matching event value is blank.
     */
    public LinearLayout nameLayout;
    public LinearLayout descriptionLayout;
    public LinearLayout locationLayout;
    public LinearLayout reminderLayout;

    public TextView nameText;
    public TextView descriptionText;
    public TextView locationText;
    public TextView reminderText;
    /**
     * Date and time texts are always filled, even for zero values.
     */
    public TextView startDateText;
    public TextView endDateText;
    public TextView startTimeText;
    public TextView endTimeText;

    public FloatingActionButton sendButton;

    public CliqUser currentUser;
    public Toolbar toolbar;

    /**
     * Set only by the Up handler so that onBackPressed skips its "Back" event; it is cleared on
     * the next onBackPressed.
     */
    public boolean skipBackAction = false;
    /**
     * Chat id from "chid" and map from "meta", both copied into the pending upload.
     */
    public String chatId;
    public HashMap meta;

    public EventUploadPreviewActivity() {
        super(0);
    }

    /**
     * Same theming as the contact preview: toolbar colour and theme, optional recreate, and
     * exceptions caught.
     */
    @Override
    public void setSwipeBackEnabled(boolean recreate) {
        try {
            toolbar.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(currentUser)));
            ChatUtils.applyToolbarTheme(currentUser, toolbar);

            // Recreate the activity to apply the changes
            if (recreate) {
                recreate();
            }
        } catch (Exception e) {
            AppLogger.instance.getClass();
        }
    }

    /**
     * Puts name, description, location and reminder only when non-blank, the start and end dates
     * only when non-zero, and the timezone only when non-null. Unlike sendContact, there is no
     * empty check and no try block, so an event with no fields is still sent and any exception
     * reaches the click handler.
     */
    public void sendEvent(CalendarEvent info) {
        Hashtable event = new Hashtable();
        if (info.getName() != null && info.getName().trim().length() > 0) {
            event.put("name", info.getName());
        }

        if (info.getDescription() != null && info.getDescription().trim().length() > 0) {
            event.put("description", info.getDescription());
        }

        if (info.getLocation() != null && info.getLocation().trim().length() > 0) {
            event.put("location", info.getLocation());
        }

        // A start of 0 counts as unset, so it is left out of the payload even though onCreate
        // still displays it.
        if (info.getStartDate() != 0) {
            event.put("startdate", info.getStartDate());
        }

        if (info.getEndDate() != 0) {
            event.put("enddate", info.getEndDate());
        }

        if (info.getReminder() != null && info.getReminder().trim().length() > 0) {
            event.put("reminder", info.getReminder());
        }

        // allday is always included, even when false; timezone is included only when set.
        event.put("allday", info.isAllDay());
        if (info.getTimezone() != null) {
            event.put("timezone", info.getTimezone());
        }

        // Same insert, MSGID update and enqueue sequence as sendContact, with kind EVENTS and
        // pending type "event".
        String timeSinceSync = ChatState.getTimeSinceSync(currentUser);
        ChatDbWriter writer = ChatDbWriter.INSTANCE;
        ChatUtils.prepareMessageInsert();
        String messageId = writer.insertHistoryChatMessage(currentUser, null,
                ChatApplication.getAppContext().getContentResolver(),
                1, currentUser.getUserId(),
                chatId,
                ChatHelper.getDisplayName(currentUser),
                null,
                null,
                0,
                JsonParser2.toJsonString(event), ChatContract.MessageKind.EVENTS, 0, timeSinceSync,
                ChatContract.SendStatus.SENDING,
                null,
                0,0);
        String[] messageIdSplit = messageId.split("_");
        // Only a two-part id such as 12_ab counts as sent: the analytics event, the MSGID update
        // on row 12 and the upload all depend on it.
        if (messageIdSplit.length == 2) {
            Analytics.trackEvent(currentUser, "Attachments", "Event", "Send");
            String localMessageId = messageIdSplit[0];
            ContentValues cv = new ContentValues();
            cv.put("MSGID", messageId);
            writer.update(
                    currentUser,
                    ChatApplication.getAppContext().getContentResolver(),
                    ChatContract.ChatHistoryMessage.CONTENT_URI,
                    cv,
                    "_id=?",
                    new String[]{localMessageId}
            );
            PendingMessage pendingMessage = new PendingMessage(
                    localMessageId,
                    chatId,
                    messageId,
                    "event",
                    JsonParser2.toJsonString(event),
                    null, null,
                    ChatHelper.parseTime(timeSinceSync),
                    meta,
                    false
            );
            UploadQueue.enqueueUpload(currentUser, localMessageId, pendingMessage);
        }

        // The result always carries MSGID, even when the id did not split into two parts.
        // getIntent() returns this same Intent, so the result holds the original extras plus
        // MSGID.
        Intent intent = getIntent();
        intent.putExtra("MSGID", messageId);
        setResult(RESULT_OK,getIntent().putExtras(intent.getExtras()));
        finish();
    }


    /**
     * Records "Back" unless the Up handler has just set skipBackAction after recording "Home",
     * then finishes with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        if (!skipBackAction) {
            Analytics.trackEvent(currentUser, "Attachments", Analytics.ACTIONS[3], "Back");
        } else {
            skipBackAction = false;
        }
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }


    /**
     * Up records "Home", sets the flag and then reuses the back path.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            Analytics.trackEvent(currentUser, "Attachments", Analytics.ACTIONS[3], "Home");
            skipBackAction = true;
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requires intent extras; currentUser stays null when "currentuser" is absent, and "id"
     * selects the event.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayouts.activity_event_upload_preview);

        toolbar = (Toolbar) findViewById(AppIds.tool_bar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.b0(true);
        actionBar.l0(true);
        actionBar.X(true);

        actionBar.y0(StringIds.event_preview_title);

        nameLayout = (LinearLayout) findViewById(AppIds.event_name_layout);
        descriptionLayout = (LinearLayout) findViewById(AppIds.event_description_layout);
        locationLayout = (LinearLayout) findViewById(AppIds.event_location_layout);
        reminderLayout = (LinearLayout) findViewById(AppIds.event_reminder_layout);

        nameText = (TextView) findViewById(AppIds.event_name);
        descriptionText = (TextView) findViewById(AppIds.event_description);
        locationText = (TextView) findViewById(AppIds.event_location);
        reminderText = (TextView) findViewById(AppIds.event_reminder);
        startDateText = (TextView) findViewById(AppIds.event_start_date);
        startTimeText = (TextView) findViewById(AppIds.event_start_time);
        endDateText = (TextView) findViewById(AppIds.event_end_date);
        endTimeText = (TextView) findViewById(AppIds.event_end_time);

        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("currentuser")) {
            currentUser = UserSessionStore.getSession(this, extras.getString("currentuser"));
        }
        long id = extras.getLong("id");
        chatId = extras.getString("chid");
        meta = (HashMap) extras.getSerializable("meta");

        // The loaded event drives both the preview and, through the button, the payload.
        CalendarEvent eventInfo = CalendarEvents.getEvent(this, id);
        String name = eventInfo.getName();
        String description = eventInfo.getDescription();
        long startDate = eventInfo.getStartDate();
        long endDate = eventInfo.getEndDate();
        String location = eventInfo.getLocation();
        String reminder = eventInfo.getReminder();

        Window window = this.getWindow();
        // The status bar is styled by the shared helper, whereas the contact preview sets its
        // secondary colour directly.
        StatusBarStyler.applyStatusBarColor(currentUser, window);

        if (name != null && name.trim().length() > 0) {
            nameLayout.setVisibility(View.VISIBLE);
            nameText.setText(name);
        } else {
            nameLayout.setVisibility(View.GONE);
        }

        if (description != null && description.trim().length() > 0) {
            descriptionLayout.setVisibility(View.VISIBLE);
            descriptionText.setText(description);
        } else {
            descriptionLayout.setVisibility(View.GONE);
        }

        // The long millisecond values are formatted in the device's default locale and time zone
        // as two-digit day, short month name and four-digit year.
        SimpleDateFormat dateformatJava = new SimpleDateFormat("dd MMM yyyy");
        startDateText.setText(dateformatJava.format(startDate));
        endDateText.setText(dateformatJava.format(endDate));

        // 12-hour clock with a two-digit hour, minutes and an AM/PM marker.
        SimpleDateFormat timeFormatJava = new SimpleDateFormat("hh:mm a");
        startTimeText.setText(timeFormatJava.format(startDate));
        endTimeText.setText(timeFormatJava.format(endDate));

        if (location != null && location.trim().length() > 0) {
            locationLayout.setVisibility(View.VISIBLE);
            locationText.setText(location);
        } else {
            locationLayout.setVisibility(View.GONE);
        }

        if (reminder != null && reminder.trim().length() > 0) {
            reminderLayout.setVisibility(View.VISIBLE);
            reminderText.setText(reminder);
        } else {
            reminderLayout.setVisibility(View.GONE);
        }

        // toolbar is already assigned here; false applies the theme without recreating the
        // activity.
        setSwipeBackEnabled(false);

        sendButton = (FloatingActionButton) findViewById(AppIds.event_send_button);
        sendButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser))));
        sendButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures eventInfo, so the previewed event is the one that
                        // is sent.
                        sendEvent(eventInfo);
                    }
                }
        );

    }
}

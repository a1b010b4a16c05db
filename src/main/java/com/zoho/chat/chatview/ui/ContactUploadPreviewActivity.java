/*
 * Shows a preview of one device contact and posts it into a chat as a contact attachment. onCreate
 * reads the launch extras (user session key, contact id, chat id, meta map) and calls
 * loadContactInfo to gather the name, a small Base64 photo, and the phone, e-mail and birthday
 * fields from the Contacts provider, then fills the photo, name and field list. Tapping the send
 * button passes that same ContactGroup to sendContact, which serialises it to JSON, inserts a
 * local chat message in the sending state, queues it for upload and closes with RESULT_OK. Back
 * and Up close with RESULT_CANCELED, and the skipBackAction flag keeps Up from being counted twice
 * in analytics.
 */
package com.zoho.chat.chatview.ui;

import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.chat.AppResources.AppIds;
import com.zoho.chat.AppResources.AppLayouts;
import com.zoho.chat.AppResources.StringIds;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

import app.chat.adapter.ContactListAdapter;
import app.analytics.Analytics;
import app.chat.ui.BaseActivity;
import app.chat.ChatState;
import app.chat.ContactField;
import chat.ContactFieldType;
import app.chat.ContactGroup;
import app.chat.ThemeColors;
import app.account.ChatApplication;
import app.account.CliqUser;
import app.route.JsonParser2;
import app.chatsdk.AppLogger;
import permission.PermissionHelper;
import app.attachments.PendingMessage;
import app.attachments.UploadQueue;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import o00.AttachmentStorage;
import app.chat.sync.UserSessionStore;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class ContactUploadPreviewActivity extends BaseActivity {

    /**
     * Views bound in onCreate: the contact photo, the display name, the list of phone, e-mail and
     * birthday fields, and the send button.
     */
    public ImageView photoView;
    public TextView nameView;
    public RecyclerView extrasList;
    public FloatingActionButton sendButton;

    /**
     * Session resolved from the "currentuser" extra; it stays null when that extra is missing, and
     * it is passed to every theme, analytics and database call.
     */
    public CliqUser currentUser;
    public Toolbar toolbar;

    /**
     * Set by the Up handler just before it calls onBackPressed, so that onBackPressed skips its
     * own "Home" event; onBackPressed clears it again.
     */
    public boolean skipBackAction = false;
    /**
     * Target chat id from the "chid" extra and the map from the "meta" extra; both are carried
     * into the pending upload built in sendContact.
     */
    public String chatId;
    public HashMap meta;

    public ContactUploadPreviewActivity() {
        super(0);
    }

    /**
     * Colours the toolbar from the user's theme and applies the toolbar theme; when recreate is
     * true the activity is rebuilt afterwards. Any exception, such as a null toolbar or a colour
     * string Color.parseColor rejects, is caught and the method returns with the theme unchanged.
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
     * Reads the contact with the given _ID into a new ContactGroup, using only the first matching
     * row. It returns an empty group when READ_CONTACTS is not granted or no row matches. Phones,
     * e-mails and birthdays are added as ContactField entries in that order, skipping blank
     * values, and then the name and photo are set. Failures are caught, so the caller always gets
     * a group, possibly only partly filled.
     */
    public final ContactGroup loadContactInfo(long contactid) {
        ContactGroup contactGroup = new ContactGroup();

        // The id is a long, so the quoted literal holds only digits; for example, 57 gives _id =
        // '57'.
        String where = ContactsContract.Contacts._ID + " = '" + contactid + "'";
        Cursor c1 = null;
        Cursor cursorPhone = null;
        Cursor cursorEmail = null;
        Cursor eventCur = null;
        try {
            // Checked before any query, so on denial all cursors are still null and the finally
            // block closes nothing.
            if (PermissionHelper.checkSelfPermission(this,
                    android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                return contactGroup;
            }

            c1 = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, where, null, null);
            if (c1.moveToFirst()) {
                // Phone numbers, e-mails and birthday are only read for contacts that have a phone number
                if (c1.getString(c1.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1")) {
                    // Phone rows are matched by CONTACT_ID. Each becomes a Phone field named by
                    // the localized type label (or the custom LABEL for custom types), with the
                    // number as value and the numeric TYPE as text for the type id, so type 2
                    // gives "2".
                    cursorPhone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactid, null, null);
                    while (cursorPhone.moveToNext()) {
                        String phone = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        int type = cursorPhone.getInt(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                        String customLabel = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));
                        //find the name for phone type
                        CharSequence phoneType = ContactsContract.CommonDataKinds.Phone.getTypeLabel(this.getResources(), type, customLabel);
                        // Null, empty or whitespace-only numbers are dropped.
                        if (phone != null && phone.trim().length() > 0) {
                            contactGroup.addContact(new ContactField(phoneType.toString(), phone, type + "", ContactFieldType.Phone));
                        }
                    }
                    // Same pattern for e-mail addresses, producing Email fields with the same
                    // label and type-id rules.
                    cursorEmail = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + contactid, null, null);
                    while (cursorEmail.moveToNext()) {
                        String email = cursorEmail.getString(cursorEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));
                        int type = cursorEmail.getInt(cursorEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
                        String customLabel = cursorEmail.getString(cursorEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL));
                        //find the name for email type
                        CharSequence emailType = ContactsContract.CommonDataKinds.Email.getTypeLabel(this.getResources(), type, customLabel);
                        if (email != null && email.trim().length() > 0) {
                            contactGroup.addContact(new ContactField(emailType.toString(), email, type + "", ContactFieldType.Email));
                        }
                    }
                    // Selects this contact's birthday rows from the generic Data table; the
                    // MIMETYPE condition limits the TYPE test to Event rows. Each non-blank
                    // START_DATE becomes a Birthday field labelled with the localized birthday
                    // string and type id "-1".
                    String selection = ContactsContract.CommonDataKinds.Event.TYPE + "=" + ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY + " and " + ContactsContract.Data.MIMETYPE +
                            " = '" + ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE + "' and " + ContactsContract.CommonDataKinds.Event.CONTACT_ID + " = " + contactid;
                    String[] selectionArgs = null;
                    // This cursor is also closed in the finally block below.
                    eventCur = getContentResolver().query(
                            ContactsContract.Data.CONTENT_URI,
                            null,
                            selection,
                            selectionArgs,
                            ContactsContract.Contacts.DISPLAY_NAME);

                    while (eventCur.moveToNext()) {
                        String eventDate = eventCur.getString(eventCur.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE));
                        if (eventDate != null && eventDate.trim().length() > 0) {
                            contactGroup.addContact(new ContactField(getResources().getString(StringIds.birthday), eventDate, "-1", ContactFieldType.Birthday));
                        }
                    }
                }

                // The name is only set when it is non-blank, so a contact without a display name
                // keeps the group's default name.
                String cName = c1.getString(c1.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                if (cName != null && cName.trim().length() > 0) {
                    contactGroup.name = cName;
                }

                // The photo is opened through the contact's own URI; a null stream means the
                // contact has no photo and the group's photo stays unset.
                Uri photoUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(contactid));
                if (photoUri != null) {
                    InputStream input = null;
                    try {
                        input = ContactsContract.Contacts.openContactPhotoInputStream(getContentResolver(),
                                photoUri);
                        if (input != null) {
                            // Only streams whose available() reports fewer than 20480 bytes are
                            // encoded, so larger photos never enter the Base64 string that
                            // sendContact puts into the message JSON. A stream reporting 30000
                            // bytes leaves the photo null.
                            if (input.available() < 20480) {
                                String base64Photo = ChatUtils.readStreamToBase64(input);
                                if (base64Photo != null && base64Photo.trim().length() > 0) {
                                    contactGroup.photo = base64Photo;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Photo errors are contained here, so the fields and name already
                        // collected are still returned.
                        AppLogger.instance.getClass();
                    } finally {
                        // The close is attempted on every path, and errors from close are ignored.
                        try {
                            if (input != null) {
                                input.close();
                            }
                        } catch (Exception e1) {
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.instance.getClass();
        } finally {
            // Runs on every exit, including the permission early return, and closes whichever of
            // the four cursors were opened.
            if (c1 != null) {
                c1.close();
            }
            if (cursorPhone != null) {
                cursorPhone.close();
            }
            if (cursorEmail != null) {
                cursorEmail.close();
            }
            if (eventCur != null) {
                eventCur.close();
            }
        }
        return contactGroup;
    }

    /**
     * Builds a Hashtable with the optional name and photo plus an extras list, and shows a toast
     * and returns when no field qualifies. Otherwise it inserts a local history message of kind
     * ATTCONTACT in SENDING state. When the returned id has exactly two underscore-separated
     * parts, it stores that id as MSGID on the local row and queues a PendingMessage. An exception
     * before finish is caught and leaves the activity open.
     */
    public void sendContact(ContactGroup sc) {
        try {
            Hashtable contact = new Hashtable();
            if (sc.getName() != null && sc.getName().trim().length() > 0) {
                contact.put("name", sc.getName());
            }
            if (sc.getPhoto() != null && sc.getPhoto().trim().length() > 0) {
                contact.put("photo", sc.getPhoto());
            }
            if (sc.getContacts() != null) {
                ArrayList extras = new ArrayList<>();
                for (ContactField field : sc.getContacts()) {
                    // A field is sent only if it has a name and isValid() accepts it; each one
                    // becomes a map with name, value, type and typeid.
                    if (field.getName() != null && field.isValid()) {
                        Hashtable extra = new Hashtable();
                        extra.put("name", field.getName());
                        extra.put("value", field.getValue());
                        extra.put("type", field.getType());
                        extra.put("typeid", field.getTypeId());
                        extras.add(extra);
                    }
                }
                contact.put("extras", extras);
                // Analytics records "Single" for exactly one field and "Multiple" for two or more;
                // nothing is tracked for zero.
                if(extras.size() > 0) {
                    Analytics.trackWithValue(currentUser, "Attachments", Analytics.ACTIONS[4], "Send", extras.size() > 1 ? "Multiple" : "Single");
                }
            }
            // Covers both a null field list (no "extras" key was put) and an empty one; the
            // activity stays open so the user can go back.
            if (contact.get("extras") == null || ((ArrayList) contact.get("extras")).size() <= 0) {
                Toast toast = Toast.makeText(ContactUploadPreviewActivity.this, StringIds.contact_nothing_selected, Toast.LENGTH_LONG);
                ChatUtils.adjustToast(toast);
                toast.show();
                return;
            }
            String timeSinceSync = ChatState.getTimeSinceSync(currentUser);
            ChatDbWriter writer = ChatDbWriter.INSTANCE;
            ChatUtils.prepareMessageInsert();
            // The contact map is stored as JSON with kind ATTCONTACT and status SENDING.
            // timeSinceSync is passed here and, parsed, as the pending message time, so both
            // records share one timestamp.
            String messageId = writer.insertHistoryChatMessage(currentUser, null,
                    ChatApplication.getAppContext().getContentResolver(),
                    1, currentUser.getUserId(),
                    chatId,
                    ChatHelper.getDisplayName(currentUser),
                    null,
                    null,
                    0,
                    JsonParser2.toJsonString(contact),
                    ChatContract.MessageKind.ATTCONTACT,
                    0, timeSinceSync,
                    ChatContract.SendStatus.SENDING,
                    null,
                    0, 0);
            // An id of 12_ab splits into "12" and "ab", and 12 becomes the local _id to update and
            // the upload key. Any other shape skips the update and the upload, but the activity
            // still finishes with RESULT_OK.
            String[] messageIdSplit = messageId.split("_");
            if (messageIdSplit.length == 2) {
                String localMessageId = messageIdSplit[0];
                ContentValues cv = new ContentValues();
                cv.put("MSGID", messageId);
                writer.update(currentUser,
                        ChatApplication.getAppContext().getContentResolver(),
                        ChatContract.ChatHistoryMessage.CONTENT_URI,
                        cv,
                        "_id=?",
                        new String[]{localMessageId});
                // Pending upload of type "contact" that carries the same JSON, the chat id and the
                // launch meta map.
                PendingMessage pendingMessage = new PendingMessage(
                        localMessageId,
                        chatId,
                        messageId,
                        "contact",
                        JsonParser2.toJsonString(contact),
                        null, null,
                        ChatHelper.parseTime(timeSinceSync),
                        meta,
                        false
                );
                UploadQueue.enqueueUpload(currentUser, localMessageId, pendingMessage);
            }
            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {
            AppLogger.instance.getClass();
        }
    }

    /**
     * A plain back press records "Home". After Up, the flag is set and is only cleared here,
     * because the Up handler already recorded the event. Either way the activity closes with
     * RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        if(!skipBackAction) {
            Analytics.trackEvent(currentUser, "Attachments", Analytics.ACTIONS[4], "Home");
        }
        else {
           skipBackAction = false;
        }
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Up/Home records one event, sets skipBackAction and reuses the back path; other items go
     * straight to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            Analytics.trackEvent(currentUser, "Attachments", Analytics.ACTIONS[4], "Home");
            skipBackAction = true;
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Requires intent extras: "id" is the contact _ID passed to loadContactInfo and "chid" is the
     * target chat.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayouts.activity_contact_upload_preview);

        toolbar = (Toolbar) findViewById(AppIds.tool_bar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.b0(true);
        actionBar.l0(true);
        actionBar.X(true);

        actionBar.y0(StringIds.contact_preview_title);
        photoView = (ImageView) findViewById(AppIds.contact_photo);
        nameView = (TextView) findViewById(AppIds.contact_name);
        extrasList = (RecyclerView) findViewById(AppIds.contact_details_list);

        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("currentuser")) {
            currentUser = UserSessionStore.getSession(this, extras.getString("currentuser"));
        }
        long id = extras.getLong("id");
        chatId = extras.getString("chid");
        meta = (HashMap) extras.getSerializable("meta");

        Window window = this.getWindow();
        // The status bar takes the user's secondary theme colour.
        window.setStatusBarColor(Color.parseColor(ThemeColors.getSecondaryColorHex(currentUser)));

        // The button later hands this same group to sendContact, so what is previewed is exactly
        // what is sent.
        ContactGroup contactGroup = loadContactInfo(id);

        // A photo is decoded from the Base64 written by loadContactInfo. Otherwise a generated 40
        // dp square default bitmap shows the first character of the name, or "NA" when the name is
        // null.
        if(contactGroup.photo != null) {
            byte[] photoAsBytes = Base64.decode(contactGroup.photo, Base64.DEFAULT);
            Bitmap photo = BitmapFactory.decodeByteArray(photoAsBytes, 0, photoAsBytes.length);
            photoView.setImageBitmap(photo);
        }
        else {
            String photoChar = "NA";
            if(contactGroup.name != null) {
                photoChar = contactGroup.name.substring(0, 1);
            }
            Bitmap bitmap = AttachmentStorage.INSTANCE.getDefaultBitmap(currentUser,photoChar, ChatUtils.dpToPx(40), ChatUtils.dpToPx(40));
            photoView.setImageBitmap(bitmap);
        }

        nameView.setText(contactGroup.name);

        // The adapter lists the fields in the order loadContactInfo added them: phones, then
        // e-mails, then birthdays.
        ContactListAdapter adapter = new ContactListAdapter(currentUser,this, contactGroup.contacts);
        extrasList.setAdapter(adapter);
        extrasList.setLayoutManager(new LinearLayoutManager(this));
        extrasList.setHasFixedSize(true);

        // Called after toolbar is assigned, and with false so the theme is applied without
        // recreating the activity.
        setSwipeBackEnabled(false);

        sendButton = (FloatingActionButton) findViewById(AppIds.contact_send_button);
        // The send button is tinted with the user's primary theme colour.
        sendButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser))));
        sendButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendContact(contactGroup);
                    }
                }
        );

    }
}

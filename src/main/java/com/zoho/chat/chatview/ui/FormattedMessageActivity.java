/*
 * The activity shows one formatted chat message on its own screen. onCreate reads the message
 * fields and a JSON metadata object from the launch extras, turns them into attachments, and hands
 * them to a single-message adapter in a list. Two local broadcast receivers are registered in
 * onCreate and unregistered in onDestroy: one handles connection verification and consent
 * requests, the other refreshes or closes the screen on chat events. Tapping a file opens an image
 * preview whose callbacks restyle the toolbar, status bar and menu, and the options menu shows the
 * sender's photo.
 */
package com.zoho.chat.chatview.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.chat.adapter.MessageAdapter3;
import androidx.annotation.Nullable;
import attachments.AttachmentUtils;
import app.chat.ui.BaseActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.glide.AuthenticatedImageUrl;
import app.glide.AvatarDrawableFactory;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;
import app.route.JsonParser2;
import app.chat.model.ChatAttachment;
import app.chat.attach.ImagePreview;
import app.chat.attach.ImagePreviewPanel;
import app.chat2.StatusBarStyler;
import app.chat.ThemeColors;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.UserSessionStore;

import com.zoho.chat.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class FormattedMessageActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public MessageAdapter3 messageAdapter;
    public Toolbar toolbar;
    public String senderId, senderDisplayName;
    /**
     * Taken from the "usermessagedetails" entry of metaObject; when it holds "custom_sender_name",
     * that name becomes the title and the real sender moves to the subtitle.
     */
    public Hashtable userMessageDetails;

    /**
     * Parsed in onCreate from the "metaobj" JSON extra; it is the source of userMessageDetails and
     * formattedMessages, and is passed to both attachment parsing and the adapter.
     */
    public Hashtable metaObject;
    public String channelId;
    public long messageTime;
    public String messageText;
    public String messageId;
    public ArrayList formattedMessages;
    public boolean isTemp=false;
    /**
     * Stays -1 only until onCreate overwrites it with the "revision" extra, which reads as 0 when
     * that extra is absent.
     */
    public int revision = -1;
    /**
     * Built at the end of onCreate, after the file click listener that calls it, so onBackPressed
     * checks it for null.
     */
    public ImagePreview previewHelper;
    public View rootView;
    public long existingTime;
    public CliqUser currentUser;
    /**
     * Left null when the "messagemap" extra is missing, and the adapter then receives null.
     */
    public HashMap messageMap;


    /**
     * Handles "dreconnections" broadcasts in a fixed order: a "verify" operation wins even if
     * consents are present, then a consents table triggers a consent request tied to this screen's
     * channelId.
     */
    public BroadcastReceiver connectionReceiver =  new BroadcastReceiver() {
        @Override
        public void onReceive(Context pContext, Intent pIntent) {

            Bundle extras = pIntent.getExtras();
            if(extras!=null) {
                String operation = extras.getString("operation");
                Hashtable consentsTable = (Hashtable) extras.getSerializable("consents");
                if (operation != null && operation.equals("verify")){
                    // Connection details arrive as a JSON string and are parsed into a Hashtable
                    // before verification with the broadcast's name and resume URL.
                    Hashtable connectionDetails = (Hashtable) JsonParser2.parseJsonValue(extras.getString("connectiondetails"));
                    ChatUtils.verifyConnection(currentUser,FormattedMessageActivity.this, extras.getString("name"), extras.getString("resumeurl"), connectionDetails);
                }
                else if(consentsTable!=null){

                    Hashtable messageObject = (Hashtable) extras.getSerializable("message_source");
                    // This local metaObject shadows the field and holds the granted consents, not
                    // the message metadata.
                    Hashtable metaObject = (Hashtable) extras.getSerializable("granted_consents");
                    String consent_key = extras.getString("consent_key");
                    ChatUtils.requestConsent(currentUser,FormattedMessageActivity.this, consent_key,  consentsTable,messageObject,metaObject,channelId,extras.getString("name"),null, null);

                }
                else{
                    Serializable resultObj = extras.getSerializable("output");
                    if(resultObj != null){
                        if (resultObj instanceof HashMap) {
                            HashMap output = (HashMap) resultObj;
                        } else if (resultObj instanceof Hashtable) {
                            HashMap output = (HashMap) JsonParser2.parseToMap(JsonParser2.toJsonString(resultObj));

                        }
                    }
                }
            }
        }
    };




    /**
     * Handles "chatmessage" broadcasts; a missing "message" extra reads as an empty string and
     * matches neither branch.
     */
    public BroadcastReceiver chatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if(extras!=null) {

                String msg = extras.getString("message","");
                if(msg.equals("commandexecution")){
                    boolean isStart = extras.getBoolean("isStart", false);
                    // Only the end of a command execution redraws the list; a missing "isStart"
                    // flag counts as an end.
                    if(!isStart){
                          messageAdapter.notifyDataSetChanged();
                    }
                }
                else if (msg.equals("newmessage")) {
                    // Any new chat message closes this single-message screen.
                    finish();

                }
            }
        }
    };


    public FormattedMessageActivity() {
        super(0);
    }

    /**
     * Reapplies the theme's toolbar color, toolbar styling and status bar color, and recreates the
     * activity only when isEnabled is true. onCreate calls it with false, so there it only
     * recolors. Any exception, such as a color string that fails to parse or a toolbar not yet
     * set, is swallowed.
     */
    @Override
    public void setSwipeBackEnabled(boolean isEnabled){
        try{
            toolbar.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(currentUser)));
            ChatUtils.applyToolbarTheme(currentUser, toolbar);
            getWindow().setStatusBarColor(Color.parseColor(ThemeColors.getSecondaryColorHex(currentUser)));
            if(isEnabled){
                recreate();
            }
        }
        catch(Exception ex){
            // ignored
        }
    }
    /**
     * Example: with custom_sender_name "Build Bot" and the sender being the current user, the
     * title is "Build Bot" and the subtitle is the "you" string. With no custom name and another
     * sender, the title is the resolved name, or senderDisplayName if that resolves to null, and
     * the subtitle stays null, which clears it. senderId must be non-null here.
     */
    public final void updateTitles() {
        String title;
        String subtitle = null;

        if (userMessageDetails != null && userMessageDetails.containsKey("custom_sender_name")) {
            title = ChatHelper.toStringOrDefault(userMessageDetails.get("custom_sender_name"), "");
            if (senderId.equals(currentUser.getId())) {
                subtitle = ChatApplication.getAppContext().getResources().getString(R.string.you);
            } else {
                subtitle = ChatHelper.resolveDisplayName(currentUser,senderId,null);
            }
        } else {
            if (senderId.equals(currentUser.getId())) {
                title = ChatApplication.getAppContext().getResources().getString(R.string.you);
            } else {
                title = ChatHelper.resolveDisplayName(currentUser,senderId,null);
                if (title == null) {
                    title = senderDisplayName;
                }
            }
        }

        ActionBar actionBar = j2();
        if (actionBar != null) {
            actionBar.setTitle(title);     // Main title
            actionBar.setSubtitle(subtitle);  // Subtitle
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * While the preview is open, back closes it and restores the theme colors. It also makes the
     * toolbar visible again, since onControlsHidden may have made it invisible, and rebuilds the
     * menu. Otherwise, or after an exception, it falls through to the normal back behaviour.
     */
    @Override
    public void onBackPressed() {
        try {
            if (previewHelper != null && previewHelper.isShown()) {
                previewHelper.hide();
                getWindow().setStatusBarColor(Color.parseColor(ThemeColors.getSecondaryColorHex(currentUser)));
                toolbar.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(currentUser)));
                toolbar.setVisibility(View.VISIBLE);
                supportInvalidateOptionsMenu();
                return;
            }
        }
        catch(Exception ex){
            // ignored
        }
        super.onBackPressed();
    }



    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        setContentView(R.layout.activity_formatted_message);
        // Receivers are registered before the extras are read, so broadcasts can arrive while the
        // fields below are still unset.
        LocalBroadcastManager.getInstance(this).registerReceiver(connectionReceiver, new IntentFilter("dreconnections"));
        LocalBroadcastManager.getInstance(this).registerReceiver(chatReceiver, new IntentFilter("chatmessage"));
        this.rootView = findViewById(R.id.root_layout);

        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            String userKey = "currentuser";
            // currentUser is set only when the "currentuser" extra is present; the theme and
            // adapter calls below receive whatever it holds.
            if(bundle.containsKey(userKey)){
                String currentUserId = bundle.getString(userKey);
                currentUser = UserSessionStore.getSession(this, currentUserId);
            }
        }
        // The "metaobj" extra must parse to a Hashtable, because the user details and formatted
        // messages are read from it right after.
        metaObject = (Hashtable) JsonParser2.parseJsonValue(bundle.getString("metaobj"));
        messageText = bundle.getString("message");
        senderId = bundle.getString("sender");
        senderDisplayName = bundle.getString("dname");
        channelId = bundle.getString("chid");
        messageTime = bundle.getLong("msgtime");
        // getLong returns 0 when the extra is absent, so the adapter then gets the string "0" from
        // existingTime+"".
        existingTime = bundle.getLong("existing_stime");
        isTemp = bundle.getBoolean("istemp");
        messageId = bundle.getString("msgid");
        revision = bundle.getInt("revision");
        userMessageDetails=(Hashtable) metaObject.get("usermessagedetails");
        formattedMessages = (ArrayList) metaObject.get("formattedmsg");
        String mapAsString = bundle.getString("messagemap");
        if (mapAsString != null) {
            this.messageMap = (HashMap) JsonParser2.parseToMap(mapAsString);
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        s2(toolbar);

        ActionBar actionBar = j2();
        actionBar.setDisplayShowHomeEnabled(true);

        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(ThemeColors.getSecondaryColorHex(currentUser)));
        // Titles are set once here and again from the preview's onClose, which restores them after
        // onPreviewStarted blanks them.
        updateTitles();

        // Called with false so the toolbar and status bar pick up the theme without recreating the
        // activity.
        setSwipeBackEnabled(false);
        ArrayList messageAttachments = AttachmentUtils.parseAttachments(messageText,metaObject,false);
        int linkColor = ChatUtils.getAttributeColor(this,R.attr.link_text_color);
        // Both button backgrounds use the same primary theme color.
        int actiongonebg = Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser));
        int actionbuttonbg = Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser));


        messageAdapter = new MessageAdapter3(currentUser,true,revision,this, channelId, messageTime, messageAttachments,metaObject,isTemp, linkColor, actiongonebg, actionbuttonbg, messageId,messageMap,existingTime+"",null);
        recyclerView = (RecyclerView) findViewById(R.id.formatted_message_list);
        // Nested scrolling is off and the size is fixed because the list holds a single message's
        // content.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(messageAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);

        messageAdapter.setClickListener(new MessageAdapter3.MessageClickListener() {
            @Override
            public void onMessageTouched(View view, boolean b, int x, int y) {

            }

            @Override
            public void onFileClicked(File file, String name, Rect imageLocation, int resourceId) {

                // getGlobalVisibleRect fills the visible rect and the list's global top-left.
                // Subtracting that offset shifts both rects by the same amount; for example, with
                // an offset of (0,200), an image top of 500 becomes 300, and a fully visible
                // list's rect starts at (0,0).
                Rect globalOffset = new Rect();
                Point containerOffset = new Point();
                recyclerView.getGlobalVisibleRect(globalOffset, containerOffset);
                imageLocation.offset(-containerOffset.x, -containerOffset.y);
                globalOffset.offset(-containerOffset.x, -containerOffset.y);

                previewHelper.show(file, name, imageLocation, globalOffset);

            }
        });

        previewHelper = new ImagePreview(currentUser,this, this.rootView, new ImagePreviewPanel.PreviewListener() {
            @Override
            public void onPreviewStarted() {
                // Swipe is disabled and the titles are blanked while the preview covers the
                // screen. Invalidating the menu makes onCreateOptionsMenu clear it.
                setSwipeEnabled(false);
                FormattedMessageActivity.this.getSupportActionBar().setTitle("");
                FormattedMessageActivity.this.getSupportActionBar().setSubtitle("");
                FormattedMessageActivity.this.supportInvalidateOptionsMenu();
            }

            @Override
            public void onItemChanged(ChatAttachment item) {
            }

            @Override
            public void onControlsShown() {
                // When the preview controls appear, the toolbar is shown with preview-specific
                // colors in place of the theme colors.
                FormattedMessageActivity.this.toolbar.setVisibility(View.VISIBLE);
                FormattedMessageActivity.this.toolbar.setBackgroundColor(FormattedMessageActivity.this.getResources().getColor(R.color.preview_toolbar_background));
                FormattedMessageActivity.this.getWindow().setStatusBarColor(FormattedMessageActivity.this.getResources().getColor(R.color.preview_status_bar));
            }

            @Override
            public void onControlsHidden() {
                // INVISIBLE rather than GONE keeps the toolbar's space in the layout while the
                // controls are hidden.
                FormattedMessageActivity.this.toolbar.setVisibility(View.INVISIBLE);
                FormattedMessageActivity.this.getWindow().setStatusBarColor(FormattedMessageActivity.this.getResources().getColor(R.color.preview_status_bar_hidden));
            }

            @Override
            public void onClose() {
                // The status bar, menu, titles and swipe are all restored, undoing each change
                // made in onPreviewStarted.
                Window window = FormattedMessageActivity.this.getWindow();
                StatusBarStyler.applyStatusBarColor(currentUser,window);
                FormattedMessageActivity.this.supportInvalidateOptionsMenu();
                FormattedMessageActivity.this.updateTitles();
                setSwipeEnabled(true);
            }
        });

    }



    /**
     * While the preview is shown the menu is emptied, so the sender photo item disappears;
     * otherwise the formatted message menu is inflated.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu pMenu) {
        if (previewHelper.isShown()) {
            pMenu.clear();
            return true;
        }

            getMenuInflater().inflate(R.menu.formatted_message_menu, pMenu);
            return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each unregister has its own try block, so a failure on the first still lets the second
        // run.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(chatReceiver);

        } catch (Exception ex) {
            // ignored
        }
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionReceiver);

        } catch (Exception ex) {
            // ignored
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes through onBackPressed, so it closes an open preview before it leaves
        // the screen; the superclass still handles the item afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Chooses the sender photo in this order: the custom sender image, then a bot photo or the
     * default bot photo for "b-" senders, then the default avatar for other senders. Each load
     * uses a 36-size letter avatar in the primary color as its placeholder.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu pMenu) {
        MenuItem item = pMenu.findItem(R.id.action_sender_photo);
        if(item!=null) {
            FrameLayout frameLayout = (FrameLayout) item.getActionView();
            ImageView imageView = (ImageView) frameLayout.findViewById(R.id.sender_photo);

            String thumbnail = null;
            String dname = null;
            // Reading the custom fields is wrapped so that a failure leaves thumbnail and dname
            // null and falls back below.
            try {
                if (userMessageDetails != null) {
                    thumbnail = ChatHelper.toStringOrDefault(userMessageDetails.get("custom_sender_imageurl"), "");
                    dname = ChatHelper.toStringOrDefault(userMessageDetails.get("custom_sender_name"), "");
                }
            }
            catch (Exception e) {
                // ignored
            }
            // A missing or empty custom name falls back to the sender's display name for the
            // placeholder letter.
            if (dname == null || dname.length() <= 0) {
                dname = this.senderDisplayName;
            }
            if (thumbnail != null && thumbnail.length() > 0) {
                // The custom thumbnail is loaded through Glide as an AuthenticatedImageUrl, with
                // the letter avatar as its placeholder.
                bm.j_2 options = ((bm.j_2) bm.i_2.a())
                        .d(bm.j_2.e1())
                        .D0(AvatarDrawableFactory.INSTANCE.createAvatarWithColor(dname, 36, ThemeColors.getPrimaryColorHex(currentUser)))
                        .q(kl.j_2.c);

                com.bumptech.glide.c_2.p(this).k(this).f(new AuthenticatedImageUrl(thumbnail, new pl.k_2.a_2().c())).d(options).Q1(0.1f).w1(imageView);
            } else {
                // Senders whose id starts with "b-" are handled as bots.
                if (senderId != null && senderId.startsWith("b-")) {
                    String imageUrl = ChatUtils.getBotPhotoId(currentUser, senderId);
                    if (imageUrl != null) {
                        String url = AvatarUrlFactory.INSTANCE.buildDefaultUrl(4, imageUrl);
                        ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(this, currentUser, imageView, url, AvatarDrawableFactory.INSTANCE.createAvatarWithColor(dname, 36, ThemeColors.getPrimaryColorHex(currentUser)), imageUrl, true);
                    } else {
                        String categoryId = ChatUtils.getBotCategoryId(currentUser, senderId);
                        // For example, a category id "x-b1" splits into ["x","b1"]; the second
                        // part matches "b1" ignoring case, so the default bot photo is used. Other
                        // bots without a photo id load no image.
                        if (categoryId != null && categoryId.split("-").length > 1 && "b1".equalsIgnoreCase(categoryId.split("-")[1])) {
                            String url = ChatUtils.getDefaultBotPhotoUrl(currentUser);
                            ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(this, currentUser, imageView, url, AvatarDrawableFactory.INSTANCE.createAvatarWithColor(dname, 36, ThemeColors.getPrimaryColorHex(currentUser)), url, true);
                        }
                    }
                } else {
                    // Non-bot senders get a default avatar URL built from senderId, with senderId
                    // passed as the final key argument.
                    String imageUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, senderId);
                    ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(this, currentUser, imageView, imageUrl, AvatarDrawableFactory.INSTANCE.createAvatarWithColor(dname, 36, ThemeColors.getPrimaryColorHex(currentUser)), senderId, true);
                }
            }

        }

        // Always returns true so the menu is displayed even when no photo item exists.
        return true;
    }


}

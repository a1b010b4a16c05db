/*
 * Shows one chat message full-screen under its own toolbar and lets the user open its attached
 * files in an image preview on the same screen. onCreateView reads the message, sender, chat and
 * metadata from the fragment arguments. It tokenizes the text into a one-item message adapter and
 * routes file taps from that adapter to the preview controller. The preview callbacks, exitPreview
 * and updateTitle switch the toolbar, status bar, title and options menu between message mode and
 * preview mode. Two local broadcast receivers are registered while the view is built and
 * unregistered in onDestroy; they react to connection, consent and chat-message events.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.MessageAdapter3;

import app.chat.attach.ImagePreview;
import app.chat.attach.ImagePreviewPanel;

import app.account.ChatApplication;
import app.account.CliqUser;

import app.chat.model.ChatAttachment;

import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.UserSessionStore;

import formatting.MessageFormatter;
import app.chat.ThemeColors;
import app.chat2.StatusBarStyler;
import app.chatsdk.AppLogger;
import app.route.JsonParser2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.chat.AppResources;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatViewFragment extends Fragment
{
    public String message;
    public String sender;
    public String displayName;
    public String chatId;
    public long messageTime;
    public long existingTime;
    public boolean isTemp;
    public String messageId;
    /**
     * Starts at -1 but is always overwritten in onCreateView by args.getInt("revision"), which
     * gives 0 when the key is absent.
     */
    public int revision = -1;
    /**
     * Parsed from the "metaobj" JSON argument; it supplies the "usermessagedetails" table and the
     * "formattedmsg" list and is passed whole to the tokenizer and the adapter.
     */
    public Hashtable metaObject;
    public Context context=null;
    public AppCompatActivity activity=null;
    public MessageAdapter3 messageAdapter;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public MediaPreviewFragment.FileUploadListener fileUploadListener;
    public HashMap messageMap;
    public ImagePreview previewController;

    public CliqUser currentUser;
    public Toolbar toolbar;

    public View view;

    public View rootView;

    public Hashtable userMessageDetails;
    public ArrayList formattedMessages;

    /**
     * Listens on the local "dreconnections" action. The operation check comes first, so a "verify"
     * bundle goes to connection verification even if it also carries consents. Only without it
     * does a "consents" table start a consent request for this chat.
     */
    public BroadcastReceiver reconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                String operName = bundle.getString("operation");//NO I18N
                Hashtable consentMap = (Hashtable) bundle.getSerializable("consents");
                // operName is null-checked before equals, so a bundle without "operation" falls
                // through to the consent and output branches.
                if(operName!=null && operName.equals("verify"))
                {
                    Hashtable connectionDetails = (Hashtable) JsonParser2.parseHashtable(bundle.getString("connectiondetails"));//NO I18N
                    ChatUtils.verifyConnection(currentUser,activity,bundle.getString("name"),bundle.getString("resumeurl"),connectionDetails);
                }else if(consentMap!=null) {
                    Hashtable originalMessage = (Hashtable) bundle.getSerializable("message_source");
                    Hashtable currentlyGrantedConnections = (Hashtable) bundle.getSerializable("granted_consents");
                    String connectionKey = bundle.getString("consent_key");

                    ChatUtils.handleConsentRequest(currentUser, activity, connectionKey, consentMap, originalMessage, currentlyGrantedConnections, chatId, bundle.getString("name"), null, null);
                }
                else
                {
                    Serializable output=bundle.getSerializable("output");
                    // A HashMap output is used directly; a Hashtable output is converted by
                    // serializing it to JSON and parsing the result back into a HashMap.
                    if(output != null)
                    {
                        HashMap resultMap = null;
                        if(output instanceof HashMap )
                        {
                            resultMap = (HashMap) output;
                        }
                        else if(output instanceof Hashtable)
                        {
                            resultMap=(HashMap)JsonParser2.parseHashMap(JsonParser2.toJsonString(output));
                        }
                    }
                }
            }
        }
    };

    /**
     * Listens on the local "chatmessage" action; the "message" extra selects between refreshing
     * the list and calling the upload listener's onFinish.
     */
    public BroadcastReceiver chatMessageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The empty default keeps the equals calls below from running on null when the
                // extra is missing.
                String messageType = bundle.getString("message","");//No I18N
                if(messageType.equals("commandexecution")) {//No I18N
                    Boolean isStart = bundle.getBoolean("isStart",false);//NO I18N
                    // Rebinds only when a command execution ends; a missing "isStart" also reads
                    // as false and so counts as an end.
                    if (!isStart) {
                        messageAdapter.notifyDataSetChanged();
                    }
                }else if (messageType.equals("newmessage"))//No I18N
                {
                    fileUploadListener.onFinish();
                }
            }
        }
    };


    /**
     * Closes the preview first, if one is showing, and returns. Otherwise it calls onFinish, so
     * the back arrow needs two presses while a preview is open. An exception thrown while
     * restoring colors is logged and also falls through to onFinish.
     */
    public void exitPreview()
    {
        try
        {
            if (this.previewController != null && this.previewController.isShown())
            {
                this.previewController.hide();
                activity.getWindow().setStatusBarColor(Color.parseColor(ThemeColors.getSecondaryColorHex(currentUser)));
                this.toolbar.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(currentUser)));
                this.toolbar.setVisibility(View.VISIBLE);
                // Rebuilding the menu runs onCreateOptionsMenu again, which restores the chat menu
                // now that the preview is hidden.
                activity.supportInvalidateOptionsMenu();
                return;
            }
        }
        catch (Exception e)
        {
            AppLogger.instance.log(e);
        }
        this.fileUploadListener.onFinish();
    }

    /**
     * With a "custom_sender_name" entry, that name becomes the title and the real sender becomes
     * the subtitle. Without one, the sender goes in the title and the subtitle is null, which
     * clears any earlier subtitle. Example: if the sender equals the current user's id and there
     * is no custom name, the title is the current-user string and there is no subtitle.
     */
    private void updateTitle() {
        String title = "";
        String subtitle = null;

        Hashtable userMessageDetailsTable = userMessageDetails;

        boolean hasCustomSender = userMessageDetailsTable != null && userMessageDetailsTable.containsKey("custom_sender_name");//NO I18N

        if (hasCustomSender) {
            // Show custom sender name as title
            title = ChatHelper.toStringOrDefault(userMessageDetailsTable.get("custom_sender_name"), "");//NO I18N

            if (sender.equals(currentUser.getId())) {
                subtitle = ChatApplication.getAppContext().getResources().getString(AppResources.Strings.current_user_name);
            } else {
                subtitle = ChatHelper.resolveDisplayName(currentUser, sender, null);
            }
        } else {
            if (sender.equals(currentUser.getId())) {
                title = ChatApplication.getAppContext().getResources().getString(AppResources.Strings.current_user_name);
            } else {
                title = ChatHelper.resolveDisplayName(currentUser, sender, null);
                // Falls back to the "dname" argument when the sender id cannot be resolved to a
                // name.
                if (title == null) title = displayName;
            }
        }

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setSubtitle(subtitle);
        }
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        // The activity field is set only when the host is an AppCompatActivity; the toolbar,
        // window and action bar code below all depend on it.
        this.context = context;
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            activity = (AppCompatActivity) getActivity();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater)
    {
        // While a preview is showing, the menu is emptied. The supportInvalidateOptionsMenu calls
        // in the preview callbacks and in exitPreview re-run this method to switch modes.
        if (this.previewController.isShown())
        {
            menu.clear();
            return;
        }
        inflater.inflate(AppResources.MenuIds.chat_view_menu, menu);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        view = inflater.inflate(AppResources.AppLayouts.chat_view_fragment, container, false);
        // The cast requires the container to produce FrameLayout params; the 25dp top margin
        // pushes the whole layout down.
        FrameLayout.LayoutParams fparams = (FrameLayout.LayoutParams) view.getLayoutParams();
        fparams.topMargin = ChatUtils.dpToPx(25);
        // Both receivers stay registered until onDestroy, not onDestroyView.
        LocalBroadcastManager.getInstance(context).registerReceiver(reconnectReceiver, new IntentFilter("dreconnections"));//NO I18N
        LocalBroadcastManager.getInstance(context).registerReceiver(chatMessageReceiver, new IntentFilter("chatmessage"));//NO I18N

        rootView = view.findViewById(AppResources.AppIds.preview_root);

        Bundle args = this.getArguments();

        // currentUser is set only when "currentuser" is present; the theme, title and adapter code
        // below all read it.
        if (args != null && args.containsKey("currentuser")) {
            this.currentUser = UserSessionStore.getSession(context,args.getString("currentuser"));
        }

        this.metaObject=(Hashtable)JsonParser2.parseHashtable(args.getString("metaobj"));
        this.message = args.getString("message"); // No I18N
        this.sender = args.getString("sender"); // No I18N
        this.displayName = args.getString("dname"); // No I18N
        this.chatId = args.getString("chid"); // No I18N
        this.messageTime = args.getLong("msgtime"); // No I18N
        this.existingTime = args.getLong("existing_stime"); // No I18N
        this.isTemp = args.getBoolean("istemp", false); // No I18N
        this.messageId = args.getString("msgid"); // No I18N
        // Overwrites the -1 field default; a missing key yields 0.
        this.revision = args.getInt("revision"); // No I18N

        userMessageDetails = (Hashtable) metaObject.get("usermessagedetails"); // No I18N
        formattedMessages = (ArrayList) metaObject.get("formattedmsg"); // No I18N
        String messageMapJStr = args.getString("messagemap");// No I18N
        // messageMap stays null when "messagemap" is absent and is passed to the adapter as null.
        if(messageMapJStr!=null)
        {
            this.messageMap = (HashMap) JsonParser2.parseHashMap(messageMapJStr);
        }

        toolbar = view.findViewById(AppResources.AppIds.toolbar);
        // The toolbar must be the support action bar before updateTitle and the action bar calls
        // below, because they go through getSupportActionBar.
        activity.setSupportActionBar(toolbar);

        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        Window window = activity.getWindow();
        StatusBarStyler.apply(currentUser, window);
        updateTitle();

        // Runs after the toolbar lookup, because applyTheme colors that toolbar.
        applyTheme(false); // updates colors without recreation

        ArrayList finalTokens = MessageFormatter.tokenize(message,metaObject,false);

        int color = ChatUtils.resolveColor(activity, AppResources.ColorResources.message_text_color);
        int customTextcolor = Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser));
        // The custom text color and the link color both come from the user's primary theme color.
        int linkcolor = Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser));

        // existingTime is passed as its decimal string form.
        messageAdapter = new MessageAdapter3(currentUser,true, this.revision, context, this.chatId, this.messageTime, finalTokens, this.metaObject, isTemp, color, customTextcolor, linkcolor, messageId, messageMap, this.existingTime + "",this);

        recyclerView = view.findViewById(AppResources.AppIds.message_list);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(messageAdapter);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        messageAdapter.setClickListener(new MessageAdapter3.MessageClickListener()
        {
            @Override
            public void onMessageTouched(View itemview, boolean isleft, int dx, int dy)
            {
                //no_op
            }

            // Converts both rects into coordinates relative to the list's top-left corner before
            // showing the preview. Example: a list at global offset (0,200) with visible rect
            // (0,200,1080,1800) and a thumbnail at (100,300,400,600) gives startBounds
            // (100,100,400,400) and localRect (0,0,1080,1600). startBounds is changed in place.
            @Override
            public void onFileClicked(File file, String filename, Rect startBounds, int status)
            {
                Rect localRect = new Rect();
                Point point = new Point();
                recyclerView.getGlobalVisibleRect(localRect, point);
                startBounds.offset(-point.x, -point.y);
                localRect.offset(-point.x, -point.y);
                previewController.show(file, filename, startBounds, localRect);
            }
        });

        // Assigned after the click listener is set; the listener reads previewController only when
        // a file is clicked.
        previewController = new ImagePreview(currentUser, activity, rootView, new ImagePreviewPanel.PreviewListener()
        {
            @Override
            public void onPreviewStarted()
            {
                // Clears the title and subtitle and rebuilds the menu, so onCreateOptionsMenu
                // empties it while the preview is up.
                activity.getSupportActionBar().setTitle("");
                activity.getSupportActionBar().setSubtitle("");
                activity.supportInvalidateOptionsMenu();
            }

            @Override
            public void onItemChanged(ChatAttachment preview) {
                //no_op
            }

            @Override
            public void onClose()
            {
                // Restores the status bar style, the chat menu and the title that onPreviewStarted
                // blanked.
                Window window = activity.getWindow();
                StatusBarStyler.apply(currentUser, window);
                activity.supportInvalidateOptionsMenu();
                updateTitle();
            }

            @Override
            public void onControlsShown()
            {
                toolbar.setVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(getResources().getColor(AppResources.ColorIds.preview_toolbar_background));
                activity.getWindow().setStatusBarColor(getResources().getColor(AppResources.ColorIds.preview_status_bar_shown));
            }

            @Override
            public void onControlsHidden()
            {
                // INVISIBLE rather than GONE keeps the toolbar's space, so the preview layout does
                // not shift when controls toggle.
                toolbar.setVisibility(View.INVISIBLE);
                activity.getWindow().setStatusBarColor(getResources().getColor(AppResources.ColorIds.preview_status_bar_hidden));
            }
        });
        return view;
    }


    public void setFileUploadListener(MediaPreviewFragment.FileUploadListener fileUploadListener) {
        this.fileUploadListener = fileUploadListener;
    }

    /**
     * Colors the toolbar and status bar from the user's theme. A color string that fails to parse
     * is logged, and the earlier colors are left in place.
     */
    public void applyTheme(boolean recreate)
    {
        try
        {
            toolbar.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(currentUser)));
            ChatUtils.styleToolbar(currentUser, toolbar);
            activity.getWindow().setStatusBarColor(Color.parseColor(ThemeColors.getSecondaryColorHex(currentUser)));
        }
        catch (Exception e)
        {
            AppLogger.instance.log(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each unregister has its own try, so a failure on the first still lets the second
        // receiver be removed.
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(chatMessageReceiver);
        }
        catch (Exception e)
        {
            AppLogger.instance.log(e);
        }
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(reconnectReceiver);
        }
        catch (Exception e)
        {
            AppLogger.instance.log(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through exitPreview, which closes an open preview before leaving. The event
        // still reaches the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            exitPreview();
        }
        return super.onOptionsItemSelected(item);
    }

}

package com.zoho.chat.chatview.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.chat.provider.ChatDbWriter;
import com.zoho.chat.ui.FontTextView;
import com.zoho.meeting.R;

import app.account.CliqUser;
import app.chat.EventNames;
import app.chat.model.BaseChat;
import app.chat.model.MessageState;
import app.chat.sync.ChatUtils;
import app.chat.sync.UserSessionStore;
import app.chat.ui.ChatFragment;

/**
 * The full chat screen: one chat's messages (the "chid" extra, titled by "title" or the stored chat) from the
 * chat's local store, the newest at the bottom, read a page of PAGE_SIZE messages at a time; scrolling up to the
 * oldest row read reads one page more.
 * A progress bar shows while a request of the screen runs (setLoading). A "chatmessage" broadcast for this chat
 * reads the pages again.
 */
public class ChatViewActivity extends AppCompatActivity {

    public static final int PAGE_SIZE = 30;

    /** Messages read from the store, the newest first, and their number. */
    public static class CursorCount {
        public final Cursor cursor;
        public final int count;

        public CursorCount(Cursor cursor) {
            this.cursor = cursor;
            this.count = cursor != null ? cursor.getCount() : 0;
        }
    }

    public CliqUser currentUser;
    public String chatId;
    public BaseChat chatInfo;
    /** The number of pages read; the list holds up to page * PAGE_SIZE messages. */
    public int page = 1;
    /** Whether the last read filled every page, so an older page may follow. */
    public boolean hasMorePages;

    public RecyclerView messageList;
    public LinearLayoutManager layoutManager;
    public ChatFragment.MessageListAdapter messageAdapter;
    public TextView emptyView;
    public ProgressBar loadingView;
    /** The chat's title, shown while no message is selected. */
    public String chatTitle;
    /** The chat's message state: reply, edit, reactions, and whether older messages are being read. */
    public final MessageState chatController = new MessageState();
    /** The number of messages selected in the list; 0 outside a selection. */
    public int selectedCount;

    /** A message search's hits (their send times, sorted), the one shown (-1 before the first batch) and its time. */
    public final ArrayList<String> selectedMessages = new ArrayList<>();
    public int editingIndex = -1;
    public long lastMessageTime;

    public final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null && chatId != null && chatId.equals(extras.getString("chid"))) {
                loadMessages();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_view_activity);
        messageList = findViewById(R.id.chat_view_list);
        emptyView = findViewById(R.id.chat_view_empty);
        loadingView = findViewById(R.id.chat_view_loading);

        currentUser = UserSessionStore.getCurrentSessionFor(this);
        chatId = getIntent().getStringExtra("chid");
        if (currentUser != null && chatId != null) {
            chatInfo = ChatUtils.getChat(currentUser, chatId);
        }
        // The opener's "title" first (CreateChatThread gives one), else the stored chat's.
        String title = getIntent().getStringExtra("title");
        if (title == null && chatInfo != null) {
            title = chatInfo.getTitle();
        }
        chatTitle = title;
        setTitle(title);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        messageList.setLayoutManager(layoutManager);
        messageAdapter = new ChatFragment.MessageListAdapter(this);
        messageList.setAdapter(messageAdapter);
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only a scroll of the user's (the layout's own calls give dy 0) reads a page more.
                if (dy != 0 && hasMorePages && layoutManager.findLastVisibleItemPosition() == messageAdapter.getItemCount() - 1) {
                    recyclerView.post(() -> {
                        if (hasMorePages && page * PAGE_SIZE == messageAdapter.getItemCount()) {
                            page++;
                            loadMessages();
                        }
                    });
                }
            }
        });
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter(EventNames.CHAT_MESSAGE));
        loadMessages();
        // An opener that names a message (ChatUtils.openChat) gives its send time.
        String time = getIntent().getStringExtra("time");
        if (time != null) {
            onMessageSelected(time);
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        messageAdapter.replaceCursor(null);
        super.onDestroy();
    }

    /** The chat's newest pages * PAGE_SIZE messages, the newest first; null without a user or chat. */
    public static CursorCount getPage(ChatViewActivity activity, int pages) {
        if (activity.currentUser == null || activity.chatId == null || activity.chatId.isEmpty()) {
            return null;
        }
        return new CursorCount(ChatDbWriter.INSTANCE.executeQuery(activity.currentUser, "zohochathistorymessage", null, "CHATID=?",
                new String[]{activity.chatId}, null, null, "STIME DESC", String.valueOf(pages * PAGE_SIZE)));
    }

    /** Reads the pages read so far again into the list. */
    public void loadMessages() {
        CursorCount batch = getPage(this, page);
        messageAdapter.replaceCursor(batch != null ? batch.cursor : null);
        hasMorePages = batch != null && batch.count == page * PAGE_SIZE;
        emptyView.setVisibility(messageAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the pages again (the screen always re-reads the store, so a forced read is the same); the list
     * then shows its newest row when the user was at it or a scroll to the bottom is asked for.
     */
    public void loadMessages(boolean atLatest, boolean scrollToBottom, boolean force) {
        loadMessages();
        if (atLatest || scrollToBottom) {
            layoutManager.scrollToPosition(0);
        }
    }

    /** Whether the newest message (the list's first row: it is laid out newest first) is in view. */
    public boolean isAtLatestMessage() {
        return layoutManager.findFirstVisibleItemPosition() <= 0;
    }

    /** Reads the chat again from the store (off the main thread: the receiver's runnables call it). */
    public void loadChatData(String chid) {
        if (currentUser != null && chid != null) {
            chatInfo = ChatUtils.getChat(currentUser, chid);
        }
    }

    /** Shows the chat read by loadChatData: its title, unless a selection's count stands in the title. */
    public static void refreshChatViews(ChatViewActivity activity) {
        if (activity.chatInfo != null && activity.chatInfo.getTitle() != null) {
            activity.chatTitle = activity.chatInfo.getTitle();
        }
        if (!activity.isSelectionActive()) {
            activity.setTitle(activity.chatTitle);
        }
    }

    /** The header again after a participant's status or typing changed, or the title did (as the chat fragment's). */
    public void clearInput() {
        refreshChatViews(this);
    }

    /** The list's state: 1 loading, 2 no messages (the empty text), 3 messages shown. */
    public static void setLoadState(ChatViewActivity activity, int state) {
        activity.loadingView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        activity.emptyView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * A message changed in the store, and the pages are read again. The codes are UpdateMessageTask's: 1 the
     * message's row is drawn again; 3 (an unread jump) and 5 (a jump to a message) show the message sent at the
     * value's time, reading older pages until it is read; 4 scrolls to that message when it is read.
     */
    public void refreshMessageStatus(int kind, String value) {
        loadMessages();
        if (kind == 3 || kind == 5) {
            onMessageSelected(value);
        } else if (kind == 4) {
            int position = messageAdapter.positionOfTime(value);
            if (position != -1) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /** A bot command runs (the "loaderforexecution"/"commandexecution" broadcasts): the progress bar shows meanwhile. */
    public void setCommandMode(boolean running) {
        setLoading(this, running);
    }

    public static void setLoading(ChatViewActivity activity, boolean loading) {
        activity.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public static CliqUser getCurrentUser(ChatViewActivity activity) {
        return activity.currentUser;
    }

    /** Shows the message sent at the given time, reading older pages until it is read or none is left. */
    public void onMessageSelected(String time) {
        int position = messageAdapter.positionOfTime(time);
        while (position == -1 && hasMorePages) {
            page++;
            loadMessages();
            position = messageAdapter.positionOfTime(time);
        }
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /** Shows the search hit sent at lastMessageTime. */
    public void loadChatHistory() {
        onMessageSelected(String.valueOf(lastMessageTime));
    }

    /** The chat's message state (the composer, the attachment panel and the message list read it). */
    public MessageState getChatAdapter() {
        return chatController;
    }

    /** Whether messages are being selected in the list. */
    public boolean isSelectionActive() {
        return selectedCount > 0;
    }

    /** The list's selection changed: the title counts the selected messages, or shows the chat's again. */
    public void setMessageCount(int count) {
        selectedCount = count;
        setTitle(count > 0 ? String.valueOf(count) : chatTitle);
    }

    /** A finger moving over the list puts the keyboard away. */
    public void onListTouchMoved() {
        ChatUtils.hideKeyboard(this);
    }

    /** A bottom sheet dialog opens fully expanded. */
    public static void expandBottomSheet(DialogInterface dialog) {
        View sheet = ((Dialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Sizes a message's media to the given width: the container, its image and the views above and below the
     * image take that width; the container's height is the given one, or its content's for 0.
     */
    public static void resizeView(ChatViewActivity activity, ViewGroup container, int width, int height, View headerView, ImageView imageView, View contentView) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = width;
        params.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        container.setLayoutParams(params);
        for (View view : new View[]{headerView, imageView, contentView}) {
            if (view != null && view.getLayoutParams() != null) {
                view.getLayoutParams().width = width;
                view.requestLayout();
            }
        }
    }

    /** The pin dialog's save button is enabled once one of its duration choices is checked. */
    public void updatePinSaveButton(FontTextView saveButton, RadioButton oneHour, RadioButton eightHours, RadioButton oneDay, RadioButton oneWeek, RadioButton forever, RadioButton custom) {
        boolean chosen = false;
        for (RadioButton button : new RadioButton[]{oneHour, eightHours, oneDay, oneWeek, forever, custom}) {
            chosen |= button.isChecked();
        }
        saveButton.setEnabled(chosen);
        saveButton.setAlpha(chosen ? 1f : 0.5f);
    }
}

package app.chat.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Hashtable;

import app.account.ChatApplication;
import app.attachments.MessageSyncHelper;
import app.attachments.TranscriptSyncTask;
import app.account.CliqUser;
import app.chat.EventNames;
import app.chat.model.MessageState;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.UserSessionStore;
import app.route.JsonParser2;
import chat.adapters.CursorRecyclerAdapter;
import com.zoho.chat.R;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

/**
 * The chat screen of a meeting or webinar: the chat's messages from the local store, oldest first,
 * and a composer whose text is stored as a sending message and goes out through
 * ChatUtils.sendMessage; on opening, the chat's latest transcript page is fetched into the store
 * (TranscriptSyncTask). Its arguments: "chid" (the chat), "isFileUploadEnabled" and
 * "emptyChatString" (the text shown while the chat has no messages). A "chatmessage" broadcast for
 * this chat reloads the list. Where file upload is enabled, the attach button picks a file (the
 * system's picker) that is sent into the chat (ChatUtils.sendAttachments). Scrolled up to its oldest
 * row, the list fetches the transcript's page before it (loadOlderMessages).
 */
public class ChatFragment extends Fragment {

    /** The host of the chat screen. */
    public interface ChatActionListener {
        void onChatSelected(String chatId);

        void onCliqChatBackPressed();
    }

    public CliqUser currentUser;
    public Activity activity;
    public String chatId;
    public boolean isLoading = true;
    public boolean isFileUploadEnabled;
    public ChatActionListener listener;

    public RecyclerView messageList;
    public LinearLayoutManager layoutManager;
    public MessageListAdapter adapter;
    public TextView emptyView;
    public EditText inputField;
    public Button sendButton;
    public ImageButton attachButton;
    public ActivityResultLauncher<String> filePicker;
    /** The chat's list state: whether an older transcript page is being fetched. */
    public final MessageState chatController = new MessageState();

    public final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null && chatId != null && chatId.equals(extras.getString("chid"))) {
                reloadMessages();
            }
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        if (context instanceof ChatActionListener) {
            listener = (ChatActionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = UserSessionStore.getCurrentSessionFor(requireContext());
        Bundle args = getArguments();
        if (args != null) {
            chatId = args.getString("chid");
            isFileUploadEnabled = args.getBoolean("isFileUploadEnabled");
        }
        filePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::sendFile);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The theme's background under the theme's text colours: the host's surface (a dark one) hid them.
        TypedValue background = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        root.setBackgroundColor(background.data);

        emptyView = new TextView(context);
        int emptyText = getArguments() != null ? getArguments().getInt("emptyChatString") : 0;
        if (emptyText != 0) {
            emptyView.setText(emptyText);
        }
        root.addView(emptyView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        messageList = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        adapter = new MessageListAdapter(context);
        messageList.setAdapter(adapter);
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                loadOlderMessages();
            }
        });
        root.addView(messageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(context);
        if (isFileUploadEnabled) {
            attachButton = new ImageButton(context);
            attachButton.setImageResource(android.R.drawable.ic_input_add);
            attachButton.setOnClickListener(v -> filePicker.launch("*/*"));
            inputBar.addView(attachButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        inputField = new EditText(context);
        inputField.setHint(R.string.chat_input_hint);
        inputBar.addView(inputField, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(context);
        sendButton.setText(R.string.chat_send);
        sendButton.setOnClickListener(v -> {
            String text = inputField.getText().toString();
            if (!text.trim().isEmpty()) {
                inputField.setText("");
                sendMessage(text);
            }
        });
        inputBar.addView(sendButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsListener(this));
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(messageReceiver, new IntentFilter(EventNames.CHAT_MESSAGE));
        reloadMessages();
        if (currentUser != null && chatId != null && !chatId.isEmpty()) {
            new TranscriptSyncTask(currentUser, chatId, null, 0L, 0L, 0L).start();
        }
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(messageReceiver);
        if (adapter != null) {
            adapter.replaceCursor(null);
        }
        super.onDestroyView();
    }

    /** The screen keeps clear of the system bars and the keyboard: their insets become the view's margins. */
    public void applyWindowInsetsMargins(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(bars.left, bars.top, bars.right, bars.bottom);
            view.setLayoutParams(params);
        }
    }

    /** Reads the chat's messages from the local store into the list; without a user or chat the list stays empty. */
    public void reloadMessages() {
        Cursor cursor = null;
        if (currentUser != null && chatId != null && !chatId.isEmpty()) {
            cursor = ChatDbWriter.INSTANCE.executeQuery(currentUser, "zohochathistorymessage", null, "CHATID=?", new String[]{chatId}, null, null, "STIME", null);
        }
        adapter.replaceCursor(cursor);
        boolean empty = adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        isLoading = false;
    }

    /**
     * With the oldest row read in view, fetches the transcript's messages up to its time (the first commit's
     * ChatScrollListener rule: while no such fetch runs, when the stored chunk holding that message has older
     * messages on the server, HASTOP, and the chat has a chunk); the stored page's broadcast reloads the list.
     */
    public void loadOlderMessages() {
        if (chatController.isTranscriptLoading() || currentUser == null || chatId == null || layoutManager.findFirstVisibleItemPosition() != 0) {
            return;
        }
        long time = adapter.getMessageTime(0);
        if (time > 0 && MessageSyncHelper.isTopReached(currentUser, chatId, time) && MessageSyncHelper.hasMessages(currentUser, chatId)) {
            chatController.setTranscriptLoading(true);
            TranscriptSyncTask task = new TranscriptSyncTask(currentUser, chatId, null, 0L, time, 0L);
            task.setSyncListener(new TranscriptSyncTask.SyncListener() {
                @Override
                public void onSyncComplete() {
                    chatController.setTranscriptLoading(false);
                }

                @Override
                public void onSyncFailed() {
                    chatController.setTranscriptLoading(false);
                }
            });
            task.start();
        }
    }

    /** Stores the text as the user's sending message, shows it, and sends it to the chat. */
    public void sendMessage(String text) {
        if (currentUser == null || chatId == null || chatId.isEmpty()) {
            return;
        }
        String msgId = ChatDbWriter.INSTANCE.insertHistoryChatMessage(currentUser, null, ChatApplication.getAppContext().getContentResolver(), -1,
                currentUser.getZuid(), chatId, ChatHelper.getUserName(ChatApplication.getAppContext(), currentUser), null, null, 0,
                text, ChatContract.MessageKind.MESSAGE, 0, "", ChatContract.SendStatus.SENDING, null, -1, -1);
        // Its id is the stored "<row id>_<send time>", as the first commit's senders keep it: the transcript's sync finds
        // the user's own message by it (MessageSyncHelper) rather than storing it a second time.
        ContentValues values = new ContentValues();
        values.put("MSGID", msgId);
        ChatDbWriter.INSTANCE.update(currentUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.ChatHistoryMessage.CONTENT_URI,
                values, "_id=?", new String[]{msgId.split("_")[0]});
        reloadMessages();
        Hashtable<String, String> param = new Hashtable<>();
        param.put("chid", chatId);
        param.put("msg", text);
        param.put("msgid", msgId);
        ChatUtils.sendMessage(currentUser, ChatContract.MessageKind.MESSAGE.ordinal(), chatId, msgId, param, 0, null, true, false);
    }

    /** Copies the picked file into the app's cache under its own name and sends it into the chat. */
    public void sendFile(Uri uri) {
        if (uri == null || currentUser == null || chatId == null || chatId.isEmpty()) {
            return;
        }
        String name = ChatUtils.getFileName(uri);
        if (name == null || name.trim().isEmpty()) {
            name = String.valueOf(System.currentTimeMillis());
        }
        File folder = new File(requireContext().getCacheDir(), "attachments");
        folder.mkdirs();
        File file = new File(folder, name);
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            Log.e("ChatFragment", "Could not copy the picked file", e);
            return;
        }
        ArrayList<String> files = new ArrayList<>();
        files.add(file.getPath());
        ChatUtils.sendAttachments(activity, currentUser, chatId, files, null, null, true, null);
        reloadMessages();
    }

    /** Shows the message sent at the given time, when the list holds it. */
    public void scrollToMessage(String time) {
        int position = adapter.positionOfTime(time);
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /** The back key closes the chat through its host. */
    public void handleBackPress() {
        if (listener != null) {
            listener.onCliqChatBackPressed();
        }
    }

    /** One row a stored message: the sender's name over the text (an attachment's file name), a failed send marked. */
    public static class MessageListAdapter extends CursorRecyclerAdapter<MessageListAdapter.RowHolder> {

        public MessageListAdapter(Context context) {
            super(context, null, 0);
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RowHolder(row);
        }

        @Override
        public void bindViewHolder(RowHolder hold, Cursor cursor) {
            hold.senderText.setText(cursor.getString(cursor.getColumnIndexOrThrow("DNAME")));
            String message = cursor.getString(cursor.getColumnIndexOrThrow("MESSAGE"));
            int type = cursor.getInt(cursor.getColumnIndexOrThrow("TYPE"));
            if (type >= ChatContract.MessageKind.ATTIMAGE.ordinal() && type <= ChatContract.MessageKind.ATTOTHER.ordinal()) {
                Object attachment = JsonParser2.parseJsonValue(message);
                if (attachment instanceof Hashtable) {
                    message = String.valueOf(((Hashtable) attachment).get("fName"));
                }
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow("STATUS"));
            hold.messageText.setText(status == ChatContract.SendStatus.FAILURE.value() ? message + " (!)" : message);
        }

        @Override
        public void onDataReset() {
        }

        /** The send time (STIME) of the message at the row, or 0. */
        public long getMessageTime(int position) {
            Cursor rows = getCursor();
            return rows != null && rows.moveToPosition(position) ? ChatHelper.toLong(rows.getString(rows.getColumnIndexOrThrow("STIME"))) : 0;
        }

        /** The row of the message sent at the given time (its STIME), or -1. */
        public int positionOfTime(String time) {
            return positionOf("STIME", time);
        }

        /** The row of the message with the given uid (its MSGUID), or -1. */
        public int indexOfUid(String uid) {
            return positionOf("MSGUID", uid);
        }

        private int positionOf(String columnName, String value) {
            Cursor rows = getCursor();
            if (rows != null && value != null && rows.moveToFirst()) {
                int column = rows.getColumnIndexOrThrow(columnName);
                do {
                    if (value.equals(rows.getString(column))) {
                        return rows.getPosition();
                    }
                } while (rows.moveToNext());
            }
            return -1;
        }

        public static class RowHolder extends RecyclerView.ViewHolder {
            public final TextView senderText;
            public final TextView messageText;

            public RowHolder(LinearLayout row) {
                super(row);
                senderText = new TextView(row.getContext());
                messageText = new TextView(row.getContext());
                row.addView(senderText);
                row.addView(messageText);
            }
        }
    }
}

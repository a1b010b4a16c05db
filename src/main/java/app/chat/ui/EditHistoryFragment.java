/*
 * Shows every stored version of one chat message, newest first, under a toolbar with an edit count
 * and a title built from the message summary. onCreateView reads the chat id, message uid and user
 * from the arguments and fills the list from the local database straight away. It then asks the
 * server for the version transcript, writes each returned version to the database, and calls
 * showEdits to reload the list on the UI thread. onCreateView relies on act, which onAttach sets
 * only when the host is an AppCompatActivity. Closing goes through closeWindow, which records
 * analytics and then calls the listener given to setListener.
 */
package app.chat.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.CliqUser;
import app.chat.adapter.MessageAdapter2;
import app.analytics.Analytics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import api.MeetingDetails2;
import app.chat.attach.ChatCursorMapper;
import app.route.JsonParser2;
import app.chat2.StatusBarStyler;
import app.chat.sync.ChatUtils;
import app.chat.sync.UserSessionStore;
import app.chat.ThemeColors;

import com.zoho.chat.R;
import com.zoho.chat.chatview.ui.MediaPreviewFragment.FileUploadListener;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.provider.ChatDbWriter;
import com.zoho.chat.ui.FontTextView;

import java.util.ArrayList;
import java.util.Hashtable;

public class EditHistoryFragment extends Fragment {

    public String msgUid;
    public String chatId;
    public MessageAdapter2 adapter;
    public LinearLayoutManager layoutManager;
    public CliqUser user;

    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public FontTextView countText, titleText;

    public Context context = null;
    public AppCompatActivity act = null;
    public FileUploadListener listener;

    public View rootView;


    /**
     * Joins history rows with messageversion rows that match on both message uid and chat id, and
     * turns each row into a message with view type 4. Any exception is logged and the rows read so
     * far are returned, so the result is never null but may be empty or partial.
     */
    public ArrayList loadEditHistory() {
        ArrayList data = new ArrayList<>();
        Cursor cursor = null;
        try {
            String query = "select *,messageversion.MSG,messageversion.TIME" +
                    " as EDITTIME from zohochathistorymessage inner join " +
                    "messageversion on " +
                    "zohochathistorymessage.MSGUID=messageversion.MSGUID and zohochathistorymessage.CHATID=messageversion.CHID" +
                    " and zohochathistorymessage.CHATID like '" + escapeSqlLiteral(chatId) + "' and " +
                    "zohochathistorymessage.MSGUID like '" + escapeSqlLiteral(msgUid) + "' order by messageversion.TIME DESC";
            cursor = ChatDbWriter.INSTANCE.executeRawQuery(user, query);

            while (cursor.moveToNext()) {
                data.add(ChatCursorMapper.messageFromCursorWithType(user, cursor, 4));
            }
        } catch (Exception e) {
            Log.e("EditHistoryFragment", "Failed to load edit history", e);
        } finally {
            // Runs whether or not the read loop failed, so the cursor is closed on every path.
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
        return data;
    }

    // Doubles single quotes so the values cannot break out of the SQL literal
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Set by onOptionsItemSelected just before it calls closeWindow, so closeWindow does not also
     * log a "Back" close; closeWindow clears it again.
     */
    public boolean homePressed = false;

    /**
     * Records a "Back" close unless the home button started it, then calls listener.onFinish, so
     * setListener must have been called first.
     */
    public void closeWindow() {
        if (!homePressed)
            Analytics.setAnalysis(user, "View edits", "Close window", "Back");
        else
            homePressed = false;

        listener.onFinish();
    }

    /**
     * Runs the query on the calling thread, which is the network callback when reached from
     * onSuccess, and posts only the view updates to the UI thread.
     */
    public void showEdits() {
        try {
            final ArrayList messages = loadEditHistory();

            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The fragment may have been detached before the runnable runs, and
                    // getResources needs it attached.
                    if (EditHistoryFragment.this.isAdded()) {
                        adapter.updateMessages(messages);
                        // The count is one less than the number of versions, so 3 versions show 2
                        // edits; with 0 or 1 versions the count is hidden.
                        if (messages.size() > 1) {
                            countText.setText(getResources().getQuantityString(R.plurals.edit_count, messages.size() - 1, messages.size() - 1));
                            countText.setVisibility(View.VISIBLE);
                        } else
                            countText.setVisibility(View.GONE);
                        titleText.setText(getResources().getString(R.string.edited_message_info, ChatUtils.getMessageSummary(user, chatId, msgUid)));
                    }
                }
            });
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Left null for any other host, and onCreateView uses act without a check.
        if (getActivity() != null && getActivity() instanceof AppCompatActivity)
            act = (AppCompatActivity) getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_edit_history, container, false);
        recyclerView = rootView.findViewById(R.id.edit_history_list);
        toolbar = rootView.findViewById(R.id.edit_history_toolbar);
        countText = rootView.findViewById(R.id.edit_count_text);
        titleText = rootView.findViewById(R.id.edit_title_text);

        // Without arguments, chatId, msgUid and user stay null, and the later query and calls
        // receive those nulls.
        Bundle bundle = getArguments();
        if (bundle != null) {
            chatId = bundle.getString("chid");
            msgUid = bundle.getString("msguid");

            String portalUser = bundle.getString("currentuser");
            user = UserSessionStore.getUser(context, portalUser);
        }
        Window window = act.getWindow();
        StatusBarStyler.applyStatusBarColor(user, window);

        toolbar.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(user)));
        // Reads local versions first, so the list shows before the server replies; the same size
        // rule as in showEdits sets the count text.
        ArrayList data = loadEditHistory();


        if (data.size() > 1) {
            countText.setText(getResources().getQuantityString(R.plurals.edit_count, data.size() - 1, data.size() - 1));
            countText.setVisibility(View.VISIBLE);
        } else
            countText.setVisibility(View.GONE);

        titleText.setText(getResources().getString(R.string.edited_message_info, ChatUtils.getMessageSummary(user, chatId, msgUid)));
        adapter = new MessageAdapter2(user, act, data, 4, null);
        layoutManager = new LinearLayoutManager(act, RecyclerView.VERTICAL, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);


        act.setSupportActionBar(toolbar);
        ActionBar actionBar = act.getSupportActionBar();
        actionBar.b0(true);
        actionBar.l0(true);
        actionBar.X(true);
        actionBar.z0(getResources().getString(R.string.view_edits_title));

        // Only onSuccess acts; on failure the list keeps the locally loaded versions.
        MeetingDetails2 meetingDetails = new MeetingDetails2(user, chatId, msgUid);
        meetingDetails.enqueue(new NetworkTask.Callback2() {
            @Override
            public void onSuccess(CliqUser user, Response2 response) {
                try {
                    // Expects a JSON object whose "transcript" array holds maps with msg, msguid,
                    // time and meta. A missing key or wrong type throws, and the exception is
                    // caught here, so entries already written stay in the database and showEdits
                    // is skipped.
                    Hashtable result = (Hashtable) JsonParser2.parseJsonValue((String) response.getData());
                    ArrayList transcript = (ArrayList) result.get("transcript");
                    for (int i = 0; i < transcript.size(); i++) {
                        Hashtable message = (Hashtable) transcript.get(i);
                        String msg = (String) message.get("msg");
                        String msguid = (String) message.get("msguid");
                        String time = (String) message.get("time");
                        Object meta = (Object) message.get("meta");
                        // Each entry uses its own msguid but the fragment's chatId, and the
                        // versions are written before showEdits reloads them.
                        ChatDbWriter.INSTANCE.insertorUpdateMessageVersion(user, act.getContentResolver(), chatId, msguid, msg, time, meta);
                    }
                    showEdits();
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }

            @Override
            public void onFailure(CliqUser user, Response2 response) {
            }

            @Override
            public void onStart() {
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Records the screen close whenever the view is torn down, whichever way the window was
        // closed.
        Analytics.trackScreenClose(user, "View edits");
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Only the home item closes the window, but every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            homePressed = true;
            Analytics.setAnalysis(user, "View edits", "Close window", "Home");
            closeWindow();
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies the action bar settings again each time the fragment starts, and only when
        // onAttach found an AppCompatActivity.
        if (act != null) {
            ActionBar supportActionBar = act.getSupportActionBar();
            supportActionBar.b0(true);
            supportActionBar.l0(true);
            supportActionBar.X(true);
            supportActionBar.c0(true);
            supportActionBar.z0(getResources().getString(R.string.view_edits_title));
        }

    }

    /**
     * Receives the callback whose onFinish closeWindow calls; until it is set, listener is null.
     */
    public void setListener(FileUploadListener fragment) {
        this.listener = fragment;
    }
}

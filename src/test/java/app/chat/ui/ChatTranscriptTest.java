package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import android.database.Cursor;

import app.account.CliqUser;
import app.attachments.MessageSyncHelper;
import app.chat.sync.UserSessionStore;
import com.zoho.chat.provider.ChatDbWriter;
import app.chatsdk.ChatSdk;
import com.zoho.chat.provider.ZohoChatContentProvider;

import auth.ChatServiceProvider;
import meetingserver.MeetingServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 19: opening the chat fetches its transcript, stores the messages others sent and lists them. */
@RunWith(RobolectricTestRunner.class)
public class ChatTranscriptTest {
    private final MeetingServer server = new MeetingServer();
    private final SSLSocketFactory deviceTrust = HttpsURLConnection.getDefaultSSLSocketFactory();

    @After
    public void stop() {
        HttpsURLConnection.setDefaultSSLSocketFactory(deviceTrust);
        System.clearProperty("meeting.baseUrl");
        server.close();
    }

    @Test
    public void openedChatShowsOthersMessages() throws Exception {
        // Another guest of the chat sends a message before this user opens it.
        HttpURLConnection post = (HttpURLConnection) new URL(server.getBaseUrl() + "/_chat/guestapi/v2/chats/c9/message").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.setRequestProperty("x-cliq-guid", "ann");
        try (OutputStream out = post.getOutputStream()) {
            out.write("{\"text\":\"Hello from Ann\",\"id\":\"a1\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());

        HttpsURLConnection.setDefaultSSLSocketFactory(server.getSslContext().getSocketFactory());
        System.setProperty("meeting.baseUrl", server.getHttpsBaseUrl());
        ChatServiceProvider.INSTANCE.reset();
        Application app = RuntimeEnvironment.getApplication();
        UserSessionStore.setCurrentUser("42");
        Robolectric.setupContentProvider(ZohoChatContentProvider.class, app.getPackageName() + ".chat");
        ChatSdk.gdprAccepted = true;

        ChatFragment chat = new ChatFragment();
        Bundle args = new Bundle();
        args.putString("chid", "c9");
        chat.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        for (int i = 0; i < 250 && chat.adapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = chat.messageList.findViewHolderForAdapterPosition(0);
        assertEquals("Hello from Ann", ((ChatFragment.MessageListAdapter.RowHolder) row).messageText.getText().toString());
    }

    /** A transcript page's edit (mtype 64) replaces the stored message's text, found by its original time, and marks it modified. */
    @Test
    public void editInTranscriptReplacesStoredText() {
        Application app = RuntimeEnvironment.getApplication();
        UserSessionStore.setCurrentUser("42");
        Robolectric.setupContentProvider(ZohoChatContentProvider.class, app.getPackageName() + ".chat");
        CliqUser user = UserSessionStore.getCurrentSessionFor(app);
        MessageSyncHelper.saveMessages(user, "c5", null, "[{\"time\":\"1000\",\"msg\":\"Helo\",\"msguid\":\"u1\",\"sender\":\"7\"}]", 0, 0, 0, false, false, false, true, null);
        MessageSyncHelper.saveMessages(user, "c5", null, "[{\"time\":\"2000\",\"mtype\":\"64\",\"origin_time\":\"1000\",\"msg\":\"Hello\",\"msguid\":\"u1\",\"sender\":\"7\"}]", 0, 0, 0, false, false, false, true, null);
        Cursor c = ChatDbWriter.INSTANCE.executeQuery(user, "zohochathistorymessage", null, "CHATID=?", new String[]{"c5"}, null, null, null, null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Hello", c.getString(c.getColumnIndexOrThrow("MESSAGE")));
        assertEquals(1, c.getInt(c.getColumnIndexOrThrow("MODIFIED")));
        c.close();
    }
}

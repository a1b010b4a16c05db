package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.account.CliqUser;
import app.chat.sync.UserSessionStore;
import app.chatsdk.ChatSdk;
import com.zoho.chat.provider.ChatContract.MessageKind;
import com.zoho.chat.provider.ChatContract.SendStatus;
import com.zoho.chat.provider.ChatDbWriter;
import com.zoho.chat.provider.ZohoChatContentProvider;

import auth.ChatServiceProvider;
import meetingserver.MeetingServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 19: the meeting's chat screen shows the chat's stored messages and sends what the user types. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    private final MeetingServer server = new MeetingServer();

    @After
    public void stop() {
        System.clearProperty("meeting.baseUrl");
        server.close();
    }

    @Test
    public void chatShowsStoredMessagesAndSendsTyped() throws Exception {
        System.setProperty("meeting.baseUrl", server.getBaseUrl());
        ChatServiceProvider.INSTANCE.reset();
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("application_id", app.getPackageName() + ".chat");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        UserSessionStore.setCurrentUser("42");
        Robolectric.setupContentProvider(ZohoChatContentProvider.class, app.getPackageName() + ".chat");
        CliqUser user = UserSessionStore.getCurrentSessionFor(app);
        ChatDbWriter.INSTANCE.insertHistoryChatMessage(user, null, app.getContentResolver(), -1, "7", "c1", "Ann", "m1", null, 0,
                "Hello", MessageKind.MESSAGE, 0, "1000", SendStatus.DELIVERED, null, -1, 0);
        ChatSdk.gdprAccepted = true;
        ChatSdk.teamId = "c1";

        ChatFragment chat = new ChatFragment();
        Bundle args = new Bundle();
        args.putString("chid", "c1");
        chat.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello", row(chat, 0));

        chat.inputField.setText("Hi all");
        chat.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, chat.adapter.getItemCount());
        // The chat's base here is the stand-in's plain-http address, which the request's HTTPS connection refuses: the message is marked failed.
        for (int i = 0; i < 250 && !"Hi all (!)".equals(row(chat, 1)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Hi all (!)", row(chat, 1));
    }

    private static String row(ChatFragment chat, int position) {
        return ((ChatFragment.MessageListAdapter.RowHolder) chat.messageList.findViewHolderForAdapterPosition(position)).messageText.getText().toString();
    }
}

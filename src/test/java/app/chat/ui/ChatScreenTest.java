/*
 * Robolectric tests for the chat screen ChatFragment and the chat store it reads. Each test writes
 * rows through ChatDbWriter or MessageSyncHelper into the content provider that openStore
 * registers, then reads them back two ways: adapter rows through row, and the STATUS column
 * through status. Networked tests first point the default HTTPS socket factory and the
 * meeting.baseUrl property at the local MeetingServer, then reset ChatServiceProvider. stop undoes
 * this after each test. Work finished off the main thread is awaited by polling loops that sleep
 * 20 ms and idle the main looper, up to 250 times, about five seconds.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.net.ssl.HttpsURLConnection;

import kotlin.Pair;
import javax.net.ssl.SSLSocketFactory;

import app.account.CliqUser;
import app.attachments.MessageSyncHelper;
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
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, and stop closes
     * it.
     */
    private final MeetingServer server = new MeetingServer();
    /**
     * The default factory is captured when the instance is built, before any test replaces it.
     * Without it, stop could not restore it, and later tests in the same JVM would keep the
     * server's factory.
     */
    private final SSLSocketFactory deviceTrust = HttpsURLConnection.getDefaultSSLSocketFactory();

    @After
    public void stop() {
        // Restores the device's default factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(deviceTrust);
        System.clearProperty("meeting.baseUrl");
        // chatShowsStoredMessagesAndSendsTyped sets this field, so it is cleared here.
        ChatSdk.zuid = null;
        server.close();
    }

    /** The chat's store for user 42, as the app's content provider (the manifest's) serves it once the user is signed in. */
    private static CliqUser openStore(Application app) {
        // The current user is set before the provider is registered and before the session is
        // read, so the session returned is user 42's.
        UserSessionStore.setCurrentUser("42");
        // Registers the provider under the package name plus ".chat", so the application's content
        // resolver reaches it.
        Robolectric.setupContentProvider(ZohoChatContentProvider.class, app.getPackageName() + ".chat");
        return UserSessionStore.getCurrentSessionFor(app);
    }

    /** A message stored without a send time (the composer's) is kept as temporary; one whose time is "null" is not stored. */
    @Test
    public void unsentMessageIsStoredTemporary() {
        Application app = RuntimeEnvironment.getApplication();
        CliqUser user = openStore(app);
        // Both inserts use chat c2 and status SENDING. They differ in message id, text and the
        // send-time argument: an empty string here, the string "null" in the second call.
        ChatDbWriter.INSTANCE.insertHistoryChatMessage(user, null, app.getContentResolver(), -1, "42", "c2", "Me", "m2", null, 0,
                "Hey", MessageKind.MESSAGE, 0, "", SendStatus.SENDING, null, -1, 0);
        // A null return marks the insert that stored nothing.
        assertEquals(null, ChatDbWriter.INSTANCE.insertHistoryChatMessage(user, null, app.getContentResolver(), -1, "42", "c2", "Me", "m3", null, 0,
                "Lost", MessageKind.MESSAGE, 0, "null", SendStatus.SENDING, null, -1, 0));
        // The arguments are the table name, no projection, a selection on CHATID and its argument.
        Cursor c = ChatDbWriter.INSTANCE.executeQuery(user, "zohochathistorymessage", null, "CHATID=?", new String[]{"c2"}, null, null, null, null);
        // One row means "m3" left nothing behind. Only "m2" is stored.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // 2 is the ISTEMP value the unsent message is stored with.
        assertEquals(2, c.getInt(c.getColumnIndexOrThrow("ISTEMP")));
        c.close();
    }

    /**
     * Flow: a stored delivered message is listed, a typed message is listed and then sent, and the
     * server records it. Reopening the chat turns the user's row DELIVERED without adding a row.
     */
    @Test
    public void chatShowsStoredMessagesAndSendsTyped() throws Exception {
        // The stand-in's certificate is installed as a test device's would be; the chat's requests go over HTTPS.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.getSslContext().getSocketFactory());
        // The HTTPS base URL goes into meeting.baseUrl before ChatServiceProvider is reset on the
        // next line.
        System.setProperty("meeting.baseUrl", server.getHttpsBaseUrl());
        ChatServiceProvider.INSTANCE.reset();
        Application app = RuntimeEnvironment.getApplication();
        CliqUser user = openStore(app);
        // A DELIVERED message from sender "7" with time "1000" in chat c1. It is the row the
        // fragment must show at position 0.
        ChatDbWriter.INSTANCE.insertHistoryChatMessage(user, null, app.getContentResolver(), -1, "7", "c1", "Ann", "m1", null, 0,
                "Hello", MessageKind.MESSAGE, 0, "1000", SendStatus.DELIVERED, null, -1, 0);
        // These ChatSdk fields are set before the fragment is created and attached.
        ChatSdk.gdprAccepted = true;
        ChatSdk.teamId = "c1";
        ChatSdk.zuid = "42";

        ChatFragment chat = new ChatFragment();
        Bundle args = new Bundle();
        // The "chid" argument picks the chat to show. It matches the stored row's chat c1.
        args.putString("chid", "c1");
        chat.setArguments(args);
        // setup() brings the activity to resumed, so commitNow attaches the fragment at once.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        // Idling runs the work posted to the main looper, so the stored row is bound before row 0
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello", row(chat, 0));

        chat.inputField.setText("Hi all");
        // The click sends the text typed into inputField.
        chat.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The typed row is in the adapter as soon as the looper idles, before the loop below waits
        // on the server.
        assertEquals(2, chat.adapter.getItemCount());
        // Polls while the stored row is still SENDING. The sleep lets other threads run, and the
        // idle delivers what they post to the main looper.
        for (int i = 0; i < 250 && status(user, "MESSAGE=?", "Hi all") == SendStatus.SENDING.value(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the wait, the row must be SENT.
        assertEquals(SendStatus.SENT.value(), status(user, "MESSAGE=?", "Hi all"));
        assertEquals("Hi all", row(chat, 1));
        // The server recorded exactly one message for c1, with the typed text.
        assertEquals(java.util.List.of("Hi all"), server.chatMessages("c1"));

        // Opened again, the chat's transcript gives the message back: the user's own row becomes delivered, not doubled.
        ChatFragment again = new ChatFragment();
        // The same args bundle, so the new fragment opens c1 again. replace removes the first
        // fragment.
        again.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
        // This time the loop waits for DELIVERED, the status the fetched transcript gives the
        // user's own row.
        for (int i = 0; i < 250 && status(user, "MESSAGE=?", "Hi all") != SendStatus.DELIVERED.value(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(SendStatus.DELIVERED.value(), status(user, "MESSAGE=?", "Hi all"));
        // Still two rows, "Hello" and "Hi all". The message from the transcript is not added a
        // second time.
        assertEquals(2, again.adapter.getItemCount());
    }

    /** Opening the chat fetches its transcript: a message another guest sent before is stored and listed. */
    @Test
    public void openedChatShowsOthersMessages() throws Exception {
        // Posted as guest "ann" over the server's plain base URL before the chat opens, so the
        // transcript already holds it. The server must answer 200.
        post("/_chat/guestapi/v2/chats/c9/message", "POST", "{\"text\":\"Hello from Ann\",\"id\":\"a1\"}", 200);
        // Waits for one row.
        ChatFragment chat = openGuestChat("c9", 1);
        assertEquals("Hello from Ann", row(chat, 0));
    }

    /** Scrolled up to its oldest row, the chat fetches the older messages the first page (the last 100) left out. */
    @Test
    public void scrolledUpChatShowsOlderMessages() throws Exception {
        // A fresh chat id, so rows left by earlier runs do not add to the counts.
        String c7 = ownChat("c7");
        for (int i = 1; i <= 102; i++) {
            post("/_chat/guestapi/v2/chats/" + c7 + "/message", "POST", "{\"text\":\"Line " + i + "\",\"id\":\"p" + i + "\"}", 200);
            Thread.sleep(2);
        }
        ChatFragment chat = openGuestChat(c7, 100);
        // Exactly the first page: 100 of the 102.
        assertEquals(100, chat.adapter.getItemCount());

        // Scrolling to position 0 reaches the oldest row, which makes the chat fetch the older
        // page.
        chat.messageList.scrollToPosition(0);
        // Polls until both older rows are added.
        for (int i = 0; i < 250 && chat.adapter.getItemCount() < 102; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(102, chat.adapter.getItemCount());
        // Scrolls to the top again and idles, so position 0 is laid out.
        // findViewHolderForAdapterPosition in row returns null for a row that is not laid out.
        chat.messageList.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Line 1", row(chat, 0));
    }

    /** The guest chat opened over the stand-in's HTTPS for user 42, once its transcript has listed rows messages. */
    private ChatFragment openGuestChat(String chatId, int rows) throws Exception {
        HttpsURLConnection.setDefaultSSLSocketFactory(server.getSslContext().getSocketFactory());
        System.setProperty("meeting.baseUrl", server.getHttpsBaseUrl());
        // Same network setup as chatShowsStoredMessagesAndSendsTyped.
        ChatServiceProvider.INSTANCE.reset();
        // The returned session is not needed. This call sets the current user and registers the
        // provider.
        openStore(RuntimeEnvironment.getApplication());
        ChatSdk.gdprAccepted = true;
        ChatFragment chat = new ChatFragment();
        Bundle args = new Bundle();
        args.putString("chid", chatId);
        chat.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        // rows is a minimum count. If it is not reached within the wait, the method returns anyway
        // and the caller's assertions fail.
        for (int i = 0; i < 250 && chat.adapter.getItemCount() < rows; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle after the last poll, so rows added last are bound before the caller reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    /** A chat id of this run's own: the chat store outlives a test (a rerun in the same JVM finds the earlier rows). */
    private static String ownChat(String prefix) {
        // The id is the prefix, a dash and System.nanoTime(), for example "c7-" followed by
        // digits.
        return prefix + "-" + System.nanoTime();
    }

    /** A request of guest "ann" to the stand-in, answered with the expected status. */
    private void post(String path, String method, String body, int expected) throws Exception {
        // Uses the plain base URL, so the default HTTPS socket factory plays no part in these
        // posts.
        HttpURLConnection post = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        post.setRequestMethod(method);
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        // The x-cliq-guid header gives the request guest "ann".
        post.setRequestProperty("x-cliq-guid", "ann");
        // The body is written and its stream closed before the response code is read.
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and reads the status the server answered.
        assertEquals(expected, post.getResponseCode());
    }


    /** A transcript page's edit (mtype 64) replaces the stored message's text, found by its original time, and marks it modified. */
    @Test
    public void editInTranscriptReplacesStoredText() {
        CliqUser user = openStore(RuntimeEnvironment.getApplication());
        // The first page stores "Helo" at time 1000 with msguid u1 from sender 7.
        MessageSyncHelper.saveMessages(user, "c5", null, "[{\"time\":\"1000\",\"msg\":\"Helo\",\"msguid\":\"u1\",\"sender\":\"7\"}]", 0, 0, 0, false, false, false, true, null);
        // The second page holds one mtype 64 entry whose origin_time, 1000, matches the first
        // message's time.
        MessageSyncHelper.saveMessages(user, "c5", null, "[{\"time\":\"2000\",\"mtype\":\"64\",\"origin_time\":\"1000\",\"msg\":\"Hello\",\"msguid\":\"u1\",\"sender\":\"7\"}]", 0, 0, 0, false, false, false, true, null);
        Cursor c = ChatDbWriter.INSTANCE.executeQuery(user, "zohochathistorymessage", null, "CHATID=?", new String[]{"c5"}, null, null, null, null);
        // Still one row: the edit changed the stored row instead of adding one.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Hello", c.getString(c.getColumnIndexOrThrow("MESSAGE")));
        assertEquals(1, c.getInt(c.getColumnIndexOrThrow("MODIFIED")));
        c.close();
    }

    /** A file picked through the chat's attach button is listed as the user's message and uploaded into the chat. */
    @Test
    public void pickedFileIsSentIntoChat() throws Exception {
        // Same network setup as the other HTTPS tests, with chat c3.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.getSslContext().getSocketFactory());
        System.setProperty("meeting.baseUrl", server.getHttpsBaseUrl());
        ChatServiceProvider.INSTANCE.reset();
        Application app = RuntimeEnvironment.getApplication();
        CliqUser user = openStore(app);
        ChatSdk.gdprAccepted = true;
        ChatSdk.teamId = "c3";
        File picked = new File(app.getFilesDir(), "notes.txt");
        // "Agenda" is 6 ASCII characters, so 6 UTF-8 bytes. That is the size checked in the
        // server's record below.
        Files.write(picked.toPath(), "Agenda".getBytes(StandardCharsets.UTF_8));

        ChatFragment chat = new ChatFragment();
        Bundle args = new Bundle();
        args.putString("chid", "c3");
        // The attach path runs with isFileUploadEnabled set to true.
        args.putBoolean("isFileUploadEnabled", true);
        chat.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();

        chat.attachButton.performClick();
        // The click must start an activity for a result. The shadow hands back the intent it
        // started.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers that intent with RESULT_OK and the picked file's Uri, as a file picker would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(Looper.getMainLooper()).idle();
        // The file's name is listed as row 0.
        assertEquals("notes.txt", row(chat, 0));
        // This wait does not idle the main looper. It only checks what the server has received for
        // c3.
        for (int i = 0; i < 250 && server.chatFiles("c3").isEmpty(); i++) {
            Thread.sleep(20);
        }
        // The server received one file, named notes.txt, of 6 bytes.
        assertEquals(java.util.List.of(new Pair<>("notes.txt", 6)), server.chatFiles("c3"));
        // The row is found by its chat id, c3, not by message text.
        for (int i = 0; i < 250 && status(user, "CHATID=?", "c3") == SendStatus.SENDING.value(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(SendStatus.SENT.value(), status(user, "CHATID=?", "c3"));
    }

    /**
     * Reads STATUS from the first row matching the selection. A matching row must exist: on an
     * empty cursor, moveToFirst finds nothing and getInt has no row to read.
     */
    private static int status(CliqUser user, String selection, String value) {
        Cursor c = ChatDbWriter.INSTANCE.executeQuery(user, "zohochathistorymessage", null, selection, new String[]{value}, null, null, null, null);
        c.moveToFirst();
        int status = c.getInt(c.getColumnIndexOrThrow("STATUS"));
        c.close();
        return status;
    }

    private static String row(ChatFragment chat, int position) {
        // The cast assumes ChatFragment's adapter makes RowHolder views. The position must be laid
        // out, or findViewHolderForAdapterPosition returns null.
        return ((ChatFragment.MessageListAdapter.RowHolder) chat.messageList.findViewHolderForAdapterPosition(position)).messageText.getText().toString();
    }
}

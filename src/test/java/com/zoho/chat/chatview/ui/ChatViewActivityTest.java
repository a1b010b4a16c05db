/*
 * Writes PAGE_SIZE + 5 delivered messages to one chat through the chat provider and opens
 * ChatViewActivity on it. The first load holds one page with the newest message at position 0.
 * Selecting the oldest message's time makes the activity read the rest, which places that message
 * last.
 */
package com.zoho.chat.chatview.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.account.CliqUser;
import app.chat.sync.UserSessionStore;
import app.chat.ui.ChatFragment;
import com.zoho.chat.provider.ChatContract.MessageKind;
import com.zoho.chat.provider.ChatContract.SendStatus;
import com.zoho.chat.provider.ChatDbWriter;
import com.zoho.chat.provider.ZohoChatContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The full chat screen shows a chat's newest page of stored messages and reads older pages to show an older message. */
@RunWith(RobolectricTestRunner.class)
public class ChatViewActivityTest {

    @Test
    public void showsNewestPageAndReadsOlderForSelectedMessage() {
        Application app = RuntimeEnvironment.getApplication();
        UserSessionStore.setCurrentUser("42");
        // Registers the provider under the app's package name plus .chat, so the content resolver
        // calls below go to it.
        Robolectric.setupContentProvider(ZohoChatContentProvider.class, app.getPackageName() + ".chat");
        CliqUser user = UserSessionStore.getCurrentSessionFor(app);
        for (int i = 1; i <= ChatViewActivity.PAGE_SIZE + 5; i++) {
            // Message i gets time 1000 + i, so message 1 holds the oldest time, 1001, and the last
            // message the newest.
            ChatDbWriter.INSTANCE.insertHistoryChatMessage(user, null, app.getContentResolver(), -1, "7", "cv1", "Ann", "v" + i, null, 0,
                    "Message " + i, MessageKind.MESSAGE, 0, String.valueOf(1000 + i), SendStatus.DELIVERED, null, -1, 0);
        }
        Intent intent = new Intent(app, ChatViewActivity.class).putExtra("chid", "cv1");
        ChatViewActivity chat = Robolectric.buildActivity(ChatViewActivity.class, intent).setup().get();
        // Runs the load posted to the main looper before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ChatViewActivity.PAGE_SIZE, chat.messageAdapter.getItemCount());
        assertEquals("Message " + (ChatViewActivity.PAGE_SIZE + 5), row(chat, 0));

        chat.onMessageSelected("1001");
        assertEquals(ChatViewActivity.PAGE_SIZE + 5, chat.messageAdapter.getItemCount());
        // Rows are held newest first, so of PAGE_SIZE + 5 rows the oldest is at index PAGE_SIZE +
        // 4.
        assertEquals(ChatViewActivity.PAGE_SIZE + 4, chat.messageAdapter.positionOfTime("1001"));
    }

    private static String row(ChatViewActivity chat, int position) {
        // Reads the text of the holder bound at that position. A position not laid out yields no
        // holder and makes the cast's result null.
        return ((ChatFragment.MessageListAdapter.RowHolder) chat.messageList.findViewHolderForAdapterPosition(position)).messageText.getText().toString();
    }
}

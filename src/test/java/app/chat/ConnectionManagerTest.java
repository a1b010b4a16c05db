/*
 * Checks that ConnectionManager tracks a state per user while only the current user's state moves
 * ChatSdk.connected. The current user is whoever the wmsid permanent preference names, so that key
 * is written first and removed at the end.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import app.account.CliqUser;
import app.chat.ConnectionManager.ConnectionState;
import app.chat.sync.UserSessionStore;
import app.chatsdk.ChatSdk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
    @Test
    public void onlyTheCurrentUserDrivesTheSdkConnectedFlag() {
        ChatSdk.setContext(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so user 100 is current before the first state change.
        UserSessionStore.getPermanentPrefs(ChatSdk.getContext()).edit().putString("wmsid", "100").commit();
        CliqUser current = new CliqUser("100", null);
        CliqUser other = new CliqUser("200", null);

        // Another user's CONNECTED is stored for that user alone and leaves the flag false.
        ConnectionManager.setConnectionState(other, ConnectionState.CONNECTED);
        assertFalse(ChatSdk.connected);
        assertEquals(ConnectionState.CONNECTED, ConnectionManager.getConnectionState(other));

        ConnectionManager.setConnectionState(current, ConnectionState.CONNECTED);
        assertTrue(ChatSdk.connected);
        // CONNECTING keeps the flag true; DISCONNECTED clears it.
        ConnectionManager.setConnectionState(current, ConnectionState.CONNECTING);
        assertTrue(ChatSdk.connected);
        ConnectionManager.setConnectionState(current, ConnectionState.DISCONNECTED);
        assertFalse(ChatSdk.connected);

        ConnectionManager.disconnectUser(other);
        // After disconnectUser a user reads NOT_CONNECTED, the same answer a null user gets.
        assertEquals(ConnectionState.NOT_CONNECTED, ConnectionManager.getConnectionState(other));
        assertEquals(ConnectionState.NOT_CONNECTED, ConnectionManager.getConnectionState(null));
        // The chat's stores are the process's (its preferences are held once read): no later test's chat is this user.
        ConnectionManager.disconnectUser(current);
        UserSessionStore.getPermanentPrefs(ChatSdk.getContext()).edit().remove("wmsid").commit();
    }
}

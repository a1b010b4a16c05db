/*
 * Checks that updating ServerUrls for the current user rebuilds the chat and contacts hosts from
 * ChatServiceProvider's base URL and drops the user's cached image keys.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.CliqUser;
import app.chat.sync.UserSessionStore;
import app.chatsdk.ChatSdk;
import app.glide.ImageKeyStore;
import auth.ChatServiceProvider;

@RunWith(RobolectricTestRunner.class)
public class ServerUrlsTest {
    @Test
    public void theChatHostFollowsTheUsersServerAndDropsTheOldHostsImageKeys() {
        ChatSdk.setContext(RuntimeEnvironment.getApplication());
        UserSessionStore.getPermanentPrefs(ChatSdk.getContext()).edit().putString("wmsid", "100").commit();
        CliqUser user = UserSessionStore.getCurrentSession();
        // Cached before the switch; updateUrls is expected to clear it.
        ImageKeyStore.INSTANCE.put(user, "photo", "1");

        // Only the leading label of the host changes: meeting becomes chat or contacts while the
        // rest of the domain stays.
        ChatServiceProvider.INSTANCE.setBaseUrl("https://meeting.vendor.eu");
        ServerUrls.updateUrls(user);

        assertEquals("https://chat.vendor.eu", ServerUrls.hostBaseUrl);
        assertEquals("https://contacts.vendor.eu", ServerUrls.contactsUrl);
        assertNull(ImageKeyStore.INSTANCE.get(user, "photo"));
        // The chat's preferences are held once read: no later test's chat is this user.
        UserSessionStore.getPermanentPrefs(ChatSdk.getContext()).edit().remove("wmsid").commit();
    }
}

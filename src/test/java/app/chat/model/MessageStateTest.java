/*
 * Checks that applyLinkConsent keeps the first link's authentication_consent in the user's meeting
 * preferences and does not let a later link overwrite it.
 */
package app.chat.model;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.CliqUser;
import app.chat.sync.UserSessionStore;
import app.chatsdk.ChatSdk;

@RunWith(RobolectricTestRunner.class)
public class MessageStateTest {
    /**
     * Nests the value as applyLinkConsent reads it: data, linkdetails, authentication_consent.
     */
    private static Hashtable link(int consent) {
        Hashtable details = new Hashtable();
        details.put("authentication_consent", consent);
        Hashtable data = new Hashtable();
        data.put("linkdetails", details);
        return data;
    }

    @Test
    public void aLinksConsentIsKeptOnlyWhileNoneWasGiven() {
        ChatSdk.setContext(RuntimeEnvironment.getApplication());
        CliqUser user = new CliqUser("100", null);

        MessageState.applyLinkConsent(user, link(1));
        MessageState.applyLinkConsent(user, link(2));

        // Default 0 would mean nothing was stored; 1 shows the first consent stayed and 2 was
        // ignored.
        assertEquals(1, UserSessionStore.getMeetingPrefsCurrent("100").getInt("authentication_consent", 0));
    }
}

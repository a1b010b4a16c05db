/*
 * Checks how ChatUtils.getMessageType picks a MessageKind from a message's __module or content
 * entry.
 */
package app.chat.sync;

import static org.junit.Assert.assertEquals;

import com.zoho.chat.provider.ChatContract.MessageKind;
import java.util.Hashtable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatUtilsTest {
    private static Hashtable msg(String key, String value) {
        Hashtable table = new Hashtable();
        table.put(key, value);
        return table;
    }

    @Test
    public void messageKindFollowsModuleThenContentType() {
        assertEquals(MessageKind.LOCATION, ChatUtils.getMessageType(msg("__module", "location")));
        // With no __module the MIME type decides: an image type gives ATTIMAGE, a PDF ATTOTHER.
        assertEquals(MessageKind.ATTIMAGE, ChatUtils.getMessageType(msg("content", "image/png")));
        assertEquals(MessageKind.ATTOTHER, ChatUtils.getMessageType(msg("content", "application/pdf")));
        // The module chattitle is expected to map to plain MESSAGE.
        assertEquals(MessageKind.MESSAGE, ChatUtils.getMessageType(msg("__module", "chattitle")));
    }
}

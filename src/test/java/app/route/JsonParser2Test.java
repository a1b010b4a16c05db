/*
 * Checks that the parser turns objects into Hashtables and arrays into ArrayLists. It keeps nulls
 * inside arrays but drops object keys whose value is null. It also checks how malformed input is
 * handled.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Hashtable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParser2Test {
    @Test
    public void parsesNestedJsonDroppingNullKeys() {
        Hashtable table = (Hashtable) JsonParser2.parseJsonValue("{\"a\":[1,null,{\"b\":null,\"c\":\"d\"}]}");
        ArrayList list = (ArrayList) table.get("a");
        assertEquals(1, list.get(0));
        assertNull(list.get(1));
        Hashtable inner = (Hashtable) list.get(2);
        // A Hashtable cannot hold null values, so a key whose value is null is left out.
        assertFalse(inner.containsKey("b"));
        assertEquals("d", inner.get("c"));

        // Malformed text beginning with { yields null, while text with a leading space comes back
        // as the same string.
        assertNull(JsonParser2.parseJsonValue("{broken"));
        assertEquals(" {x}", JsonParser2.parseJsonValue(" {x}"));
    }
}

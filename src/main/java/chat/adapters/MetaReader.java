/*
 * Reads a named entry of a meta table as an int through ChatHelper.toInteger.
 */
package chat.adapters;

import java.util.Hashtable;

import app.chat.sync.ChatHelper;

public final class MetaReader {
    public MetaReader() {
    }

    public static int getIntMeta(Hashtable meta, String name) {
        return ChatHelper.toInteger(meta.get(name));
    }
}

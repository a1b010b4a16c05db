package app.route;

import java.util.Hashtable;

/**
 * Turns a header value that may hold several keys into a table and back. A plain key becomes a
 * table holding that key mapped to ""; a table is written as JSON text.
 */
final class TableCodec {

    private TableCodec() {
    }

    static Hashtable toTable(String text) {
        Object parsed = JsonParser2.parseJsonValue(text);
        if (parsed instanceof Hashtable) {
            return (Hashtable) parsed;
        }
        Hashtable tbl = new Hashtable();
        tbl.put(text, "");
        return tbl;
    }

    static String toText(Hashtable tbl) {
        return JsonParser2.toJsonString(tbl);
    }
}

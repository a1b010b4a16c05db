/*
 * Keeps a per-user map from column index strings to field descriptor tables, stored as one JSON
 * string in the user's meeting preferences. findIdColumn and findNameColumn parse that JSON and
 * search it for a field id. nextColumnIndex finds the lowest free index. saveColumnMapping parses
 * the map, puts one entry and writes the whole map back. Every call re-reads and re-parses the
 * stored string, and nothing is cached between calls.
 */
package app.chat;

import android.content.SharedPreferences;

import java.util.Enumeration;
import java.util.Hashtable;

import app.account.CliqUser;
import app.chat.sync.ChatHelper;
import app.chat.sync.UserSessionStore;
import app.route.JsonParser2;

public class FieldMapping {
    public static final String KEY_FIELD_LAYOUT = "fieldlayout";
    public static final String KEY_FIELD_COLS = "fieldcols";
    public static final String KEY_FIELD_COL_MAPPING = "fieldcolmapping"; //java.util.Hashtable
    public static final String KEY_FIELD_PARENT = "fieldparent";
    /**
     * Key inside each column descriptor whose value findIdColumn and findNameColumn compare,
     * ignoring case, with the requested field id.
     */
    public static final String KEY_FIELD_ID ="fieldid";
    public static final String KEY_LIST_DESC1 = "listdesc1";
    public static final String KEY_LIST_DESC2 = "listdesc2";
    public static final String KEY_FIELD_TYPE = "fieldtype";

    /**
     * Returns -1 when no mapping is stored. Otherwise it scans every column and keeps the index of
     * the last match whose fieldid equals field_id or field_id plus ".id", ignoring case. Example:
     * if column "3" holds fieldid "DEPT.ID", then field_id "dept" returns 3. The scan never stops
     * early, and Hashtable keys come back in no fixed order, so when several columns match, any
     * one of them may be returned.
     */
    public static int findIdColumn(CliqUser cliqUser, String field_id){
        int idcol = -1;
        SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId());
        if (prefs.contains(FieldMapping.KEY_FIELD_COL_MAPPING)) {
            Hashtable<String, Hashtable<String, String>> fieldcolmapping = (Hashtable<String, Hashtable<String, String>>) JsonParser2.parseJsonPlain(prefs.getString(FieldMapping.KEY_FIELD_COL_MAPPING, null));
            Hashtable fieldmap;
            Hashtable<String, Hashtable<String, String>> colindexes = fieldcolmapping;
            for (Enumeration enumcols = colindexes.keys(); enumcols.hasMoreElements(); ) {
                String colindex = (String) enumcols.nextElement();
                fieldmap = (Hashtable)colindexes.get(colindex);
                // If a descriptor has no fieldid, col is null here and the equalsIgnoreCase call
                // on the next line throws NullPointerException.
                String col = (String)fieldmap.get(FieldMapping.KEY_FIELD_ID);
                if(col.equalsIgnoreCase(field_id) || col.equalsIgnoreCase(field_id+".id")) {
                    idcol = ChatHelper.toInteger(colindex);
                }
            }
        }
        return idcol;
    }
    /**
     * Runs the same scan as findIdColumn but with a ".name" suffix. A column whose fieldid equals
     * field_id exactly is therefore reported by both methods.
     */
    public static int findNameColumn(CliqUser cliqUser, String field_id){
        int namecol = -1;
        SharedPreferences prefs =UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId());
        if (prefs.contains(FieldMapping.KEY_FIELD_COL_MAPPING)) {
            Hashtable<String, Hashtable<String, String>> fieldcolmapping = (Hashtable<String, Hashtable<String, String>>) JsonParser2.parseJsonPlain(prefs.getString(FieldMapping.KEY_FIELD_COL_MAPPING, null));
            Hashtable fieldmap;
            Hashtable<String, Hashtable<String, String>> colindexes = fieldcolmapping;
            for (Enumeration enumcols = colindexes.keys(); enumcols.hasMoreElements(); ) {
                String colindex = (String) enumcols.nextElement();
                fieldmap = (Hashtable)colindexes.get(colindex);
                String col = (String)fieldmap.get(FieldMapping.KEY_FIELD_ID);
                if(col.equalsIgnoreCase(field_id) || col.equalsIgnoreCase(field_id+".name")) {
                    namecol = ChatHelper.toInteger(colindex);
                }
            }
        }
        return namecol;
    }

    /**
     * Returns the smallest non-negative index with no stored column, or -1 when no mapping is
     * stored at all. Example: keys "0", "1" and "3" give 2, and a stored empty map gives 0.
     */
    public static int nextColumnIndex(CliqUser cliqUser) {
        int nextindex = -1;
        SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId());
        if (prefs.contains(FieldMapping.KEY_FIELD_COL_MAPPING)) {
            Hashtable<String, Hashtable<String, String>> fieldcolmapping = (Hashtable<String, Hashtable<String, String>>) JsonParser2.parseJsonPlain(prefs.getString(FieldMapping.KEY_FIELD_COL_MAPPING, null));
            boolean breakforloop = false;
            for (nextindex = 0; ; nextindex++) {
                if (fieldcolmapping.containsKey(nextindex + "")) {
                    // Finds again the key that containsKey has already confirmed. It sets
                    // breakforloop and then clears it, so the outer loop moves on to the next
                    // index.
                    for (Enumeration enumcols = fieldcolmapping.keys(); enumcols.hasMoreElements(); ) {
                        String colindex = (String) enumcols.nextElement();
                        if (colindex.equals(nextindex + "")) {
                            breakforloop = true;
                            break;
                        }
                    }
                    if (breakforloop) {
                        breakforloop = false;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return nextindex;
    }

    /**
     * Parses the stored map, or starts an empty one if none is stored. It then puts user_field
     * under the string form of colindex, replacing any earlier entry there, and writes the whole
     * map back as JSON.
     */
    public static void saveColumnMapping(CliqUser cliqUser, int colindex, Hashtable user_field){
        SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId());
        SharedPreferences.Editor editor = prefs.edit();
        Hashtable<String, Hashtable<String, String>> fieldcolmapping =null;
        if (prefs.contains(FieldMapping.KEY_FIELD_COL_MAPPING)) {
            fieldcolmapping = (Hashtable<String, Hashtable<String, String>>) JsonParser2.parseJsonPlain(prefs.getString(FieldMapping.KEY_FIELD_COL_MAPPING, null));
        }else{
            fieldcolmapping = new Hashtable<String, Hashtable<String, String>>();
        }
        fieldcolmapping.put(""+colindex, user_field);
        editor.putString(FieldMapping.KEY_FIELD_COL_MAPPING, JsonParser2.toJsonString(fieldcolmapping));
        // commit blocks until the preferences write has finished, unlike apply.
        editor.commit();
    }

}

/*
 * Static helpers for comma-separated key lists, time zone shifts, URL connections, splitting,
 * escaping and byte-size formatting. The key-list methods share one path: parseCsvToTable turns a
 * list into Hashtable keys, the caller adds or removes a key, and joinTableKeys writes the keys
 * back with commas. As a result, duplicates collapse and the output follows the Hashtable's
 * enumeration order rather than the input order.
 */
package app.route;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

import format.FormatUtils;


public class StringHelper {

    public static Logger LOG = Logger.getLogger(StringHelper.class.getName());

    /**
     * A blank list (null or whitespace only) yields the other list unchanged. val1 is added as one
     * key without being split, so merging "a" into "b,a" gives the keys a and b, while a val1 of
     * "x,y" stays a single key.
     */
    public static String mergeCsvLists(String val1, String val2) {
        if (isBlank(val2)) return val1;
        if (isBlank(val1)) return val2;

        Hashtable tbl = parseCsvToTable(val2);
        tbl.put(val1 + "", "");
        return joinTableKeys(tbl);
    }

    /**
     * Passing null as the old zone means the fields are read and reinterpreted in the same default
     * zone.
     */
    public static Date toDate(long epoch_ms, String new_time_zone)  {
        return convertTimeZone(epoch_ms, null, new_time_zone);
    }

    /**
     * Reads the wall-clock fields of epoch_ms in the default zone, reinterprets them as a
     * wall-clock time in old_time_zone (the default zone when null) and returns that instant as a
     * Date. With a UTC default zone, 12:00:00 and "GMT+02:00" give 10:00:00 UTC.
     * TimeZone.getTimeZone maps an unknown id to GMT.
     */
    public static Date convertTimeZone(final long epoch_ms, String old_time_zone, String new_time_zone)  {
        Calendar from_cal = Calendar.getInstance(Locale.getDefault());
        from_cal.setTimeInMillis(epoch_ms);
        TimeZone from_tz = TimeZone.getDefault();
        if (old_time_zone != null) {
            from_tz = TimeZone.getTimeZone(old_time_zone);
        }

        Calendar my_cal = new GregorianCalendar(from_tz, Locale.getDefault());
        my_cal.set(from_cal.get(Calendar.YEAR), from_cal.get(Calendar.MONTH), from_cal.get(Calendar.DAY_OF_MONTH),
                from_cal.get(Calendar.HOUR_OF_DAY), from_cal.get(Calendar.MINUTE), from_cal.get(Calendar.SECOND));
        long time_long = my_cal.getTimeInMillis();

        TimeZone to_tz = TimeZone.getDefault();
        if (new_time_zone != null) {
            to_tz = TimeZone.getTimeZone(new_time_zone);
        }
        Calendar to_cal = new GregorianCalendar(to_tz, Locale.getDefault());
        to_cal.setTimeInMillis(time_long);
        return to_cal.getTime();
    }

    /**
     * Performs the first half of convertTimeZone and returns the reinterpreted instant as millis.
     */
    public static long normalizeMillis(final long millis, String oldTimeZone) {
        Calendar fromCalendar = Calendar.getInstance(Locale.getDefault());
        fromCalendar.setTimeInMillis(millis);
        TimeZone fromTimeZone = TimeZone.getDefault();
        if (oldTimeZone != null) {
            fromTimeZone = TimeZone.getTimeZone(oldTimeZone);
        }
        Calendar myCal = new GregorianCalendar(fromTimeZone, Locale.getDefault());
        myCal.set(fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH),
                fromCalendar.get(Calendar.HOUR_OF_DAY), fromCalendar.get(Calendar.MINUTE), fromCalendar.get(Calendar.SECOND));
        return myCal.getTimeInMillis();
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * openConnection does not connect. The cast throws ClassCastException for schemes such as
     * file:, while https URLs pass because HttpsURLConnection extends HttpURLConnection. A
     * malformed URL throws MalformedURLException, which is an IOException.
     */
    public static HttpURLConnection openHttpConnection(String urlString) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        return conn;
    }

    public static HttpsURLConnection openHttpsConnection(String urlString) throws IOException {
        URL url = new URL(urlString);
        HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
        return conn;
    }

    /**
     * A null is caught as NullPointerException and counted as blank, as is any string that trims
     * to empty.
     */
    public static boolean isBlank(String val) {
        boolean flag = false;
        try {
            if (val.trim().length() == 0) {
                flag = true;
            }
        } catch (NullPointerException n) {
            flag = true;
        }
        return flag;
    }

    /**
     * Removes lst2 only as an exact, untrimmed token. Removing the last key returns an empty
     * string.
     */
    public static String removeKey(String lst1, String lst2) {
        if (lst1 == null) return lst1;
        Hashtable tbl = parseCsvToTable(lst1);

        tbl.remove(lst2 + "");

        return joinTableKeys(tbl);
    }

    /**
     * Appends the separator after every element except the last, and writes null elements as
     * "null".
     */
    public static String joinWithSeparator(String separator, ArrayList col) {
        StringBuffer str = new StringBuffer();
        if (col.isEmpty()) return str.toString();
        for (int i = 0; i < col.size() - 1; i++) {
            str.append(col.get(i) + "");
            str.append(separator);
        }
        str.append(col.get(col.size() - 1));
        return str.toString();
    }

    /**
     * Directories and missing paths give false, and a null name ends in the catch as false.
     */
    public static boolean isFile(String fileName) {
        try {
            File oFile = new File(fileName);
            return oFile.isFile();
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * StringTokenizer skips empty tokens and nothing is trimmed, so "a,,b" gives the keys a and b,
     * while "a, b" gives a and " b".
     */
    public static Hashtable parseCsvToTable(String lst) {
        if (lst == null) return null;
        StringTokenizer stk = new StringTokenizer(lst, ",");
        Hashtable tbl = new Hashtable();
        while (stk.hasMoreTokens()) {
            String idx = stk.nextToken();
            tbl.put(idx + "", "");
        }

        return tbl;
    }

    public static ArrayList splitList(String lst) {
        return splitDelimited(lst, ",");
    }

    public static ArrayList splitCsv(String lst) {
        return splitByDelimiter(lst, ",");
    }

    /**
     * CR and LF become spaces before tokenizing, so a line break inside a token survives as a
     * space and breaks at its ends are trimmed away. Each char of delim acts as a separator on its
     * own.
     */
    public static ArrayList splitByDelimiter(String a, String delim) {
        ArrayList al = new ArrayList();
        if (a != null) {
            a = a.replace('\r', ' ');
            a = a.replace('\n', ' ');
            StringTokenizer stk = new StringTokenizer(a, delim);
            while (stk.hasMoreTokens()) {
                String str = null;
                al.add((str = stk.nextToken()).trim());
            }
        }
        return al;
    }

    /**
     * Follows the same steps as splitByDelimiter; splitList calls this method and splitCsv calls
     * the other.
     */
    public static ArrayList splitDelimited(String a, String delim) {
        ArrayList al = new ArrayList();
        if (a != null) {
            a = a.replace('\r', ' ');
            a = a.replace('\n', ' ');
            StringTokenizer stk = new StringTokenizer(a, delim);
            while (stk.hasMoreTokens()) {
                String str = null;
                al.add((str = stk.nextToken()).trim());
            }
        }
        return al;
    }

    public static String canonicalizeKeys(String lst) {
        Hashtable tbl = parseCsvToTable(lst);
        return joinTableKeys(tbl);
    }

    /**
     * format bytes with sizes KB GB
     *
     * @param bytes
     * @return string with value e.g. 23.0 MB
     */
    public static String formatBytes(long bytes) {
        // Each unit is chosen by a strict greater-than, so exactly 1024 prints as "1024 Bytes".
        // Multiplying by 100 before the long divisions keeps two truncated decimals: 1536 gives
        // 153600/1024 = 150, printed as 1.5 KB, and 1500 gives 146, printed as 1.46 KB. bytes *
        // 100 must fit in a long.
        String s = "";
        if (bytes > 1024l * 1024l * 1024l * 1024l) {
            float gb = bytes * 100l / 1024l / 1024l / 1024l / 1024l / 100f;
            s = gb + " TB";
        } else if (bytes > 1024l * 1024l * 1024l) {
            float gb = bytes * 100l / 1024l / 1024l / 1024l / 100f;
            s = gb + " GB";
        } else if (bytes > 1024l * 1024l) {
            float mb = bytes * 100l / 1024l / 1024l / 100f;
            s = mb + " MB";
        } else if (bytes > 1024l) {
            float kb = bytes * 100l / 1024l / 100f;
            s = kb + " KB";
        } else {
            s = FormatUtils.concat(bytes, " Bytes");
        }
        return s;
    }

    public static String joinList(ArrayList lst) {
        if (lst.size() == 0) return "";

        Iterator iter = lst.iterator();
        StringBuffer buf = new StringBuffer();
        if (iter.hasNext()) {
            buf.append(iter.next() + "");
        }
        while (iter.hasNext()) {
            buf.append(",");
            buf.append(iter.next() + "");
        }
        return buf.toString();
    }

    /**
     * Keys are cast to String, so a non-String key throws ClassCastException.
     */
    public static String joinKeys(HashMap tbl) {
        if (tbl.size() == 0) return "";

        Iterator iter = tbl.keySet().iterator();
        StringBuffer buf = new StringBuffer();
        if (iter.hasNext()) {
            buf.append((String) iter.next());
        }
        while (iter.hasNext()) {
            buf.append(",");
            buf.append((String) iter.next());
        }
        return buf.toString();
    }

    /**
     * Works like joinKeys for a Hashtable and serves as the writer for mergeCsvLists, removeKey
     * and canonicalizeKeys.
     */
    public static String joinTableKeys(Hashtable tbl) {
        if (tbl.size() == 0) return "";

        Enumeration e = tbl.keys();
        StringBuffer buf = new StringBuffer();
        if (e.hasMoreElements()) {
            buf.append((String) e.nextElement());
        }
        while (e.hasMoreElements()) {
            buf.append(",");
            buf.append((String) e.nextElement());
        }

        return buf.toString();
    }

    /**
     * Backslash-escapes newline, carriage return, backslash and both quote kinds for use inside a
     * JavaScript string literal. An empty string stops at once because current() returns DONE.
     */
    public static String escapeJavaScript(String str) {
        StringBuffer sb = new StringBuffer();
        StringCharacterIterator iterator = new StringCharacterIterator(str);
        char character = iterator.current();
        while (character != CharacterIterator.DONE) {
            if (new Character(character).equals(new Character('\n'))) {
                sb.append("\\n");
            } else if (new Character(character).equals(new Character('\r'))) {
                sb.append("\\r");
            } else if (new Character(character).equals(new Character('\\'))) {
                sb.append("\\\\");
            } else if (new Character(character).equals(new Character('\"'))) {
                sb.append("\\\"");
            } else if (new Character(character).equals(new Character('\''))) {
                sb.append("\\\'");
            } else {
                sb.append(character);
            }
            character = iterator.next();
        }
        return sb.toString();
    }

    public static Enumeration listKeys(String lst){
        if (lst == null) return null;
        Hashtable tbl = parseCsvToTable(lst);
        return tbl.keys();
    }

    /**
     * Null, empty or whitespace-only input is returned as it is. Otherwise five HTML-special
     * chars, including the apostrophe (char 39), become entities, so "a<b" gives "a&lt;b". The
     * extra 50 of capacity leaves room for the longer entity text.
     */
    public static String escapeHtml(String message) {
        if (message != null && (!message.trim().equals(""))) {
            StringBuilder sb = new StringBuilder(message.length() + 50);
            for (char c : message.toCharArray()) {
                switch (c) {
                    case '"':
                        sb.append("&quot;");
                        break;
                    case 39:
                        sb.append("&#39;");
                        break;
                    case '<':
                        sb.append("&lt;");
                        break;
                    case '>':
                        sb.append("&gt;");
                        break;
                    case '&':
                        sb.append("&amp;");
                        break;
                    default:
                        sb.append(c);
                }
            }
            message = sb.toString();
        }
        return message;
    }
}

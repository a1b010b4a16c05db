/*
 * Holds string keys for session values, plus one integer default offset in minutes, as constants.
 */
package app.chat;

public class SessionKeys {
    public static final String emailKey = "email";
    public static final String nameKey = "name";
    public static final String wmsIdKey = "wmsid";
    public static final String signedInKey = "signedin";
    public static final int defaultOffsetMinutes = -600;
}

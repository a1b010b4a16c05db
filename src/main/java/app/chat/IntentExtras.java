/*
 * Upper-case string keys for extras carrying user, organization, protocol, chat type and display
 * details; each value is its constant name without the _EXTRA suffix.
 */
package app.chat;

public class IntentExtras {
    public static final String ZUID_EXTRA = "ZUID";
    public static final String DNAME_EXTRA = "DNAME";
    public static final String EMAIL_EXTRA = "EMAIL";
    public static final String SCODE_EXTRA = "SCODE";
    public static final String STYPE_EXTRA = "STYPE";
    public static final String PHOTOURL_EXTRA = "PHOTOURL";
    public static final String SMSG_EXTRA = "SMSG";
    public static final String UC_EXTRA = "UC";
    public static final String ZOID_EXTRA = "ZOID";
    public static final String PROTOCOL_EXTRA = "PROTOCOL";
    public static final String CHATTYPE_EXTRA = "CHATTYPE";
    public static final String ISSHOWHEAD_EXTRA = "ISSHOWHEAD";
}

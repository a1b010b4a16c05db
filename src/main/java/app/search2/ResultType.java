/*
 * Kinds of search result. SearchCursor compares their ordinals with int type codes, so reordering
 * the constants changes what each code means.
 */
package app.search2;

public enum ResultType {
    USER,
    CHANNEL,
    CHAT,
    DEPARTMENT,
    BOT,
    MESSAGE,
    ZOHO_SEARCH,
    ORG_GROUPS;
}

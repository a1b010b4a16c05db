/*
 * Pairs a result cursor with its kind and with the number of rows to show for that kind.
 */
package app.search2;

import android.database.Cursor;

/**
 * Should be used by searching class to indicate the type and cursor
 * containing result.
 */
public class SearchCursor {

    /**
     * The default of 5 stays in place for kinds not matched below, such as ORG_GROUPS, when a
     * limit is requested.
     */
    public int limit = 5;

    public int type;

    public Cursor cursor;

    public SearchCursor(int type, Cursor cursor, boolean needLimt) {
        this.type = type;
        this.cursor = cursor;

        if (needLimt) {
            if (type == ResultType.USER.ordinal() || type == ResultType.DEPARTMENT.ordinal()
                    || type == ResultType.CHANNEL.ordinal() || type == ResultType.CHAT.ordinal()
                    || type == ResultType.BOT.ordinal()) {

                limit = 5;
            } else if (type == ResultType.MESSAGE.ordinal()) {
                limit = 50;
            }
        } else {
            // Without a limit every row counts: a 12-row cursor gives 12, and a null cursor gives
            // 0.
            limit = cursor != null ? cursor.getCount() : 0;
        }

    }



    public Cursor getCursor() {
        return cursor;
    }

    public int getLimit() {
        return limit;
    }

    public int getType() {
        return type;
    }
}

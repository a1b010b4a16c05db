package app.meeting4

import app.cash.sqldelight.db.SqlCursor

/**
 * Reads required string values from [SqlCursor] rows.
 */
internal object CursorStringReader {
    /**
     * Reads a string column and fails when its value is null.
     */
    fun getNonNullString(cursor: SqlCursor, index: Int, columnName: String): String {
        // Throws NullPointerException when the column value is null; columnName is not used.
        return cursor.getString(index)!!
    }
}

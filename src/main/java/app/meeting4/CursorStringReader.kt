package app.meeting4

import app.streamlog.SessionEvent

/**
 * Reads required string values from [SessionEvent] rows.
 */
internal object CursorStringReader {
    /**
     * Reads a string column and fails when its value is null.
     */
    fun getNonNullString(cursor: SessionEvent, index: Int, columnName: String): String {
        // Throws NullPointerException when the column value is null; columnName is not used.
        return cursor.getString(index)!!
    }
}

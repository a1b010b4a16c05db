/*
 * Reads a column as a non-null Boolean and throws if the flag or the value is null.
 */
package app.meeting4

import app.cash.sqldelight.db.SqlCursor

internal object NullableBooleanReader {
    fun readNullableBoolean(flag: Boolean?, sessionData: SqlCursor, columnIndex: Int): Boolean {
        flag!!
        return sessionData.getBoolean(columnIndex)!!
    }
}

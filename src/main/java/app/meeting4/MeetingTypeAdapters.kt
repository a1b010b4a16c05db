package app.meeting4

import app.cash.sqldelight.db.SqlCursor

/**
 * Holds the four column adapters together so they can be passed as one argument.
 */
class MeetingTypeAdapters(
    val viewTypeAdapter: RoleColumnAdapter,
    val memberTypeAdapter: MeetingStatusConverter,
    val roleAdapter: StringEnumAdapter,
    val deviceTypeAdapter: DeviceTypeAdapter
) {
    /**
     * A pin or spotlight row (the member's 28 columns, LEFT JOINed so each may be null, then the pin's own userId) as
     * the 29 values a row mapper takes, the enum columns decoded.
     */
    fun pinnedRow(cursor: SqlCursor): Array<Any?> = Array(29) { index ->
        when (index) {
            4 -> cursor.getString(index)?.let { viewTypeAdapter.decode(it) }
            5 -> cursor.getString(index)?.let { memberTypeAdapter.decode(it) }
            6 -> cursor.getString(index)?.let { roleAdapter.decode(it) }
            in 7..12 -> cursor.getBoolean(index)
            22 -> cursor.getLong(index)?.let { deviceTypeAdapter.decode(it) }
            0, in 13..15, in 18..21, 24, 26, 27 -> cursor.getLong(index)
            else -> cursor.getString(index)
        }
    }
}

package app.meeting4

import app.meeting3.MemberType

/**
 * Column adapter which stores MemberType values as strings
 * and reads strings back into MemberType values.
 */
class MeetingStatusConverter : app.cash.sqldelight.ColumnAdapter<MemberType, String> {
    override fun decode(databaseValue: String): MemberType {
        return MemberType.fromValue(databaseValue)
    }

    override fun encode(value: MemberType): String {
        // Stores the value property, which decode maps back through fromValue.
        return value.value
    }
}

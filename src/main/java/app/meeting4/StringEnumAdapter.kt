/*
 * Maps CallRole to and from its string value for SQLDelight columns, using CallRole.fromValue to
 * decode.
 */
package app.meeting4

import app.meeting3.CallRole
import app.cash.sqldelight.ColumnAdapter

class StringEnumAdapter : ColumnAdapter<CallRole, String> {
    override fun decode(databaseValue: String): CallRole = CallRole.fromValue(databaseValue)

    override fun encode(value: CallRole): String = value.value
}

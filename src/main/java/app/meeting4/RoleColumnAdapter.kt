/*
 * Stores ShareSourceType in a SQLDelight text column as its value string and reads it back through
 * ShareSourceType.fromValue.
 */
package app.meeting4

import app.meeting3.ShareSourceType
import app.cash.sqldelight.ColumnAdapter

class RoleColumnAdapter() : ColumnAdapter<ShareSourceType, String> {
    override fun decode(databaseValue: String): ShareSourceType = ShareSourceType.fromValue(databaseValue)

    override fun encode(value: ShareSourceType): String = value.value

    constructor(@Suppress("UNUSED_PARAMETER") variant: Int) : this()
}

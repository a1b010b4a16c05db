package app.meeting4

import app.cash.sqldelight.ColumnAdapter
import app.meeting3.WaitingRoomState

/**
 * Stores a waiting request's WaitingRoomState as its string value and reads it back through
 * WaitingRoomState.fromValue.
 */
class RequestTypeAdapter : ColumnAdapter<WaitingRoomState, String> {
    override fun decode(databaseValue: String): WaitingRoomState = WaitingRoomState.fromValue(databaseValue)

    override fun encode(value: WaitingRoomState): String = value.value
}

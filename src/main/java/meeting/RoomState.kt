/*
 * Closed set of room states: three singletons (Loading, Transfer and Reconnect) and a
 * breakout-room transition that carries a room name. Each one overrides toString with a fixed
 * label.
 */
package meeting

sealed class RoomState {

    data object Loading : RoomState() {

        override fun toString(): String {

            return "Loading"

        }

    }

    data object Transfer : RoomState() {

        override fun toString(): String {

            return "Transfer"

        }

    }

    data object Reconnect : RoomState() {

        override fun toString(): String {

            return "Reconnect"

        }

    }

    data class BreakoutRoomTransition(val roomName: String) : RoomState() {

        override fun toString(): String {

            return "BreakoutRoomTransition(roomName=${roomName})"

        }

    }

}

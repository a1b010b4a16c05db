/*
 * A sealed set of connection states marked immutable for Compose; only Stopped carries data, while
 * every other state is a singleton object with a fixed toString.
 */
package meeting

import androidx.compose.runtime.Immutable

@Immutable
sealed class ConnectionState2 {
    /**
     * isDueToDNDStateChange defaults to false, so Stopped() and Stopped(false) are equal under
     * data-class equality.
     */
    data class Stopped(val isDueToDNDStateChange: Boolean = false) : ConnectionState2()

    data object NotInitiated : ConnectionState2() {
        override fun toString(): String = "NotInitiated"
    }

    data object PermissionRequested : ConnectionState2() {
        override fun toString(): String = "PermissionRequested"
    }
    data object SSRequested : ConnectionState2() {
        override fun toString(): String = "SSRequested"
    }

    data object ConnectionInProgress : ConnectionState2() {
        override fun toString(): String = "ConnectionInProgress"
    }
    data object SharingScreen : ConnectionState2() {
        override fun toString(): String = "SharingScreen"
    }
}

/*
 * Models the current audio output route as a sealed set of four data classes, each carrying a
 * device name and two connection flags that it forwards to the base constructor. The base exposes
 * those values through name, isBluetoothConnected and isWiredHeadsetConnected, so callers can read
 * them without knowing the subclass. isSameKind compares only the route type. describe builds a
 * short readable label from the route type and its flags.
 */
package app.bluetooth

sealed class AudioSource2(
    val name: String,
    private val connected: Boolean,
    private val headsetConnected: Boolean
) {

    /**
     * Reads the second constructor argument: isConnected for BluetoothRoute and bluetoothConnected
     * for the other three routes.
     */
    val isBluetoothConnected: Boolean
        get() = connected

    val isWiredHeadsetConnected: Boolean
        get() = headsetConnected

    /**
     * Only the subclass is compared, never the fields, so NoneRoute("A", true) and NoneRoute("B")
     * count as the same kind while data-class equals would say they differ; null or any non-route
     * gives false.
     */
    fun isSameKind(other: Any?): Boolean {
        val bothNone = this is NoneRoute && other is NoneRoute
        val bothSpeaker = this is SpeakerRoute && other is SpeakerRoute
        val bothEarpiece = this is EarpieceRoute && other is EarpieceRoute
        val bothBluetooth = this is BluetoothRoute && other is BluetoothRoute
        return bothNone || bothSpeaker || bothEarpiece || bothBluetooth
    }

    data class NoneRoute(
        val bluetoothDeviceName: String = "Bluetooth Device",
        val bluetoothConnected: Boolean = false,
        val wiredHeadsetConnected: Boolean = false
    ) : AudioSource2(
        bluetoothDeviceName,
        bluetoothConnected,
        wiredHeadsetConnected
    ) {

        /**
         * Replaces the generated data-class toString so the output starts with the route kind in
         * capitals.
         */
        override fun toString(): String =
            "NONE(bluetoothDeviceName=$bluetoothDeviceName, bluetoothConnected=$bluetoothConnected, wiredHeadsetConnected=$wiredHeadsetConnected)"
    }

    data class SpeakerRoute(
        val bluetoothDeviceName: String = "Bluetooth Device",
        val bluetoothConnected: Boolean = false,
        val wiredHeadsetConnected: Boolean = false
    ) : AudioSource2(
        bluetoothDeviceName,
        bluetoothConnected,
        wiredHeadsetConnected
    ) {

        override fun toString(): String =
            "SPEAKER(bluetoothDeviceName=$bluetoothDeviceName, bluetoothConnected=$bluetoothConnected, wiredHeadsetConnected=$wiredHeadsetConnected)"
    }

    data class EarpieceRoute(
        val bluetoothDeviceName: String = "Bluetooth Device",
        val bluetoothConnected: Boolean = false,
        val wiredHeadsetConnected: Boolean = false
    ) : AudioSource2(
        bluetoothDeviceName,
        bluetoothConnected,
        wiredHeadsetConnected
    ) {

        override fun toString(): String =
            "EARPIECE(bluetoothDeviceName=$bluetoothDeviceName, bluetoothConnected=$bluetoothConnected, wiredHeadsetConnected=$wiredHeadsetConnected)"
    }

    /**
     * The fields here are named deviceName and isConnected rather than bluetoothDeviceName and
     * bluetoothConnected, so code that reads fields directly must branch on the type; the base
     * properties give the same values under one name.
     */
    data class BluetoothRoute(
        val deviceName: String = "Bluetooth Device",
        val isConnected: Boolean = false,
        val wiredHeadsetConnected: Boolean = false
    ) : AudioSource2(
        deviceName,
        isConnected,
        wiredHeadsetConnected
    ) {

        override fun toString(): String =
            "BLUETOOTH(deviceName=$deviceName, isConnected=$isConnected, wiredHeadsetConnected=$wiredHeadsetConnected)"
    }

    /**
     * The device name is added only when bluetoothConnected is true, except for BluetoothRoute,
     * which always shows it: SpeakerRoute("Car", true, true) gives "Speaker Car
     * wiredHeadsetConnected", and BluetoothRoute("Car") gives "Bluetooth Car". The when has no
     * else because the class is sealed, so a new subclass will not compile until it gets a branch
     * here.
     */
    fun describe(): String =
        when (this) {
            is NoneRoute -> "None${
                if (bluetoothConnected)
                    " $bluetoothDeviceName"
                else
                    ""
            }${
                if (wiredHeadsetConnected)
                    " wiredHeadsetConnected"
                else
                    ""
            }"
            is SpeakerRoute -> "Speaker${
                if (bluetoothConnected)
                    " $bluetoothDeviceName"
                else
                    ""
            }${
                if (wiredHeadsetConnected)
                    " wiredHeadsetConnected"
                else
                    ""
            }"
            is EarpieceRoute -> "Earpiece${
                if (bluetoothConnected)
                    " $bluetoothDeviceName"
                else
                    ""
            }${
                if (wiredHeadsetConnected)
                    " wiredHeadsetConnected"
                else
                    ""
            }"
            is BluetoothRoute -> "Bluetooth $deviceName${
                if (wiredHeadsetConnected)
                    " wiredHeadsetConnected"
                else
                    ""
            }"
        }
}

package meeting

/**
 * Audio output device information
 *
 * Represents an available audio output device (speaker, headphones, bluetooth, etc.)
 *
 * @property id Unique identifier for the device
 * @property label Human-readable device name
 * @property category Type of audio device (Speaker, Headphone, Bluetooth, etc.)
 * @property isActive Whether this device is currently active
 * @property helperCategory Helper category for additional device classification
 */
data class AudioOutputDevice(
    private val id: String,
    private val label: String,
    private val category: AudioDevice,
    private val isActive: Boolean = false,
    private val helperCategory: BluetoothStatus? = null
) {
    /** Returns the audio device category enum */
    fun getCategoryValue(): AudioDevice = category

    /** Returns the helper category for additional classification */
    fun getHelperCategoryValue(): BluetoothStatus? = helperCategory

    /** Returns the unique device identifier */
    fun getDeviceIdValue(): String = id

    /** Returns the human-readable device label */
    fun getLabelValue(): String = label

    /** Returns true if this device is currently active */
    fun isActiveFlag(): Boolean = isActive

    /**
     * Gets the numeric code for the device category
     * @return Integer code representing the device category
     */
    fun getCategoryValueAsInt(): Int = when (category) {
        // Codes 1 to 9 follow the order of the branches; MUTED sits apart at 100. Changing any
        // number alters what consumers of the integer code receive.
        AudioDevice.EARPIECE -> 1
        AudioDevice.HEARING_AID -> 2
        // The when is exhaustive with no else branch, so adding an AudioDevice constant fails to
        // compile until it gets a code here.
        AudioDevice.BLUETOOTH_HEADSET -> 3
        AudioDevice.BLUETOOTH_EARBUDS -> 4
        AudioDevice.BLUETOOTH_WATCH -> 5
        AudioDevice.BLUETOOTH_CAR -> 6
        AudioDevice.WIRED_HEADSET -> 7
        AudioDevice.SPEAKER -> 8
        AudioDevice.UNKNOWN -> 9
        AudioDevice.MUTED -> 100
    }

    /** Returns true if this is a bluetooth device */
    fun isBluetooth(): Boolean = category == AudioDevice.BLUETOOTH_HEADSET ||
            category == AudioDevice.BLUETOOTH_EARBUDS ||
            category == AudioDevice.BLUETOOTH_WATCH ||
            category == AudioDevice.BLUETOOTH_CAR ||
            category == AudioDevice.HEARING_AID

    /** Returns true if the helper category reports a missing bluetooth permission or no bluetooth devices */
    fun isBluetoothUnavailable(): Boolean = helperCategory == BluetoothStatus.BLUETOOTH_PERMISSION ||
            helperCategory == BluetoothStatus.BLUETOOTH_NO_DEVICES

    /** Returns true if this represents a muted state */
    fun isMuted(): Boolean = category == AudioDevice.MUTED

    /**
     * Properties are private, so this string and the getters are the only way to read them; the
     * prefix differs from the class name.
     */
    override fun toString(): String {
        // Includes the device id and label verbatim, so logging this exposes both.
        return "ZMAudioOutputDevice(id=$id, label=$label, category=$category, " +
                "isActive=$isActive, helperCategory=$helperCategory)"
    }
}

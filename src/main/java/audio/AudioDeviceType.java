package audio;

import pi0.l_2;

/**
 * Enum representing different types of audio devices
 */
public enum AudioDeviceType {
    HEARING_AID,
    BLUETOOTH_HEADSET,
    BLUETOOTH_EARBUDS,
    BLUETOOTH_WATCH,
    BLUETOOTH_CAR,
    WIRED_HEADSET,
    EARPIECE,
    SPEAKER,
    MUTED,
    UNKNOWN,;
    /**
     * Returns a constant list of all constants, in declaration order.
     */
    @l_2
    public static re0.a_2<AudioDeviceType> getEntries() {
        return ENTRIES;
    }
    private static final re0.a_2 ENTRIES = re0.c_2.c(values());
}

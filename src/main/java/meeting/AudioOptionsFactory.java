/*
 * Builds fixed AudioOutputDevice rows for audio option lists, creating new objects on each call.
 * The speaker and mute rows carry a null Bluetooth status, while the two Bluetooth rows share a
 * label and the BLUETOOTH_EARBUDS kind and differ only in id and status.
 */
package meeting;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/** Factory helpers for building commonly needed audio options. */
public final class AudioOptionsFactory {

    /**
     * Speaker and Mute option.
     */
    @NotNull
    public static List<AudioOutputDevice> speakerAndMuteOptions() {
        // Returns a read-only two-item list, speaker first and mute second; each row passes false
        // as the fourth constructor argument.
        return CollectionsKt.listOf(new AudioOutputDevice[]{
                new AudioOutputDevice(
                        "SPEAKER_PHONE",
                        "Speaker",
                        AudioDevice.SPEAKER,
                        false,
                        null
                ),
                new AudioOutputDevice(
                        "NONE",
                        "Mute",
                        AudioDevice.MUTED,
                        false,
                        null
                )
        });
    }

    /** Factory for a Bluetooth Permission row. */
    @NotNull
    public static AudioOutputDevice bluetoothPermissionOption() {
        return new AudioOutputDevice(
                "BLUETOOTH_PERMISSION",
                "Bluetooth",
                AudioDevice.BLUETOOTH_EARBUDS,
                false,
                BluetoothStatus.BLUETOOTH_PERMISSION
        );
    }

    /** Factory for a Bluetooth No-Devices row. */
    @NotNull
    public static AudioOutputDevice bluetoothNoDevicesOption() {
        // This row has the same label and device kind as the permission row, so callers must check
        // the BluetoothStatus to tell the two apart.
        return new AudioOutputDevice(
                "BLUETOOTH_NO_DEVICES",
                "Bluetooth",
                AudioDevice.BLUETOOTH_EARBUDS,
                false,
                BluetoothStatus.BLUETOOTH_NO_DEVICES
        );
    }
}

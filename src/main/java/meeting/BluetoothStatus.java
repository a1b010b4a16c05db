/*
 * Lists the two Bluetooth states that AudioOptionsFactory attaches to its Bluetooth rows;
 * getEntries returns a cached list of them in declaration order.
 */
package meeting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BluetoothStatus {
    BLUETOOTH_PERMISSION,
    BLUETOOTH_NO_DEVICES;

    private static final EnumEntries<BluetoothStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BluetoothStatus> getEntries() {
        return $ENTRIES;
    }
}

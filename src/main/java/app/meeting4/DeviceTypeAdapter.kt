/*
 * Stores DeviceType as a SQLDelight Long column using its int value, and rebuilds it through
 * DeviceType.fromValue.
 */
package app.meeting4

import app.meeting3.DeviceType

class DeviceTypeAdapter : app.cash.sqldelight.ColumnAdapter<DeviceType, Long> {

    override fun encode(value: DeviceType): Long {
        return value.value.toLong()
    }
    override fun decode(value: Long): DeviceType {
        return DeviceType.fromValue(value.toInt())
    }

}

/*
 * Maps an audio output device to the icon and the display name the meeting UI shows for it, both
 * read inside composition. getIcon chooses by the device's category alone. getReadableName checks
 * helperCategory first for the two Bluetooth placeholder states and only then falls back to the
 * category.
 */
package app.meeting.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.meeting.sdk.android.R
import meeting.AudioDevice
import meeting.AudioOutputDevice
import meeting.BluetoothStatus
import app.graphics.path2.n5_2
import app.graphics.path2.o5_2
import w3.cw_2
import w3.d30_2
import w3.vv_2
import x3.t6_2

/**
 * Categories that share a branch share one call. Hearing aid, wired headset and earpiece all pass
 * the same argument. Every Bluetooth kind shares UNKNOWN's call, and speaker and muted share
 * another argument.
 */
@Composable
internal fun AudioOutputDevice.getIcon() =
    when (category) {
        AudioDevice.HEARING_AID -> {
            cw_2.a(
                o3.a_2.c_2.a
            )
        }

        AudioDevice.BLUETOOTH_HEADSET,
        AudioDevice.BLUETOOTH_EARBUDS,
        AudioDevice.BLUETOOTH_WATCH,
        AudioDevice.BLUETOOTH_CAR,
        AudioDevice.UNKNOWN -> {
            t6_2.a(
                o3.a_2.d_2.a
            )
        }

        AudioDevice.WIRED_HEADSET -> {
            vv_2.a(
                o3.a_2.c_2.a
            )
        }

        AudioDevice.EARPIECE -> {
            d30_2.a(
                o3.a_2.c_2.a
            )
        }

        AudioDevice.SPEAKER -> {
            o5_2.a(
                o3.a_2.a_3.b_2.a
            )
        }

        AudioDevice.MUTED -> {
            n5_2.a(
                o3.a_2.a_3.b_2.a
            )
        }
    }

/**
 * Unlike getIcon, a hearing aid is grouped here with Bluetooth and UNKNOWN, so it shows the
 * device's own label rather than a fixed resource string.
 */
@Composable
internal fun AudioOutputDevice.getReadableName() =
    when (helperCategory) {
        BluetoothStatus.BLUETOOTH_PERMISSION -> {
            stringResource(R.string.bluetooth)
        }

        // Joins the two resource strings with exactly one space between them.
        BluetoothStatus.BLUETOOTH_NO_DEVICES -> {
            "${stringResource(R.string.bluetooth)} ".plus(
                stringResource(R.string.no_devices)
            )
        }

        else -> when (category) {
            AudioDevice.HEARING_AID,
            AudioDevice.BLUETOOTH_HEADSET,
            AudioDevice.BLUETOOTH_EARBUDS,
            AudioDevice.BLUETOOTH_WATCH,
            AudioDevice.BLUETOOTH_CAR,
            AudioDevice.UNKNOWN -> label

            AudioDevice.WIRED_HEADSET -> stringResource(R.string.wired_headset)

            AudioDevice.EARPIECE -> stringResource(R.string.earpiece)

            AudioDevice.SPEAKER -> stringResource(R.string.speaker)

            AudioDevice.MUTED -> stringResource(R.string.muted)
        }
    }

package common

import app.util3.MeetingConstants

/**
 * Keys and request codes the launcher's join flow shares with the screens it starts and the
 * permission requests it makes.
 */
object Constants {

    object PreferenceKeys {
        /** How often the Bluetooth permission was asked for; the same count the in-session screens keep. */
        val BLUETOOTH_PERMISSION_REQUEST_COUNT = MeetingConstants.PreferenceKeys.bluetoothAndPhoneStatePermissionCount
    }

    /** Request codes of the permission requests and of the screens started for a result. */
    object RequestCodes {
        const val RECORD_AUDIO = 201
        const val BLUETOOTH_PERMISSION = 202
        const val NOTIFICATION_PERMISSION = 203
        const val CREDENTIALS = 204
        const val WEBINAR_JOIN = 205
    }

    object IntentKeys {
        /** The class of the screen that opened the settings, as Class.toString() gives it. */
        const val CALLING_ACTIVITY = "CALLING_ACTIVITY"
    }
}

/*
 * Maps each of three poll events to its plural title resource, plural message resource and fixed
 * notification id (1009, 1010 or 1011); every other event yields -1 from all three functions.
 */
package app.notification

import app.meeting.schedule.PollEvent
import com.zoho.meeting.sdk.android.R

fun getPollTitleRes(event: PollEvent): Int {
    return when (event) {
        PollEvent.NEW_POLL_ADDED -> R.plurals.razl_poll_notif_new_poll_title
        PollEvent.POLL_START -> R.plurals.razl_poll_notif_poll_live_title
        PollEvent.POLL_RESULT_EVERYONE_SHOW -> R.plurals.razl_poll_notif_result_title
        else -> -1
    }
}

fun getPollMessageRes(event: PollEvent,startOnly: Boolean=false): Int {
    // With startOnly set, POLL_START takes the new-poll message instead of the live-poll message;
    // other events ignore the flag.
    if(startOnly && event == PollEvent.POLL_START) return  R.plurals.razl_poll_notif_new_poll_msg
    return when (event) {
        PollEvent.NEW_POLL_ADDED -> R.plurals.razl_poll_notif_new_poll_msg
        PollEvent.POLL_START -> R.plurals.razl_poll_notif_poll_live_msg
        PollEvent.POLL_RESULT_EVERYONE_SHOW -> R.plurals.razl_poll_notif_result_msg
        else -> -1
    }
}

fun getPollNotificationId(event: PollEvent): Int {
    return when (event) {
        PollEvent.NEW_POLL_ADDED -> 1009
        PollEvent.POLL_START -> 1010
        PollEvent.POLL_RESULT_EVERYONE_SHOW -> 1011
        else -> -1
    }
}

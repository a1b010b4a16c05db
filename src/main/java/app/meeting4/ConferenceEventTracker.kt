package app.meeting4

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Tracks whether the device has a network, for [MeetingController]: requests made while it is
 * false are held back (NetworkCheckedRequest). It counts as available until told otherwise.
 */
class ConferenceEventTracker {
    val networkAvailable = MutableStateFlow(true)
}

/*
 * Holds meeting session settings restored from a Bundle (client id, role, meeting key, attendee
 * permissions) and notifies observers with close when share is tapped.
 */
package app.meeting.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import app.util3.MeetingConstants
import java.util.Observable

class MeetingSessionViewModel(val context: Context) : Observable() {

    var clientId: String? = null
    var role: String? = null
    var attendeeCanUnmute: Boolean = true
    var attendeeCanShareScreen: Boolean = true
    var meetingKey: String? = null
    var isDiegoSession: Boolean? = null

    fun onShareClicked(view: View) {
        setChanged()
        notifyObservers(MeetingConstants.MenuActions.MenuActionNames.close)
    }

    fun restoreState(savedInstanceState: Bundle?) {
        // The saved clientId must be a String, or the cast throws ClassCastException.
        clientId = savedInstanceState?.getSerializable("clientId") as String?
        role = savedInstanceState?.getString("role")
        meetingKey = savedInstanceState?.getString("meetingKey")
        // isDiegoSession stays null only for a null Bundle; a missing key gives false.
        isDiegoSession = savedInstanceState?.getBoolean("isDiegoSession")
        // Both permissions become false unless the Bundle holds true, which overrides their true
        // defaults.
        attendeeCanShareScreen = savedInstanceState?.getBoolean("attendeeCanSS") == true
        attendeeCanUnmute = savedInstanceState?.getBoolean("attendeeCanUnmute") == true
    }
}

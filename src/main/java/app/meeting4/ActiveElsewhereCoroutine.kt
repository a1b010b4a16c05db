/*
 * Ends the meeting through the controller with the reason that it is active on another device.
 */
package app.meeting4

import app.meeting3.EndReason

class ActiveElsewhereCoroutine(private val controller: MeetingController) {

    suspend fun run() {

        controller.endMeeting(true, EndReason.ACTIVE_IN_ANOTHER_DEVICE)


    }
}

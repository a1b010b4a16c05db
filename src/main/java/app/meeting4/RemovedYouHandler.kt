/*
 * Ends the meeting on the controller, giving EndReason.REMOVED_YOU.
 */
package app.meeting4

import app.meeting3.EndReason

class RemovedYouHandler(val repository: MeetingController) {

    suspend fun run(){
        repository.endMeeting(true,EndReason.REMOVED_YOU)
    }
}

package app.meeting4

import model.MediaTypes

class RemovedYouHandler(val repository: MeetingController) {

    /**
     * Ends the meeting with REMOVED_YOU as the reason.
     */
    suspend fun run(){
        repository.endMeeting(true,MediaTypes.ConferenceEndReason.REMOVED_YOU)
    }
}

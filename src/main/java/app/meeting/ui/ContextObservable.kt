package app.meeting.ui

import android.content.Context
import android.view.View
import app.util3.MeetingConstants
import java.util.Observable

/**
 * Observable holding a context.
 * Notifies observers with the meeting data menu action when clicked.
 */
class ContextObservable(var context: Context) : Observable() {

    fun notifyClick(view: View) {
        // Observable drops notifications unless setChanged is called first.
        setChanged()
        // Observers always get MEETING_DATA; the clicked view is not used.
        notifyObservers(MeetingConstants.MenuActions.MEETING_DATA)
    }
}

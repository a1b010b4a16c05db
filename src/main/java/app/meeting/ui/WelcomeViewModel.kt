/*
 * Forwards three button taps to observers as the string actions OPEN_MAIN_ACTIVITY, LOG_IN and
 * SIGN_UP. Each handler calls setChanged first, because Observable drops the notification
 * otherwise.
 */
package app.meeting.ui

import android.content.Context
import android.view.View
import java.util.Observable

class WelcomeViewModel(val context: Context) : Observable() {
    fun onOpenMainActivityClicked(view: View) {
        setChanged()
        notifyObservers("OPEN_MAIN_ACTIVITY")
    }

    fun onLogInClicked(view: View) {
        setChanged()
        notifyObservers("LOG_IN")    }

    fun onSignUpClicked(view: View) {
        setChanged()
        notifyObservers("SIGN_UP")
    }
}

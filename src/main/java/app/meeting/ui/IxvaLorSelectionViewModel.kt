/*
 * Restores a saved number-list response from a Bundle and notifies observers with the ixvaLor
 * action when an entry is clicked.
 */
package app.meeting.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import app.util3.MeetingConstants
import com.zoho.meeting.data.IxvaLorListResponse
import java.util.Observable

class IxvaLorSelectionViewModel(val context: Context) : Observable() {

    var ixvaLorListResponse: IxvaLorListResponse? = null
        private set

    fun restoreState(savedInstanceState: Bundle?){
        // A null Bundle or a missing key leaves the response null.
        ixvaLorListResponse = savedInstanceState?.getSerializable(MeetingConstants.IntentExtras.ixvaLorResponseKey) as IxvaLorListResponse?
    }

    fun onIxvaLorClicked(view: View) {
        setChanged()
        notifyObservers(MeetingConstants.MenuActions.MenuActionNames.ixvaLor)
    }
}

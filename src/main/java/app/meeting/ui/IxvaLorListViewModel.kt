/*
 * Loads the dial-in number list for a session, groups it by country and reports the outcome to
 * observers. restoreState supplies the session key, the selected index and any saved response.
 * fetchIxvaLorList then requests the list through the shared meeting API. On success it stores the
 * response, fills its country lists via buildCountryList and notifies ixvaLorListLoaded; otherwise
 * it stores errorMessage and notifies ixvaLorError. Join and dial taps are forwarded to observers
 * as the close and dial actions.
 */
package app.meeting.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import app.util3.MeetingConstants
import auth.ApiClientHolder
import com.zoho.meeting.AppResources
import com.zoho.meeting.data.IxvaLorListResponse
import com.zoho.meeting.data.IpDetailsPojo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sharedpreference.PreferenceStore
import java.util.Observable

class IxvaLorListViewModel(val context: Context) : Observable() {

    var ixvaLorListResponse: IxvaLorListResponse? = null
        private set
    /**
     * Set only by restoreState; while it is still null, fetchIxvaLorList sends an empty key.
     */
    var sessionKey: String? = null
        private set
    var errorMessage: String = ""
        private set
    /**
     * -1 means nothing is selected; restoreState reads the value from the pin extra.
     */
    private var selectedIndex: Int = -1

    fun fetchIxvaLorList() {
        // Falls back to "-1" when no joinee id is stored.
        val joineeZsoId = PreferenceStore.getStringOrDefault("joinee_zsoid", "-1")
        // If meetingApi() returns null, no request is sent and observers hear nothing.
        ApiClientHolder.meetingApi()?.let {
            it.getIxvaLorList(joineeZsoId, sessionKey ?: "", true)
        }?.enqueue(object : Callback<IxvaLorListResponse?> {
            override fun onResponse(call: Call<IxvaLorListResponse?>, response: Response<IxvaLorListResponse?>?) {
                // A null response is ignored without notifying observers.
                if (response != null) {
                    val responseObj = response.body()
                    if (responseObj == null || responseObj.errorDetails != null) {
                        errorMessage = response.body()?.errorDetails?.message ?: context.getString(AppResources.StringIds.default_error_message)
                        setChanged()
                        notifyObservers(MeetingConstants.MenuActions.MenuActionNames.ixvaLorError)
                        return
                    } else {
                        // A null body is reported as an error above, so only a body with no
                        // errorDetails lands here.
                        ixvaLorListResponse = response.body()
                        // The lists are built before notifying, so observers read countryList and
                        // countryBasedIxvaLorList already filled.
                        buildCountryList()
                        setChanged()
                        notifyObservers(MeetingConstants.MenuActions.MenuActionNames.ixvaLorListLoaded)
                    }
                }
            }

            // Network failures are reported to observers with the default error text.
            override fun onFailure(call: Call<IxvaLorListResponse?>, t: Throwable) {
                errorMessage = context.getString(AppResources.StringIds.default_error_message)
                setChanged()
                notifyObservers(MeetingConstants.MenuActions.MenuActionNames.ixvaLorError)
            }
        })

    }

    fun getSelectedIndexText(): String {
        // Returns the index as text, or an empty string when nothing is selected.
        return if (selectedIndex != -1) {
            selectedIndex.toString()
        } else {
            ""
        }
    }

    fun onJoinClicked(view: View) {
        setChanged()
        notifyObservers(MeetingConstants.MenuActions.MenuActionNames.close)
    }

    fun onDialClicked(view: View) {
        setChanged()
        notifyObservers(MeetingConstants.MenuActions.MenuActionNames.dial)
    }

    fun restoreState(savedInstanceState: Bundle?) {
        ixvaLorListResponse = savedInstanceState?.getSerializable(MeetingConstants.IntentExtras.ixvaLorResponseKey) as IxvaLorListResponse?
        sessionKey = savedInstanceState?.getString(MeetingConstants.IntentExtras.meetingKeyKey)
        selectedIndex = savedInstanceState?.getInt(MeetingConstants.IntentExtras.pinKey, -1) ?: -1
        // Rebuilds the derived country lists for a restored response; without one, they stay
        // unset.
        if (ixvaLorListResponse != null) {
            buildCountryList()
        }
    }

    // Groups the dial-in numbers by country name
    fun buildCountryList() {
        // countryIxvaLorList keeps first-seen country order and runs in step with ipDetails, one
        // entry per country.
        val countryIxvaLorList = ArrayList<String>()
        val ipDetails = ArrayList<IpDetailsPojo>()

        // Worked example: items with countries A, B, A give countryList [A, B] and two entries. A
        // holds the first and third items, and B holds the second.
        ixvaLorListResponse?.ixvaLorNumbers?.ixvaLorNumbersList?.forEach { ixvaLorItem->
            if (countryIxvaLorList.contains(ixvaLorItem.countryName)) {
                ipDetails.forEach { ipDetailsItem->
                    if (ipDetailsItem.country == ixvaLorItem.countryName) {
                        // Each country has exactly one entry, so the item is added only once.
                        ipDetailsItem.ixvaLorNumbers.add(ixvaLorItem)
                        return@forEach
                    }
                }
            } else {
                val ipDetailsItem = IpDetailsPojo()
                ipDetailsItem.country = ixvaLorItem.countryName
                ipDetailsItem.ixvaLorNumbers.add(ixvaLorItem)
                ipDetails.add(ipDetailsItem)
                // countryName must be non-null for a newly seen country; a null name throws here.
                countryIxvaLorList.add(ixvaLorItem.countryName!!)
            }
        }

        // Both lists are rebuilt from scratch and replaced on each call, so calling it again does
        // not duplicate entries.
        ixvaLorListResponse?.countryList = countryIxvaLorList
        ixvaLorListResponse?.countryBasedIxvaLorList = ipDetails
    }

    fun updateErrorMessage(error: String) {
        errorMessage = error
    }
}

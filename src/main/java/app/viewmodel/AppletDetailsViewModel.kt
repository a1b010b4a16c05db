/*
 * Holds the applet details for one chat and exposes the repository's details LiveData. Saves are
 * forwarded to the repository's asynchronous save. The LiveData is captured once in init, so
 * setRepository later redirects saves but not the LiveData already returned.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.account.CliqUser
import app.media4.AppletDetails
import chat.sync.AppletDetailsRepository

class AppletDetailsViewModel(private val currentUser: CliqUser?, application: Application, chatId: String?) : AndroidViewModel(application) {

    private var appletDetails: LiveData<AppletDetails>? = null
    /**
     * chatId must be non-null; the !! throws during construction otherwise.
     */
    private var repository: AppletDetailsRepository? = AppletDetailsRepository(currentUser, chatId!!)

    init {
        appletDetails = repository?.details
    }


    fun saveDetails(zohoAppletDetails: AppletDetails) {
        repository?.saveDetailsAsync(zohoAppletDetails)
    }

    fun getAppletDetails(): LiveData<AppletDetails>? {
        return appletDetails
    }
    fun getCurrentUser(): CliqUser? {
        return currentUser
    }
    fun getRepository(): AppletDetailsRepository? {
        return repository
    }
    fun setRepository(repository: AppletDetailsRepository?) {
        this.repository = repository
    }


}

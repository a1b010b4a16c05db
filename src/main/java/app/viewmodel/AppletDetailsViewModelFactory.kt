/*
 * Builds AppletDetailsViewModel from the user, application and chat id given to the factory;
 * whatever class is requested, the result is a new AppletDetailsViewModel cast to T.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.CliqUser

class AppletDetailsViewModelFactory(private val currentUser: CliqUser?, private val application: Application, private val chatId: String?) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AppletDetailsViewModel(currentUser, application, chatId) as T
    }
}

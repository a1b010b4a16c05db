/*
 * Keeps the profile image URL taken from launch extras and loads a profile picture into a given
 * ImageView, passing a placeholder drawable to the loader.
 */
package app.meeting.ui

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.zoho.meeting.AppResources
import kotlinx.coroutines.launch
import app.util3.AppUtils
import app.util3.MeetingConstants.IntentExtras

class SettingsViewModel : BaseViewModel() {

    var imageUrl: String? = null
        private set

    override fun onTokenUpdated(token: String) {

    }

    fun readImageUrl(bundle: Bundle?) {
        // A null bundle or an absent key leaves imageUrl null.
        imageUrl = bundle?.getString(IntentExtras.IntentExtraNames.IMAGE_URL)
    }

    override fun onCleared() {

    }

    fun loadImage(name: String?, email: String?, initials: String? = "", imageview: ImageView) {
        // Launching in viewModelScope ties the coroutine to this ViewModel, so it is cancelled
        // once the ViewModel is cleared.
        viewModelScope.launch {
            AppUtils.loadProfileImage(name, email, initials, imageview, AppResources.DrawableIds.profilePlaceholder)
        }
    }
}

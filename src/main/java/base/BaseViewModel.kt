package base

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.zoho.meeting.MyApplication

/**
 * Base of the app's screen view models: each one may hear whether the signed-in account's access
 * token could be fetched or was renewed (a view model takes the ones it needs), and reaches the
 * activity on top of the task. It is a ui.base.BaseViewModel (the loading dialog, connectivity,
 * errors), so ui.base's screens hold these view models.
 */
abstract class BaseViewModel : ui.base.BaseViewModel() {

    /** The one-off events the screen shows (messages), posted from any thread. */
    val events = MutableLiveData<UiEvent>()

    /** Clears the events posted before a new request, so the screen does not show them again. */
    fun resetEvents() {
        events.postValue(UiEvent.Reset)
    }

    open fun onTokenFetched(token: String) {}

    open fun onTokenFetchFailed() {}

    open fun onTokenUpdated(token: String) {}

    /** The activity the application's tracker last saw resumed; throws when no screen is up. */
    fun getCurrentActivity(): Activity =
        MyApplication.getInstance().getCurrentActivity()
            ?: throw IllegalStateException("No activity is in the foreground")
}

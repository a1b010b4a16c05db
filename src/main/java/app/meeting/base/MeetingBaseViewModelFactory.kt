/*
 * Supplies MeetingBaseViewModel instances built around the given MeetingListener, whatever
 * modelClass is requested.
 */
package app.meeting.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MeetingBaseViewModelFactory(private val listener: MeetingListener)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MeetingBaseViewModel(listener) as T
    }
}

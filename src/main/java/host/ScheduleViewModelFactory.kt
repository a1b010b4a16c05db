package host

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.meeting2.ScheduleMeetingData
import app.meetings.data.MeetingsDataManager
import app.schedule.ScheduleParameters
import app.schedule.ScheduleViewModel

/** Makes the schedule screen's view model: a new meeting without [meeting], else the meeting to show and edit. */
class ScheduleViewModelFactory(
    private val dataManager: MeetingsDataManager,
    private val params: ScheduleParameters,
    private val meeting: ScheduleMeetingData?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ScheduleViewModel(params, meeting, dataManager) as T
}

/*
 * Fetches a scheduled meeting and its participants from the repository in the background and
 * publishes each one as a Resource through LiveData. A one-shot event tells the UI to show its
 * progress state. Each mutable and read-only getter pair returns the same backing object.
 */
package app.meeting.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.zoho.meeting.data.ScheduleResponse
import com.zoho.meeting.data.ScheduledParticipantsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import repository.MeetingRepository
import repository.Resource
import app.util3.Analytics

class ScheduleMeetingViewModel : BaseViewModel() {

    var repository: MeetingRepository = MeetingRepository.create()
    private val actionEvent = SingleLiveEvent<ScheduleState>()
    private val scheduleResult = MutableLiveData<Resource<ScheduleResponse>>()
    private val participantsResult = MutableLiveData<Resource<ScheduledParticipantsResponse>>()

    /**
     * Lets outside code post to the very object that observers of schedule receive.
     */
    val mutableSchedule: MutableLiveData<Resource<ScheduleResponse>>
        get() = scheduleResult

    val schedule: LiveData<Resource<ScheduleResponse>>
        get() = scheduleResult

    val mutableParticipants: MutableLiveData<Resource<ScheduledParticipantsResponse>>
        get() = participantsResult

    val participants: LiveData<Resource<ScheduledParticipantsResponse>>
        get() = participantsResult

    val actions: LiveData<ScheduleState>
        get() = actionEvent

    val actionEvents: SingleLiveEvent<ScheduleState>
        get() = actionEvent

    override fun onTokenUpdated(token: String) {

    }

    override fun onCleared() {

    }

    fun fetchScheduleSession(zsoid: String, meetingKey: String, meetingType: String? = null) {
        // Set directly before the coroutine starts, so this call must come from the main thread.
        actionEvent.value = ScheduleState.SHOW
        viewModelScope.launch {
            // Runs both requests one after the other on the IO dispatcher and uses postValue
            // because this runs off the main thread. Participants are published only after both
            // calls return.
            withContext(Dispatchers.IO) {
                try {
                    val schedule = repository.getSchedule(zsoid, meetingKey,meetingType)
                    val participants = repository.getScheduledParticipants(zsoid, meetingKey,meetingType)
                    scheduleResult.postValue(Resource.success(schedule))
                    participantsResult.postValue(Resource.success(participants))
                } catch (e: Exception) {
                    val data = JSONObject()
                    data.put("File", "ScheduleViewModel::fetchScheduleSession")
                    Analytics.logThrowableWithData(e, data)
                    scheduleResult.postValue(Resource.error("Something Went Wrong", null))
                }
            }
        }
    }

    enum class ScheduleState {
        SHOW, DISMISS
    }
}

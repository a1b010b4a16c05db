/*
 * Holds the recordings screen state as LiveData for observers: the loaded list, error text, the
 * loading flag and the edited-recording response once a download link arrives. All LiveData
 * updates use postValue, so presenter callbacks may call them from background threads.
 */
package app.events2

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.UiEvent
import meeting.request.RequestType
import recordings.RecordingModel
import app.meeting.request.EditRecordingDetails

class RecordingsViewModel : BaseViewModel(){


    var errorMessage: MutableLiveData<String> = MutableLiveData()
    val loading = MutableLiveData<Boolean>()
    val response = MutableLiveData<EditRecordingDetails>()
    val recordings = MutableLiveData<List<RecordingModel>>()
    var hasMore = false
    var downloadUrl: String? =null

    var requestType= RequestType.server
    fun setLoading(loading: Boolean) {
        this.loading.postValue(loading)
    }
    fun postErrorEvent(messageRes: Int, message: String) {
        events.postValue(UiEvent.ShowMessage(messageRes, message))
    }

    override fun showError(error: String) {
        errorMessage.postValue(error)
    }


    /**
     * Posts Reset first. It then stores hasMore and requestType as plain fields before posting the
     * list, so an observer of recordings can read the matching values.
     */
    fun onTasksLoaded(tasks: List<RecordingModel>, hasMore: Boolean,requestType:RequestType) {
        events.postValue(UiEvent.Reset)
        this.hasMore = hasMore
        this.requestType = requestType
        recordings.postValue(tasks)
    }

    /**
     * downloadUrl is stored before the response is posted, so observers of response can read it.
     */
    fun onDownloadReady(response: EditRecordingDetails,downloadUrl:String) {
        this.downloadUrl= downloadUrl
        this.response.postValue(response)
    }
}

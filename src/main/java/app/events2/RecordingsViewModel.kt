package app.events2

import androidx.lifecycle.d1_2
import base.BaseViewModel
import base.UiEvent
import meeting.request.RequestType
import recordings.RecordingModel
import app.meeting.request.EditRecordingDetails

class RecordingsViewModel : BaseViewModel(){


    var errorMessage: d1_2<String> = d1_2(0)
    val loading = d1_2<Boolean>(0)
    val response = d1_2<EditRecordingDetails>(0)
    val recordings = d1_2<List<RecordingModel>>(0)
    var hasMore = false
    var downloadUrl: String? =null

    var requestType= RequestType.server
    fun setLoading(loading: Boolean) {
        this.loading.r(loading)
    }
    fun postErrorEvent(messageRes: Int, message: String) {
        events.r(UiEvent.ShowMessage(messageRes, message))
    }

    fun showError(str: String) {
        errorMessage.r(str)
    }


    /**
     * Posts Reset before the new list so observers clear earlier events first; hasMore and
     * requestType are stored before recordings is posted, so they are already current when
     * observers react.
     */
    fun onTasksLoaded(tasks: List<RecordingModel>, hasMore: Boolean,requestType:RequestType) {
        events.r(UiEvent.Reset)
        this.hasMore = hasMore
        this.requestType = requestType
        recordings.r(tasks)
    }

    /**
     * downloadUrl is assigned before response is posted, so an observer of response reads the URL
     * for the same download.
     */
    fun onDownloadReady(response: EditRecordingDetails,downloadUrl:String) {
        this.downloadUrl= downloadUrl
        this.response.r(response)
    }
}

package recordings

import meeting.model.RecordingInfo

/** One row of the recordings list: the recording and its position within the page it came in. */
data class RecordingModel(val info: RecordingInfo, val position: Int)

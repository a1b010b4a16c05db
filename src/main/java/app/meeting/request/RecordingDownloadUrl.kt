/*
 * Serializable list of download URLs, written under a fixed serial name instead of its Kotlin
 * class name.
 */
package app.meeting.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.Usecases.Meetings.RecordingDownloadUrl")
data class RecordingDownloadUrl(
    val downLoadUrls : List<String>
)

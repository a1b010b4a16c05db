/*
 * Holds a presenter's mail address and region as a serializable value, read and written under
 * snake_case keys; absent keys decode to empty strings.
 */
package meeting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Meeting.PresenterDetails")
data class PresenterDetails(
    @SerialName("presenter_mail")
    var presenterMail: String = "",
    @SerialName("presenter_region")
    var presenterRegion: String = ""
) {
    /**
     * Prints both fields under the Kotlin class name, not the serial name.
     */
    override fun toString(): String {
        return "PresenterDetails(presenterMail=$presenterMail, presenterRegion=$presenterRegion)"
    }
}

/*
 * Holds the inputs for joining a conference; MeetingJoinUseCase reads them and leaves out email,
 * password and captcha when userType is PRESENTER.
 */
package app.meeting.request

import meeting.request.AbstractRequest
import meeting.request.RequestType

open class JoinRequest(
        open var confId: String = "",
        open var userType: UserType,
        var encodedEmail: String = "",
        var encryptedPassword: String = "",
        var zuid: String = "",
        val captcha: String? = null,
        val rememberMe: Boolean? = null
) : AbstractRequest(requestType = RequestType.server)

/*
 * Credential request built on PagedRequest; confID, email and password default to empty, passcode
 * to null, rememberMe to false.
 */
package meeting.request

import app.meeting.request.UserType

class CredentialRequest(
    override var zuid: String,
    override var requestType: RequestType,
    var confID: String = "",
    var userType: UserType,
    var encodedEmail: String = "",
    var encryptedPassword: String = "",
    var passcode: String? = null,
    val rememberMe: Boolean? = false
) : PagedRequest(zuid, requestType)

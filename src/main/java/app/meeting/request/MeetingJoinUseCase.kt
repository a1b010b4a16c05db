/*
 * Converts a JoinRequest into a server-type CredentialRequest and hands it to the device
 * repository, returning its flow of session-token results.
 */
package app.meeting.request

import app.coroutines.defaultDispatcher
import app.network3.Result2
import app.rpc.DeviceRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import meeting.request.CredentialRequest
import meeting.request.FlowUseCase
import meeting.request.RequestType

class MeetingJoinUseCase(

        private val dataManager: DeviceRepository,

        dispatcher: CoroutineDispatcher = defaultDispatcher()

) : FlowUseCase<JoinRequest, SessionTokenRequest>(dispatcher) {

    override fun createFlow(parameters: JoinRequest): Flow<Result2<SessionTokenRequest>> {

        // Presenters join without e-mail, password or captcha
        val credentialRequest: CredentialRequest
        // Only PRESENTER takes the short form; every other user type falls to the else branch and
        // sends the encoded email, the encrypted password and the captcha, which goes in the
        // passcode field.
        if (parameters.userType == UserType.PRESENTER) {
            // Both branches assign credentialRequest exactly once, which is what lets it be a val
            // declared without an initializer.
            credentialRequest = CredentialRequest(
                    zuid = parameters.zuid,
                    requestType = RequestType.server,
                    confID = parameters.confId,
                    userType = parameters.userType,
                    rememberMe = parameters.rememberMe
            )
        } else
            credentialRequest = CredentialRequest(
                    zuid = parameters.zuid,
                    requestType = RequestType.server,
                    confID = parameters.confId,
                    userType = parameters.userType,
                    encodedEmail = parameters.encodedEmail,
                    encryptedPassword = parameters.encryptedPassword,
                    rememberMe = parameters.rememberMe,
                    passcode = parameters.captcha
            )
        // Both forms pass rememberMe through as given, including null.
        return dataManager.fetchDevices(credentialRequest)
    }
}

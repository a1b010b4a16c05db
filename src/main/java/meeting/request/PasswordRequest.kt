/*
 * Sends a meeting key and password to the server, with the isEncryptPwd string kept as encryptPwd.
 */
package meeting.request

class PasswordRequest(meetingKey: String, password: String, isEncryptPwd: String): ServerRequest(requestType =  RequestType.server) {
    var meetingKey = meetingKey
    var password = password
    var encryptPwd = isEncryptPwd
}

/*
 * Bundles a meeting key and password with flags for whether password protection is enabled and
 * whether the password was validated.
 */
package meeting.model

data class ValidateSessionPasswordDetails(
    var meetingKey : String,
    var password : String,
    var isPasswordProtectionEnabled : Boolean,
    var isPasswordValidated : Boolean,
    var encryptedPassword : String = "",
) {
    override fun toString(): String {
        return "ValidateSessionPasswordDetails(meetingKey=$meetingKey, " +
                "password=$password, " +
                "isPasswordProtectionEnabled=$isPasswordProtectionEnabled, " +
                "isPasswordValidated=$isPasswordValidated, " +
                "encryptedPassword=$encryptedPassword)"
    }
}

package credential.exception

import androidx.credentials.exceptions.GetCredentialException

/** Represents an error when the get credential request is not supported.
 */
class GetCredentialUnsupportedException @JvmOverloads constructor(
    message: CharSequence? = null,
) :
    GetCredentialException(
        TYPE,
        message
    ) {
    /**
     * TYPE is the string CredentialException carries for this error. Callers can compare against
     * it rather than checking the class.
     */
    companion object {
        /**
         * Value: androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION
         */
        @JvmField
        val TYPE: String = "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION"
    }
}

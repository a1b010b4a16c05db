package credential.exception

import androidx.credentials.exceptions.GetCredentialException

/** Represents an error when no credentials got from the request.
 */
class NoCredentialException @JvmOverloads constructor(message: CharSequence? = null) :
    GetCredentialException(
        TYPE,
        message
    ) {
    /**
     * TYPE is handed to CredentialException so callers can tell this error apart by its type
     * string.
     */
    companion object {
        @JvmField
        val TYPE: String = "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL"
    }
}

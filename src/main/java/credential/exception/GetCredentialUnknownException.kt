package credential.exception

import androidx.credentials.exceptions.GetCredentialException

/** Represents generic errors that are not covered by other [CredentialException] types.
 */
class GetCredentialUnknownException @JvmOverloads constructor(
    message: CharSequence? = null,
) :
    GetCredentialException(
        TYPE,
        message
    ) {
    /**
     * TYPE is handed to CredentialException to tell this error apart from the other credential
     * errors.
     */
    companion object {
        @JvmField
        val TYPE: String = "android.credentials.GetCredentialException.TYPE_UNKNOWN"
    }
}

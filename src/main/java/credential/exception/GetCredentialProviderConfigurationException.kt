/*
 * Defines a GetCredentialException subclass whose type is always the TYPE string below, with an
 * optional message.
 */
package credential.exception

import androidx.credentials.exceptions.GetCredentialException

/** Represents an error when the provider is improperly configured.
 */
class GetCredentialProviderConfigurationException @JvmOverloads constructor(
    message: CharSequence? = null,
) :
    GetCredentialException(
        TYPE,
        message
    ) {
    companion object {
        /**
         * JvmField exposes TYPE to Java as a static field rather than through a getter.
         */
        @JvmField
        val TYPE: String =
            "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION"
    }
}

package app.json

import androidx.annotation.RestrictTo

/**
 * WebAuthn AuthenticatorSelectionCriteria dictionary
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal data class AuthenticatorSelectionCriteria(
    val authenticatorAttachment: String,
    val residentKey: String,
    val requireResidentKey: Boolean = false,
    val userVerification: String = "preferred",
)

/*
 * Holds two security flags, for disabling keyboard cache and for encryption, both off by default.
 */
package app.security

data class CliqSecurityFeatures(
    val disableKeyboardCache: Boolean = false,
    val encryptionEnabled: Boolean = false
)

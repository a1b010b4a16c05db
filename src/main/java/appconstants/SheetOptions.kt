package appconstants

/**
 * The host's security features for the meeting screens (AppConstantsLocal.securityFeatures,
 * SessionParameters.securityFeatures): encryption, and recording blocked.
 */
data class SheetOptions(
    val encryptionEnabled: Boolean = false,
    val recordingBlocked: Boolean = false,
)

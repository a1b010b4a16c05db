package appconstants

import androidx.compose.runtime.Immutable
import defaults.MeetingDefaults
import layout.MeetingLayout
import meeting.AvailableFeatures
import meeting.RestrictedFeatures

/**
 * Central configuration for app behavior and feature availability.
 */
@Immutable
data class AppConstantsLocal(
    /** Application name */
    val appName: String = "Meeting",

    /** Organization name */
    val orgName: String = "",

    /** Configuration for available features */
    val featureAvailability: AvailableFeatures = AvailableFeatures(),

    /** Restricted features */
    val restrictedFeatures: RestrictedFeatures = RestrictedFeatures(),

    /** Security features */
    val securityFeatures: SheetOptions = SheetOptions(),

    ) {

    // Feature flags for security
    val isEncryptionEnabled: Boolean get() = securityFeatures.encryptionEnabled
    /**
     * Getters read the flags on every access rather than storing a copy.
     */
    val isRecordingBlocked: Boolean get() = securityFeatures.recordingBlocked

    // Business logic for restrictions
    val canScheduleMeeting: Boolean get() = restrictedFeatures.phoneAudio
    val canJoinMeeting: Boolean get() = restrictedFeatures.reportAbuse

    /**
     * State resolution that applies the encryption rules when encryption is enabled
     */
    fun resolveState(baseState: MeetingLayout? = null): MeetingLayout {
        // Encryption wins over baseState. Without encryption, a null baseState falls back to
        // MeetingLayout.Default.
        return when {
            // Encryption takes priority
            securityFeatures.encryptionEnabled -> {
                // copy keeps every other baseState field and forces autoCorrect off and videoFeed
                // to Secure. A null baseState gets a fresh layout instead.
                baseState?.copy(autoCorrect = false, videoFeed = MeetingDefaults.Secure)
                    ?: MeetingLayout(autoCorrect = false, videoFeed = MeetingDefaults.Secure)
            }

            // Use provided state
            baseState != null -> baseState

            // Default state
            else -> MeetingLayout.Default
        }
    }

}

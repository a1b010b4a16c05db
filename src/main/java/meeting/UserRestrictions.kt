/*
 * Immutable set of user permission flags; every flag defaults to false unless set.
 */
package meeting

import androidx.compose.runtime.Stable

@Stable
data class UserRestrictions(
    val isKickOutActionAllowed: Boolean = false,
    val isSwitchMemberModeActionAllowed: Boolean = false,
    val phoneAudioSupported: Boolean = false,
)

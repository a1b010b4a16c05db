package meeting

import g4.x5_2

@x5_2
data class UserRestrictions(
    val isKickOutActionAllowed: Boolean = false,
    val isSwitchMemberModeActionAllowed: Boolean = false,
    val phoneAudioSupported: Boolean = false,
)

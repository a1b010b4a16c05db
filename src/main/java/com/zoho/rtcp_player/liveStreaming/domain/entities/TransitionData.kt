package com.zoho.rtcp_player.liveStreaming.domain.entities

import g4.x5_2
import s6.q_2

/**
 * Holds the offset and alpha applied together during a transition.
 */
@x5_2
data class TransitionData(val offset: q_2, val alpha: Float)

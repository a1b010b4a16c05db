package com.zoho.vertortc

import mg.f0_2

/**
 * The three ICE states and the socket status start null until set; iceType defaults to "stun".
 */
data class ConStatus(var iceStateAudio: String? = null, var iceStateVideo: String? = null, var iceStateSS: String? = null, var socketStatus: f0_2? = null, var iceType: String="stun")

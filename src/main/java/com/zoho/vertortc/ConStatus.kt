/*
 * Records nullable ICE state strings for audio, video and SS plus a socket status; iceType
 * defaults to "stun".
 */
package com.zoho.vertortc

import com.zoho.meeting.data.SocketStatus

data class ConStatus(var iceStateAudio: String? = null, var iceStateVideo: String? = null, var iceStateSS: String? = null, var socketStatus: SocketStatus? = null, var iceType: String="stun")

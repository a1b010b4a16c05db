/*
 * Bundles two non-null STUN server entries and a SIP URL.
 */
package com.zoho.meeting.data

import session.signaling.StunServer

data class MeetingParamData(
    var avStunServer: StunServer,
    var ssStunServer: StunServer,
    var sipUrl: String
)

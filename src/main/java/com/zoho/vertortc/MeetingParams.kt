/*
 * Bundles the settings for joining a conference into one mutable data class, with separate TURN
 * and STUN servers for audio-video and for ss traffic.
 */
package com.zoho.vertortc

/**
 * isTurn defaults to false, and webGrid and both accelerated TURN entries default to null, so
 * callers may omit them.
 */
data class MeetingParams(
    var clientid: String,
    var role: String,
    var conferenceCode: String,
    var password: String,
    var android: Boolean,
    var avTurns: TurnServer,
    var ssTurns: TurnServer,
    var avStuns: StunServer,
    var ssStuns: StunServer,
    var username: String,
    var audioUri: String,
    var videoUri: String,
    var ssUri: String,
    var conferencePin: Int,
    var sipUri: String,
    var wsUrl: String,
    var isTurnAccl: Boolean,
    var isTurn: Boolean = false,
    var forceTurn: Boolean,
    var webGrid: String? = null,
    var avTurnAcclServers: TurnServer? = null,
    var ssTurnAcclServers: TurnServer? = null
)

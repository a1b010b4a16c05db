package com.zoho.vertortc

//Video state and allowed actions

data class VideoStateNew(
    var localVideoAllowed: Boolean = true,
    var remoteVideoAllowed: Boolean = true,
    var localVideoEnabled: Boolean = true, //represents local Video state
    var remoteVideoEnabled: Boolean = true, //represents whether remote side has video or not
    var allowedActions : ArrayList<String> = arrayListOf("mute", "unmute"),
)

/*
 * Turns STUN URLs into one WebRTC IceServer each, built once at construction.
 */
package com.zoho.vertortc

import org.webrtc.PeerConnection.IceServer

data class StunServer(
    var urls: List<String>
) {
    var stunsList: ArrayList<IceServer> = ArrayList()
    init {
        for(element in urls){
            stunsList.add(IceServer(element))
        }
    }
}

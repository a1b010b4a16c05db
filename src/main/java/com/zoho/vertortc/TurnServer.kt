/*
 * Turns TURN URLs into IceServers sharing one username and credential, built once at construction;
 * later field changes don't rebuild the list.
 */
package com.zoho.vertortc

import org.webrtc.PeerConnection.IceServer

data class TurnServer(
    var urls: List<String>,
    var credential: String,
    var username: String
) {
    var turnsList: ArrayList<IceServer> = ArrayList()
    init {
        for(element in urls){
            turnsList.add(IceServer(element,username,credential))
        }
    }
}

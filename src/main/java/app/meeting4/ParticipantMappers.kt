/*
 * Wraps one set of server credentials into a single-element list of ReportStates.IceServer,
 * passing servers, user name and credential in that order.
 */
package app.meeting4

import app.media.webrtc.ReportStates
import app.net.ServerCredentials

fun ServerCredentials.toParticipantList(): ArrayList<ReportStates.IceServer> =
    ArrayList<ReportStates.IceServer>().apply {
        add(
            ReportStates.IceServer(
                this@toParticipantList.servers,
                this@toParticipantList.userName,
                this@toParticipantList.credential,
            ),
        )
    }

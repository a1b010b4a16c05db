/*
 * Builds a MexData message from the given unique id, user id and entity id and sends it over the
 * client session's request channel.
 */
package app.meeting4

import app.mex.MexData

class SendRequestCoroutine2(private val client: MeetingsClient, private val uniqueId:String , private val userId: String, private val entityId:String) {


    suspend fun run() {

        val session = client.session
        val mexData = MexData(uniqueId)
        mexData.userId = userId
        mexData.entityId = entityId

        session.requestChannel.sendRequest(mexData)


    }
}

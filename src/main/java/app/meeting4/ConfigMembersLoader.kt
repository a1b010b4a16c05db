/*
 * Admits every waiting-room member of one conference in a single bulk request. It reads the list
 * from the local store, sends it to the repository, and marks peer notifications locally only when
 * that request succeeds.
 */
package app.meeting4

class ConfigMembersLoader(
    private val controller: MeetingController,
    private val confId: String
) {

    suspend fun load(): MeetingsClientResult<Unit> {
        // Get the waiting room list from the database
        val fetchWaitingRoomMembers = controller.localDataSource.GetWaitingRoomMembers(withConfId = confId)
        // If the local read fails, its failure is returned and no request is sent.
        if(!fetchWaitingRoomMembers.isSuccess) return fetchWaitingRoomMembers.flatten()
        val waitingRoomMembers = fetchWaitingRoomMembers.getOrThrow().collectToList()

        // Then send a bulk admit request using the list
        val apiResult = controller.repository.BulkAdmit(
            currentConfId = confId,
            bulkUserList = waitingRoomMembers
        )

        // A failed bulk admit leaves local data untouched.
        if(apiResult.isSuccess) {
            controller.localDataSource.UpdatePeerNotificationStatus(
                currentConfId = confId
            )
        }

        return fetchWaitingRoomMembers.withValue(apiResult.toResult()).flatten()
    }

}

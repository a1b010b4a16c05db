/*
 * Joins meetingId for a user and returns the join result whether or not it succeeded. Only on
 * success does it run a second call that stores the joined meeting for the current user. Both
 * calls are handed Dispatchers.IO.
 */
package app.meeting4

class JoinMeetingSuspend(
    private val repository: MeetingsController,
    private val meetingId: String,
) {

    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope): RequestResult<*> {
        val meetingsApi = repository.meetingsApi
        // the user of the loaded meeting takes precedence over the session user
        val userId = repository.meetingInfo?.userId ?: repository.session?.user?.userId!!
        val result = vf0.k_2.g(
            kotlinx.coroutines.Dispatchers.IO,
            JoinMeetingCall(null, meetingsApi, meetingId, userId)
        ) as RequestResult<*>
        if (result.isSuccess()) {
            val dataSource = repository.dataSource
            // This reads the state's current user, not userId above, and throws if it is null.
            val currentUserId = repository.state.currentUser?.userId!!
            vf0.k_2.g(kotlinx.coroutines.Dispatchers.IO, StoreJoinedMeetingCall(dataSource, meetingId, currentUserId, null))
        }
        return result
    }
}

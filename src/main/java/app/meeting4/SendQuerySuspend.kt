package app.meeting4

class SendQuerySuspend(
    private val repository: MeetingsController,
    private val sessionId: String?,
) {

    suspend operator fun invoke(scope: vf0.s0_2) =
        vf0.k_2.g(vf0.l1_2.c(), SendQueryCall(null, repository.meetingsApi, sessionId))
}

package app.meeting4

class MeetingsRepository(val meetingsAPIHandler: MeetingApi) {

    /**
     * Suspends until the wrapped coroutine yields a RequestResult. Both methods pass the same
     * context to the same helper.
     */
    suspend fun joinMeeting(key: String, url: String, data: String, time: Long?): RequestResult {
        return vf0.k_2.g(vf0.l1_2.c(), MeetingRequestCoroutine(this, key, url, data, time))
    }

    suspend fun updateMeetingState(key: String, endpoint: Endpoint, items: List<*>, firstFlag: Boolean, secondFlag: Boolean, time: Long?): RequestResult {
        return vf0.k_2.g(vf0.l1_2.c(), SendIceCandidatesContinuation(this, key, endpoint, items, firstFlag, secondFlag, time))
    }
}

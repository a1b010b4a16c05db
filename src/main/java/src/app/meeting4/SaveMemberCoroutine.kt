package app.meeting4

@Suppress("UNUSED_EXPRESSION")
private class SaveMemberCoroutine(
    private val controller: MeetingController,
    private val userId: String,
    private val streamType: StreamType,
    private val iceCandidates: List<String>,
    private val isReconnection: Boolean,
    private val subCategory: SubCategory,
) {
    suspend operator fun invoke() {
        // isMuted is always sent as false. The subcategory id comes from orZero().
        controller.repository.updateMeetingState(
            userId = userId,
            streamType = streamType,
            iceCandidates = iceCandidates,
            isMuted = false,
            isReconnection = isReconnection,
            subCategoryId = subCategory.orZero()
        )
    }
}

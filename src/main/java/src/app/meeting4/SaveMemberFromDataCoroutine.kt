package app.meeting4

@Suppress("UNUSED_EXPRESSION")
private class SaveMemberFromDataCoroutine(
    private val controller: MeetingController,
    private val userId: String,
    private val streamType: StreamType,
    private val data: SetAnswerData,
) {
    suspend operator fun invoke() {
        // Same update as SaveMemberCoroutine, but candidates, reconnection flag and subcategory
        // come from the answer data.
        controller.repository.updateMeetingState(
            userId = userId,
            streamType = streamType,
            iceCandidates = data.iceCandidates,
            isMuted = false,
            isReconnection = data.reconnection,
            subCategoryId = data.subCategory.orZero()
        )
    }
}

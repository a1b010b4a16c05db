package app.meeting4

/**
 * Input for applying an answer: gathered candidates, whether this is a reconnection, and the
 * subcategory.
 */
internal data class SetAnswerData(
    val iceCandidates: List<IceCandidate>,
    val reconnection: Boolean,
    val subCategory: SubCategory,
)

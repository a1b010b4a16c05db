/*
 * Immutable bundle of ICE candidates, a reconnection flag and a subCategory.
 */
package app.meeting4

data class SetAnswerData(
    val iceCandidates: List<IceCandidate2>,
    val reconnection: Boolean,
    val subCategory: SubCategory,
)

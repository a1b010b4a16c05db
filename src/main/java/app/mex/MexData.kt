/*
 * Carries a message; the body-declared userId and entityId stay out of equality checks.
 */
package app.mex

data class MexData(
    val message: String,
) {
    var userId: String? = null
    var entityId: String? = null

    override fun toString(): String = "MexData(message=$message, userId=$userId, entityId=$entityId)"
}

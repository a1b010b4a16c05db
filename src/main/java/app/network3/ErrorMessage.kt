/*
 * An Exception that carries its cause, a message and the ErrorType of the failure.
 */
package app.network3

data class ErrorMessage(
    val exception: Exception,
    override val message: String?,
    val error: ErrorType,
) : Exception(exception) {
    override fun toString(): String = "ErrorMessage(exception=$exception, message=$message, error=$error)"
}

package app.network3

data class ErrorWithCause(
    val exception: Exception,
    override val message: String?,
    val error: ErrorType,
) : Exception(exception) {
    override fun toString(): String = "ErrorMessage(exception=$exception, message=$message, error=$error)"
}

/*
 * Exception type for invalid UI state, optionally carrying a cause.
 */
package app.state

class IllegalUiStateException : IllegalStateException {
    constructor(message: String) : super(message, null)
    constructor(message: String, cause: Throwable?) : super(message, cause)
}

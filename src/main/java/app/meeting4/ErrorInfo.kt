/*
 * Holds the error, message and code of a failed call. Two instances are equal when all three
 * fields match, and null only matches null.
 */
package app.meeting4

class ErrorInfo(val error: String?, val message: String?, val code: Int?) {
    override fun equals(other: Any?): Boolean {
        if (other !is ErrorInfo) return false
        return error == other.error && message == other.message && code == other.code
    }

    // The field hashes are multiplied together, so any null field yields 0.
    override fun hashCode(): Int {
        return 31 * (error?.hashCode() ?: 0) * (message?.hashCode() ?: 0) * (code?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "{error=$error, message=$message, code=$code}"
    }
}

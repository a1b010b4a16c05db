/*
 * Nullable error, message and code, compared field by field.
 */
package app.meeting4

internal class ErrorInfo2(val error: String?, val message: String?, val code: Int?) {
    override fun equals(other: Any?): Boolean {
        return if (other is ErrorInfo2) {
            error == other.error && message == other.message && code == other.code
        } else false
    }

    override fun hashCode(): Int {
        // The hash multiplies the field hashes, so any null field makes it zero; equal objects
        // still hash alike.
        var r = (error?.hashCode() ?: 0) * (31)
        r = r * (message?.hashCode() ?: 0)
        return r * (code?.hashCode() ?: 0)
    }
    override fun toString(): String = "{error=" + error + ", message=" + message + ", code=" + code + "}"
}

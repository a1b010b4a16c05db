/*
 * Pairs an error category with an optional human-readable message.
 */
package app.files

data class ErrorObj(val code: ErrorCode, val message: String? = null){
    enum class ErrorCode {
        UNKNOWN_ERROR, PERMISSION_DENIED, INVALID_REQUEST
    }
}

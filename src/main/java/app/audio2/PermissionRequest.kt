/*
 * Pairs a capture target with the callback that receives a boolean outcome.
 */
package app.audio2

data class PermissionRequest(
    val permission: CaptureTarget,
    val onResult: (Boolean) -> Unit
)

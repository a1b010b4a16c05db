/*
 * Pairs a CaptureTarget with a requested flag that defaults to false.
 */
package app.autojoin

import app.audio2.CaptureTarget

data class PreviewPagePermissionState(val permission: CaptureTarget, val isRequested: Boolean = false)

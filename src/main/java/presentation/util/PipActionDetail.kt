/*
 * Carries one picture-in-picture button's label, icon, PendingIntent request code and action
 * string.
 */
package presentation.util

internal data class PipActionDetail(
    val description: String,
    val iconDrawable: Int,
    val requestCode: Int = 0,
    val action: String,
)

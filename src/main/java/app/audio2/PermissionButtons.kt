/*
 * Holds fixed text labels for allow, deny and settings buttons as composables that fit a
 * Row-scoped button content slot.
 */
package app.audio2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PermissionButtons {
	val allowButtonLambda: @Composable (RowScope.() -> Unit) = { Text(text = "Allow") }

	val denyButtonLambda: @Composable (RowScope.() -> Unit) = { Text(text = "Deny") }

	val settingsButtonLambda: @Composable (RowScope.() -> Unit) = { Text(text = "Settings") }
}

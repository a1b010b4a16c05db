/*
 * Holds one dropdown menu entry: its label, click callback, enabled flag and optional composable
 * icons.
 */
package participant.ui

import androidx.compose.runtime.Composable

data class DropdownDataV1(
    val leadingIcon: @Composable (() -> Unit)? = null,
    val trailingIcon: @Composable (() -> Unit)? = null,
    val enabled: Boolean = true,
    val text: String,
    val onClick: () -> Unit
)

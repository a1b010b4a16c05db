/*
 * Holds one dropdown entry's text, optional leading and trailing icons, text size (18.sp unless
 * set) and the click action it runs.
 */
package app.composeui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class DropdownData(
    val leadingIcon: @Composable (() -> Unit)? = null,
    val trailingIcon: @Composable (() -> Unit)? = null,
    val text: String,
    val textSize: TextUnit = 18.sp,
    val onClick: () -> Unit,
)

/*
 * Holds one alert button's label, text color and click handler.
 */
package session.view

import androidx.compose.ui.graphics.Color

internal data class AlertButton(
    val text: String,
    val textColor: Color = Color.Unspecified,
    val onClick: () -> Unit = { }
)

/*
 * Holds two reusable composable row labels, one showing a plus sign and one a minus sign.
 */
package app.meeting.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletons3 {
    val lambdaPlus: @Composable (RowScope.() -> Unit) = { Text("+") }

    val lambdaMinus: @Composable (RowScope.() -> Unit) = { Text("-") }
}

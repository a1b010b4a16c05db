/*
 * Holds one shared composable lambda that shows a single "Next" text.
 */
package ui.tooling.singletons

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object PreviewActivitySingletons {
    val lambda1: @Composable () -> Unit = {
        Text("Next")
    }
}

/*
 * Holds three shared composable lambdas, each created once and rendering nothing.
 */
package ui.tooling.singletons

import androidx.compose.runtime.Composable

internal object ComposeViewAdapterSingletons {
    // Empty composable content.
    val lambda1: @Composable () -> Unit = {}

    val lambda2: @Composable () -> Unit = {}

    val lambda3: @Composable () -> Unit = {}
}

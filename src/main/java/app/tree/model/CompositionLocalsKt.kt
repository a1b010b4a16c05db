/*
 * Optional TreeContainer set for composition; null when no value is provided.
 */
package app.tree.model

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalTreeContainers: ProvidableCompositionLocal<Set<TreeContainer>?> =
    staticCompositionLocalOf { null }

/*
 * Scope whose scale and align modifiers both write into one shared data object and chain that
 * object onto the modifier.
 */
package media.player.ui

import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ZoomLayoutScopeInstance : ZoomLayoutScope {

    /**
     * One instance is shared by every call, so a later call overwrites the earlier value.
     */
    val data by lazy { ZoomLayoutData() }

    override fun Modifier.scale(scaleType: ZoomScaleType): Modifier =
        then(data.apply {
            this.scaleType = scaleType
        })

    @Stable
    override fun Modifier.align(alignment: Alignment): Modifier =
        then(data.apply {
            this.alignment = alignment
        })
}

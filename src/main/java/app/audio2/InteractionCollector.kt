/*
 * Maps press events to the node's scale animations: a press shrinks it toward the touch point, and
 * a release or cancel springs it back.
 */
package app.audio2

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

internal class InteractionCollector(
	private val node: ScaleIndicationNode
) : suspend (Interaction) -> Unit {
	override suspend fun invoke(value: Interaction) {
		// Hover, focus and other interactions fall through and leave the scale unchanged.
		when (value) {
			is PressInteraction.Press -> node.animateToPressed(value.pressPosition)
			is PressInteraction.Release -> node.animateToResting()
			is PressInteraction.Cancel -> node.animateToResting()
			else -> {
			}
		}
	}
}

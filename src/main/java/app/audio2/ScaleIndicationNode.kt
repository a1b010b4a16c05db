/*
 * Draws its content scaled around the last press point, using a spring-animated scale. On attach
 * it collects the interaction source and passes each event to InteractionCollector, which calls
 * the animate methods. collectLatest cancels the running handler when a new event arrives, so a
 * release interrupts an unfinished press animation.
 */
package app.audio2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class ScaleIndicationNode(
	private val interactionSource: InteractionSource
) : Modifier.Node(), DrawModifierNode {

	/**
	 * Rests at 1 and springs to 0.9 while pressed, so pressed content shrinks by 10%.
	 */
	val scale = Animatable(initialValue = 1f)

	var transformOrigin: Offset = Offset.Zero

	override fun onAttach() {
		coroutineScope.launch {
			interactionSource.interactions
				.collectLatest(InteractionCollector(this@ScaleIndicationNode))
		}
	}

	override fun onDetach() {

	}

	override fun ContentDrawScope.draw() {
		val scaleValue = scale.value
		val transformOrigin = transformOrigin
		val currentSize = drawContext.size
		drawContext.canvas.save()
		try {
			// scale the content around the last press position
			drawContext.transform.scale(scaleValue, scaleValue, transformOrigin)
			drawContent()
		} finally {
			drawContext.canvas.restore()
			drawContext.size = currentSize
		}
	}

	suspend fun animateToPressed(pressPosition: Offset) {
		transformOrigin = pressPosition
		scale.animateTo(0.9f, spring())
	}

	suspend fun animateToResting() {
		scale.animateTo(1f, spring())
	}
}

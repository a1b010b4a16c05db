/*
 * Holds guide positions, both zero by default, and a grid offset defaulting to 96.
 */
package com.zoho.shapes.editor.renderer

data class GuideAndGridsValue(
	val horizontalGuideValue:Float = 0F,
	val verticalGuideValue:Float = 0F,
	val gridsOffset:Float = 96F
)

/*
 * Color picker for the text color of the selected shape. Picked colors go to the view model as a
 * custom font color update and, while choosing, as a fake text color update. On each selection
 * change the picker closes when the text has no paragraphs, or loads the color of the first text
 * portion when that portion has a solid fill.
 */
package com.zoho.whiteboardeditor.view

import app.canvas.event.EditorAction
import androidx.navigation.findNavController
import inject.Injectable
import app.obtato.ColorPickerFragment
import resources.AppResources
import app.shape.selection.ShapeSelectionUiModel
import com.zoho.shapes.util.PaintUtil

@Injectable
class TextCustomColorFragment  : ColorPickerFragment() {



    override fun applyColorComponents(color: List<Float>) {
        editorViewModel.handleAction(
            EditorAction.ShapeAction.TextUpdateAction.UpdateCustomFontColor(color)
        )
    }


    override fun onColorSelected(colorValue: Int) {
        if (uiModel.shapeObjects.isNotEmpty()) {
            // Only the first shape in the map's iteration order is checked; others are ignored.
            val shapeObject = uiModel.shapeObjects.values.first()
            if (shapeObject.hasShape() && shapeObject.shape.hasTextBody()) {
                editorViewModel.handleAction(EditorAction.ShapeAction.FakeUpdateAction.TextColorFakeUpdate(colorValue))
            }
        }
    }

    override fun onSelectionChanged(shapeSelectionUiModel: ShapeSelectionUiModel) {

        val navBackStackEntry = requireView().findNavController().currentBackStackEntry

        // Acts only while this picker is the current navigation destination and something is
        // selected.
        if (navBackStackEntry?.destination?.id == AppResources.ViewIds.textColorPickerFragment && shapeSelectionUiModel.shapeObjects.isNotEmpty()) {

            val shapeObject = shapeSelectionUiModel.shapeObjects.values.first()
            if (shapeObject.hasShape() && shapeObject.shape.hasTextBody()) {

                val textBody = shapeObject.shape.textBody
                // With no paragraphs there is no color to show, so the picker is popped; a first
                // portion without a solid fill leaves the picker open unchanged.
                if (textBody.parasList.isEmpty()) {
                    requireView().findNavController().popBackStack()
                } else if(textBody.parasList[0].portionsList.isNotEmpty() && textBody.parasList[0].portionsList[0].props.hasFill() && textBody.parasList[0].portionsList[0].props.fill.hasSolid()){

                    // The color of the first portion of the first paragraph stands for the whole
                    // text.
                    val hsv = PaintUtil.HSVtoRGB(
                            textBody.parasList[0].portionsList[0].props.fill.solid.color.hsb.hue,
                            textBody.parasList[0].portionsList[0].props.fill.solid.color.hsb.saturation,
                            textBody.parasList[0].portionsList[0].props.fill.solid.color.hsb.brightness



                    )!!
                    // Each component is multiplied by 255 and truncated, so 0.5 becomes 127.
                    updateColor(hsv.map { it * 255f }.map { it.toInt() })

                }


            }

        }

    }


}

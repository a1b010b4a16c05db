/*
 * Color picker for the stroke of the selected shapes. Picked colors are sent to the view model as
 * a stroke color update and, while a color is being chosen, as a fake update. On each selection
 * change the picker either closes, when the selected shapes do not share a stroke, or loads the
 * first shape's stroke color.
 */
package com.zoho.whiteboardeditor.view

import app.canvas.event.EditorAction
import androidx.navigation.findNavController
import inject.Injectable
import app.obtato.ColorPickerFragment
import resources.AppResources
import app.shape.selection.ShapeSelectionUiModel
import com.zoho.shapes.util.PaintUtil
import com.zoho.shapes.util.ShapeObjectUtil

@Injectable
class StrokeCustomColorFragment  : ColorPickerFragment() {

    override fun applyColorComponents(color: List<Float>) {
        editorViewModel.handleAction(EditorAction.ShapeAction.UpdateStrokeColor(color))
    }


    override fun onColorSelected(colorValue: Int) {
        // Nothing is sent when the selection is empty or the strokes differ between shapes.
        if (uiModel.shapeObjects.isNotEmpty()) {
            if (uiModel.isStrokeSetForAllShapes) {
                uiModel.shapeObjects.values.toTypedArray()[0].run {
                }
                editorViewModel.handleAction(EditorAction.ShapeAction.FakeUpdateAction.StrokeColorFakeUpdate(colorValue))
            }
        }
    }

    override fun onSelectionChanged(shapeSelectionUiModel: ShapeSelectionUiModel) {

        val navBackStackEntry = requireView().findNavController().currentBackStackEntry

        // Acts only while this picker is the current navigation destination and something is
        // selected.
        if (navBackStackEntry?.destination?.id == AppResources.ViewIds.colorPickerFragment && shapeSelectionUiModel.shapeObjects.isNotEmpty()) {


            if (!shapeSelectionUiModel.isStrokeSetForAllShapes) {
                requireView().findNavController().popBackStack()
            } else {
                val shape = shapeSelectionUiModel.shapeObjects.values.toTypedArray()[0]
                // !! throws if the shape has no properties, and strokesList[0] throws if the list
                // is empty.
                val propertiesModel = ShapeObjectUtil.getShapeProps(shape)!!
                val hsv = PaintUtil.HSVtoRGB(


                        propertiesModel.strokesList[0].fill.solid.color.hsb.hue,
                        propertiesModel.strokesList[0].fill.solid.color.hsb.saturation,
                        propertiesModel.strokesList[0].fill.solid.color.hsb.brightness


                )!!

                // Each component is multiplied by 255 and truncated, so 0.5 becomes 127.5 and then
                // 127.
                updateColor(hsv.map { it * 255f }.map { it.toInt() })


            }
        }
    }


}

package com.zoho.whiteboardeditor.view

import Show.Fields
import androidx.navigation.findNavController
import app.canvas.event.EditorAction
import app.obtato.ColorPickerFragment
import app.shape.selection.ShapeSelectionUiModel
import com.zoho.shapes.util.PaintUtil
import com.zoho.shapes.util.ShapeObjectUtil
import inject.Injectable
import resources.AppResources

/**
 * The fill tab's custom colour picker (FillColorFragment navigates to it): a colour dragged previews the selection's fill
 * (EditorState's ShapeFillFakeUpdate), one applied fills it; it shows the first selected shape's solid fill.
 */
@Injectable
class FillCustomColorFragment : ColorPickerFragment() {

    override fun applyColorComponents(color: List<Float>) {
        editorViewModel.handleAction(EditorAction.ShapeAction.UpdateFillColor(color))
    }

    override fun onColorSelected(colorValue: Int) {
        if (uiModel.shapeObjects.isNotEmpty() && uiModel.isFillTypeSame) {
            editorViewModel.handleAction(EditorAction.ShapeAction.FakeUpdateAction.ShapeFillFakeUpdate(colorValue))
        }
    }

    override fun onSelectionChanged(shapeSelectionUiModel: ShapeSelectionUiModel) {
        if (requireView().findNavController().currentBackStackEntry?.destination?.id != AppResources.ViewIds.colorPicker ||
            shapeSelectionUiModel.shapeObjects.isEmpty()) return
        val fill = ShapeObjectUtil.getShapeProps(shapeSelectionUiModel.shapeObjects.values.first())?.fillsList?.firstOrNull()
        // Shapes without one common solid fill have no single colour to show, so the picker closes.
        if (!shapeSelectionUiModel.isFillTypeSame || fill == null || fill.type != Fields.FillField.FillType.SOLID) {
            requireView().findNavController().popBackStack()
        } else {
            val hsb = fill.solid.color.hsb
            updateColor(PaintUtil.HSVtoRGB(hsb.hue, hsb.saturation, hsb.brightness)!!.map { (it * 255f).toInt() })
        }
    }
}

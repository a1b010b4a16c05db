package com.zoho.whiteboardeditor.view

import Show.Fields
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.canvas.event.EditorAction.ShapeAction
import app.colors.ColorPalette
import app.obtato.EditorBaseFragment
import app.shape.selection.ShapeSelectionUiModel
import com.zoho.shapes.util.PaintUtil
import com.zoho.shapes.util.ShapeObjectUtil
import inject.Injectable
import resources.AppResources
import ui.colorpalette.ColorPaletteAdapter

/**
 * The stroke tab of the format sheets (the shape sheet's ShapeEditorFragment, the picture sheet's PlaceholderFragment,
 * the connector sheet StrokeConnectorFragment): the selection's first stroke on or off, its colour from the palette and
 * its width, each sent to the editor; a custom colour opens the sheet's colour picker ([openColorPicker], by the
 * subclass's navigation). Its header (image and toolbar) shows when the tab stands alone; the tabbed sheets hide it.
 */
@Injectable
abstract class BaseStrokeFragment : EditorBaseFragment() {
    abstract fun openColorPicker()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(AppResources.LayoutIds.strokePanel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SwitchCompat>(AppResources.ViewIds.strokeSwitch)!!.setOnClickListener {
            val fillType = if ((it as SwitchCompat).isChecked) Fields.FillField.FillType.SOLID else Fields.FillField.FillType.NONE
            editorViewModel.handleAction(ShapeAction.UpdateStrokeFillType(fillType))
        }
        view.findViewById<View>(AppResources.ViewIds.strokeCustomColor)!!.setOnClickListener { openColorPicker() }
        view.findViewById<NumberPicker>(AppResources.ViewIds.strokeWidthPicker)!!.setListener { width ->
            editorViewModel.handleAction(ShapeAction.UpdateStrokeWidth(width.toInt()))
        }
        view.findViewById<RecyclerView>(AppResources.ViewIds.strokeColorList)!!.apply {
            layoutManager = GridLayoutManager(context, ColorPalette.hsvPresets.size)
            adapter = ColorPaletteAdapter { hsb -> editorViewModel.handleAction(ShapeAction.UpdateStrokeColor(hsb)) }
        }
    }

    /** Shows the first selected shape's first stroke: on or off, its width and, when on, its colour among the palette's. */
    override fun onSelectionChanged(shapeSelectionUiModel: ShapeSelectionUiModel) {
        val view = view ?: return
        val stroke = ShapeObjectUtil.getShapeProps(shapeSelectionUiModel.shapeObjects.values.first())?.strokesList?.firstOrNull()
        val strokeOn = stroke != null && stroke.fill.type != Fields.FillField.FillType.NONE
        view.findViewById<SwitchCompat>(AppResources.ViewIds.strokeSwitch)!!.isChecked = strokeOn
        stroke?.let { view.findViewById<NumberPicker>(AppResources.ViewIds.strokeWidthPicker)!!.setValueWithinRange(it.width) }
        val color = if (strokeOn) {
            val hsb = stroke!!.fill.solid.color.hsb
            PaintUtil.HSVtoRGB(hsb.hue, hsb.saturation, hsb.brightness).map { (it * 255f).toInt() }.let { Color.rgb(it[0], it[1], it[2]) }
        } else Color.WHITE
        val palette = view.findViewById<RecyclerView>(AppResources.ViewIds.strokeColorList)!!.adapter as ColorPaletteAdapter
        palette.setData(ColorPalette.colors(), ColorPalette.hsvPresets, color, ColorPaletteAdapter.FillMode.NONE, strokeOn)
    }
}

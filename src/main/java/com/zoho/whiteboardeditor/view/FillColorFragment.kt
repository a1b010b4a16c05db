/*
 * Shows a fill on/off switch, a color palette grid and a custom-color entry for the current shape
 * selection. When the selection changes, onSelectionChanged reads the first fill of the first
 * selected shape and uses it to set the switch and enable the controls. It then turns that fill's
 * HSB into 0–255 RGB and defers bindPalette with post, since columnCount divides the
 * RecyclerView's current width. Palette taps and switch clicks reach editorViewModel as
 * UpdateFillColor actions. The binding is valid only between onCreateView and onDestroyView.
 */
package com.zoho.whiteboardeditor.view

import Show.Fields
import app.canvas.event.EditorAction
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.obtato.EditorBaseFragment
import app.colors.ColorPalette
import com.zoho.shapes.ColorProtos
import com.zoho.shapes.util.PaintUtil
import com.zoho.shapes.util.ShapeObjectUtil
import app.binding2.SettingsListBinding
import inject.Injectable
import kotlin.math.min
import ui.colorpalette.ColorPaletteAdapter
import resources.AppResources
import app.shape.selection.ShapeSelectionUiModel
import app.shape.selection.isShapeOnly
import app.whiteboard.ColorPickerLaunch
import app.whiteboard.Whiteboard

@Injectable
class FillColorFragment : EditorBaseFragment() {

    private var binding: SettingsListBinding? = null

    fun getBinding(): SettingsListBinding {
        return binding!!
    }

    override fun onSelectionChanged(shapeSelectionUiModel: ShapeSelectionUiModel) {
        // With an empty selection or no shape, the method returns early and the UI keeps its
        // previous state.
        if (shapeSelectionUiModel.shapeObjects.isNotEmpty() && shapeSelectionUiModel.hasShape) {
            val shapeProperties = ShapeObjectUtil.getShapeProps(shapeSelectionUiModel.shapeObjects.values.first())
            // The switch is on only if the first fill exists, is not NONE, and every selected
            // shape has the same fill type. Only the first shape in the map's order is inspected.
            val isToggleOn = if (shapeProperties.fillsList.isNotEmpty() &&
                shapeProperties.fillsList[0].type != Fields.FillField.FillType.NONE &&
                shapeSelectionUiModel.isFillTypeSame
            ) true else false

            getBinding().toggleSwitch.isChecked = isToggleOn

            view?.findViewById<TextView>(AppResources.ViewIds.customColor)
                ?.apply {
                    // Custom color stays disabled for mixed selections or when the fill is off.
                    isEnabled = shapeSelectionUiModel.isShapeOnly() && isToggleOn
                }

            getBinding().toggleSwitch.isEnabled = shapeSelectionUiModel.isShapeOnly()

            // When the switch is off, the default HSB is converted but never shown, because
            // bindPalette then uses white.
            val hsb = if (isToggleOn) shapeProperties.fillsList[0].solid.color.hsb else ColorProtos.Color.HSBModel.getDefaultInstance()

            // Each HSVtoRGB component is scaled and truncated, so 1.0 becomes 255 and 0.5 becomes
            // 127. Despite its name, the list holds RGB integers.
            val currentColorHsv =
                PaintUtil.HSVtoRGB(hsb.hue, hsb.saturation, hsb.brightness)
                    .map { (it * 255f).toInt() }

            val recyclerView = requireView().findViewById<RecyclerView>(AppResources.ViewIds.colorList)!!

            requireView().post {
                bindPalette(recyclerView, isToggleOn, currentColorHsv)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SettingsListBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released in onDestroyView, so getBinding() throws if called after that.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SwitchCompat>(AppResources.ViewIds.fillSwitch)!!
            .setOnClickListener { view ->
                onToggleClicked(view)
            }
        view.findViewById<TextView>(AppResources.ViewIds.customColor)!!
            .setOnClickListener { view ->
                onCustomColorClicked(view)
            }
    }

    /**
     * The adapter passes the tapped color's components, and they are forwarded unchanged.
     */
    internal fun onPaletteColorsChanged(colors: List<Float>) {
        editorViewModel.handleAction(EditorAction.ShapeAction.UpdateFillColor(colors))
    }

    private fun onToggleClicked(view: View) {
        // CompoundButton flips its checked state before calling the click listener, so isChecked
        // already holds the new state. Turning the switch on applies the last HSV preset. Turning
        // it off sends an empty list, which removes the fill.
        if (getBinding().toggleSwitch.isChecked) {
            editorViewModel.handleAction(EditorAction.ShapeAction.UpdateFillColor(ColorPalette.hsvPresets.last()))
        } else {
            editorViewModel.handleAction(EditorAction.ShapeAction.UpdateFillColor(emptyList()))
        }
    }

    private fun onCustomColorClicked(view: View) {
        // Missing arguments count as false; the flag chooses the external picker
        // over navigation.
        if (arguments?.getBoolean("customColorPicker", false) == true) {
            Whiteboard.getErrorState().value = Whiteboard.getErrorState().value?.copy(
                launchColorPicker = ColorPickerLaunch.FILL
            )
        } else {
            // Navigation happens only while the fill screen is the current destination, so a
            // repeated tap after leaving it does nothing.
            requireView().findNavController().currentBackStackEntry?.run {
                if (destination.id == AppResources.ViewIds.fillFragment) {
                    requireView().findNavController().navigate(AppResources.ViewIds.colorPicker)
                }
            }
        }
    }

    private fun bindPalette(view: RecyclerView, toggle: Boolean, currentColorRgb: List<Int>) {
        val columnCount: Int = columnCount(view, view.context)

        val defaultPresets = ColorPalette.colors()

        view.layoutManager = GridLayoutManager(view.context, columnCount)
        // A new adapter is created on every rebind, bound to onPaletteColorsChanged.
        view.adapter = ColorPaletteAdapter(::onPaletteColorsChanged)
        val currentColor = if (toggle) {
            Color.rgb(currentColorRgb[0], currentColorRgb[1], currentColorRgb[2])
        } else {
            Color.WHITE
        }
        (view.adapter as ColorPaletteAdapter).setData(
            defaultPresets,
            hsbList = ColorPalette.hsvPresets,
            currentColor,
            ColorPaletteAdapter.FillMode.FILL,
            toggle
        )
    }

    companion object {

        /**
         * The column count is the container width divided by the item size, rounded down and
         * capped at 6. For example, 1000 px / 120 px gives 8.33, which becomes 8 and then 6. A
         * container width of 0 gives 0.
         */
        fun columnCount(contaier: ViewGroup, context: Context): Int {
            val columnWidth = context.resources.getDimension(AppResources.Dimens.colorItemSize)
            val max = min((contaier.width / (columnWidth)).toInt(), 6)
            return max
        }

    }

}

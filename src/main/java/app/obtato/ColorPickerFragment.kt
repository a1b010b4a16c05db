/*
 * Hosts a color-picker panel whose subclasses get each picked color through onColorSelected and a
 * committed change through applyColorComponents. updateColor seeds the panel with a starting RGB
 * triple. That triple is the reference for the "changed" test and is the color reported again when
 * the view is torn down. While the user drags, onColorChanging fills the new-color preview and hex
 * label and forwards the color. onColorChanged rebinds the update button so that a press applies
 * the latest settled color.
 */
package app.obtato

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.binding2.ColorPickerPanelBinding
import app.shape.selection.WhiteBoardShapeUtil
import com.zoho.whiteboardeditor.colorPalette.WhiteBoardColorPicker
import inject.Injectable
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI.setupWithNavController
import resources.AppResources

@Injectable
abstract class ColorPickerFragment : EditorBaseFragment() {
    abstract fun onColorSelected(color: Int)

    abstract fun applyColorComponents(list: List<Float>)

    private var dialog: androidx.appcompat.app.AlertDialog? = null

    /**
     * Upper-case "#RRGGBB" text of the last color shown, with the alpha byte dropped.
     */
    var hexColor: String? = null

    private var binding: ColorPickerPanelBinding? = null
    private val requireBinding: ColorPickerPanelBinding
        get() = binding!!

    /**
     * Starting color as [red, green, blue]. It stays empty until updateColor runs, and while empty
     * both the restore in onDestroyView and the change test in applyColorIfChanged are skipped.
     */
    var rgbValues: List<Int> = mutableListOf()
        private set

    fun onToolbarNavigate(view: View) {
        requireActivity().runOnUiThread(Runnable {
            popBackStack()

        })
    }

    fun popBackStack() {
        requireView().findNavController().popBackStack()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = ColorPickerPanelBinding.inflate(
            inflater,
            container,
            false
        )
        this.binding = binding


        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null


    }

    override fun onDestroyView() {
        if (dialog?.isShowing == true) dialog?.dismiss()
        // The final onColorSelected call as the view closes carries the color from updateColor,
        // not the last dragged one.
        if (rgbValues.isNotEmpty()) {
            onColorSelected(Color.rgb(rgbValues[0], rgbValues[1], rgbValues[2]))
        }
        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding!!.appBar.toolbar
        setupWithNavController(toolbar, view.findNavController())
        toolbar.setNavigationIcon(AppResources.Drawables.navigationIcon)
        toolbar.setNavigationOnClickListener { v -> onToolbarNavigate(v) }

        val binding = binding!!

        binding.colorPicker.setColorChangedListener(object : WhiteBoardColorPicker.ColorChangeListener {
            override fun onColorChanging(color: Int) {


                view.findViewById<View>(AppResources.ViewIds.newColorPreview)!!
                    .setBackgroundColor(color)

                // toHexString of an opaque color gives eight digits "ffRRGGBB" and substring(2)
                // strips the alpha pair, e.g. Color.rgb(255, 128, 0) = 0xFFFF8000 gives "#FF8000".
                hexColor =
                    "#" + Integer.toHexString(color).uppercase().substring(2)

                view.findViewById<TextView>(AppResources.ViewIds.hexText)!!.text =
                    hexColor
                onColorSelected(color)

            }

            override fun onColorChanged(color: Int) {
                val binding = this@ColorPickerFragment.binding!!


                // The listener is replaced on every settled change, so a press applies only the
                // most recent color.
                binding.updateColorBtn.setOnClickListener { v -> applyColorIfChanged(color, v) }
            }
        })
    }

    fun updateColor(rgbList: List<Int>) {
        rgbValues = rgbList
        val hexColorValue =
            "#" + Integer.toHexString(Color.rgb(rgbList[0], rgbValues[1], rgbValues[2])).uppercase()
                .substring(2)
        this.hexColor = hexColorValue

        val whiteBoardColorPicker = requireView().findViewById<WhiteBoardColorPicker>(AppResources.ViewIds.colorPicker)!!




        if (rgbValues.isNotEmpty()) {


            // Moves the picker to the starting color and fills both previews with it, so new and
            // previous previews match until the user drags.
            whiteBoardColorPicker.setColorFromRgb(
                rgbValues[0].toFloat(), rgbValues[1].toFloat(), rgbValues[2].toFloat()
            )
            requireView().findViewById<TextView>(AppResources.ViewIds.hexText)!!
                .setText(hexColor)
            requireView().findViewById<View>(AppResources.ViewIds.previousColorPreview)!!
                .setBackgroundColor(Color.rgb(rgbValues[0], rgbValues[1], rgbValues[2]))

            requireView().findViewById<View>(AppResources.ViewIds.newColorPreview)!!
                .setBackgroundColor(Color.rgb(rgbValues[0], rgbValues[1], rgbValues[2]))
        }
    }

    /**
     * Sends a color only when its red, green or blue differs from the starting triple. With [255,
     * 0, 0], pressing on pure red does nothing, while 0xFF00FF00 sends the toNormalizedHsv list
     * for green.
     */
    fun applyColorIfChanged(color: Int, view: View) {
        if (rgbValues.isNotEmpty() && (Color.red(color) != rgbValues[0] || Color
                .green(color) != rgbValues[1] || Color
                .blue(color) != rgbValues[2])
        ) {

            applyColorComponents(WhiteBoardShapeUtil.toNormalizedHsv(color).toList())
        }
    }
}

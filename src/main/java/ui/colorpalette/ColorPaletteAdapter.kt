/*
 * Shows a list of color protos as oval swatches in a RecyclerView and marks one as selected.
 * setData replaces the colors, a parallel HSB list, the fill mode and the enabled state. It then
 * finds the selected swatch by matching a packed color int against each proto's RGB, and refreshes
 * every row. Binding sizes swatches only in FILL mode, dims disabled ones, and draws each swatch
 * as selected or unselected. Tapping a swatch sends the HSB entry at the holder's bound position
 * to onClick, so hsbList must line up index for index with colors.
 */
package ui.colorpalette

import Show.Fields
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jallaro.whiteboardeditor.colorPalette.FillColorView
import com.zoho.shapes.ColorProtos
import com.zoho.shapes.util.FormatScreenHeightUtil
import resources.AppResources

class ColorPaletteAdapter(
    private val onClick: (List<Float>) -> Unit
) : RecyclerView.Adapter<ColorPaletteAdapter.ColorViewHolder>() {

    private var colors: List<ColorProtos.Color>? = mutableListOf()
    /**
     * Entry i is the HSB value reported when swatch i is tapped, so it needs at least as many
     * entries as colors.
     */
    private var hsbList: List<List<Float>> = emptyList()
    /**
     * Stays -1 when no color matches, so no swatch is drawn as selected.
     */
    var selectedPosition: Int = -1
    private var paletteType = FillMode.NONE
    private var isEnabled = true

    init {
        colors = ArrayList()
    }

    enum class FillMode {
        NONE, FILL
    }

    fun setData(
        colorsList: List<ColorProtos.Color>,
        hsbList: List<List<Float>>,
        selectedColor: Int,
        type: FillMode = FillMode.NONE,
        isEnabled: Boolean = true
    ) {
        this.colors = colorsList
        this.hsbList = hsbList
        this.paletteType = type
        this.isEnabled = isEnabled
        updateSelectedPosition(selectedColor)
        notifyDataSetChanged()
    }

    /**
     * Color.rgb builds an opaque int, so a selectedColor with alpha below 255 never matches; with
     * an empty list the previous selection is kept; the first match wins among duplicates.
     */
    private fun updateSelectedPosition(selectedColor: Int) {
        if (colors!!.isEmpty()) return

        selectedPosition = -1
        for ((index, colorProto) in colors!!.withIndex()) {
            val rgb = colorProto.rgbList
            // Needs at least three RGB components per proto.
            val colorInt = Color.rgb(rgb[0], rgb[1], rgb[2])
            if (selectedColor == colorInt) {
                selectedPosition = index
                break
            }
        }
    }

    override fun getItemCount(): Int {
        return colors!!.size
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        // Recorded on each bind because the click listener is set once per holder and must use the
        // row it currently shows.
        holder.boundPosition = position

        // FILL mode fills the width with equal columns, e.g. a 1080 px portrait screen gives 1080
        // / 6 = 180 px per swatch; height is twice the item size dimension.
        if (paletteType == FillMode.FILL) {
            val resources = holder.colorView.resources
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                val columns = 6
                val width = resources.displayMetrics.widthPixels / columns
                val height = (holder.colorView.resources.getDimension(AppResources.Dimens.colorItemSize) * 2).toInt()
                holder.colorView.layoutParams = ViewGroup.LayoutParams(width, height)
            } else {
                val columns = 5
                // Landscape divides a percentage of the screen width over five columns instead of
                // the full width over six.
                val width = FormatScreenHeightUtil.getPercentageWidth(resources) / columns
                val height = (holder.colorView.resources.getDimension(AppResources.Dimens.colorItemSize) * 2).toInt()
                holder.colorView.layoutParams = ViewGroup.LayoutParams(width, height)
            }
        }

        // Both branches set enabled and alpha because holders are recycled; setting only one state
        // would leave a reused row dimmed or clickable by mistake.
        if (!isEnabled) {
            holder.colorView.isEnabled = false
            holder.colorView.alpha = 0.5f
        } else {
            holder.colorView.isEnabled = true
            holder.colorView.alpha = 1f
        }

        if (selectedPosition == position) {
            holder.colorView.setFillConfig(
                colors!![position],
                Fields.GeometryField.PresetShapeGeometry.OVAL,
                FillColorView.SelectionState.SELECTED,
                Fields.GeometryField.PresetShapeGeometry.OVAL
            )
        } else {
            holder.colorView.setFillConfig(
                colors!![position],
                Fields.GeometryField.PresetShapeGeometry.OVAL,
                FillColorView.SelectionState.UNSELECTED,
                Fields.GeometryField.PresetShapeGeometry.OVAL
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(AppResources.LayoutIds.colorPaletteItem, parent, false)
        return ColorViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    inner class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val colorView: FillColorView = itemView.findViewById<FillColorView>(AppResources.ViewIds.fillColorView)!!
        var boundPosition = 0

        init {
            // The click is ignored while the palette is empty; otherwise the HSB entry for the
            // bound row goes to onClick.
            colorView.setOnClickListener {
                if (colors?.isNotEmpty()!!) {
                    onClick(hsbList[boundPosition])
                }
            }
        }

        fun updateBoundPosition(position: Int) {
            boundPosition = position
        }
    }
}

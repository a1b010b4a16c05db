package com.jallaro.whiteboardeditor.colorPalette

import Show.Fields

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.zoho.shapes.ColorProtos
import com.zoho.shapes.FillProtos
import com.zoho.shapes.StrokeProtos
import com.zoho.shapes.util.PaintUtil
import com.zoho.shapes.util.PathGenerator
import com.zoho.shapes.util.PresetShapeCreator
import com.zoho.shapes.util.ShapeUtil
import com.zoho.shapes.view.data.PathInfo

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.google.android.material.color.MaterialColors

import java.util.Random

import resources.AppResources

/**
 * View used by the color palette to preview a fill color or a stroke style of a shape.
 */
class FillColorView : View {

    // Represents paths of a shape to be drawn with the fill color if available
    var fillPaint: Paint? = null

    // Represents path of a shape to be drawn with the stroke color
    var strokePaint: Paint? = null

    private var pathInfo: PathInfo? = null

    private var selectionPath: Path? = null
    private var selectionPaint: Paint? = null

    // Represents state of this View whether its selected or not.
    // If view is in the selected state, draw selection outline.
    private var selection: SelectionState = SelectionState.UNSELECTED
    private var presetGeometry: Fields.GeometryField.PresetShapeGeometry = Fields.GeometryField.PresetShapeGeometry.OVAL

    private var blackStroke: Boolean = true

    var mode: DrawMode = DrawMode.COLOR

    constructor(context: Context) : super(context) {
        // Drawing stays off until setFillConfig or setStrokeStyle calls setWillNotDraw(false), so
        // onDraw never runs while the paths and paints are still null.
        setWillNotDraw(true)
        applyDefaults(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setWillNotDraw(true)
        applyDefaults(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setWillNotDraw(true)
        applyDefaults(context, attrs)
    }

    /**
     * Builds the path info used to preview a stroke.
     *
     * @param fillType fill type of the stroke
     * @return a no-symbol shape for FillType.NONE, an oval shape otherwise, both sized to this view's layout params
     *
     */
    private fun buildPathInfo(fillType: Fields.FillField.FillType): PathInfo {
        val geometry: Fields.GeometryField.PresetShapeGeometry
        val scaleModifier: List<Float>?
        if (fillType == Fields.FillField.FillType.NONE) {
            geometry = Fields.GeometryField.PresetShapeGeometry.NO_SYMBOL
            val noneModifier: MutableList<Float> = java.util.ArrayList()
            noneModifier.add(0f)
            scaleModifier = noneModifier
        } else {
            geometry = Fields.GeometryField.PresetShapeGeometry.OVAL
            val shape = PresetShapeCreator.getPresetShapesMap()[geometry.toString()]
            scaleModifier = shape?.modifiersList
        }
        val border = dipToPx(context, 2f)
        val left = border
        val top = border
        // This relies on fixed pixel sizes in layoutParams. With wrap_content or match_parent the
        // width and height would be negative. For example, at density 2.0 the border is 4px, so a
        // 48px layout width gives a path width of 44px starting at x = 4.
        val width = layoutParams.width - border
        val height = layoutParams.height - border
        // This throws if the preset map has no entry for the chosen geometry, because the modifier
        // list is force-unwrapped.
        return PathGenerator.getPathInfo(geometry, left, top, width, height, ArrayList(scaleModifier!!), 0)
    }


    /**
     * <p>
     *     Builds the [strokePaint] for the given [fill].
     * </p>
     *
     * @param fill fill that needs to be applied to the paint
     * @param isPresetMode : true to use the default stroke color for a solid fill
     *
     */
    private fun applyFillColor(fill: FillProtos.Fill, isPresetMode: Boolean) {
        // A new paint is built on every call, which drops any earlier path effect. setStrokeStyle
        // re-applies the dash effect after this call for that reason.
        strokePaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = dipToPx(context, 1f)
            flags = Paint.ANTI_ALIAS_FLAG
            isDither = true
            isAntiAlias = true
            color = MaterialColors.getColor(this@FillColorView, AppResources.Colors.strokePreviewColor)
        }
        when (fill.type) {
            // A NONE fill is previewed with the no-symbol shape chosen in buildPathInfo, drawn in
            // the palette's no-fill colour.
            Fields.FillField.FillType.NONE -> {
                strokePaint?.color = ContextCompat.getColor(context, AppResources.Palette.noFillStrokeColor)
            }
            Fields.FillField.FillType.SOLID -> {
                // In preset mode a solid fill keeps the theme's stroke preview colour instead of
                // the fill's own colour.
                if (isPresetMode) {
                    strokePaint?.color =
                        MaterialColors.getColor(this, AppResources.Colors.strokePreviewColor)
                } else {
                    val colorHSB = fill.solid.color.hsb
                    val colorRGB =
                        PaintUtil.HSVtoRGB(colorHSB.hue, colorHSB.saturation, colorHSB.brightness)
                    val rgbValues = colorRGB!!.map {
                        (it * 255f).toInt()
                    }
                    strokePaint?.color = Color.rgb(rgbValues[0], rgbValues[1], rgbValues[2])
                }
            }

            else -> {}
        }
    }

    /**
     * Updates the selectionPath Path for the selection display.
     *
     */
    private fun updateSelectionPath() {
        val paddingInDeviceUnits = resources.getDimension(AppResources.Dimens.selectionPadding)
        selectionPath = if (presetGeometry == Fields.GeometryField.PresetShapeGeometry.OVAL) {
            val restrictedBounds = RectF()
            // The path info must already be built. setFillConfig assigns it just before calling
            // this, and only the first fill path's exact bounds are used.
            pathInfo?.fillPaths!![0].computeBounds(restrictedBounds, true)

            restrictedBounds.set(
                restrictedBounds.left - paddingInDeviceUnits,
                restrictedBounds.top - paddingInDeviceUnits,
                restrictedBounds.right + resources.getDimension(AppResources.Dimens.ovalSelectionExtra),
                restrictedBounds.bottom + resources.getDimension(AppResources.Dimens.ovalSelectionExtra)
            )
            val shape = PresetShapeCreator.getPresetShapesMap()[presetGeometry.toString()]
            val scaleModifier = shape?.modifiersList

            val selectionStrokePathInfo = PathGenerator.getPathInfo(
                Fields.GeometryField.PresetShapeGeometry.OVAL,
                restrictedBounds.left,
                restrictedBounds.top,
                restrictedBounds.width(),
                restrictedBounds.height(),
                ArrayList(scaleModifier!!),
                0
            )

            selectionStrokePathInfo.strokePaths[0]
        } else {
            val restrictedBounds = RectF()
            pathInfo!!.fillPaths[0].computeBounds(restrictedBounds, true)
            restrictedBounds.set(
                restrictedBounds.left - paddingInDeviceUnits,
                restrictedBounds.top - paddingInDeviceUnits,
                restrictedBounds.right + paddingInDeviceUnits,
                restrictedBounds.bottom + paddingInDeviceUnits
            )
            var selectionStrokePathInfo = PathGenerator.getPathInfo(
                presetGeometry,
                restrictedBounds.left,
                restrictedBounds.top,
                restrictedBounds.width(),
                restrictedBounds.height(), arrayListOf(1f), 0
            )

            val matrix= Matrix().apply {
                // The outline path is turned 135 degrees about the centre of the padded bounds, so
                // it stays centred on the shape.
                setRotate(135f, restrictedBounds.centerX(), restrictedBounds.centerY())
            }
            selectionStrokePathInfo.strokePaths[0].transform(matrix)
            selectionStrokePathInfo.strokePaths[0]


        }
    }

    /**
     * Builds the selectionPath outline around the stroke bounds of the current shape.
     *
     */
    private fun buildRectPath() {
        val restrictedBounds = RectF()
        // Bounds are computed from the stroke path with exact = false, so they come from the
        // control points and may be slightly larger than the drawn curve.
        pathInfo!!.strokePaths[0].computeBounds(restrictedBounds, false)

        // This padding is in raw pixels, not dip, so the outline's gap from the stroke shrinks
        // visually on denser screens.
        val strokeWidthPadding = 2F
        restrictedBounds.set(
            restrictedBounds.left - strokeWidthPadding,
            restrictedBounds.top - strokeWidthPadding,
            restrictedBounds.right + strokeWidthPadding,
            restrictedBounds.bottom + strokeWidthPadding
        )
        selectionPath = Path()
        selectionPath!!.moveTo(restrictedBounds.left, restrictedBounds.top)
        selectionPath!!.lineTo(restrictedBounds.right, restrictedBounds.top)
        selectionPath!!.lineTo(restrictedBounds.right, restrictedBounds.bottom)

        // This adds a point below the bottom edge at the horizontal middle, giving a pointed lower
        // edge. For bounds 0..56 by 0..32 the point is (28, 48).
        selectionPath!!.lineTo(
            restrictedBounds.right - (restrictedBounds.width() / 2),
            restrictedBounds.bottom + (restrictedBounds.height() / 2)
        )
        selectionPath!!.lineTo(restrictedBounds.left, restrictedBounds.bottom)
        selectionPath!!.lineTo(restrictedBounds.left, restrictedBounds.top)

    }

    /**
     * Convert the dip value to the pixels according to the density value.
     *
     * @param context Used to retrieve DisplayMetrics.
     * @param dip value in dip to be converted to pixels
     *
     * @return float value that represents the provided dip in pixel value
     */
    private fun dipToPx(context: Context, dip: Float): Float {
        // For example, 1dp at density 2.0 gives 2px, and 34dp at density 3.0 gives 102px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dip,
            context.resources.displayMetrics
        )
    }

    /**
     * Resets the fill and stroke paints to white.
     */
    private fun resetPaints() {
        fillPaint = Paint().apply {
            color = Color.rgb(255, 255, 255)
        }
        strokePaint = Paint().apply {
            color = Color.rgb(255, 255, 255)
        }
        invalidate()
    }

    /**
     * Applies default configs/values to the stuffs present in the view.
     * This is called privately when the view is constructed.
     *
     * @param context: Context
     * @param attrs: AttributeSet?
     */
    private fun applyDefaults(context: Context?, attrs: AttributeSet?) {
        blackStroke = true
    }

    /**
     * Updates the FillColorView with a fill color and a shape geometry.
     *
     * @param color color used for the fill of a shape.
     * @param presetType geometry of the shape that provides its shape for the drawing.
     * @param coloR_SELECTION is this view selected.
     * @param selectedPathPresetType geometry used to build the selection outline.
     *
     */
    fun setFillConfig(
        color: ColorProtos.Color,
        presetType: Fields.GeometryField.PresetShapeGeometry,
        coloR_SELECTION: SelectionState,
        selectedPathPresetType: Fields.GeometryField.PresetShapeGeometry,
    ) {
        // Drawing is enabled here, which allows the onDraw calls that the later invalidate
        // triggers.
        setWillNotDraw(false)

        selection = coloR_SELECTION
        this.presetGeometry = selectedPathPresetType

        // Picks a random preset number while no geometry is known, skipping number 78
        var geometry: Fields.GeometryField.PresetShapeGeometry? = presetType
        // The loop is entered only when no geometry is given, and it keeps drawing numbers below
        // 132 until valueOf yields a geometry. A draw of 78 is moved to 79.
        while (geometry == null) {
            var randomNumber = Random().nextInt(132)
            if (randomNumber == 78) {
                randomNumber++
            }
            geometry = Fields.GeometryField.PresetShapeGeometry.valueOf(randomNumber)
        }

        if (geometry == Fields.GeometryField.PresetShapeGeometry.OVAL) {

            // For the oval, the path is a 34dp square inset 4dp from the top left, and its
            // selection outline comes from updateSelectionPath. Other shapes get a 56 by 32 dp box
            // at the origin with a rectangular outline from buildRectPath.
            val shape = PresetShapeCreator.getPresetShapesMap()[geometry.toString()]
            val scaleModifier = shape?.modifiersList
            val left = dipToPx(context, 4f)
            val top = dipToPx(context, 4f)
            val width = dipToPx(context, 34f)
            val height = dipToPx(context, 34f)
            // This throws if the preset map has no oval entry.
            val scaleModifierArr = ArrayList(scaleModifier!!)

            pathInfo = PathGenerator.getPathInfo(geometry, left, top, width, height, scaleModifierArr, 0)
            updateSelectionPath()
        } else {
            pathInfo = PathGenerator.getPathInfo(
                geometry, 0f, 0f, dipToPx(context, 56f),
                dipToPx(context, 32f), arrayListOf(0.1F), 0
            )
            buildRectPath()
        }

        fillPaint = Paint()
        strokePaint = Paint()
        selectionPaint = Paint()

        val rgb = color.rgbList

        // A non-empty rgb list must hold at least three entries, read as red, green and blue. An
        // empty list gives a transparent fill.
        if (rgb.isNotEmpty()) {
            fillPaint?.color = Color.rgb(rgb[0], rgb[1], rgb[2])
        } else fillPaint?.color = Color.TRANSPARENT
        // Only applyDefaults assigns blackStroke, and it sets it to true, so the stroke here is
        // black.
        if (blackStroke) strokePaint!!.color = Color.parseColor("#000000") else strokePaint!!.color =
            Color.parseColor("#FFF")
        fillPaint?.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            isDither = true
            isAntiAlias = true
        }
        strokePaint?.apply {
            strokeWidth = dipToPx(context, 1f)
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.STROKE
            isDither = true
            isAntiAlias = true

        }
        selectionPaint?.apply {
            this.color = MaterialColors.getColor(this@FillColorView, AppResources.Colors.selectionOutlineColor)
            strokeWidth = dipToPx(context, 1.5f)
            style = Paint.Style.STROKE
            flags = Paint.ANTI_ALIAS_FLAG
        }
        invalidate()
    }

    fun setStrokeStyle(stroke: StrokeProtos.Stroke) {
        setWillNotDraw(false)
        // The mode is never switched back to COLOR by setFillConfig, so a view that has shown a
        // stroke keeps drawing stroke paths after a later fill config.
        mode = DrawMode.STROKE
        val fillType = stroke.fill.type
        pathInfo = buildPathInfo(fillType)
        fillPaint = Paint()
        // The transparent fill paint keeps fillPaint non-null, although STROKE mode draws only the
        // stroke paths.
        fillPaint?.color = Color.TRANSPARENT

        val fill = stroke.fill
        applyFillColor(fill,  false)
        // The dash effect is applied only when the stroke has a type and a solid fill. NONE and
        // other fill types draw a plain line.
        if (stroke.hasType() && stroke.fill.type == Fields.FillField.FillType.SOLID) {
            val effect: PathEffect? = ShapeUtil.getPathEffect(stroke.type, dipToPx(context, 2f))
            strokePaint?.pathEffect = effect
        }
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        when (mode) {
            DrawMode.COLOR -> {
                if (selection == SelectionState.SELECTED) {
                    // Both the selection path and paint are assigned only by setFillConfig, so in
                    // COLOR mode a selected view must be configured that way before it is drawn.
                    canvas.drawPath(selectionPath!!, selectionPaint!!)
                }
                pathInfo?.let {
                    it.fillPaths?.forEach { fillPath ->
                        canvas.drawPath(fillPath, fillPaint!!)
                    }
                }
            }
            DrawMode.STROKE -> {
                if (selection == SelectionState.SELECTED) {
                    // The selected tile drawable is fetched and rasterised again on every draw, at
                    // a square selectedTileSize, and placed at the same offset on both axes.
                    val selectedTile = ContextCompat.getDrawable(context, AppResources.Drawables.selectedTile)
                    val bitmap = selectedTile?.toBitmap(
                        resources.getDimension(AppResources.Dimens.selectedTileSize).toInt(),
                        resources.getDimension(AppResources.Dimens.selectedTileSize).toInt(),
                        Bitmap.Config.ARGB_8888
                    )
                    // This throws if the drawable resource cannot be resolved, because the bitmap
                    // is force-unwrapped.
                    canvas.drawBitmap(
                        bitmap!!, resources.getDimension(AppResources.Dimens.selectedTileOffset),
                        resources.getDimension(AppResources.Dimens.selectedTileOffset), null
                    )
                }
                pathInfo?.let {
                    it.strokePaths?.forEach { strokePath ->
                        canvas.drawPath(strokePath, strokePaint!!)
                    }
                }
            }
        }
    }

    /**
     * Changing the selection only triggers a redraw. The selection outline was built earlier by
     * setFillConfig.
     */
    fun setSelection(selection: SelectionState) {
        this.selection = selection
        invalidate()
    }

    enum class SelectionState {
        SELECTED, UNSELECTED
    }

    enum class DrawMode{
        COLOR,
        STROKE
    }
}

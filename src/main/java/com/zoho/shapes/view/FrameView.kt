/*
 * Draws a rectangular frame on a slide that holds other shape views as children, and converts
 * child transforms between frame-local and slide coordinates. Construction takes position, size
 * and rotation from the properties and places the view by translation and rotation. When asked, it
 * registers a touch delegate on the parent, so touches on children that extend past the frame's
 * bounds still reach it. onDraw paints the fills and strokes over the whole view, then a name
 * label and a drawable above the top edge. Hit-testing counts a touch only when it lands in a
 * narrow band along the frame's edges.
 */
package com.zoho.shapes.view

import Show.Fields

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.widget.FrameLayout

import com.zoho.shapes.EffectsProtos
import com.zoho.shapes.MediaPlayerUtil
import com.zoho.shapes.PropertiesProtos
import com.zoho.shapes.ShapeApiImpl
import com.zoho.shapes.ShapeGeometryProtos
import com.zoho.shapes.ShapeNetworkRequestApi
import com.zoho.shapes.StrokeProtos
import com.zoho.shapes.TextBodyProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.divideByZoomScale
import com.zoho.shapes.util.MathUtil
import com.zoho.shapes.util.PaintUtil
import com.zoho.shapes.util.PathGenerator
import com.zoho.shapes.util.PropertiesHeightUtil
import com.zoho.shapes.util.PropertiesWidthUtil
import com.zoho.shapes.view.delegate.CompositeTouchDelegate
import com.zoho.shapes.view.delegate.ShowTouchDelegate

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * @suppress
 */
class FrameView constructor(
    context: Context,
    shapeNetworkRequestApi: ShapeNetworkRequestApi,
    scale: Float,
    isSlideshow: ShapeApiImpl.SlideType,
    private val frameName: String,
    private val props: PropertiesProtos.Properties,
    private val frameId: String,
    private val mediaPlayerUtil: MediaPlayerUtil,
    private val isPaidUser: Boolean,
    withDelegate: Boolean,
) : BaseShapeView(context, shapeNetworkRequestApi, mediaPlayerUtil, scale, isSlideshow, isPaidUser) {

    /** The frame's own transform, in slide space. */
    val frameTransform get() = props.transform

    /**
     * Shared paint. init sets it to a black stroke, but drawFrameName overwrites its colour, size
     * and style on every draw, so after the first draw it holds the label settings.
     */
    private val paint = Paint()

    /**
     * Built lazily on first use. Each entry of strokesList can yield several paints from
     * PaintUtil, and all of them are drawn in order at scale 1f. An empty strokesList means no
     * outline is drawn.
     */
    private val strokePaints by lazy {
        mutableListOf<Paint>().apply {
            props.strokesList.forEach {
                val paintList = PaintUtil.getStrokePaints(it, 1f)
                addAll(paintList)
            }
        }
    }

    /**
     * Lazy, so the fill rect is fixed at the width and height read from props on first use and is
     * not rebuilt later. It takes the first entry of fillsList when that list is non-empty, and
     * otherwise the single fill field.
     */
    private val fillPaints by lazy {
        PaintUtil.getFillPaints(
            RectF(0F, 0F, shapeWidth, shapeHeight),
            null,
            null,
            if (props.fillsList.isEmpty()) props.fill else props.getFills(0),
            0,
            0F,
            0F,
            props)
    }

    init {
        // Lets child shapes be drawn past the frame's own bounds.
        clipChildren = false
        // Layout params carry only the size; the slide position comes from translation, and
        // rotation turns the view about its pivot.
        layoutParams = FrameLayout.LayoutParams(shapeWidth.toInt(), shapeHeight.toInt())
        translationX = shapeLeft
        translationY = shapeTop
        rotation = shapeRotation


        paint.apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            isDither = true
            isAntiAlias = true
        }

        // A white base lies under the fill paints, so transparent fills show white.
        setBackgroundColor(Color.WHITE)
        // ViewGroup subclasses skip onDraw unless willNotDraw is cleared, so without this call
        // neither the frame body nor the label would be drawn.
        setWillNotDraw(false)

        // The delegate work is posted inside updateFrameViewDelegate, so it runs after this
        // constructor returns.
        if (withDelegate) {
            updateFrameViewDelegate()
        }
    }

    override fun getShapeType(): Nothing? {
        return null
    }

    override fun getTextBody(): TextBodyProtos.TextBody? = TODO("Not yet implemented")
    /**
     * Position comes directly from the transform's pos, in slide coordinates.
     */
    override fun getShapeLeft(): Float = props.transform.pos.left
    override fun getShapeTop(): Float = props.transform.pos.top

    override fun getShapeWidth(): Float = PropertiesWidthUtil.getWidth2(props)
    override fun getShapeHeight(): Float = PropertiesHeightUtil.getHeight2(props)
    /**
     * Prefers the float rotAngle when it is set and otherwise falls back to the integer rotate.
     * For example, rotAngle 12.5 gives 12.5, and only rotate 30 gives 30f.
     */
    override fun getShapeRotation(): Float = if (props.transform.hasRotAngle())
            props.transform.rotAngle
        else
            props.transform.rotate.toFloat()
    override fun isAspectRatioMaintained(): Boolean = false

    override fun getFlipH(): Boolean = props.transform.fliph
    override fun getFlipV(): Boolean = props.transform.flipv

    override fun reRender() {

    }

    /**
     * Collects the children first and then forwards removeFocus to each one. Every child must be a
     * BaseShapeView, or the cast throws.
     */
    override fun removeFocus() {
        val viewList = mutableListOf<BaseShapeView>()
        repeat(childCount) {
            viewList += getChildAt(it) as BaseShapeView
        }

        viewList.forEach {
            it.removeFocus()
        }
    }

    override fun getProps(): PropertiesProtos.Properties? {
        TODO("Not yet implemented")
    }

    override fun getShadow(): EffectsProtos.Effects.Shadow? {
        TODO("Not yet implemented")
    }

    override fun getShadowAngle(): Float = TODO("Not yet implemented")
    override fun getShadowRadius(): Float = TODO("Not yet implemented")

    override fun hasReflection(): Boolean? {
        TODO("Not yet implemented")
    }

    override fun hasShadow(): Boolean {
        TODO("Not yet implemented")
    }

    override fun getReflectionSize(): Float {
        TODO("Not yet implemented")
    }

    override fun getReflectionPosition(): Float? {
        TODO("Not yet implemented")
    }

    override fun getReflectionDistance(): Float? {
        TODO("Not yet implemented")
    }

    override fun getReflectionAlpha(): Float? {
        TODO("Not yet implemented")
    }

    override fun isShapeLocked(): Boolean = false

    override fun getGeom(): ShapeGeometryProtos.ShapeGeometry? = TODO("Not yet implemented")

    /**
     * The frame id also serves as the shape id, used in inner-shape map keys and as the delegate
     * key on the parent.
     */
    override fun getShapeId(): String {
        return frameId
    }

    override fun getStroke(): StrokeProtos.Stroke? = TODO("Not yet implemented")
    override fun getStrokeWidth(): Float = TODO("Not yet implemented")

    override fun fakeUpdateLeft(left: Int) {
    }

    override fun fakeUpdateTop(top: Int) {
    }

    /**
     * Integer form of the rotation. rotAngle is truncated toward zero, so 12.9 becomes 12.
     */
    override fun getRotationValue(): Int = if (props.transform.hasRotAngle())
            props.transform.rotAngle.toInt()
        else
            props.transform.rotate


    override fun fakeUpdateShapeLeft(left: Float) {
    }

    override fun fakeUpdateShapeTop(top: Float) {
    }

    override fun fakeUpdateFlipH(flip: Boolean) {
    }

    override fun fakeUpdateFlipV(flip: Boolean) {
    }

    override fun updatePosition(x: Float, y: Float) {
    }

    override fun fakeUpdateWidth(w: Float) {

    }

    override fun fakeUpdateHeight(h: Float) {

    }

    override fun fakeUpdateRotation(angle: Float) {

    }

    override fun fakeUpdateShapePictureTransparency(transparencyLevel: Float) {
    }

    override fun fakeUpdatePictureTransparency(alpha: Float) {

    }

    override fun fakeUpdateFillGradientColor(colorValue: Int, colorPosition: Int) {
    }

    override fun fakeUpdateFillColor(color: Int) {
    }

    override fun fakeUpdateFillGradientAngle(angle: Int) {

    }

    override fun fakeUpdateFillTransparency(transparency: Float) {

    }

    override fun fakeUpdateFillGradientStopPosition(stopPosition: Float, position: Int) {

    }

    override fun fakeUpdateFillGradientTransparency(transparency: Float, position: Int) {

    }

    override fun fakeUpdateFillPatternBackgroundColor(backgroundColor: Int) {
    }

    override fun fakeUpdateFillPatternForegroundColor(foregroundColor: Int) {
    }

    override fun fakeUpdateFillPatterScale(scale: Float) {
    }

    override fun fakeUpdateFillPatternRotation(rotationAngle: Float) {
    }

    override fun fakeUpdateStrokeColor(strokeColor: Int) {
    }

    override fun fakeUpdateStrokeTransparency(strokeTransparency: Float) {
    }

    override fun fakeUpdateStrokeWidth(strokeWidth: Float) {
    }

    override fun fakeUpdateShadowDistance(shadowDistance: Float) {
    }

    override fun fakeUpdateShadowBlur(shadowBlur: Float) {
    }

    override fun fakeUpdateShadowAngle(shadowAngle: Float) {
    }

    override fun fakeUpdateShadowTransparency(shadowTransparency: Float) {
    }

    override fun fakeUpdateShadowFill(shadowFill: Int) {
    }

    override fun fakeUpdateReflectionDistance(reflectionDistance: Float) {
    }

    override fun fakeUpdateReflectionSize(reflectionSize: Float) {
    }

    override fun fakeUpdateReflectionTransparency(reflectionTransparency: Float) {
    }

    override fun fakeUpdateTextBoxBottom(bottom: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextBoxTop(top: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextBoxLeft(left: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextBoxRight(right: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextFontSize(fontSize: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextFontFace(fontFace: String?, start: Int, end: Int) {
    }

    override fun fakeUpdateTextFontColorTransparency(textFontColorTransparency: Float, start: Int, end: Int) {
    }

    override fun fakeUpdateTextEffectFillTransparency(effectFillTransparency: Float) {
    }

    override fun fakeUpdateTextFontColor(textFontColor: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextEffectFillColor(textEffectFillColor: Int) {
    }

    override fun fakeUpdateTextHighlightColor(textHighlightColor: Int, start: Int, end: Int) {

    }

    override fun fakeUpdateTextShadowDistance(textShadowDistance: Float) {
    }

    override fun fakeUpdateTextShadowAngle(textShadowAngle: Float) {
    }

    override fun fakeUpdateTextShadowTransparency(textShadowTransparency: Float) {
    }

    override fun fakeUpdateTextShadowColor(textShadowColor: Int) {
    }

    override fun fakeUpdateTextParaSpaceAfter(textPragraphSpacingAfter: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextParaSpaceBefore(textPragraphSpacingBefore: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextLineSpace(textLineSpacing: Double, start: Int, end: Int) {
    }

    override fun fakeUpdateTextIndentSpecial(textIndentSpecial: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateTextIndentBefore(textIndentBefore: Int, start: Int, end: Int) {
    }

    override fun fakeUpdateBgScaleX(scaleX: Float) {
    }

    override fun fakeUpdateBgScaleY(scaleY: Float) {
    }

    override fun fakeUpdateBgOffsetX(offsetX: Float) {
    }

    override fun fakeUpdateBgOffsetY(offsetY: Float) {
    }

    override fun fakeUpdateBgLeft(left: Float) {
    }

    override fun fakeUpdateBgRight(right: Float) {
    }

    override fun fakeUpdateBgTop(top: Float) {
    }

    override fun fakeUpdateBgBottom(bottom: Float) {
    }



    /**
     * A frame's outline is always treated as a plain rectangle.
     */
    fun getPreset(): Fields.GeometryField.PresetShapeGeometry {
        return Fields.GeometryField.PresetShapeGeometry.RECT
    }

    /**
     * Connector points come from a rectangle at the origin with the frame's size from props and no
     * extra path data.
     */
    fun getConnectors(): List<Array<Float>> {
        val path = PathGenerator.getPathInfo(getPreset(), 0f, 0f,
            PropertiesWidthUtil.getWidth2(props),
            PropertiesHeightUtil.getHeight2(props),
            arrayListOf(), 0)
        return path.connectors
    }

    /**
     * Every fill paint is drawn first and every stroke paint after, so strokes sit on top of
     * fills. The rect uses the view's laid-out width and height, not the size in props.
     */
    private fun drawFrame(canvas: Canvas) {
        fillPaints.forEach {
            canvas.drawRect(0F, 0F, this.width.toFloat(), this.height.toFloat(), it)
        }

        strokePaints.forEach {
            canvas.drawRect(0F, 0F, this.width.toFloat(), this.height.toFloat(), it)
        }
    }

    /**
     * Changes the passed paint in place. The text baseline is at y -10, above the top edge in
     * frame-local coordinates, and starts at x 30 to clear the 24-wide drawable placed at x 0..24,
     * y -30..-6.
     */
    private fun drawFrameName(canvas: Canvas, frameName: String, paintTextLine: Paint) {
        paintTextLine.apply {
            strokeWidth = 1f
            textSize = 20F;
            color = Color.argb(255, 115, 29, 119)
            style = Paint.Style.FILL
            isAntiAlias = true
            isDither
        }

        canvas.drawText(frameName, 30F, -10F, paintTextLine)
        canvas.save()
        val drawable = context.getDrawable(com.zoho.shapes.R.drawable.show_line_move_thumb)!!
        drawable.setBounds(0,-30, 24, -6)
        drawable.draw(canvas)
    }

    /**
     * Frame body first, then the label, then the superclass. Children are drawn after onDraw, so
     * inner shapes appear over the frame fill.
     */
    override fun onDraw(canvas: Canvas) {
        drawFrame(canvas)
        drawFrameName(canvas, frameName, paint)
        super.onDraw(canvas)
    }

    /**
     * Converts a frame-local child transform into slide coordinates. The child's top-left and
     * centre are rotated about the frame centre by the frame rotation. The moved corner is then
     * rotated back by the same angle about the moved centre, and the frame origin is added. The
     * frame rotation is truncated to whole degrees for the point math but added as a float to the
     * angle.
     */
    internal fun generateTransform(childTransform: TransformProtos.Transform): TransformProtos.Transform {
        val left = childTransform.pos.left
        val top = childTransform.pos.top
        val width = childTransform.dim.width
        val height = childTransform.dim.height
        val rotationFrame = shapeRotation.toInt()

        val frameLeft = shapeLeft
        val frameTop = shapeTop
        val frameWidth = shapeWidth
        val frameHeight = shapeHeight

        var positionPoint = MathUtil.getRotatedValue(rotationFrame, left, top, frameWidth/2, frameHeight/2)
        val endPoint = MathUtil.getRotatedValue(
            rotationFrame, left + width / 2, top + height / 2, frameWidth / 2, frameHeight / 2
        )
        positionPoint = MathUtil.getRotatedValue(
            -rotationFrame, positionPoint.x, positionPoint.y, endPoint.x, endPoint.y
        )

        val transformBuilder = TransformProtos.Transform.newBuilder()
        transformBuilder.posBuilder.apply {
            // Adds the frame origin: a point of (10, 20) in a frame at (100, 200) becomes (110,
            // 220).
            this.left = frameLeft + positionPoint.x
            this.top = frameTop + positionPoint.y
        }
        transformBuilder.dimBuilder.apply {
            this.width = childTransform.dim.width
            this.height = childTransform.dim.height
        }
        transformBuilder.fliph = childTransform.fliph
        transformBuilder.flipv = childTransform.flipv
        // Angles add: a child rotAngle of 15 inside a frame at 30.7 gives 45.7.
        transformBuilder.setRotAngle(
            childTransform.rotAngle + shapeRotation
        )
        // The integer sum is truncated: rotate 10 plus a frame rotation of 30.7 gives 40.
        transformBuilder.setRotate((childTransform.rotate + shapeRotation).toInt())

        return transformBuilder.build()
    }

    /**
     * Takes a snapshot of the child view's current position, size, flips and rotation as a
     * transform, then maps it into slide space through generateTransform.
     */
    private fun generateInnerShapeTransform(childView: BaseShapeView): TransformProtos.Transform {
        TransformProtos.Transform.newBuilder().apply {
            posBuilder.apply {
                left = childView.shapeLeft
                top = childView.shapeTop
            }
            dimBuilder.apply {
                width = childView.shapeWidth
                height = childView.shapeHeight
            }
            fliph = childView.flipH
            flipv = childView.flipV
            rotAngle = childView.shapeRotation
            rotate = childView.shapeRotation.toInt()
        }.build().let {
            return generateTransform(it)
        }
    }

    /**
     * Reverse of generateTransform: maps a slide-space transform into frame-local coordinates. The
     * pivot is the frame centre in slide coordinates (frameLeft + frameWidth/2), the angles are
     * negated, and the frame origin is subtracted at the end.
     */
    internal fun reGenerateTransform(transform: TransformProtos.Transform): TransformProtos.Transform {
        val left = transform.pos.left
        val top = transform.pos.top
        val width = transform.dim.width
        val height = transform.dim.height
        val rotation = shapeRotation.toInt()

        val frameLeft = shapeLeft
        val frameTop = shapeTop
        val frameWidth = shapeWidth
        val frameHeight = shapeHeight

        var positionPoint = MathUtil.getRotatedValue(-rotation, left, top, frameLeft + frameWidth/2, frameTop + frameHeight/2)
        val endPoint = MathUtil.getRotatedValue(
            -rotation, left + width / 2, top + height / 2, frameLeft + frameWidth / 2, frameTop + frameHeight / 2
        )
        positionPoint = MathUtil.getRotatedValue(
            rotation, positionPoint.x, positionPoint.y, endPoint.x, endPoint.y
        )

        val transformBuilder = TransformProtos.Transform.newBuilder()
        transformBuilder.posBuilder.apply {
            this.left = positionPoint.x - frameLeft
            this.top = positionPoint.y - frameTop
        }
        transformBuilder.dimBuilder.apply {
            this.width = transform.dim.width
            this.height = transform.dim.height
        }
        transformBuilder.fliph = transform.fliph
        transformBuilder.flipv = transform.flipv
        // Both output angles come from the input's rotAngle, and the input's rotate is not read.
        // For example, rotAngle 45 in a frame at 30 gives 15.
        transformBuilder.rotAngle = transform.rotAngle - shapeRotation
        transformBuilder.rotate = (transform.rotAngle - shapeRotation).toInt()

        return transformBuilder.build()
    }

    // Transforms of the inner shapes relative to the given frame transform, keyed by "<shapeId>_<frameId>"
    internal fun generateTransformForInnerShapes(transform: TransformProtos.Transform): Map<String, TransformProtos.Transform> {
        val transformMap = HashMap<String, TransformProtos.Transform>()
        val frameLeft = transform.pos.left
        val frameTop = transform.pos.top
        val frameWidth = transform.dim.width
        val frameHeight = transform.dim.height
        // Geometry comes from the given transform, not this view's props, so the result follows
        // that transform even when it differs from where the view currently sits.
        val frameRotation = if (transform.hasRotAngle())
            transform.rotAngle
        else
            transform.rotate.toFloat()

        getAllInnerShapes().forEach { childView ->
            val childTransform = generateInnerShapeTransform(childView)
            val left = childTransform.pos.left
            val top = childTransform.pos.top
            val width = childTransform.dim.width
            val height = childTransform.dim.height
            val rotation = frameRotation.toInt()

            var positionPoint = MathUtil.getRotatedValue(-rotation, left, top, frameLeft + frameWidth / 2, frameTop + frameHeight / 2)
            val endPoint = MathUtil.getRotatedValue(
                -rotation, left + width / 2, top + height / 2, frameLeft + frameWidth / 2, frameTop + frameHeight / 2
            )
            positionPoint = MathUtil.getRotatedValue(
                rotation, positionPoint.x, positionPoint.y, endPoint.x, endPoint.y
            )

            val transformBuilder = TransformProtos.Transform.newBuilder()
            transformBuilder.posBuilder.apply {
                this.left = positionPoint.x - frameLeft
                this.top = positionPoint.y - frameTop
            }
            transformBuilder.dimBuilder.apply {
                // Size, flips and rotation come straight from the child view, so the stored
                // rotation stays relative to the frame.
                this.width = childView.shapeWidth
                this.height = childView.shapeHeight
            }
            transformBuilder.fliph = childView.flipH
            transformBuilder.flipv = childView.flipV
            transformBuilder.rotate = childView.shapeRotation.toInt()
            transformBuilder.rotAngle = childView.shapeRotation

            // For example, child s1 in frame f1 gives the key s1_f1. Children sharing an id
            // overwrite each other's entries.
            transformMap["${childView.getShapeId()}_${getShapeId()}"] = transformBuilder.build()
        }
        return transformMap
    }

    /**
     * Width of the axis-aligned box around a rectangle rotated by rotAngle, found as |cos|·w +
     * |sin|·h. With w 100 and h 50, 90° gives 50 and 45° gives about 106.07.
     */
    private fun getInnerRotatedShapeWidth(childTransform: TransformProtos.Transform): Float {
        val rotationInRadians = Math.toRadians(childTransform.rotAngle.toDouble())
        return (abs(cos(rotationInRadians)) * childTransform.dim.width +
                (abs(sin(rotationInRadians)) * childTransform.dim.height)).toFloat()
    }

    /**
     * Matching box height, |cos|·h + |sin|·w. With w 100 and h 50 at 90°, this gives 100.
     */
    private fun getInnerRotatedShapeHeight(childTransform: TransformProtos.Transform): Float {
        val rotationInRadians = Math.toRadians(childTransform.rotAngle.toDouble())
        return (abs(cos(rotationInRadians)) * childTransform.dim.height +
                (abs(sin(rotationInRadians)) * childTransform.dim.width)).toFloat()
    }

    private fun getInnerRotatedShapeLeft(childTransform: TransformProtos.Transform): Float {
        // The box shares the shape's centre, so the left edge moves by half the size difference.
        // Width 100 with a box width of 50 moves left by +25.
        return childTransform.pos.left + (childTransform.dim.width - getInnerRotatedShapeWidth(childTransform)) / 2
    }

    private fun getInnerRotatedShapeTop(childTransform: TransformProtos.Transform): Float {
        // Same for the top edge. Height 50 with a box height of 100 moves the top by -25.
        return childTransform.pos.top + (childTransform.dim.height - getInnerRotatedShapeHeight(
            childTransform
        )) / 2
    }

    /**
     * Grows the frame's rotated bounds to cover the rotated bounding box of every child in slide
     * space. It returns null when no child extends past the frame.
     */
    private fun getTouchRectExpansion(): Rect? {
        var rectExpansion = RectF(rotatedLeft, rotatedTop, rotatedLeft + rotatedShapeWidth, rotatedTop + rotatedShapeHeight)

        getAllInnerShapes().forEach {
            val childTransform = generateInnerShapeTransform(it)
            val left = getInnerRotatedShapeLeft(childTransform)
            val top = getInnerRotatedShapeTop(childTransform)
            val width = getInnerRotatedShapeWidth(childTransform)
            val height = getInnerRotatedShapeHeight(childTransform)

            val childMinLeft = left
            val childMinTop = top
            val childMaxRight = left + width
            val childMaxBottom = top + height

            rectExpansion.left = minOf(childMinLeft, rectExpansion.left)
            rectExpansion.top = minOf(childMinTop, rectExpansion.top)
            rectExpansion.right = maxOf(childMaxRight, rectExpansion.right)
            rectExpansion.bottom = maxOf(childMaxBottom, rectExpansion.bottom)
        }
        // Uses exact float comparison, so a child that sticks out by any fraction produces a Rect.
        if(rectExpansion.left == rotatedLeft && rectExpansion.top == rotatedTop && rectExpansion.right == rotatedLeft + rotatedShapeWidth && rectExpansion.bottom == rotatedTop + rotatedShapeHeight) {
            return null // no expansion needed
        } else {
            // toInt truncates toward zero, for example -3.7 becomes -3 and 250.9 becomes 250.
            return Rect(rectExpansion.left.toInt(), rectExpansion.top.toInt(), rectExpansion.right.toInt(), rectExpansion.bottom.toInt())
        }
    }

    override fun isTouchOnShapePath(x: Float, y: Float): Boolean {
        // The stroke width is the single stroke's width when set, else the first width in
        // strokesList, else 1.
        val minWidth = if (props.hasStroke() && props.stroke.hasWidth() == true) (props.stroke.width) else if (props.strokesList.size > 0) props.strokesList[0].width else 1f
        val radius = 5 * radiusTouch
        // The padding is five times radiusTouch, converted by divideByZoomScale using the zoom
        // view's scale.
        val touchPadding = divideByZoomScale(iTalkToZoomView, "getZoomScale(...)", radius)
        // Each axis is checked on its own against a band of half the stroke plus padding. With
        // stroke 4, padding 10 and width 200, any x in 0..12 or 188..200 counts whatever y is.
        // Interior points return false.
        if (x in 0F..(minWidth / 2 + touchPadding) ||
            x in (width.toFloat() - minWidth / 2 - touchPadding)..width.toFloat() ||
            y in 0F..(minWidth / 2 + touchPadding) ||
            y in (this.height.toFloat() - minWidth / 2 - touchPadding)..this.height.toFloat()
        ) {
            return true
        }
        return false
    }

    /**
     * Throws when the child at that index is missing or is not a BaseShapeView.
     */
    fun getInnerShapeByIndex(index: Int): BaseShapeView {
        return getChildAt(index) as BaseShapeView
    }

    /**
     * Linear scan that returns the first child with a matching id, or null when there is none.
     */
    fun getInnerShapeById(shapeId: String): BaseShapeView? {
        repeat(childCount) {
            val shapeView = getChildAt(it) as BaseShapeView
            if (shapeView.getShapeId() == shapeId) {
                return shapeView
            }
        }
        return null
    }

    /**
     * The index is the child-order position, which also sets drawing order, with later children
     * drawn on top. An index of -1 appends.
     */
    internal fun insertInnerShape(baseShapeView: BaseShapeView, index: Int) {
        addView(baseShapeView, index)
    }

    fun deleteInnerShape(baseShapeView: BaseShapeView) {
        removeView(baseShapeView)
    }

    fun deleteInnerShape(index: Int) {
        removeViewAt(index)
    }

    /**
     * Children in child order. Every child must be a BaseShapeView, or getInnerShapeByIndex
     * throws.
     */
    internal fun getAllInnerShapes(): List<BaseShapeView> {
        val views = mutableListOf<BaseShapeView>()
        repeat(childCount) {
            views.add(getInnerShapeByIndex(it))
        }
        return views
    }

    /**
     * Same value as frameTransform.
     */
    internal fun getFrameTransform(): TransformProtos.Transform {
        return props.transform
    }

    fun updateFrameViewDelegate() {
        // Posted to the message queue, so it runs after construction. The parent must then be a
        // View for the cast below.
        post {
            val rect = Rect()
            this.getHitRect(rect)

            // The rect is computed in slide coordinates from the current children, so this method
            // must be called again after children move, are added or are removed.
            val expansionRect: Rect? = getTouchRectExpansion()

            (this.parent as View).apply {
                // An existing parent delegate is assumed to be a CompositeTouchDelegate, or the
                // cast throws. This frame's entry is removed when nothing extends past the frame,
                // and otherwise added under frameId.
                if (touchDelegate != null) {
                    if (expansionRect == null) {
                        (touchDelegate as CompositeTouchDelegate).removeDelegate(frameId)
                    } else {
                        // The delegate gets the expanded rect, this view as the target, and the
                        // frame's rotation and size.
                        val delegate = ShowTouchDelegate(expansionRect, arrayListOf<View>(this@FrameView), shapeRotation, shapeWidth, shapeHeight)
                        (touchDelegate as CompositeTouchDelegate).addDelegate(frameId, delegate)
                    }
                } else {
                    // With no delegate yet on the parent, one is created only when an expansion
                    // exists. It is built from this frame's rect and view directly rather than
                    // through addDelegate.
                    if (expansionRect != null) {
                        touchDelegate = CompositeTouchDelegate(expansionRect, arrayListOf<View>(this@FrameView), shapeRotation, shapeWidth, shapeHeight)
                    }
                }
            }
        }
    }

    override fun isStreamObject(): Boolean = TODO("Not yet implemented")
    override fun getObjectName(): String? = TODO("Not yet implemented")
}

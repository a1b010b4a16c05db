/*
 * Draws a filled shape (rectangle, oval or rounded rectangle) with centered text and an optional
 * darker border. All construction goes through the nested Builder, which implements three staged
 * interfaces. create() starts at the shape selector, options() moves to sizing and text settings,
 * and choosing a shape leads to a build step that takes the text and fill color. The drawable
 * reads the builder's fields once in its initializers. At draw time the ShapeDrawable base fills
 * the shape, then the border and text are painted over it.
 */
package poll.ui2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.RoundRectShape
import kotlin.math.min

class LetterTileDrawable(builder: Builder) : ShapeDrawable(builder.shape) {

    /**
     * create() returns a fresh Builder typed as the shape selector, so each chain starts by
     * choosing a shape or calling options().
     */
    companion object {
        /**
         * Creates a new [Builder] instance.
         */
        fun create(): TileShapeSelector { return Builder() }

        /**
         * The value used to darken colors when creating a border.
         */
        private const val darkenFactor = 0.9F
    }

    /**
     * First stage of the chain: pick a shape to get a build step, build in one call, or switch to
     * options().
     */
    interface TileShapeSelector {
        fun oval(): TileBuildStep?
        fun rounded(radius: Int): TileBuildStep?
        fun rectangle(): TileBuildStep?
        fun buildOval(letter: String, color: Int): LetterTileDrawable?
        fun buildRect(letter: String, color: Int): LetterTileDrawable?
        fun buildRounded(letter: String, color: Int, radius: Int): LetterTileDrawable?
        fun options(): TileOptions?
    }

    interface TileBuildStep {
        fun build(letter: String, color: Int): LetterTileDrawable?
    }

    /**
     * Setters return the options view for chaining, and shapeSelector() goes back to choosing a
     * shape. With Builder, every stage is the same object.
     */
    interface TileOptions {
        fun shapeSelector(): TileShapeSelector?
        fun width(px: Int): TileOptions?
        fun height(px: Int): TileOptions?
        fun upperCase(): TileOptions?
        fun textColor(color: Int): TileOptions?
        fun textSize(px: Int): TileOptions?
        fun borderWidth(width: Float): TileOptions?
        fun typeface(typeface: Typeface?): TileOptions?
        fun bold(): TileOptions?
    }

    /**
     * Every step returns this, so a whole chain mutates one object. Reusing a builder carries
     * earlier settings into the next tile.
     */
    class Builder : TileOptions, TileShapeSelector, TileBuildStep {
        var fillColor = Color.GRAY

        /**
         * -1 means unset. draw then uses the bounds size, and the intrinsic size getters report
         * -1, which Drawable treats as having no intrinsic size.
         */
        var width = -1
        var height = -1

        var textColor = Color.WHITE
        /**
         * -1 makes draw use half of the smaller side as the font size.
         */
        var textSize = -1

        var borderWidth = 0F
        /**
         * Set only by rounded(), and used to draw the matching border curve.
         */
        var cornerRadius = 0F

        var bold = false
        var upperCase = false
        var typeface: Typeface? = Typeface.create("sans-serif-light", Typeface.NORMAL)

        var shape: RectShape = RectShape()
        var text: String = ""

        override fun shapeSelector(): TileShapeSelector {
            return this
        }

        override fun oval(): TileBuildStep {
            this.shape = OvalShape()
            return this
        }

        override fun rounded(radius: Int): TileBuildStep {
            // Eight values give an x and y radius for each of the four corners. A null inset means
            // the shape has no inner cutout.
            this.shape = RoundRectShape(
                floatArrayOf(
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat()
                ), null, null
            )
            this.cornerRadius = radius.toFloat()
            return this
        }

        override fun rectangle(): TileBuildStep {
            this.shape = RectShape()
            return this
        }

        override fun buildRect(letter: String, color: Int): LetterTileDrawable? {
            return rectangle().build(letter, color)
        }

        override fun buildOval(letter: String, color: Int): LetterTileDrawable? {
            return oval().build(letter, color)
        }

        override fun buildRounded(letter: String, color: Int, radius: Int): LetterTileDrawable? {
            return rounded(radius).build(letter, color)
        }

        /**
         * Stores the fill color and text, then constructs the drawable, which copies them out.
         */
        override fun build(letter: String, color: Int): LetterTileDrawable? {
            this.fillColor = color
            this.text = letter
            return LetterTileDrawable(builder = this)
        }

        override fun options(): TileOptions {
            return this
        }

        override fun width(px: Int): TileOptions {
            this.width = px
            return this
        }

        override fun height(px: Int): TileOptions {
            this.height = px
            return this
        }

        override fun textColor(color: Int): TileOptions {
            this.textColor = color
            return this
        }

        override fun textSize(px: Int): TileOptions {
            this.textSize = px
            return this
        }

        override fun bold(): TileOptions {
            this.bold = true
            return this
        }

        override fun upperCase(): TileOptions {
            this.upperCase = true
            return this
        }

        override fun borderWidth(width: Float): TileOptions {
            this.borderWidth = width
            return this
        }

        override fun typeface(typeface: Typeface?): TileOptions {
            this.typeface = typeface
            return this
        }
    }

    private val shape: RectShape = builder.shape
    /**
     * uppercase() applies root-locale rules, so the result does not depend on the device language.
     */
    private val text: String = if (builder.upperCase) builder.text.uppercase() else builder.text
    private val textSize: Int = builder.textSize

    private val height: Int = builder.height
    private val width: Int = builder.width

    private val cornerRadius: Float = builder.cornerRadius

    private val borderWidth: Float = builder.borderWidth
    private val fillColor: Int = builder.fillColor

    private val textPaint: Paint = Paint().apply {
        color = builder.textColor
        isAntiAlias = true
        isFakeBoldText = builder.bold
        style = Paint.Style.FILL
        typeface = builder.typeface
        textAlign = Paint.Align.CENTER
        strokeWidth = builder.borderWidth
    }

    /**
     * fillColor is declared above this paint. If it were declared after, this initializer would
     * read 0 and darken black.
     */
    private val borderPaint: Paint = Paint().apply {
        color = darken(fillColor)
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
    }

    init {
        // paint is ShapeDrawable's own fill paint, which super.draw uses to fill the shape.
        paint.color = fillColor
    }

    /**
     * Scales each channel by 0.9, so 200 becomes 180 and 100 becomes 90. Color.rgb makes the
     * result fully opaque, whatever the input alpha.
     */
    private fun darken(color: Int): Int {
        return Color.rgb(
            (Color.red(color) * darkenFactor).toInt(),
            (Color.green(color) * darkenFactor).toInt(),
            (Color.blue(color) * darkenFactor).toInt()
        )
    }

    private fun drawBorder(canvas: Canvas) {
        val rect = RectF(bounds)
        // A stroke is centered on its path, so insetting by half the width keeps it inside the
        // bounds. A width of 4 gives an inset of 2.
        rect.inset(borderWidth / 2, borderWidth / 2)
        // RoundRectShape and OvalShape both extend RectShape, so the subclasses are matched first
        // and the else branch handles a plain rectangle.
        when (shape) {
            is RoundRectShape -> canvas.drawRoundRect(
                rect,
                cornerRadius,
                cornerRadius,
                borderPaint
            )
            is OvalShape -> canvas.drawOval(rect, borderPaint)
            else -> canvas.drawRect(rect, borderPaint)
        }
    }

    override fun draw(canvas: Canvas) {
        // The fill is drawn first, so the border and text land on top of it.
        super.draw(canvas)

        val bounds = bounds

        // Draw the border
        if (borderWidth > 0) {
            drawBorder(canvas)
        }

        // Draw the label text
        val count = canvas.save()
        // Moves the origin to the bounds' top-left so the text can be positioned from 0.
        // restoreToCount undoes this.
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())

        val width = if (this.width < 0) bounds.width() else this.width
        val height = if (this.height < 0) bounds.height() else this.height

        // For an area of 96 by 64 with no text size set, the font size is 32.
        val fontSize = if (textSize < 0) min(width, height) / 2 else textSize
        textPaint.textSize = fontSize.toFloat()

        val xPos = (width / 2).toFloat()
        // ascent is negative and descent positive, so subtracting their average centers the glyphs
        // vertically. With an ascent of -30, a descent of 8 and a height of 64, yPos is 32 + 11 =
        // 43.
        val yPos = (height / 2 - (textPaint.descent() + textPaint.ascent()) / 2)

        canvas.drawText(text, xPos, yPos, textPaint)
        canvas.restoreToCount(count)
    }

    /**
     * Always reports translucent, whatever the colors in use.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Applies only to the text paint. The shape fill and border keep their own alpha.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
    }

    /**
     * Returns the builder's width, or -1 when none was set.
     */
    override fun getIntrinsicWidth(): Int {
        return width
    }

    override fun getIntrinsicHeight(): Int {
        return height
    }

}

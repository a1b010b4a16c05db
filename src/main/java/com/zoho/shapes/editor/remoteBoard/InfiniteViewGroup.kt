package com.zoho.shapes.editor.remoteBoard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.widget.FrameLayout
import com.zoho.shapes.editor.EditableArea
import com.zoho.shapes.editor.remoteBoard.InfiniteViewGroup.ScaleValue.MAX_SCALE
import com.zoho.shapes.editor.remoteBoard.InfiniteViewGroup.ScaleValue.MIN_SCALE
import com.zoho.shapes.util.MathUtil
import kotlin.math.pow

/**
 * A FrameLayout hosting an [EditableArea] on a large virtual canvas that can be panned and zoomed.
 */
class InfiniteViewGroup(
    context: Context, offsetX: Float, offsetY: Float,
    initialScale:Float, contentWidth: Int=Int.MAX_VALUE,
    contentHeight: Int=Int.MAX_VALUE
) :
    FrameLayout(context) {

    /**
    * Width of the view at its first layout, -1 until then
    * */
    private var displayWidth = -1

    /**
     * Height of the view at its first layout, -1 until then
     * */
    private var displayHeight = -1

    private val paint=Paint()

    /**
     * Handle through which callers pan and zoom this view
     */
    lateinit var iTalkToInfiniteViewGroup: ITalkToInfiniteViewGroup
        private set


    init {
        clipChildren = false
        paint.color=Color.RED
        paint.style=Paint.Style.STROKE
        paint.strokeWidth=50f
        paint.isAntiAlias=true
        paint.isDither=true
        setBackgroundColor(Color.TRANSPARENT)
        scaleX=MathUtil.limit(initialScale, MIN_SCALE, MAX_SCALE)
        scaleY=scaleX
        pivotX=MaxViewDrawingInt.MAX_WIDTH/2f + offsetX
        pivotY=MaxViewDrawingInt.MAX_HEIGHT/2f + offsetY
        iTalkToInfiniteViewGroup = object : ITalkToInfiniteViewGroup {

            /**
             * Provides the View's X Scale
             */
            override val scaleX: Float
                get() {
                    return this@InfiniteViewGroup.scaleX
                }

            /**
             * Provides the View's Y Scale
             */
            override val scaleY: Float
                get() {
                    return this@InfiniteViewGroup.scaleY
                }

            /**
             * Provide the View's current position based on its translationX/Y, pivotX/Y, scaleX/Y
             * @return [RectF] of view's left, top, right and bottom which is relative to the virtual
             * infinite canvas assuming that the view's top left will be at (0,0) on the screen.
             */
            override fun obtainCurrentBoardPosition(): RectF {
                // Maps the view's screen-space left edge (translation plus the shift a scale about
                // the pivot causes) back into board units by dividing by scale, then negates it
                // and subtracts half the canvas so the canvas centre is board origin 0.
                val leftCoordW=(this@InfiniteViewGroup.translationX+this@InfiniteViewGroup.pivotX*(1f-this@InfiniteViewGroup.scaleX))/scaleX
                val left=(-leftCoordW)-MaxViewDrawingInt.MAX_WIDTH/2f

                val topCoordH=(this@InfiniteViewGroup.translationY+this@InfiniteViewGroup.pivotY*(1f-this@InfiniteViewGroup.scaleY))/scaleY
                val top=-topCoordH-MaxViewDrawingInt.MAX_HEIGHT/2f

                // Width and height come from the first-layout display size, so before the first
                // layout (display size -1) the rectangle has a negative extent.
                val right=left+displayWidth/scaleX
                val bottom=top+displayHeight/scaleY
                return RectF(left, top, right, bottom)
            }

            /**
             * Centres the view when its scaled size fits the display, otherwise moves an edge
             * that has come inside the display back to it.
             */
            @Suppress("SuspiciousNameCombination")
            override fun performActionUp(): RectF {
                val left=this@InfiniteViewGroup.translationX+this@InfiniteViewGroup.pivotX*(1f-this@InfiniteViewGroup.scaleX)
                val top=this@InfiniteViewGroup.translationY+this@InfiniteViewGroup.pivotY*(1f-this@InfiniteViewGroup.scaleY)
                val width=this@InfiniteViewGroup.width*this@InfiniteViewGroup.scaleX
                val height=this@InfiniteViewGroup.height*this@InfiniteViewGroup.scaleY
                val right=left+width
                val bottom=top+height

                // The two axes are handled on their own, so one axis can be centred while the
                // other is snapped to an edge.
                if (width <= displayWidth) {
                    // Here translationX is the value that puts the scaled left edge at
                    // (displayWidth - width) / 2, centring the view; pivotX * (scaleX - 1) cancels
                    // the pivot's shift of the left edge.
                    translationX = (this@InfiniteViewGroup.pivotX*(this@InfiniteViewGroup.scaleX-1))+(displayWidth-width) /2
                } else {
                    // When the scaled view is wider than the display, only an edge that has come
                    // inside the display is moved back; if both edges are outside, translationX is
                    // left unchanged.
                    if (left > 0) {
                        translationX =this@InfiniteViewGroup.pivotX*(this@InfiniteViewGroup.scaleX-1)
                    } else if (right < displayWidth) {
                        translationX = displayWidth + this@InfiniteViewGroup.pivotX*(this@InfiniteViewGroup.scaleX-1) - width
                    }
                }
                if (height <= displayHeight) {
                    translationY = this@InfiniteViewGroup.pivotY*(this@InfiniteViewGroup.scaleY-1)+(displayHeight-height) /2
                } else {
                    if (top > 0) {
                        translationY =this@InfiniteViewGroup.pivotY*(this@InfiniteViewGroup.scaleY-1)
                    } else if (bottom < displayHeight) {
                        translationY = displayHeight + this@InfiniteViewGroup.pivotY*(this@InfiniteViewGroup.scaleY-1) - height
                    }
                }
                return obtainCurrentBoardPosition()
            }

            /**
             * Use to perform zoom to the given scaleX and scaleY around a focus point
             * @param [scaleX] new scale on the X axis
             * @param [scaleY] new scale on the Y axis
             * @param [focusX] X of the focus point used to derive the new pivotX
             * @param [focusY] Y of the focus point used to derive the new pivotY
             */
            override fun performActionZoom(scaleX:Float,scaleY:Float,focusX: Float, focusY: Float): Float {
                // The scale limit is tied to the chosen dimension table entry (256 for EIGHT), so
                // the accepted zoom range shrinks as the virtual canvas grows.
                if(scaleX>MaxViewDrawingInt.scaleLimit){
                    return this@InfiniteViewGroup.scaleX
                }
                if (scaleX !in MIN_SCALE..MAX_SCALE) {
                    return this@InfiniteViewGroup.scaleX
                }
                // Scale 1 is rejected because the new pivot is divided by (1 - scaleX) below,
                // which would be a division by zero.
                if (scaleX == 1f) {
                    return this@InfiniteViewGroup.scaleX
                }
                val left=this@InfiniteViewGroup.translationX+this@InfiniteViewGroup.pivotX*(1f-this@InfiniteViewGroup.scaleX)
                val top=this@InfiniteViewGroup.translationY+this@InfiniteViewGroup.pivotY*(1f-this@InfiniteViewGroup.scaleY)
                // The left edge is moved so that the board point under the focus stays on screen
                // after the scale change; for example, scaling from 2 to 4 with the focus 100 px
                // from the left edge gives newTx = (1 - 2) * 100 = -100.
                val newTx = ((1 - scaleX / this@InfiniteViewGroup.scaleX)) * (focusX-left)
                val newTy = (1 - scaleY / this@InfiniteViewGroup.scaleY) * (focusY-top)

                // Update state
                val newPivotX=(left + newTx - this@InfiniteViewGroup.translationX) / (1f-scaleX)
                val newPivotY=(top + newTy - this@InfiniteViewGroup.translationY) / (1f-scaleY)

                // The scale must be set only after the pivot has been computed, because the left
                // and top above depend on the old scale.
                this@InfiniteViewGroup.scaleX = scaleX
                this@InfiniteViewGroup.scaleY = scaleY
                pivotX= newPivotX
                pivotY=newPivotY

                return scaleX
            }

            /**
             * Multiplies the scale by [factor] around the given pivot point
             */
            override fun changeZoomByFactor(
                factor: Float,
                pivotPointX: Float,
                pivotPointY: Float
            ):Float{
                // Translation is adjusted before the pivot changes so that moving the pivot under
                // the current scale does not make the view jump; the factor itself is not checked
                // against MIN_SCALE or MAX_SCALE.
                translationX += (pivotX - pivotPointX) * (1 - this@InfiniteViewGroup.scaleX)
                translationY += (pivotY - pivotPointY) * (1 - this@InfiniteViewGroup.scaleY)
                pivotY = pivotPointY
                pivotX = pivotPointX
                this@InfiniteViewGroup.scaleX*=factor
                this@InfiniteViewGroup.scaleY*=factor
                return this@InfiniteViewGroup.scaleX
            }

            /**
             * Moves the view by the given offsets
             */
            override fun performTranslation(dx: Float, dy: Float) {
                this@InfiniteViewGroup.translationX += dx
                this@InfiniteViewGroup.translationY += dy
            }

            /**
             * Resets the scale to 1 and the pivot to the canvas centre, then translates by the given offsets
             */
            override fun setTranslationWithInitialScale(remX: Float , remY: Float): Float {
                this@InfiniteViewGroup.scaleX = 1f
                this@InfiniteViewGroup.scaleY = 1f
                pivotX = MaxViewDrawingInt.MAX_WIDTH/2f
                pivotY = MaxViewDrawingInt.MAX_HEIGHT/2f
                // Both offsets use MAX_HEIGHT; this matches the initial translation only while
                // MAX_WIDTH equals MAX_HEIGHT, as it does for every dimension table entry.
                translationX = -MaxViewDrawingInt.MAX_HEIGHT/2f-remX
                translationY = -MaxViewDrawingInt.MAX_HEIGHT/2f-remY
                return this@InfiniteViewGroup.scaleX
            }
        }
        // Runs after the view is attached and laid out, so the child at index 0 must already be an
        // EditableArea or the cast throws.
        post {
            // The Int.MAX_VALUE defaults select the infinite canvas; any other content size keeps
            // the view at that size without the centring translation.
            if(contentWidth==Int.MAX_VALUE && contentHeight==Int.MAX_VALUE){
                layoutParams = LayoutParams(
                    MaxViewDrawingInt.MAX_WIDTH,
                    MaxViewDrawingInt.MAX_HEIGHT
                )

                // The translation shifts the centre of the huge canvas to the top-left of the
                // screen, less the offset, in line with the pivot set in init.
                translationX= -MaxViewDrawingInt.MAX_WIDTH.toFloat()/2 - offsetX
                translationY= -MaxViewDrawingInt.MAX_HEIGHT.toFloat()/2 - offsetY

                (getChildAt(0) as EditableArea).setDimensions(
                    MaxViewDrawingInt.MAX_WIDTH/2f,
                    MaxViewDrawingInt.MAX_HEIGHT/2f,
                    MaxViewDrawingInt.MAX_WIDTH/2,
                    MaxViewDrawingInt.MAX_HEIGHT/2
                )
            }
            else {
                layoutParams = LayoutParams(
                    contentWidth,
                    contentHeight
                )
                (getChildAt(0) as EditableArea).setDimensions(
                    contentWidth,
                    contentHeight
                )
            }
            /**
             * Passes the visible board area and scale to the editable area
             */
            (getChildAt(0) as EditableArea).updateBoardPosition(
                offsetX,
                offsetY,
                offsetX+ displayWidth /scaleX,
                offsetY+displayHeight/scaleY,scaleX,scaleY)
        }
    }

    /**
     * Draws the view's boundary lines and a reference rectangle around the canvas centre.
     */
    private fun drawBoundaries(canvas: Canvas) {
        paint.color=Color.RED
        canvas.drawLine(0f,0f,width.toFloat(),0f,paint)
        canvas.drawLine(width.toFloat(),0f,width.toFloat(),height.toFloat(),paint)
        canvas.drawLine(width.toFloat(),height.toFloat(),0f,height.toFloat(),paint)
        canvas.drawLine(0f,height.toFloat(),0f,0f,paint)
        paint.color=Color.BLUE
        canvas.drawRect(
            MaxViewDrawingInt.MAX_WIDTH/2 - 58150f,
            MaxViewDrawingInt.MAX_HEIGHT/2 - 54000f,
            MaxViewDrawingInt.MAX_WIDTH/2 + 58150f,
            MaxViewDrawingInt.MAX_HEIGHT/2 + 54000f,
            paint
        )
    }

    public override fun onDraw(canvas: Canvas) {
        // The group itself draws nothing
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        /**
         * Keep the size of the first layout as the display width and height
         */
        if (displayWidth == -1 && displayHeight == -1) {
            displayWidth=width
            displayHeight=height
        }
    }


    interface ITalkToInfiniteViewGroup {

        val scaleX: Float
        val scaleY: Float
        fun obtainCurrentBoardPosition(): RectF

        fun performActionUp(): RectF

        fun performActionZoom(scaleX: Float, scaleY: Float, cx: Float, cy: Float): Float

        fun performTranslation(dx: Float, dy: Float)

        fun changeZoomByFactor(factor: Float,pivotPointX: Float, pivotPointY: Float):Float

        fun setTranslationWithInitialScale(remX:Float,remY:Float):Float

    }

    object ScaleValue{
        const val MIN_SCALE = 0.2f
        const val MAX_SCALE = 100f
        /**
         * 19 divisions give 20 scale steps.
         */
        val SCALE_DIVISION_ARRAY=getScaleDivisionArray(19)

         private fun getScaleDivisionArray(divisionValue:Int):FloatArray{
            val initialScale=MIN_SCALE
            val finalScale=MAX_SCALE
            val maxDivisionValue=500f
            // Steps grow geometrically from MIN_SCALE; with a ratio of 500^(1/19), about 1.387,
            // step 19 would be 0.2 * 500 = 100, the same as MAX_SCALE.
            val ratio=maxDivisionValue.pow(1f/divisionValue)
            val scaleDivisionArray=FloatArray(divisionValue+1)
            for(i in scaleDivisionArray.indices){
                    // The last entry is set to MAX_SCALE directly so that float error in pow
                    // cannot leave it slightly off.
                    scaleDivisionArray[i]=if(i==scaleDivisionArray.size-1) finalScale else initialScale*ratio.pow(i)
            }
             return scaleDivisionArray
        }
    }

    object MaxViewDrawingInt{
        private val dimensionTable=DimensionTable.EIGHT
        val MAX_WIDTH = dimensionTable.dimension
        val MAX_HEIGHT = dimensionTable.dimension
        val scaleLimit=dimensionTable.scaleLimit
    }

    enum class DimensionTable(val dimension:Int,val scaleLimit:Int){
        /**
         * Each entry halves the dimension and doubles the scale limit, so dimension times limit
         * stays near 2^25.
         */
        ONE(16777215,2),
        TWO(8388607,4),
        THREE(4194303,8),
        FOUR(2097151,16),
        FIVE(1048575,32),
        SIX(524287,64),
        SEVEN(262143,128),
        EIGHT(131071,256),
        NINE(65535,512),
        TEN(32767,1024),
        ELEVEN(16383,2048),
        TWELVE(8191,4096);
    }

    val maxWidth : Int
        get(){
            return MaxViewDrawingInt.MAX_WIDTH
        }
    val maxHeight :Int
        get() {
            return MaxViewDrawingInt.MAX_HEIGHT
        }


     val translationXDueToInfiniteCanvas : Float
        get() {
           // This is the translation that centres the canvas within the display.
           return (displayWidth- MaxViewDrawingInt.MAX_WIDTH)/2f
        }

    val translationYDueToInfiniteCanvas : Float
        get() {
            // The Y value uses MAX_WIDTH, which matches MAX_HEIGHT only while both come from the
            // same dimension table entry.
            return (displayHeight- MaxViewDrawingInt.MAX_WIDTH)/2f
        }

}

package com.zoho.zennonix.feedback.annotation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.core.view.GestureDetectorCompat
import app.path.ops.AnnotationViewModelFactory
import app.path.ops.BlurImageAction
import com.zoho.zennonix.feedback.R
import zennonix.logging.ZennonixLogger

internal class IZAImageAnnotation : View {

    var imageUri: Uri? = null

    internal val displayMetrics: DisplayMetrics = DisplayMetrics()

    var bitmapFromUriError: () -> Unit = {}

    var viewModel: IZAImageAnnotationViewModel

    /**
     * Constructs a new IZAImageAnnotation with the provided context.
     *
     * @param context The Context that manages the view. This is required by the superclass.
     */
    constructor(context: Context) : super(context) {

        // The cast to AppCompatActivity fails unless the view is created with such an activity as
        // its context. Since the view model is scoped to that activity, the view model and its
        // paths are shared across view instances within it.
        viewModel = ViewModelProvider(this.context as AppCompatActivity, AnnotationViewModelFactory(BlurImageAction()))[IZAImageAnnotationViewModel::class.java]

        (this.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

        viewModel.detector = GestureDetectorCompat(this.context, GestureListener(), null)

        viewModel.updateTouchSlop(this.context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {

        viewModel = ViewModelProvider(this.context as AppCompatActivity, AnnotationViewModelFactory(BlurImageAction()))[IZAImageAnnotationViewModel::class.java]

        (this.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

        viewModel.detector = GestureDetectorCompat(this.context, GestureListener(), null)

        viewModel.updateTouchSlop(this.context)

        // The typed array is kept in the view model and recycled after the first layout in
        // onLayout.
        viewModel.styleAttributes = context.theme.obtainStyledAttributes(attributeSet, R.styleable.IZAImageAnnotation, 0, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {

        viewModel = ViewModelProvider(this.context as AppCompatActivity, AnnotationViewModelFactory(BlurImageAction()))[IZAImageAnnotationViewModel::class.java]

        (this.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

        viewModel.detector = GestureDetectorCompat(this.context, GestureListener(), null)

        viewModel.updateTouchSlop(this.context)

        viewModel.styleAttributes = context.theme.obtainStyledAttributes(attributeSet, R.styleable.IZAImageAnnotation, defStyleAttr, 0)
    }

    /**
     * Clears all drawn annotation paths from the view and redraws it.
     * This method should be called when the annotation needs to be reset or refreshed.
     */
    fun refreshView() {
        viewModel.clearAllPaths()
        invalidate()
    }

    /**
     * Passes the smart mask state and the display metrics to the view model.
     */
    fun updateDisplay(smartMaskOn: Boolean) {
        viewModel.onSmartMaskToggled(smartMaskOn, displayMetrics)
    }

    /**
     * Returns a Bitmap representation of the current view, including all annotations and drawings.
     */
    fun getBitmapOfZAImageAnnotation(): Bitmap {
        // Draws the view into a canvas the view model supplies, so the bitmap holds the image
        // together with its annotations.
        return viewModel.renderToBitmap(displayMetrics) { canvas ->
            draw(canvas)
        }
    }

    /**
     * Lets the view model draw the annotations on the canvas.
     */
    override fun onDraw(canvas: Canvas) {
        // Annotations are drawn before super.onDraw, so any view-level drawing lands on top of
        // them.
        viewModel.drawOnCanvas(canvas, bitmapFromUriError)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout pass, so the image setup can repeat; the attributes are recycled once.
        // Recycle failures are only logged.
        viewModel.setupImage(this, imageUri, bitmapFromUriError)
        try {
            viewModel.styleAttributes?.recycle()
        } catch (e: Exception) {
            ZennonixLogger.logMessage("ZennonixFeedback:\n ".plus(e.stackTraceToString()))
        }
        viewModel.styleAttributes = null
    }

    /**
     * Called when a touch event is received. This method handles all touch interactions for drawing
     * or interacting with the annotation view.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch is consumed and causes a redraw, so events never pass to views underneath.
        viewModel.onTouchEvent(event)
        invalidate()
        return true
    }

    /**
     * Sets the paint properties for the arrow drawing tool.
     */
    fun setArrowPaintProperties(color: Int) {
        viewModel.arrowPaint.apply {
            this.color = color
            this.style = Paint.Style.FILL
        }
    }

    /**
     * Sets the paint properties for the rectangle drawing tool.
     */
    fun setRectanglePaintProperties(color: Int) {
        viewModel.secondaryStrokePaint.apply {
            this.color = color
            this.style = Paint.Style.STROKE
        }
    }

    /**
     * Sets the paint properties for the scribble (freehand drawing) tool.
     */
    fun setScribblePaintProperties(color: Int) {
        viewModel.strokePaint.apply {
            this.color = color
            this.style = Paint.Style.STROKE
        }
    }

    /**
     * A simple gesture listener to detect single taps for erasing.
     */
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        @OptIn(ExperimentalStdlibApi::class)
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // A confirmed single tap erases at that point and does not draw.
            viewModel.eraseAt(e)
            invalidate()
            return true
        }
    }
}

package com.zoho.meeting.util

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.meeting.AppResources
import com.zoho.meeting.BuildConfig

/**
 * **Custom FrameLayout class for minimize Presentation with animation**
 */
class PresentationFrameLayout {
    private var loggingEnabled = BuildConfig.DEBUG

    /**
     * Applies the final size after a resize animation. Minimizing records a tag and re-anchors
     * previousLayout. Restoring runs only when viewToBeMinimized still has a tag, and returns
     * early if that tag is not an Int.
     */
    fun minimizeLayout(isMinimized: Boolean, application: Application, viewToBeMinimized: View, previousLayout: View) {
        logger.logDebug(TAG, "minimizeLayout called :: isMinimized :: $isMinimized", loggingEnabled)
        val viewToMinimizeLayoutParams = viewToBeMinimized.layoutParams

        when {
            isMinimized -> {
                // The hash of previousLayout's current params is written to both views' tags. A
                // non-null tag on viewToBeMinimized is what later marks it as minimized.
                val oldGLBottomId = previousLayout.layoutParams.hashCode()

                //Save previous id
                previousLayout.tag = oldGLBottomId
                // The bias is read before the same params object is modified below, so
                // previousLayout keeps its horizontal placement after re-anchoring.
                val previousHorizontalBias = (previousLayout.layoutParams as ConstraintLayout.LayoutParams).horizontalBias

                val params = previousLayout.layoutParams as ConstraintLayout.LayoutParams
                //Save previous horizontal bias also
                params.horizontalBias = previousHorizontalBias

                viewToBeMinimized.tag = oldGLBottomId

                //Create temp view
                val tempView = View(application)
                // A zero-size view adds no visible area. It exists only as a fresh constraint
                // anchor with a unique generated id.
                tempView.layoutParams = ViewGroup.LayoutParams(0, 0)
                tempView.id = View.generateViewId()
                //Add temp view into parent layout
                (viewToBeMinimized.parent as? ConstraintLayout)?.addView(tempView)

                //Constraint fullRenderer's top to tempView's top
                params.topToTop = tempView.id
                // Reassigning layoutParams makes the parent pick up the changed topToTop
                // constraint. Mutating the object alone does not trigger a relayout.
                previousLayout.layoutParams = params

                // Create and set a new layout for hiding a part of the view
                viewToMinimizeLayoutParams.width = application.dpToPx(250)
                // Minimized size is 250x168 dp. For example, at density 2.0 that is 500x336 px.
                viewToMinimizeLayoutParams.height = application.dpToPx(168)
            }
            // Restore only when a previous minimize left a tag. With no tag, only the final size
            // assignment below runs.
            viewToBeMinimized.tag != null -> {
                val oldGlBottom = viewToBeMinimized.tag as? Int ?: return
                // The restored size of 135x96 dp matches the fallback sizes used in
                // animateWidthAndHeight.
                viewToMinimizeLayoutParams.width = application.dpToPx(135)
                viewToMinimizeLayoutParams.height = application.dpToPx(96)

                val params = previousLayout.layoutParams as ConstraintLayout.LayoutParams
                //Retreive previous horizontal bias
                params.horizontalBias = (oldGlBottom as ConstraintLayout.LayoutParams).horizontalBias

                previousLayout.layoutParams = params
            }
        }

        // Runs on both branches, so the new width and height always reach the view and a layout
        // pass is requested.
        viewToBeMinimized.layoutParams = viewToMinimizeLayoutParams
        viewToBeMinimized.requestLayout()
    }

    /**
     * Plays a short wobble and sets elevation to 8 in both states. The only difference is the
     * swing direction and when the elevation is applied.
     */
    fun elevation(isMinimized: Boolean, viewToBeMinimized: View) {
        logger.logDebug(TAG, "Elevation called :: isMinimized :: $isMinimized", loggingEnabled)
        when {
            isMinimized -> {
                val animationSet = AnimationSet(false)
                // Rotates from -5 to +5 degrees around the view's center. It plays forward then
                // reverses once, for about 150 ms in total.
                val rotateAnimation = RotateAnimation(-5.0F, 5.0F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F).apply {
                    duration = 75
                    repeatCount = 1
                    fillAfter = true
                    repeatMode = Animation.REVERSE
                }
                animationSet.addAnimation(rotateAnimation)
                // Elevation is raised before the wobble starts, so the shadow appears together
                // with the motion.
                viewToBeMinimized.elevation = 8F
                viewToBeMinimized.startAnimation(animationSet)
            }
            else -> {
                val animationSet = AnimationSet(false)
                val rotateAnimation = RotateAnimation(5.0F, -5.0F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F).apply {
                    duration = 75
                    repeatCount = 1
                    fillAfter = true
                    repeatMode = Animation.REVERSE
                }
                animationSet.addAnimation(rotateAnimation)
                viewToBeMinimized.startAnimation(animationSet)
                viewToBeMinimized.clearAnimation()
                viewToBeMinimized.elevation = 8F
            }
        }
    }

    /**
     * Animates viewToBeMinimized between sizes. It skips the animation and snaps straight to the
     * restored size when isResized is false or the view has no tag.
     */
    fun animateWidthAndHeight(minimize: Boolean, viewToBeMinimized: View, previousLayout: View, textViewToAnimate: TextView, application: Application, isResized: Boolean) {
        logger.logDebug(TAG, "animateWidthAndHeight called :: minimize :: $minimize", loggingEnabled)
        val viewToMinimizeWidth = viewToBeMinimized.layoutParams.width
        val viewToMinimizeHeight = viewToBeMinimized.layoutParams.height

        //Check and maximize without animation
        when {
            !isResized -> {
                // A width or height of 0 means no size has been set yet, so 135x96 dp is used
                // instead.
                viewToBeMinimized.layoutParams.width = if (viewToMinimizeWidth != 0) viewToMinimizeWidth else application.dpToPx(135)
                viewToBeMinimized.layoutParams.height = if (viewToMinimizeHeight != 0) viewToMinimizeHeight else application.dpToPx(96)
                viewToBeMinimized.layoutParams.let {
                    viewToBeMinimized.layoutParams = it
                    viewToBeMinimized.requestLayout()
                    elevation(false, viewToBeMinimized)
                }

                minimizeLayout(false, application, viewToBeMinimized, previousLayout)

                return
            }
            // With no tag there was no earlier minimize. The view is reset to 135x96 dp and the
            // label switches to the on-close-screen text.
            viewToBeMinimized.tag == null -> {
                viewToBeMinimized.layoutParams.width = application.dpToPx(135)
                viewToBeMinimized.layoutParams.height = application.dpToPx(96)
                viewToBeMinimized.layoutParams.let {
                    viewToBeMinimized.layoutParams = it
                    elevation(false, viewToBeMinimized)
                }

                minimizeLayout(false, application, viewToBeMinimized, previousLayout)
                textViewToAnimate.text = application.getString(AppResources.StringIds.pip_minimize_on_close_screen)
                return
            }
        }

        //Orientation check
        val isLandscape = application.resources.displayMetrics.widthPixels > application.resources.displayMetrics.heightPixels
        // The target width depends on orientation: 168 dp in landscape and 50 dp in portrait. The
        // height target is always 168 dp.
        val minimumViewWidth = if (isLandscape) application.dpToPx(168) else application.dpToPx(50)

        // The animation grows from 0 to the given width and height, scaled by interpolated time.
        val resizeAnimation = ResizeAnimation(minimumViewWidth, application.dpToPx(168), viewToBeMinimized, this)
        resizeAnimation.duration = 300

        //Add resize animation to textview's animation fade in and fade out animation
        if (!minimize) {
            // Animate for maximize
            resizeAnimation.interpolator = AccelerateInterpolator(1f)
        } else {
            // Animate for minimize
            resizeAnimation.interpolator = DecelerateInterpolator(2f)
        }

        val animationSet = AnimationSet(false)
        animationSet.addAnimation(resizeAnimation)

        // Matches resizeAnimation.duration, so the set and its child animations finish together at
        // 300 ms.
        val animationDuration = 300L
        animationSet.repeatCount = 0
        animationSet.duration = animationDuration

        // The label fades only in landscape, or when its current text contains "Webinar Screen".
        // In all other cases the text is left as it is.
        if (isLandscape || textViewToAnimate.text.contains("Webinar Screen")) {
            textViewToAnimate.text = if (minimize) application.getString(AppResources.StringIds.pip_minimize_on_close) else application.getString(AppResources.StringIds.pip_minimize_on_close_screen)
            // Minimizing fades the label from 1 to 0. Restoring fades it from 0 to 1.
            val fadeOutAnimation = AlphaAnimation(if (!minimize) 0.0f else 1.0f, if (!minimize) 1.0f else 0.0f).apply {
                this.interpolator = if (!minimize) AccelerateInterpolator(1f) else DecelerateInterpolator(2f)
                duration = animationDuration
                startOffset = if (minimize) animationDuration * 0.3f.toLong() else 0
            }
            animationSet.addAnimation(fadeOutAnimation)
        }

        // The listener is attached to resizeAnimation, not to the set, so these callbacks follow
        // the resize timing.
        resizeAnimation.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                logger.logDebug(TAG, "animateWidthAndHeight AnimationListener start", loggingEnabled)
                elevation(minimize, viewToBeMinimized)
            }

            override fun onAnimationEnd(animation: Animation?) {
                logger.logDebug(TAG, "animateWidthAndHeight AnimationListener end", loggingEnabled)
                //Obtain viewToBeMinimized params
                minimizeLayout(minimize, application, viewToBeMinimized, previousLayout)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                logger.logDebug(TAG, "animateWidthAndHeight AnimationListener repeat", loggingEnabled)
            }

        })
        viewToBeMinimized.startAnimation(animationSet)
    }

    /**
     * Custom Resize Animation
     */
    class ResizeAnimation(private val maxWidth: Int, private val maxHeight: Int, private val view: View, private val layout: PresentationFrameLayout) : Animation() {

        /**
         * Replaces the view's layoutParams with new FrameLayout params on every frame. Any margins
         * or constraints from earlier params are not carried over while the animation runs.
         */
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {

            val viewToMinimizeLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // For example, maxWidth 336 px at interpolatedTime 0.5 gives a width of 168 px.
            viewToMinimizeLayoutParams.width = (maxWidth * interpolatedTime).toInt()
            viewToMinimizeLayoutParams.height = (maxHeight * interpolatedTime).toInt()
            view.layoutParams = viewToMinimizeLayoutParams

            logger.logDebug(TAG, "Elevation viewToMinimizeLayoutParams.width :: ${viewToMinimizeLayoutParams.width}, viewToMinimizeLayoutParams.height :: ${viewToMinimizeLayoutParams.height}", layout.loggingEnabled)
        }
    }

    companion object {
        private val TAG = "PresentationFrameLayout"
    }
}

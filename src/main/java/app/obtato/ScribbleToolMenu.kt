/*
 * Drives a three-button floating tool menu that sets a draw, erase or idle mode and reports the
 * choice to a ScribbleInterface listener. When the menu is closed, a tap expands it through
 * expandIfClosed; when it is open, a tap picks a mode and runs animateCollapse. An uncancelled
 * collapse marks the menu closed and chains animateFadeAlpha, whose end or cancel runs
 * resetMenuViews to hide every button except the chosen one. All three animations share one
 * animator field, and each one cancels the running set before it starts.
 */
package app.obtato

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.core.content.ContextCompat as e_2
import resources.AppResources.Dimens
import resources.AppResources.Drawables
import resources.AppResources.ViewIds
import v80.ScribbleInterface

// Manages draw/erase tool menu
class ScribbleToolMenu(context: Context, var container: FrameLayout?, scribbleInterface: ScribbleInterface) {
    /**
     * Always called with !!, so a null listener throws as soon as a mode is selected or idle is
     * reported.
     */
    var listener: ScribbleInterface? = scribbleInterface

    /**
     * These lookups run during construction with !!, so a null container or a missing ID throws
     * here.
     */
    private val mainButton: ImageView = container!!.findViewById<ImageView>(ViewIds.mainButton)!!
    private val drawButton: ImageView = container!!.findViewById<ImageView>(ViewIds.drawButton)!!
    private val eraseButton: ImageView = container!!.findViewById<ImageView>(ViewIds.eraseButton)!!

    /**
     * Expand, collapse and fade all share this field, so starting any of them cancels whatever
     * menu animation is still running.
     */
    private var animator: AnimatorSet? = null

    /**
     * Mode values are the buttons' own view IDs, which lets selectDrawMode and selectEraseMode
     * find the selected button with findViewById(mode).
     */
    val idleMode = ViewIds.mainButton
    val drawMode = ViewIds.drawButton
    val eraseMode = ViewIds.eraseButton

    val closedState = 0
    val openState = 1

    /**
     * state becomes open only when an expand animation starts, and closed only when a collapse
     * ends uncancelled. During a collapse, taps therefore still count as selections.
     */
    var mode: Int = idleMode
    var state: Int = closedState

    /**
     * Bound to the draw button. When closed, it first moves the container to the floating action
     * button's translation so the menu opens over it; the other handlers expand in place. When
     * open, it selects draw mode, raises the draw button, unselects the other backgrounds and
     * collapses.
     */
    private fun onDrawClick(view: View){
        if (state != openState) {
            // Open
            val fab = (container?.parent as View).findViewById<FloatingActionButton>(ViewIds.scribbleFab)!!
            container!!.translationX = fab.translationX
            container!!.translationY = fab.translationY
            expandIfClosed()
        } else {
            mode = drawMode
            listener!!.onDrawModeSelected()
            drawButton.bringToFront()
            mainButton.setImageResource(Drawables.mainButtonToolIcon)
            mainButton.setBackgroundResource(Drawables.unselectedBackground)
            eraseButton.setBackgroundResource(Drawables.unselectedBackground)
            collapseMenu()
        }
    }

    /**
     * Bound to the erase button by setupClickListeners. When open, it selects erase mode the same
     * way onDrawClick selects draw mode.
     */
    private fun onMainClick(view: View){
        if (state != openState) {
            // Open
            expandIfClosed()
        } else {
            mode = eraseMode
            listener!!.onEraseModeSelected()
            eraseButton.bringToFront()
            mainButton.setImageResource(Drawables.mainButtonToolIcon)
            mainButton.setBackgroundResource(Drawables.unselectedBackground)
            drawButton.setBackgroundResource(Drawables.unselectedBackground)
            collapseMenu()
        }
    }

    /**
     * Bound to the main button. When open, it returns to idle: it clears the previously selected
     * button's background, gives the tapped main button the idle icon and selected background, and
     * collapses. The listener hears about idle only later, from resetMenuViews.
     */
    private fun onEraseClick(view: View){
        if (state != openState) {
            // Open
            expandIfClosed()
        } else {
            if (mode == drawMode)
                drawButton.setBackgroundResource(Drawables.unselectedBackground)
            else if (mode == eraseMode)
                eraseButton.setBackgroundResource(Drawables.unselectedBackground)

            mainButton.bringToFront()
            mode = idleMode
            (view as ImageView).setImageResource(Drawables.mainButtonIdleIcon)
            view.setBackgroundResource(Drawables.selectedBackground)
            collapseMenu()
        }
    }

    init {
        // The menu starts in idle mode, so the main button begins with the selected background.
        mainButton.background = e_2.getDrawable(context, Drawables.selectedBackground)
        setupClickListeners()
    }

    fun expandIfClosed() {
        // Only a closed menu expands; while state is open, the click handlers treat taps as
        // selections instead.
        if (state == closedState) {
            animateExpand(500)
        }
    }

//                          Animations
    fun animateExpand(duration : Long){
        // Each button slides from a stacked offset to 0 while spinning from 180 to 360 degrees.
        // The offset is (size + spacing) times the number of children below it. With three
        // children, size 48 and spacing 8, erase starts at 112, draw at 56 and main at 0.
        val items = mutableListOf<Animator>()

        val resources = container!!.context.resources
        val startY = resources.getDimension(Dimens.menuItemSize)
        val endY = resources.getDimension(Dimens.menuItemSpacing)
        items.add(ObjectAnimator.ofFloat(eraseButton, View.TRANSLATION_Y, (startY + endY) * (container!!.childCount - 1), 0f))
        items.add(ObjectAnimator.ofFloat(drawButton, View.TRANSLATION_Y, (startY + endY) * (container!!.childCount - 2), 0f))
        items.add(ObjectAnimator.ofFloat(container!!.findViewById<View>(ViewIds.mainButton), View.TRANSLATION_Y, (startY + endY) * (container!!.childCount - 3), 0f))
        items.add(ObjectAnimator.ofFloat(eraseButton, View.ROTATION, 180f, 360f))
        items.add(ObjectAnimator.ofFloat(drawButton, View.ROTATION, 180f, 360f))
        items.add(ObjectAnimator.ofFloat(container!!.findViewById<View>(ViewIds.mainButton), View.ROTATION, 180f, 360f))

        animator?.cancel()
        animator = AnimatorSet().apply { playTogether(items) }
        animator?.duration = duration
        // At start, the buttons become visible and the menu is marked open; end and cancel leave
        // state unchanged.
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                eraseButton.translationY = startY + endY * (container!!.childCount - 1)
                drawButton.translationY = startY + endY * (container!!.childCount - 2)
                mainButton.translationY = startY + endY * (container!!.childCount - 3)
                eraseButton.visibility = View.VISIBLE
                drawButton.visibility = View.VISIBLE
                mainButton.visibility = View.VISIBLE
                state = openState
            }
            override fun onAnimationRepeat(animation: Animator) { }
            override fun onAnimationEnd(animation: Animator) { }
            override fun onAnimationCancel(animation: Animator) { }
        })
        animator?.start()
    }

    /**
     * Runs the expansion in reverse, starting from each button's current translation and rotation.
     * A collapse that interrupts an expansion therefore continues from wherever the views are.
     */
    fun animateCollapse(duration : Long){
        val items = mutableListOf<Animator>()

        val resources = container!!.context.resources
        val startY = resources.getDimension(Dimens.menuItemSize)
        val endY = resources.getDimension(Dimens.menuItemSpacing)
        items.add(ObjectAnimator.ofFloat(eraseButton, View.TRANSLATION_Y, container!!.findViewById<View>(ViewIds.eraseButton)!!.translationY, (startY + endY) * (container!!.childCount - 1)))
        items.add(ObjectAnimator.ofFloat(drawButton, View.TRANSLATION_Y, container!!.findViewById<View>(ViewIds.drawButton)!!.translationY, (startY + endY) * (container!!.childCount - 2)))
        items.add(ObjectAnimator.ofFloat(container!!.findViewById<View>(ViewIds.mainButton), View.TRANSLATION_Y, container!!.findViewById<View>(ViewIds.mainButton)!!.translationY, (startY + endY) * (container!!.childCount - 3)))
        items.add(ObjectAnimator.ofFloat(eraseButton, View.ROTATION, container!!.findViewById<View>(ViewIds.eraseButton)!!.rotation, 0f))
        items.add(ObjectAnimator.ofFloat(drawButton, View.ROTATION, container!!.findViewById<View>(ViewIds.drawButton)!!.rotation, 0f))
        items.add(ObjectAnimator.ofFloat(container!!.findViewById<View>(ViewIds.mainButton), View.ROTATION, container!!.findViewById<View>(ViewIds.mainButton)!!.rotation, 0f))
        animator?.cancel()
        animator = AnimatorSet().apply { playTogether(items) }
        animator?.duration = duration
        animator?.addListener(object : Animator.AnimatorListener {
            // An AnimatorSet still reports an end after it is cancelled. This flag stops a
            // superseded collapse from marking the menu closed and starting a fade.
            private var cancelled = false
            override fun onAnimationStart(animation: Animator) { }
            override fun onAnimationRepeat(animation: Animator) { }
            override fun onAnimationEnd(animation: Animator) {
                if (cancelled) return
                state = closedState
                animateFadeAlpha(350)
            }
            override fun onAnimationCancel(animation: Animator) { cancelled = true }
        })
        animator?.start()
    }
    // resets menu buttons
    fun resetMenuViews(){
        mainButton.alpha = 1f
        eraseButton.alpha = 1f
        drawButton.alpha = 1f
        if(mode == idleMode)
            listener!!.onIdleModeSelected()
        if(mode == drawMode) {
            mainButton.visibility = View.INVISIBLE
            eraseButton.visibility = View.INVISIBLE
        }else if(mode == eraseMode){
            mainButton.visibility = View.INVISIBLE
            drawButton.visibility = View.INVISIBLE
        }else if(mode == idleMode){
            mainButton.visibility = View.INVISIBLE
            eraseButton.visibility = View.INVISIBLE
            drawButton.visibility = View.INVISIBLE
        }
    }

    /**
     * The draw button calls onDrawClick, the erase button calls onMainClick, and the main button
     * calls onEraseClick.
     */
    fun setupClickListeners() {
        // Set click listeners
        container!!.findViewById<ImageView>(ViewIds.drawButton)!!.setOnClickListener { onDrawClick(it) }
        container!!.findViewById<ImageView>(ViewIds.eraseButton)!!.setOnClickListener { onMainClick(it) }
        mainButton.setOnClickListener { onEraseClick(it) }
    }

    /**
     * Fades out the main button and whichever of draw or erase is not selected, so the chosen tool
     * stays visible. In idle mode it also makes the floating action button visible at start and
     * fades it in from 0.
     */
    fun animateFadeAlpha(duration : Int){
        val items = mutableListOf<Animator>()
        if(mode != eraseMode)
            items.add(ObjectAnimator.ofFloat(eraseButton, View.ALPHA, 1f, 0f))
        if(mode != drawMode)
            items.add(ObjectAnimator.ofFloat(drawButton, View.ALPHA, 1f, 0f))
        items.add(ObjectAnimator.ofFloat( container!!.findViewById<View>(ViewIds.mainButton), View.ALPHA, 1f, 0f))

        if(mode == idleMode){
            items.add(ObjectAnimator.ofFloat( (container?.parent as View).findViewById<View>(ViewIds.scribbleFab), View.ALPHA, 0f,  1f))
        }

        animator?.cancel()
        animator = AnimatorSet().apply { playTogether(items) }
        animator?.duration = duration.toLong()
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                resetMenuViews()
            }

            override fun onAnimationStart(animation: Animator) {
                if(mode == idleMode){
                    val fab = (container?.parent as View).findViewById<FloatingActionButton>(ViewIds.scribbleFab)!!
                    fab.visibility = View.VISIBLE
                }
            }
            override fun onAnimationRepeat(animation: Animator) { }
            override fun onAnimationCancel(animation: Animator) { resetMenuViews() }
        })
        animator?.start()
    }

    /**
     * Selects erase mode from code: it clears the current mode's background by its ID, then shows
     * all three buttons so the collapse has views to animate. Unlike the tap path, it does not
     * call the listener.
     */
    fun selectEraseMode(){
        container?.findViewById<ImageView>(mode)?.setBackgroundResource(Drawables.unselectedBackground) // Cancel previous Selection
        eraseButton.setBackgroundResource(Drawables.selectedBackground)
        mode = eraseMode
        mainButton.visibility = View.VISIBLE
        drawButton.visibility = View.VISIBLE
        eraseButton.visibility = View.VISIBLE
        mainButton.setImageResource(Drawables.mainButtonToolIcon)

        collapseMenu()
    }

    /**
     * Every selection path goes through here, and the fade is chained from this collapse's end.
     */
    fun collapseMenu(){
        animateCollapse(350)
    }

    /**
     * Works like selectEraseMode, but for draw mode.
     */
    fun selectDrawMode(){
        container?.findViewById<ImageView>(mode)?.setBackgroundResource(Drawables.unselectedBackground) // Cancel previous Selection
        drawButton.setBackgroundResource(Drawables.selectedBackground)
        mode = drawMode
        mainButton.visibility = View.VISIBLE
        drawButton.visibility = View.VISIBLE
        eraseButton.visibility = View.VISIBLE
        mainButton.setImageResource(Drawables.mainButtonToolIcon)
        collapseMenu()
    }
}

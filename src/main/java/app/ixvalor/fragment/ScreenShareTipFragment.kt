/*
 * Shows a one-time screen-share tip overlay and locks the activity's orientation until the tip is
 * dismissed. When arguments are present, the tip layout is aligned after a delay by comparing its
 * toggle's right edge with the activity's screen-share button. Either the "got it" button or the
 * toggle removes the fragment; the toggle also tells the activity, if it is an Observer, to start
 * screen sharing. The dismissed flag is kept across recreation through the saved state.
 */
package app.ixvalor.fragment

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.ScreenShareOnboardingBinding
import com.zoho.meeting.AppResources
import java.util.Observer
import kotlin.jvm.internal.Ref

class ScreenShareTipFragment : Fragment() {
    lateinit var binding: ScreenShareOnboardingBinding
    var stage = 1
    var dismissed = false
    val layoutRunnable = Runnable { updateTipWidth() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Lock the current orientation while the tip is shown
        (context as Activity).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (null != savedInstanceState) {
            // Restores the flag written by onSaveInstanceState under the same key, so a recreated
            // fragment still knows the tip was dismissed.
            dismissed = savedInstanceState.getBoolean("isDismissed")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScreenShareOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (null != arguments) {
            // The delay gives the layout time to measure first, because updateTipWidth reads
            // measured widths and on-screen rectangles.
            binding.obContainer.postDelayed(layoutRunnable, 500)
        }

        binding.gotIt?.setOnClickListener { dismiss() }

        binding.fabScreenShareToggle.setOnClickListener {
            dismissAndNotify(it)
        }
        // One Rect is shared by the touch listener and refilled on each event, so no new Rect is
        // created per touch.
        val rect = Ref.ObjectRef<Rect>()
        rect.element = Rect()
        binding.obRootView.setOnTouchListener { v: View?, event: MotionEvent? ->
            isTouchOutsideTips(rect, v, event)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isDismissed", dismissed)
    }

    /**
     * Dismisses first and only then notifies. The notification is posted on the clicked view 200
     * ms later, and nothing is sent if the activity does not implement Observer or the view is
     * null.
     */
    private fun dismissAndNotify(view: View?) {
        dismiss()

        (activity as? Observer)?.run {
            view?.postDelayed({
                notifyScreenShareObserver(this)
            }, 200)
        }
    }

    private fun notifyScreenShareObserver(observer: Observer) {
        observer.update(null, "SCREEN_SHARE")
    }

    /**
     * Marks the tip dismissed, releases the orientation lock set in onAttach and removes this
     * fragment with an ordinary commit. This assumes the fragment is still attached to an Activity
     * context.
     */
    fun dismiss() {
        dismissed = true
        (context as Activity).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        with (parentFragmentManager.beginTransaction()) {
            remove(this@ScreenShareTipFragment)
            commit()
        }
    }

    /**
     * Returns false when the raw screen point lies inside the visible bounds of either the "got
     * it" button or the toggle, and true otherwise, including for a null event. For example, a
     * touch at (500, 900) inside the toggle's visible bounds returns false.
     */
    private fun isTouchOutsideTips(
        rect: Ref.ObjectRef<Rect>,
        view: View?,
        event: MotionEvent?
    ): Boolean {
        event?.let {
            binding.gotIt.getGlobalVisibleRect(rect.element)
            if (rect.element.contains(event.rawX.toInt(), event.rawY.toInt())) {
                return false
            }
            binding.fabScreenShareToggle.getGlobalVisibleRect(rect.element)
            if (rect.element.contains(event.rawX.toInt(), event.rawY.toInt())) {
                return false
            }
        }
        return true
    }

    /**
     * Aligns the tip with the activity's screen-share button. If the toggle's right edge is 1000
     * and the button's is 960, adjust is 40 and the aligner becomes 40 wide. If the toggle's right
     * edge is 940, adjust is -20, so the container and the card each shrink by 40, which is 20 per
     * side. If the button is not found, fabRect stays empty and adjust equals the toggle's right
     * edge.
     */
    private fun updateTipWidth() {
        val view = view ?: return
        val fabRect = Rect()
        activity?.findViewById<View>(AppResources.ViewIds.screenShareFab)?.getGlobalVisibleRect(fabRect)
        val screenShareRect = Rect()
        binding.fabScreenShareToggle.getGlobalVisibleRect(screenShareRect)

        val adjust = screenShareRect.right - fabRect.right
        if (adjust > 0) {
            binding.aligner.layoutParams.width = adjust
        } else {
            binding.obContainer.layoutParams.width = binding.obContainer.measuredWidth + adjust * 2
            binding.ssCard.layoutParams.width = binding.ssCard.measuredWidth + adjust * 2
        }
        view.requestLayout()
        // The container is made visible only after the widths are set, so the tip does not appear
        // before it is aligned.
        binding.obContainer.visibility = View.VISIBLE
    }

    companion object {
        /**
         * The anchor is stored under the "rect" key. In onViewCreated only the presence of
         * arguments is checked, and that check turns on the delayed alignment.
         */
        fun newInstance(anchor: Rect) =
            ScreenShareTipFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("rect", anchor)
                }
            }
    }
}

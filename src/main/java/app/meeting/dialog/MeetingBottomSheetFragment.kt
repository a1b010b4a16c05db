/*
 * Shows a bottom sheet whose primary button calls back into the host context, which must implement
 * UserAction. The host is cast to that callback in onAttach, and onCreateView inflates the sheet
 * and wires its buttons either to the callback or to dismiss. Each onStart expands the sheet,
 * clears its container's background and sets side margins for the current orientation. After the
 * first layout pass, the cancel button is widened to match the close-account button.
 */
package app.meeting.dialog

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.meeting.AppResources
import app.binding.CloseAccountSheetBinding
import app.util3.AppUtils
import app.meeting.ui.SettingsViewModel

class MeetingBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Assigned from the host context in onAttach; the cast throws ClassCastException if the host
     * does not implement UserAction.
     */
    lateinit var action: MeetingBottomSheetFragment.UserAction
    lateinit var binding: CloseAccountSheetBinding
    private var meetingController: SettingsViewModel? = null

    // Runs the action on the next global layout pass, then unregisters the listener
    inline fun View.doOnGlobalLayout(crossinline action: (view: View) -> Unit) {
        with(viewTreeObserver) {
            addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    action(this@doOnGlobalLayout)

                    // The listener removes itself after its first call, so the action runs only
                    // once; a captured observer that is no longer alive cannot be used, so the
                    // view's current observer is used instead.
                    if (isAlive) removeOnGlobalLayoutListener(this)
                    else viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Reassigns the same callback from the context, which onAttach has already cast.
        if (context != null) action = context as MeetingBottomSheetFragment.UserAction
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        action = context as MeetingBottomSheetFragment.UserAction
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, AppResources.LayoutIds.closeAccountSheet, container, false)
        binding.closeAccountMessage.text = getString(AppResources.StringIds.closeAccountMessage,
            AppUtils.getAppName2(), AppUtils.getAppName())
        binding.root.setBackgroundResource(AppResources.DrawableIds.sheetBackground)
        binding.closeAccountButton.setOnClickListener { onPrimaryButtonClick(this, it)  }
        // Measured width is known only after layout, so the cancel button is sized to the
        // close-account button on the first global layout pass.
        binding.closeAccountButton.doOnGlobalLayout {
            binding.cancelButton.width = binding.closeAccountButton.measuredWidth
        }
        binding.cancelButton.setOnClickListener { onBackClick(this, it)  }
        binding.closeButton.setOnClickListener { onCloseClick(this, it)  }
        // Overwrites the message text assigned above with the string formatted through AppUtils.
        binding.closeAccountMessage.text =
            AppUtils.getFormattedString(AppResources.StringIds.closeAccountMessage, AppUtils.getAppName2(), AppUtils.getAppName())
        return binding.root
    }
    override fun onStart() {
        super.onStart()
        updateBottomSheetLayout()
    }

    /**
     * Runs from onStart, once the dialog has placed the fragment view inside its sheet container;
     * BottomSheetBehavior.from throws if that parent does not carry the behavior.
     */
    fun updateBottomSheetLayout() {

        (requireView().parent as View).apply {
            BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
        }
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
        val resources = resources
        (view?.parent as View).apply {
            layoutParams = (layoutParams as CoordinatorLayout.LayoutParams).apply {
                // Every orientation other than portrait uses the landscape side margins; top and
                // bottom margins are always reset to zero.
                if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT)
                    setMargins(resources.getDimensionPixelSize(AppResources.DimenIds.sheetSideMarginLandscape),
                        0, resources.getDimensionPixelSize(AppResources.DimenIds.sheetSideMarginLandscape), 0)
                else setMargins(resources.getDimensionPixelSize(AppResources.DimenIds.sheetSideMarginPortrait),
                    0, resources.getDimensionPixelSize(AppResources.DimenIds.sheetSideMarginPortrait), 0)
            }
        }
    }
    companion object {
        const val TAG = "MeetingBottomSheetFragment"
    }

    fun onPrimaryButtonClick(meetingBottomSheetFragment: MeetingBottomSheetFragment, view: View) {
        // Only the host decides what happens next; the sheet is not dismissed here.
        action.onCloseAccount()
    }

    fun onCloseClick(meetingBottomSheetFragment: MeetingBottomSheetFragment, view: View) {
        meetingBottomSheetFragment.dismiss()
    }

    fun onBackClick(meetingBottomSheetFragment: MeetingBottomSheetFragment, view: View) {
        meetingBottomSheetFragment.dismiss()
    }


    /**
     * Implemented by the hosting activity or context to receive the primary button's confirmation.
     */
    interface UserAction {
        fun onCloseAccount()
    }
}

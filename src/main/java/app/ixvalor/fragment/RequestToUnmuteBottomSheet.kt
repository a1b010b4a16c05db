/*
 * Bottom sheet offering one action button and an optional rejected-list link for unmuting
 * participants. The arguments pick the mode: either an unmute-all confirmation, or a single
 * request whose presenter and participant arrive as JSON that Gson turns into MeetingAttendee
 * objects. Clicks are forwarded to the hosting context through ActionListener, and every click
 * then dismisses the sheet. onStart and each configuration change call adjustLayout, which expands
 * the sheet and sets side margins for the current orientation.
 */
package app.ixvalor.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.UnmuteRequestSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.zoho.meeting.AppResources
import session.signaling.MeetingAttendee

class RequestToUnmuteBottomSheet : BottomSheetDialogFragment() {
    lateinit var binding: UnmuteRequestSheetBinding
    var presenter: MeetingAttendee? = null
    var participant: MeetingAttendee? = null
    var canRequestUnmute: Boolean = false
    /**
     * Taken from the context in onAttach; a context that does not implement ActionListener makes
     * that cast throw ClassCastException.
     */
    lateinit var actionListener: ActionListener


    /**
     * Works on the sheet container (the parent of this fragment's view), so it needs an attached
     * view. That is why it runs from onStart and not onCreateView.
     */
    private fun adjustLayout() {
        val bottomSheetInternal = requireView().parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // A transparent container lets the rounded background set on the inflated view show
        // through.
        view?.parent.apply {
            (this as View).setBackgroundColor(Color.TRANSPARENT)
        }
        val resources = resources
        val layoutParams =
            (view?.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        // Every orientation that is not portrait, including undefined, gets the landscape margins.
        if (resources?.configuration?.orientation != Configuration.ORIENTATION_PORTRAIT) {
            layoutParams
                .setMargins(
                    resources!!.getDimensionPixelSize(AppResources.DimenIds.sheetSideMarginLandscape),
                    0,
                    resources!!.getDimensionPixelSize(AppResources.DimenIds.sheetSideMarginLandscape),
                    0
                )
        } else {
            layoutParams
                .setMargins(
                    resources!!.getDimensionPixelSize(AppResources.DimenIds.sheetSideMarginPortrait),
                    0,
                    resources!!.getDimensionPixelSize(AppResources.DimenIds.sheetSideMarginPortrait),
                    0
                )
        }
        // Assigning the params back makes the container pick up the new margins.
        view?.parent.apply {
            (this as View).layoutParams = layoutParams
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        actionListener = context as ActionListener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        context?.let {
            actionListener = context as ActionListener
        }
    }

    override fun onStart() {
        super.onStart()
        adjustLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    fun dismissSheet() {
        dismiss()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =
            inflater.inflate(
                AppResources.LayoutIds.unmuteRequestSheet,
                container,
                false
            )
        binding = UnmuteRequestSheetBinding.bind(view)
        view.setBackgroundResource(AppResources.DrawableIds.bottomSheetBackground)
        val args = arguments
        // Without arguments both values are null, so the button click only dismisses the sheet.
        val unmuteAll = args?.getBoolean("UNMUTE_ALL_PARTICIPANT", false)
        val showRejectedList = args?.getBoolean("SHOW_REJECTED_LIST", false)
        if (args != null) {
            if (unmuteAll == true) {
                binding.requestToUnmute.text = getString(AppResources.StringIds.unmuteAllLabel)
            } else {
                val json = args.getString(PRESENTER_KEY)
                // If the key is absent, the JSON string is null and Gson returns null, which
                // leaves presenter unset.
                presenter = Gson().fromJson(json, MeetingAttendee::class.java)
                val participantJson = args.getString(PARTICIPANT_KEY)
                participant = Gson().fromJson(participantJson, MeetingAttendee::class.java)
                // True only when a participant was decoded and reports support for requests.
                canRequestUnmute = participant?.isRequestToUnmuteSupported == true
                if (canRequestUnmute) {
                    binding.requestToUnmute.text = getString(AppResources.StringIds.requestToUnmuteLabel)
                } else {
                    binding.requestToUnmute.text = getString(AppResources.StringIds.requestUnsupportedLabel)
                }
            }
            // Visibility is only set when arguments exist; otherwise the layout's own default
            // applies.
            binding.rejectedList.visibility = if (showRejectedList == true) View.VISIBLE else View.GONE
        }

        binding.requestToUnmute.setOnClickListener {

            if (unmuteAll == true) {
                actionListener.onConfirmUnmuteAll()
            } else if (unmuteAll == false && participant != null && presenter != null) {
                // The flag is passed even when false, so the listener chooses between a request
                // and the unsupported case.
                actionListener.onRequestToUnmute(presenter!!, participant!!, canRequestUnmute)
            }
            dismiss()
        }
        binding.rejectedList.setOnClickListener {
            actionListener.onCancel()
            dismiss()
        }
        return view
    }

    companion object {
        const val TAG = "CustomBottomSheetDialogFragment"
        const val PRESENTER_KEY = "Presenter"
        const val PARTICIPANT_KEY = "Participant"
        const val UNMUTE_SUPPORTED_KEY = "IsRequestToUnmuteSupported"
    }

    interface ActionListener {
        fun onConfirmUnmuteAll()
        fun onRequestToUnmute(presenter: MeetingAttendee, participant: MeetingAttendee, canRequestUnmute: Boolean)

        fun onCancel()
    }

    /**
     * Runs the action on the next global layout pass and then unregisters itself, so it fires
     * once.
     */
    inline fun View.doOnGlobalLayout(crossinline action: (view: View) -> Unit) {
        val vto = viewTreeObserver
        vto.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    action(this@doOnGlobalLayout)
                    // The observer captured at registration may have died; fall back to the view's current one
                    val vto = if (vto.isAlive) vto else viewTreeObserver
                    vto.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }
}

package app.ixvalor.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.LeaveMeetingDialogBinding
import app.util3.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.meeting.AppResources
import sharedpreference.PreferenceStore

/**
 * Bottom sheet dialog for handling exit flows from meeting sessions.
 *
 * This fragment supports these exit scenarios:
 * - Presenter exit flows
 * - Co-organizer exit flows
 * - Participant exit flows (optionally showing a redirection URL)
 * - Session expiry flows (extend or cancel)
 *
 * The fragment adapts its UI based on the session type and user role.
 */
class ExitFlowBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Binding instance for accessing layout views.
     * Initialized in onCreateView.
     */
    lateinit var binding: LeaveMeetingDialogBinding

    /**
     * Listener interface for handling user actions from the bottom sheet.
     * Must be implemented by the host context.
     */
    lateinit var actionListener: UserAction

    /**
     * Session type identifier determining the exit flow behavior.
     *
     * - 0: Presenter or participant exit flow
     * - 1: Co-organizer or Participant exit flow
     * - 2: Session expiry flow (extend or cancel options)
     */
    var sessionType: Int = 0

    /**
     * URL string used for redirection in participant flows.
     * Null or empty indicates no redirection URL is available.
     */
    var url: String? = null

    /**
     * Flag read from the "mp" argument for presenters.
     * Selects the message and whether the leave meeting button is shown.
     */
    var isPresenter: Boolean = false

    /**
     * Flag indicating whether the meeting has ended (for presenters).
     * When true, shows the title and message from the arguments with only the OK button.
     */
    var isPresenterEnded: Boolean = false

    /**
     * User role identifier for determining appropriate UI and actions.
     * Values: "presenter", "coorganizer", "participant", etc.
     */
    var role: String = "participant"

    // ============================================================================================
    // Click handlers for button interactions
    // ============================================================================================

    /**
     * Handles check box state changes and updates button visibility accordingly.
     *
     * @param buttonView The check box that triggered the change
     * @param isChecked The new checked state of the check box
     */
    private fun handleCheckedChange(buttonView: CompoundButton, isChecked: Boolean) {
        // Toggling the check box switches between the end meeting and leave meeting buttons.
        updateButtonVisibility(binding.root, isChecked)
    }

    /**
     * Handles the end meeting button click.
     * Notifies the listener that the user leaves the meeting and dismisses the bottom sheet.
     *
     * @param v The button view that was clicked
     */
    private fun onLeaveClicked(v: View?) {
        // The listener is notified before dismiss, so onLeaveMeeting always comes before the
        // onDismiss callback.
        actionListener.onLeaveMeeting()
        dismiss()
    }

    /**
     * Handles the leave meeting button click.
     * Notifies the listener to end the meeting and dismisses the bottom sheet.
     *
     * @param v The button view that was clicked
     */
    private fun onStayClicked(v: View?) {
        // The end meeting callback runs before dismissal, so onEndMeeting always comes before
        // onDismiss.
        actionListener.onEndMeeting()
        dismiss()
    }

    /**
     * Handles the extend button click for session expiry flows.
     *
     * @param v The extend button view that was clicked
     */
    private fun onDismissClicked(v: View?) {
        // Only reads the listener (fails if it was never set), then dismisses
        actionListener
        // Dismissal alone still reaches the host through onDismiss.
        dismiss()
    }

    /**
     * Handles the cancel button click for session expiry flows.
     *
     * @param v The cancel button view that was clicked
     */
    private fun onOkClicked(v: View?) {
        // Only reads the listener (fails if it was never set), then dismisses
        actionListener
        dismiss()
    }

    /**
     * Handles the OK button click.
     *
     * Behavior:
     * - If the session expiry preference is set: Leave meeting
     * - Otherwise: End session
     *
     * @param v The OK button view that was clicked
     */
    private fun onConfirmClicked(v: View?) {
        // A missing "session_expiry" preference counts as false, so OK then calls onEndSession.
        if (PreferenceStore.getBoolean2("session_expiry", false)) {
            actionListener.onLeaveMeeting()
        } else {
            actionListener.onEndSession()
        }
        // Dismissing here also triggers onDismiss, so the host gets two callbacks for one OK
        // press.
        dismiss()
    }
    // ============================================================================================

    /**
     * Interface defining callback methods for user interactions with the bottom sheet.
     * Implementing classes should handle these events to update the application state.
     */
    interface UserAction {
        fun onRetry()

        fun onStayInMeeting()

        /** Called from the OK button when the session expiry preference is not set */
        fun onEndSession()

        /** Called from the end meeting button, or from the OK button when the session expiry preference is set */
        fun onLeaveMeeting()

        /** Called from the leave meeting button */
        fun onEndMeeting()

        /** Called when the bottom sheet is dismissed */
        fun onDismiss()
    }

    /**
     * Configures the bottom sheet's layout and positioning.
     * - Applies side margins depending on orientation
     * - Configures transparent background
     * - Sets expanded state
     */
    private fun adjustBottomSheetLayout() {
        // The fragment view's parent is the sheet container that the dialog supplies. It exists
        // only once the view is attached, which is why this runs from onStart and on configuration
        // changes rather than from onCreateView.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)

        val resources = resources
        val parentLayout = view?.parent as View

        val layoutParams: CoordinatorLayout.LayoutParams =
            parentLayout.layoutParams as CoordinatorLayout.LayoutParams

        // Any orientation other than portrait, including undefined, gets the landscape margins.
        if(resources.configuration.orientation !=
            android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.setMargins(
                resources.getDimensionPixelSize(AppResources.DimenIds.sheetSideMarginLandscape), 0,
                resources.getDimensionPixelSize(AppResources.DimenIds.sheetSideMarginLandscape), 0)
        } else {
            layoutParams.setMargins(
                resources.getDimensionPixelSize(AppResources.DimenIds.sheetSideMarginPortrait), 0,
                resources.getDimensionPixelSize(AppResources.DimenIds.sheetSideMarginPortrait), 0)
        }
        // The layout params are assigned again so the new margins take effect.
        parentLayout.layoutParams = layoutParams
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This assigns the listener again from the current context with the same cast as in
        // onAttach.
        context?.let { ctx -> actionListener = ctx as UserAction }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement UserAction; if it does not, this cast throws
        // ClassCastException during attach.
        actionListener = context as UserAction
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The margins depend on orientation, so they are recomputed after every configuration
        // change.
        adjustBottomSheetLayout()
    }

    /**
     * Creates and configures the view hierarchy for the bottom sheet.
     *
     * This method:
     * 1. Inflates the layout and sets up view binding
     * 2. Extracts arguments (session type, role, etc.)
     * 3. Configures UI elements based on session type and user role
     * 4. Sets up appropriate text content and button visibility
     * 5. Establishes click listeners for all interactive elements
     *
     * @param inflater LayoutInflater used to inflate the layout
     * @param container Parent view that the fragment's UI should be attached to
     * @param savedInstanceState Previously saved state, if available
     * @return The root view of the fragment's layout
     * @throws NullPointerException if no arguments are set
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LeaveMeetingDialogBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(AppResources.DrawableIds.bottomSheetBackground)

        // Extract arguments
        sessionType = arguments?.getInt("sessionType")!!
        // toString turns a missing role into the text "null". That matches no role check here, so
        // it follows the participant branch.
        role = arguments?.getString("role").toString()
        // A missing flag reads as false; the !! fails only when no arguments bundle is set.
        isPresenterEnded = arguments?.getBoolean("isPresenterEnded")!!

        when (sessionType) {
            0 -> {
                // Presenter exit flow
                binding.redirectionContainer.visibility = View.GONE
                if (role == "presenter") {
                    // A missing "mp" flag reads as false, which picks the plain end meeting
                    // message and hides the leave button.
                    isPresenter = arguments?.getBoolean("mp")!!
                    // A missing "listCount" also reads as 0, so the check box is shown only when
                    // the arguments give a count above 1.
                    val listCount: Int? = arguments?.getInt("listCount")

                    binding.titleText.text = getString(AppResources.StringIds.endMeetingLabel)
                    val messageId = if (isPresenter) AppResources.StringIds.endMeetingPresenterMessage else AppResources.StringIds.endMeetingMessage
                    binding.messageText.text = getString(messageId)
                    binding.endMeetingButton.text = getString(AppResources.StringIds.endMeetingLabel)
                    binding.leaveMeetingButton.text = getString(AppResources.StringIds.leaveMeetingLabel)
                    binding.leaveMeetingButton.visibility = if (isPresenter) View.VISIBLE else View.GONE

                    if (isPresenter) {
                        if (listCount!! > 1) {
                            // The check box starts unchecked, so the leave meeting button is shown
                            // and the end meeting button stays hidden until it is checked.
                            updateButtonVisibility(binding.root, false)
                            binding.checkBox.text = getString(AppResources.StringIds.presenterCheckBoxLabel)
                        } else {
                            binding.checkBox.visibility = View.GONE
                        }
                    } else {
                        binding.checkBox.visibility = View.GONE
                    }
                } else {
                    binding.titleText.text = getString(AppResources.StringIds.leaveMeetingLabel)
                    binding.messageText.text = getString(AppResources.StringIds.leaveMeetingMessage)
                    binding.endMeetingButton.text = getString(AppResources.StringIds.leaveMeetingLabel)
                    binding.leaveMeetingButton.visibility = View.GONE
                    binding.checkBox.visibility = View.GONE
                }
            }

            1 -> {
                // Co-organizer or Participant exit flow
                url = arguments?.getString("url")
                if (role == "coorganizer") {
                    binding.titleText.text = getString(AppResources.StringIds.coorganizerExitTitle)
                    binding.messageText.text = getString(AppResources.StringIds.coorganizerExitMessage)
                    binding.redirectionContainer.visibility = View.GONE
                    binding.checkBox.visibility = View.VISIBLE
                    binding.endMeetingButton.text = getString(AppResources.StringIds.coorganizerEndLabel)
                    binding.leaveMeetingButton.text = getString(AppResources.StringIds.leaveSessionLabel)
                    binding.endMeetingButton.visibility = View.GONE
                    binding.checkBox.text = getString(AppResources.StringIds.coorganizerCheckBoxLabel)
                    // The co-organizer flow also starts unchecked, so only the leave session
                    // button shows. This overrides the end button being hidden a few lines above
                    // only in effect, not in order.
                    updateButtonVisibility(binding.root, false)
                } else {
                    binding.titleText.text = getString(AppResources.StringIds.leaveSessionLabel)
                    binding.messageText.text = getString(AppResources.StringIds.leaveSessionMessage)

                    // The redirection block is shown only for a non-empty URL value.
                    if (!url.isNullOrEmpty()) {
                        binding.redirectionContainer.visibility = View.VISIBLE
                        // The icon comes from AppUtils.IconProvider, so it is set here rather than
                        // in the layout.
                        binding.redirectAppIcon.setImageResource(AppUtils.IconProvider.getAppIconResId())
                        val redirectingTo = getString(AppResources.StringIds.redirectUrlFormat)
                        // The bold span starts where "%s" sits in the raw format string. This
                        // works only because the text before "%s" has no other format specifiers,
                        // so formatting leaves those characters unchanged.
                        val index = redirectingTo.indexOf("%s")

                        // The 480 pixel check selects the longer URL limit. A URL over 120
                        // characters is cut to its first 120 plus "...", so the bolded text is 123
                        // characters long; otherwise the whole URL is bolded.
                        if (resources.getDimensionPixelSize(AppResources.DimenIds.sheetSideMarginLandscape) == 480) {
                            binding.urlDirectText?.setText(
                                String.format(
                                    getString(AppResources.StringIds.redirectUrlFormat),
                                    if (url!!.length > 120) (url!!.substring(0, 120) + "...") else url
                                ),
                                TextView.BufferType.SPANNABLE
                            )
                            (binding.urlDirectText?.text as Spannable).setSpan(
                                StyleSpan(Typeface.BOLD),
                                index,
                                index + (if (url!!.length > 120) 123 else url!!.length),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            // In the narrower layout the limit is 30 characters. A longer URL is
                            // shown as its first 30 plus "...", so the bolded text is 33
                            // characters long.
                            binding.urlDirectText?.setText(
                                String.format(
                                    getString(AppResources.StringIds.redirectUrlFormat),
                                    if (url!!.length > 30) (url!!.substring(0, 30) + "...") else url
                                ),
                                TextView.BufferType.SPANNABLE
                            )
                            (binding.urlDirectText?.text as Spannable).setSpan(
                                StyleSpan(Typeface.BOLD),
                                index,
                                index + (if (url!!.length > 30) 33 else url!!.length),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else {
                        binding.redirectionContainer.visibility = View.GONE
                    }

                    binding.endMeetingButton.text = getString(AppResources.StringIds.leaveSessionLabel)
                    binding.leaveMeetingButton.visibility = View.GONE
                    binding.checkBox.visibility = View.GONE
                }
            }

            2 -> {
                // Timer logic - Session expiry
                binding.redirectionContainer.visibility = View.GONE
                binding.titleText.text = getString(AppResources.StringIds.sessionExpiryTitle)
                binding.messageText.text = getString(AppResources.StringIds.sessionExpiryMessage)
                binding.endMeetingButton.visibility = View.GONE
                binding.leaveMeetingButton.visibility = View.GONE
                binding.checkBox.visibility = View.GONE
                // Only the extend and cancel buttons remain for the expiry flow. They are made
                // equal in width by the listener below.
                binding.extendButton.visibility = View.VISIBLE
                binding.cancelButton.visibility = View.VISIBLE

                // Equal button width setup
                val extendButton = binding.extendButton
                val vto = extendButton.viewTreeObserver
                vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The measured width is only known after a layout pass, so the cancel
                        // button is sized to the extend button here rather than in onCreateView.
                        val buttonWidth = binding.extendButton.measuredWidth
                        binding.cancelButton.width = buttonWidth
                        // The observer captured when the listener was added may no longer be alive
                        // by the time layout runs. In that case the listener is removed from the
                        // view's current observer, so it still runs only once.
                        if (vto.isAlive) {
                            vto.removeOnGlobalLayoutListener(this)
                        } else {
                            extendButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
            }
        }

        // This block runs after the session type setup and overrides its title, message and
        // buttons, leaving OK as the only action.
        if (isPresenterEnded) {
            binding.closeButton.visibility = View.GONE
            binding.titleText.visibility = View.VISIBLE

            val titleArgument = arguments?.getString("title")

            // Without a title argument, the title and redirection views are hidden and only the
            // message is shown.
            if (titleArgument != null) {
                binding.titleText.text = arguments?.getString("title")
            } else {
                binding.redirectionContainer.visibility = View.GONE
                binding.titleText.visibility = View.GONE
            }

            // A missing "msg" argument sets the message text to null, which leaves the message
            // empty.
            binding.messageText.text = arguments?.getString("msg")
            binding.endMeetingButton.visibility = View.GONE
            binding.leaveMeetingButton.visibility = View.GONE
            binding.okButton.visibility = View.VISIBLE
            binding.checkBox.visibility = View.GONE
        }

        // Set up click listeners for all interactive elements
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            handleCheckedChange(buttonView, isChecked)
        }

        binding.endMeetingButton.setOnClickListener {
            onLeaveClicked(it)
        }

        binding.leaveMeetingButton.setOnClickListener {
            onStayClicked(it)
        }

        binding.closeButton.setOnClickListener {
            // The close button only dismisses, so the host receives onDismiss and no other
            // callback.
            dismiss()
        }

        binding.extendButton.setOnClickListener {
            onDismissClicked(it)
        }

        binding.cancelButton.setOnClickListener {
            onOkClicked(it)
        }

        binding.okButton.setOnClickListener {
            onConfirmClicked(it)
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal reaches this callback, whether from a button, the close button or a
        // swipe. It comes after any action callback fired by a button.
        actionListener.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the sheet opens expanded with margins that match the
        // current orientation.
        adjustBottomSheetLayout()
    }

    /**
     * Shows the check box and updates button visibility based on its state.
     * When checked, shows the end meeting button; otherwise shows the leave meeting button.
     *
     * @param view Not used; the check box is always shown
     * @param checked The check box state (true = checked, false = unchecked)
     */
    fun updateButtonVisibility(view: View, checked: Boolean) {
        // The check box is made visible on every call, including the co-organizer and
        // multi-presenter setups.
        binding.checkBox.visibility = View.VISIBLE
        if (checked) {
            binding.leaveMeetingButton.visibility = View.GONE
            binding.endMeetingButton.visibility = View.VISIBLE
        } else {
            binding.leaveMeetingButton.visibility = View.VISIBLE
            binding.endMeetingButton.visibility = View.GONE
        }
    }

    /**
     * Runs code once on the next global layout of the given view.
     * Removes the layout listener after execution.
     *
     * @param view The view whose layout is observed
     * @param action Lambda to execute when the view layout is complete
     */
    fun doOnGlobalLayout(view: View, action: (v: View) -> Unit) {
        // The action runs on the first global layout after this call, and then the listener
        // removes itself.
        view.apply {
            val vto = viewTreeObserver
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    action(view)
                    // The observer captured here may have been replaced by then; the fallback
                    // removes the listener from the view's current observer.
                    if (vto.isAlive) {
                        vto.removeOnGlobalLayoutListener(this)
                    } else {
                        this@apply.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    /**
     * Companion object containing constants for the bottom sheet fragment.
     * Includes argument keys for fragment creation.
     */
    companion object {
        /**
         * These keys match the strings read in onCreateView. A key renamed in only one place would
         * be read as a default value.
         */
        const val KEY_IS_PRESENTER_ENDED = "isPresenterEnded"
        const val KEY_ROLE = "role"
        const val KEY_URL = "url"
        const val KEY_SESSION_TYPE = "sessionType"
        const val KEY_TITLE = "title"
        const val KEY_MSG = "msg"

        /** Tag used for identifying the bottom sheet fragment */
        const val TAG = "CustomBottomSheetDialogFragment"
    }

    /**
     * Sealed class representing different exit options of the bottom sheet.
     */
    sealed class ExitOption {
        /** Represents the dismiss option */
        object Dismiss : ExitOption()

        /** Represents the cancel option */
        object Cancel : ExitOption()

        /** Represents the confirm option */
        object Confirm : ExitOption()

        /** Represents a custom exit option with configurable parameters */
        class Custom : ExitOption() {
            /** Optional flag of the custom option */
            var enabled: Boolean? = null

            /** Optional count parameter for the custom option */
            var count: Int? = null
        }
    }
}

/*
 * Shows a bottom sheet where the user picks an access mode for one recording and can copy or share
 * its link. onCreateView binds the views, seeds both mode fields from the recording's shareMode,
 * and draws the rows through setOptionUI. Each mode tap works the same way: it checks the network,
 * redraws the rows at once, starts the spinner and passes the mode to actionListener. The host
 * then reports back through onApiResult, which stops the spinner and either commits the mode or
 * redraws the last accepted one. Because actionListener is lateinit, setMenuEditAction has to run
 * before the user taps any mode row.
 */
package app.ixvalor.fragment

import app.analytics.AnalyticsEvents
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.meeting.R
import app.device.BuildConfig
import meeting.model.RecordingInfo
import recordings.RecordingModel
import app.util3.AppUtils
import app.util3.ZennonixUtil
import app.util3.NetworkUtils2

/**
 * The recording passed in supplies the link and the starting shareMode. The fragment keeps two
 * mode values: currentSelectedOption for what the UI shows now, including a request still in
 * flight, and selectedOptionId for the last mode the host confirmed.
 */
class CustomBottomSheetDialogFragment(recordingModel: RecordingModel, context: Context) : BottomSheetDialogFragment() {

    /**
     * Set only through setMenuEditAction. If a mode row is tapped before that, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionListener: ActionListener
    var recordingInfo: RecordingModel = recordingModel
    var progressIcon: ImageView? = null
    /**
     * Counts the setLoading(true) calls not yet matched by setLoading(false). The spinner is shown
     * while this count is above zero.
     */
    var progressCount: Int = 0
    /**
     * The click handlers compare against this value, so tapping the mode already shown sends no
     * request.
     */
    var currentSelectedOption: Int = 0
    /**
     * setOptionUI reads only this value. It changes only when the fragment opens and when
     * onApiResult reports success.
     */
    var selectedOptionId: Int = 0
    var lastSavedState: Int = 0
    /**
     * Copied from the recording's link in onCreateView, and used by both the copy and the share
     * buttons.
     */
    var url: String? = null
    var dontShareOption: ConstraintLayout? = null
    var orgOption: ConstraintLayout? = null
    var anyoneOption: ConstraintLayout? = null
    var checkNone: ImageView? = null
    var checkOrg: ImageView? = null
    var checkAnyone: ImageView? = null
    var orgSection: View? = null
    var orgTip: TextView? = null
    var allowOthersToAttendBlock: ConstraintLayout? = null
    var allowOthersToAttendSwitch: SwitchCompat? = null
    var descriptionTextView: TextView? = null
    var copyLinkButton: Button? = null
    var shareButton: Button? = null
    var imgCloseDialog: ImageView? = null
    /**
     * Kept as a field because onDestroyView must pass this same instance to
     * unregisterNetworkCallback. Both callbacks do nothing beyond calling super.
     */
    var networkReceiver: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            if (this@CustomBottomSheetDialogFragment.isAdded() && !this@CustomBottomSheetDialogFragment.isStateSaved()) {
                // Nothing is done on reconnect.
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
        }
    }
    /**
     * Built once per fragment instance and paired with networkReceiver when the callback is
     * registered.
     */
    val networkRequest: NetworkRequest = NetworkRequest.Builder().addTransportType(0).addTransportType(1).addTransportType(3).addTransportType(4).build()

    /**
     * Keeps a reference count so overlapping requests share one spinner. For example, two taps
     * before any result move the count 0→1 (the animation starts) and then 1→2 (no change). Two
     * results move it 2→1 (it keeps spinning) and then 1→0 (it stops and is hidden).
     */
    fun setLoading(visible: Boolean) {
        if (visible) {
            if (this.progressCount == 0) {
                this.progressIcon?.setVisibility(android.view.View.VISIBLE)
                this.progressIcon?.clearAnimation()
                // Pivoting RELATIVE_TO_SELF at 0.5f, 0.5f spins the icon about its own
                // centre.
                val anim: Animation = RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                anim.setFillAfter(true)
                // An INFINITE repeat count makes the rotation repeat until clearAnimation is called.
                // Each full turn takes 1000 ms.
                anim.setRepeatCount(Animation.INFINITE)
                anim.setDuration(1000)
                this.progressIcon?.startAnimation(anim)
            }
            this.progressCount++
            return
        }
        // Every false call decrements the count, and the spinner is hidden only when the count
        // lands exactly on zero.
        this.progressCount--
        if (this.progressCount == 0) {
            this.progressIcon?.clearAnimation()
            this.progressIcon?.setVisibility(android.view.View.GONE)
        }
    }

    /**
     * Redraws all rows from selectedOptionId, not from currentSelectedOption. Modes 1 and 3 differ
     * only in whether the switch is checked. Modes 0 and 2 hide the organisation section and
     * disable the switch. A value outside 0–3 matches no branch and leaves every view as it was.
     */
    fun setOptionUI() {
        when (this.selectedOptionId) {
            0 -> {
                this.checkNone?.setVisibility(android.view.View.VISIBLE)
                this.checkOrg?.setVisibility(android.view.View.GONE)
                this.checkAnyone?.setVisibility(android.view.View.GONE)
                this.orgSection?.setVisibility(android.view.View.GONE)
                this.orgTip?.setVisibility(android.view.View.GONE)
                this.allowOthersToAttendBlock?.setVisibility(android.view.View.GONE)
                this.allowOthersToAttendSwitch?.setVisibility(android.view.View.GONE)
                this.allowOthersToAttendSwitch?.setChecked(false)
                this.allowOthersToAttendSwitch?.setEnabled(false)
            }
            1 -> {
                this.checkNone?.setVisibility(android.view.View.GONE)
                this.checkOrg?.setVisibility(android.view.View.VISIBLE)
                this.checkAnyone?.setVisibility(android.view.View.GONE)
                this.orgSection?.setVisibility(android.view.View.VISIBLE)
                this.orgTip?.setVisibility(android.view.View.VISIBLE)
                this.allowOthersToAttendBlock?.setVisibility(android.view.View.VISIBLE)
                this.allowOthersToAttendSwitch?.setVisibility(android.view.View.VISIBLE)
                this.allowOthersToAttendSwitch?.setChecked(false)
                this.allowOthersToAttendSwitch?.setEnabled(true)
            }
            2 -> {
                this.checkNone?.setVisibility(android.view.View.GONE)
                this.checkOrg?.setVisibility(android.view.View.GONE)
                this.checkAnyone?.setVisibility(android.view.View.VISIBLE)
                this.orgSection?.setVisibility(android.view.View.GONE)
                this.orgTip?.setVisibility(android.view.View.GONE)
                this.allowOthersToAttendBlock?.setVisibility(android.view.View.GONE)
                this.allowOthersToAttendSwitch?.setVisibility(android.view.View.GONE)
                this.allowOthersToAttendSwitch?.setChecked(false)
                this.allowOthersToAttendSwitch?.setEnabled(false)
            }
            3 -> {
                this.checkNone?.setVisibility(android.view.View.GONE)
                this.checkOrg?.setVisibility(android.view.View.VISIBLE)
                this.checkAnyone?.setVisibility(android.view.View.GONE)
                this.orgSection?.setVisibility(android.view.View.VISIBLE)
                this.orgTip?.setVisibility(android.view.View.VISIBLE)
                this.allowOthersToAttendBlock?.setVisibility(android.view.View.VISIBLE)
                this.allowOthersToAttendSwitch?.setVisibility(android.view.View.VISIBLE)
                this.allowOthersToAttendSwitch?.setChecked(true)
                this.allowOthersToAttendSwitch?.setEnabled(true)
            }
        }
    }

    /**
     * Must be called before the sheet can receive taps, because each mode handler calls
     * actionListener directly.
     */
    fun setMenuEditAction(menuEditAction: ActionListener) {
        this.actionListener = menuEditAction
    }

    /**
     * currentSelectedOption moves as soon as a row is tapped, while selectedOptionId moves only
     * here on success. On failure the UI is redrawn from the last accepted mode.
     * currentSelectedOption is reset to that mode, so the tapped mode can be sent again.
     */
    fun onApiResult(success: Boolean, selectedId: Int) {
        // Called first so that each result balances the setLoading(true) made by the tap that sent
        // the request.
        this.setLoading(false)
        if (success == true) {
            // currentSelectedOption already holds the tapped mode from the click handler, so on
            // success only the accepted value moves.
            this.selectedOptionId = selectedId
        } else {
            this.currentSelectedOption = this.selectedOptionId
            // For example, the accepted mode is 1 and the user taps the anyone row.
            // currentSelectedOption becomes 2 and the UI shows anyone. On failure,
            // currentSelectedOption goes back to 1 and setOptionUI redraws the organisation rows.
            this.setOptionUI()
        }
    }

    /**
     * Gets the BottomSheetBehavior from the parent of this fragment's view, which is the sheet
     * container. It then forces the expanded state and clears that container's background so only
     * the inflated layout's own background shows. requireView throws when there is no view, so
     * this only works after onCreateView.
     */
    private fun setDialogHeightFullScreen() {
        val behavior = BottomSheetBehavior.from(this.requireView().getParent() as View)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        (this.getView()?.getParent() as View).setBackgroundColor(Color.TRANSPARENT)
        val res = this.getResources()
        val sheet = this.getView()?.getParent() as View
    }

    /**
     * After a configuration change, such as a rotation, the sheet is expanded and made transparent
     * again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        this.setDialogHeightFullScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog adds the returned view itself.
        val view = inflater.inflate(R.layout.bottom_sheet_recording_access, container, false)

        this.imgCloseDialog = view.findViewById(R.id.img_close_dialog)
        this.dontShareOption = view.findViewById(R.id.dont_share_option)
        this.orgOption = view.findViewById(R.id.org_option)
        this.anyoneOption = view.findViewById(R.id.anyone_option)
        this.checkNone = view.findViewById(R.id.check_none)
        this.checkOrg = view.findViewById(R.id.check_org)
        this.checkAnyone = view.findViewById(R.id.check_anyone)
        this.orgSection = view.findViewById(R.id.org_section)
        this.orgTip = view.findViewById(R.id.org_tip)
        this.allowOthersToAttendBlock  = view.findViewById(R.id.allow_others_block)
        this.allowOthersToAttendSwitch = view.findViewById(R.id.allow_others_switch)
        this.descriptionTextView = view.findViewById(R.id.description_text)
        this.copyLinkButton = view.findViewById(R.id.copy_link_button)
        this.shareButton    = view.findViewById(R.id.share_button)
        this.progressIcon = view.findViewById(R.id.progress_icon)

        // Both mode fields start from the stored shareMode, so nothing is pending when the sheet
        // opens.
        val info: RecordingInfo = recordingInfo.info
        this.currentSelectedOption = info.shareMode
        this.selectedOptionId = currentSelectedOption
        this.descriptionTextView?.setText(info.link)
        this.url = recordingInfo.info.link

        // Registered here and unregistered in onDestroyView, so the callback lives exactly as long
        // as the view.
        val connectivityManager = view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.registerNetworkCallback(this.networkRequest, this.networkReceiver)

        // When BuildConfig.FLAG_SECONDARY is set, the anyone row is hidden. Mode 2 can then only
        // appear when the recording's stored shareMode already holds it.
        this.anyoneOption?.setVisibility(if (BuildConfig.FLAG_SECONDARY) android.view.View.GONE else android.view.View.VISIBLE)

        this.imgCloseDialog?.setOnClickListener(android.view.View.OnClickListener { v -> dismiss() })
        this.copyLinkButton?.setOnClickListener(android.view.View.OnClickListener { v -> onCopyLinkClicked(v) })
        this.shareButton?.setOnClickListener(android.view.View.OnClickListener { v -> onShareClicked(v) })
        // Must come after selectedOptionId is seeded above. Called earlier, it would draw the
        // default mode 0 instead of the recording's mode.
        this.setOptionUI()
        this.dontShareOption?.setOnClickListener(android.view.View.OnClickListener { v -> onDontShareClicked(v) })
        this.orgOption?.setOnClickListener(android.view.View.OnClickListener { v -> onAnyoneInOrgClicked(v) })
        this.anyoneOption?.setOnClickListener(android.view.View.OnClickListener { v -> onAnyoneClicked(v) })
        this.allowOthersToAttendBlock?.setOnClickListener(android.view.View.OnClickListener { v -> onAttendeesRowClicked(v) })
        this.allowOthersToAttendSwitch?.setOnClickListener(android.view.View.OnClickListener { v -> onAttendeesSwitchClicked(v) })

        return view
    }

    /**
     * Expands the sheet here because by onStart the view is attached inside the sheet container
     * that setDialogHeightFullScreen reads.
     */
    override fun onStart() {
        super.onStart()
        this.setDialogHeightFullScreen()
    }

    /**
     * Unregisters before super.onDestroyView, while the context is still reachable through
     * getContext.
     */
    override fun onDestroyView() {
        val connectivityManager = this.getContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.unregisterNetworkCallback(this.networkReceiver)
        super.onDestroyView()
    }

    private fun onCopyLinkClicked(v: View) {
        ZennonixUtil.Companion.trackEvent(AnalyticsEvents.RecordingListEvents.RECORDING_COPYLINK_TAPPED)
        // If url is null, Kotlin's toString on it yields the text "null", and that text is what
        // gets copied.
        AppUtils.copyToClipboard(this.getContext(), this.url.toString())
    }

    private fun onShareClicked(v: View) {
        ZennonixUtil.Companion.trackEvent(AnalyticsEvents.RecordingListEvents.RECORDING_SHARE_BUTTON_CLICKED)
        // Uses the same url text as the copy button, including the "null" case.
        AppUtils.shareLink(this.getContext(), this.url.toString())
    }

    /**
     * A result of 0 from currentNetworkState stops the handler before any analytics event, UI
     * change or request. The event is tracked before the mode comparison, so repeated taps on the
     * current mode are counted but send nothing.
     */
    private fun onDontShareClicked(v: View) {
        if (NetworkUtils2.currentNetworkState() == 0) {
            Toast.makeText(this.getContext(), this.getString(R.string.no_network_connection), Toast.LENGTH_SHORT).show()
            return
        }
        ZennonixUtil.Companion.trackEvent(AnalyticsEvents.RecordingListEvents.DONT_SHARE_OPTION_CLICKED)
        if (this.currentSelectedOption != 0) {
            this.currentSelectedOption = 0
            this.checkNone?.setVisibility(android.view.View.VISIBLE)
            this.checkOrg?.setVisibility(android.view.View.GONE)
            this.checkAnyone?.setVisibility(android.view.View.GONE)
            this.orgSection?.setVisibility(android.view.View.GONE)
            this.orgTip?.setVisibility(android.view.View.GONE)
            this.allowOthersToAttendBlock?.setVisibility(android.view.View.GONE)
            this.allowOthersToAttendSwitch?.setVisibility(android.view.View.GONE)
            this.allowOthersToAttendSwitch?.setChecked(false)
            this.allowOthersToAttendSwitch?.setEnabled(true)
            // The spinner starts before onAction, so a host that calls onApiResult right away
            // moves the count 1→0 rather than below zero.
            this.setLoading(true)
            this.actionListener.onAction(0)
        }
    }

    /**
     * Follows the same steps as onDontShareClicked, but for mode 1. It leaves the switch
     * unchecked, and the tap may come from mode 3, which also shows as the organisation row.
     */
    private fun onAnyoneInOrgClicked(v: View) {
        if (NetworkUtils2.currentNetworkState() == 0) {
            Toast.makeText(this.getContext(), this.getString(R.string.no_network_connection), Toast.LENGTH_SHORT).show()
            return
        }
        ZennonixUtil.Companion.trackEvent(AnalyticsEvents.RecordingListEvents.ANYONE_IN_ORG_OPTION_CLICKED)
        if (this.currentSelectedOption != 1) {
            this.currentSelectedOption = 1
            this.checkNone?.setVisibility(android.view.View.GONE)
            this.checkOrg?.setVisibility(android.view.View.VISIBLE)
            this.checkAnyone?.setVisibility(android.view.View.GONE)
            this.orgSection?.setVisibility(android.view.View.VISIBLE)
            this.orgTip?.setVisibility(android.view.View.VISIBLE)
            this.allowOthersToAttendBlock?.setVisibility(android.view.View.VISIBLE)
            this.allowOthersToAttendSwitch?.setVisibility(android.view.View.VISIBLE)
            this.allowOthersToAttendSwitch?.setChecked(false)
            this.allowOthersToAttendSwitch?.setEnabled(true)
            this.setLoading(true)
            this.actionListener.onAction(1)
        }
    }

    /**
     * Follows the same steps as onDontShareClicked, but for mode 2.
     */
    private fun onAnyoneClicked(v: View) {
        if (NetworkUtils2.currentNetworkState() == 0) {
            Toast.makeText(this.getContext(), this.getString(R.string.no_network_connection), Toast.LENGTH_SHORT).show()
            return
        }
        ZennonixUtil.Companion.trackEvent(AnalyticsEvents.RecordingListEvents.ANYONE_OPTION_CLICKED)
        if (this.currentSelectedOption != 2) {
            this.currentSelectedOption = 2
            this.checkNone?.setVisibility(android.view.View.GONE)
            this.checkOrg?.setVisibility(android.view.View.GONE)
            this.checkAnyone?.setVisibility(android.view.View.VISIBLE)
            this.orgSection?.setVisibility(android.view.View.GONE)
            this.orgTip?.setVisibility(android.view.View.GONE)
            this.allowOthersToAttendBlock?.setVisibility(android.view.View.GONE)
            this.allowOthersToAttendSwitch?.setVisibility(android.view.View.GONE)
            this.allowOthersToAttendSwitch?.setChecked(false)
            this.allowOthersToAttendSwitch?.setEnabled(true)
            this.setLoading(true)
            this.actionListener.onAction(2)
        }
    }

    /**
     * Toggles between mode 1 and mode 3 and sends the new mode. When the current mode is 0 or 2,
     * no branch matches and nothing is tracked or sent, even though the network check has already
     * passed.
     */
    private fun onAttendeesRowClicked(v: View) {
        if (NetworkUtils2.currentNetworkState() == 0) {
            Toast.makeText(this.getContext(), this.getString(R.string.no_network_connection), Toast.LENGTH_SHORT).show()
            return
        }
        when (this.currentSelectedOption) {
            1 -> {
                ZennonixUtil.Companion.trackEvent(AnalyticsEvents.RecordingListEvents.ORG_ATTENDEES_TOGGLED_ON)
                this.currentSelectedOption = 3
                this.checkNone?.setVisibility(android.view.View.GONE)
                this.checkOrg?.setVisibility(android.view.View.VISIBLE)
                this.checkAnyone?.setVisibility(android.view.View.GONE)
                this.orgSection?.setVisibility(android.view.View.VISIBLE)
                this.orgTip?.setVisibility(android.view.View.VISIBLE)
                this.allowOthersToAttendBlock?.setVisibility(android.view.View.VISIBLE)
                this.allowOthersToAttendSwitch?.setVisibility(android.view.View.VISIBLE)
                this.allowOthersToAttendSwitch?.setChecked(true)
                this.allowOthersToAttendSwitch?.setEnabled(true)
                this.setLoading(true)
                this.actionListener.onAction(3)
            }
            3 -> {
                ZennonixUtil.Companion.trackEvent(AnalyticsEvents.RecordingListEvents.ORG_ATTENDEES_TOGGLED_OFF)
                this.currentSelectedOption = 1
                this.checkNone?.setVisibility(android.view.View.GONE)
                this.checkOrg?.setVisibility(android.view.View.VISIBLE)
                this.checkAnyone?.setVisibility(android.view.View.GONE)
                this.orgSection?.setVisibility(android.view.View.VISIBLE)
                this.orgTip?.setVisibility(android.view.View.VISIBLE)
                this.allowOthersToAttendBlock?.setVisibility(android.view.View.VISIBLE)
                this.allowOthersToAttendSwitch?.setVisibility(android.view.View.VISIBLE)
                this.allowOthersToAttendSwitch?.setChecked(false)
                this.allowOthersToAttendSwitch?.setEnabled(true)
                this.setLoading(true)
                this.actionListener.onAction(1)
            }
        }
    }

    /**
     * SwitchCompat flips its own checked state before this listener runs. Each branch therefore
     * sets checked explicitly to match the mode it sends, and the transitions are the same as for
     * the row.
     */
    private fun onAttendeesSwitchClicked(v: View) {
        if (NetworkUtils2.currentNetworkState() == 0) {
            Toast.makeText(this.getContext(), this.getString(R.string.no_network_connection), Toast.LENGTH_SHORT).show()
            return
        }
        when (this.currentSelectedOption) {
            1 -> {
                ZennonixUtil.Companion.trackEvent(AnalyticsEvents.RecordingListEvents.ORG_ATTENDEES_TOGGLED_ON)
                this.currentSelectedOption = 3
                this.checkNone?.setVisibility(android.view.View.GONE)
                this.checkOrg?.setVisibility(android.view.View.VISIBLE)
                this.checkAnyone?.setVisibility(android.view.View.GONE)
                this.orgSection?.setVisibility(android.view.View.VISIBLE)
                this.orgTip?.setVisibility(android.view.View.VISIBLE)
                this.allowOthersToAttendBlock?.setVisibility(android.view.View.VISIBLE)
                this.allowOthersToAttendSwitch?.setVisibility(android.view.View.VISIBLE)
                this.allowOthersToAttendSwitch?.setChecked(true)
                this.allowOthersToAttendSwitch?.setEnabled(true)
                this.setLoading(true)
                this.actionListener.onAction(3)
            }
            3 -> {
                ZennonixUtil.Companion.trackEvent(AnalyticsEvents.RecordingListEvents.ORG_ATTENDEES_TOGGLED_OFF)
                this.currentSelectedOption = 1
                this.checkNone?.setVisibility(android.view.View.GONE)
                this.checkOrg?.setVisibility(android.view.View.VISIBLE)
                this.checkAnyone?.setVisibility(android.view.View.GONE)
                this.orgSection?.setVisibility(android.view.View.VISIBLE)
                this.orgTip?.setVisibility(android.view.View.VISIBLE)
                this.allowOthersToAttendBlock?.setVisibility(android.view.View.VISIBLE)
                this.allowOthersToAttendSwitch?.setVisibility(android.view.View.VISIBLE)
                this.allowOthersToAttendSwitch?.setChecked(false)
                this.allowOthersToAttendSwitch?.setEnabled(true)
                this.setLoading(true)
                this.actionListener.onAction(1)
            }
        }
    }

    companion object {
        val TAG: String = "CustomBottomSheetDialogFragment"
    }

    // Receives the chosen access mode: 0 none, 1 organisation, 2 anyone, 3 organisation with attendees.
    interface ActionListener {
        /**
         * Called once per accepted tap, after the spinner has started. The spinner count stays
         * raised until the host calls onApiResult for that request.
         */
        fun onAction(mode: Int)
    }
}

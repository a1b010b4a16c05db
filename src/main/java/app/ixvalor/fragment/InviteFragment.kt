/*
 * Shows a meeting invite in a bottom sheet, with the link, the meeting key and buttons to copy or
 * share them. newInstance packs the presenter name, key, topic, link and password into the
 * arguments bundle, and onViewCreated reads them back, fills the views and sets the click
 * handlers. onStart stretches the sheet to fill the screen and opens it fully expanded. A share
 * tap sets the sharing flag, and a main-thread handler clears it 100 ms later.
 */
package app.ixvalor.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.zoho.meeting.AppResources

import app.analytics.AnalyticsEvents
import app.binding.InviteBinding
import app.util3.AppUtils
import app.util3.ZennonixUtil

import auth.ChatServiceProvider

class InviteFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; onStart and onConfigurationChanged use it, so they depend on
     * onCreateView having run first.
     */
    lateinit var binding: InviteBinding
    /**
     * Filled from the arguments in onViewCreated and read by shareInvite. The fallback link built
     * for the view does not change this field.
     */
    private var meetingLink: String? = null
    /**
     * Assigned in onStart, and only when the fragment has a dialog.
     */
    private lateinit var bottomSheet: View
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Only startSharing and ResetSharingRunnable write this flag, and it stays true for about 100
     * ms after a share tap.
     */
    var sharing = false
    private fun startSharing() {
        sharing = true
        // The handler uses the main looper, so the reset runs on the UI thread.
        handler.postDelayed(ResetSharingRunnable(this), 100L)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The logo is hidden only in landscape; every other orientation shows it.
        binding.ivInviteLogo.visibility = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.VISIBLE
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // A window feature must be requested before the dialog's content is set, which is why this
        // call happens while the view is being created.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, AppResources.LayoutIds.fragmentInvite, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog

        if (dialog != null) {
            // The cast needs the dialog to be a BottomSheetDialog, and the !! throws if the
            // Material bottom sheet container cannot be found.
            bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            bottomSheet.layoutParams?.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            (binding.inviteViewRoot?.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.CENTER
                height = FrameLayout.LayoutParams.WRAP_CONTENT
                width = FrameLayout.LayoutParams.MATCH_PARENT
            }
            // With skipCollapsed and STATE_EXPANDED, dragging the sheet down hides it instead of
            // collapsing it. The peek height is set to the window's full measured height.
            BottomSheetBehavior.from(bottomSheet).apply {
                isHideable = true
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = requireActivity().window.decorView.measuredHeight
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // These keys match the ones newInstance writes, and any missing key reads as null.
            val presenterName = getString("name")
            val meetingKey = getString("meetingKey")
            val topic = getString("topic")
            meetingLink = getString("meetingLink")
            val pwd = getString("pwd")

            binding.homeAsUp.apply {
                visibility = View.VISIBLE
                setOnClickListener { dismissAllowingStateLoss() }
            }

            // An exception while filling the views is printed, and the rest of the setup still
            // runs.
            try {
                binding.apply {
                    // A key of "-1" leaves the link and key views as laid out and adds no link
                    // click handler.
                    if (meetingKey != "-1") {
                        // A null meetingLink falls back to a link built from the base URL, so key
                        // 123 gives "<base>/join?key=123".
                        tvInviteLink.text = meetingLink?.let {
                            meetingLink
                        } ?: run {
                            "${ChatServiceProvider.getBaseUrl()}/join?key=$meetingKey"
                        }
                        tvMeetingKey.text = meetingKey
                        tvInviteLink.setOnClickListener { v -> copyLink(v) }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            binding.btnCopy.setOnClickListener { view ->
                copyText(view, meetingKey)
            }

            // A long press copies the same key as the copy button, and it returns true so the
            // press is consumed.
            binding.tvMeetingKey.setOnLongClickListener { view ->
                return@setOnLongClickListener copyTextConsume(view, meetingKey)
            }

            binding.btnShare.setOnClickListener { view ->
                shareInvite(view, presenterName, topic, meetingKey, pwd)
            }
        }
    }

    /**
     * The string templates turn the nullable values into non-null text, so null becomes "null";
     * pwd is passed through unchanged.
     */
    private fun shareInvite(view: View, presenterName: String?, topic: String?, meetingKey: String?, pwd: String?) {
        ZennonixUtil.trackEvent(AnalyticsEvents.InSessionEvents.INVITE_FRAGMENT_SHARE_CLICKED)
        startSharing()
        AppUtils.shareMeetingInvite(requireActivity(),
            "$presenterName",
            "$topic",
            "${meetingLink}",
            "$meetingKey",
            pwd
        )
    }

    private fun copyText(view: View?, text: String?) {
        ZennonixUtil.trackEvent(AnalyticsEvents.InSessionEvents.INVITE_FRAGMENT_COPY_KEY_CLICKED)
        // When the fragment is detached, activity is null and the cast to ClipboardManager throws.
        val mClipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        mClipboard.setPrimaryClip(clip)
        Toast.makeText(activity, getString(AppResources.StringIds.keyCopied), Toast.LENGTH_SHORT).show()
    }

    /**
     * Same steps as copyText, except that it returns true so the long click is consumed and no
     * ordinary click follows.
     */
    private fun copyTextConsume(view: View?, text: String?): Boolean {
        ZennonixUtil.trackEvent(AnalyticsEvents.InSessionEvents.INVITE_FRAGMENT_COPY_KEY_CLICKED)
        val mClipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        mClipboard.setPrimaryClip(clip)
        Toast.makeText(activity, getString(AppResources.StringIds.keyCopied), Toast.LENGTH_SHORT).show()
        return true
    }

    /**
     * Copies whatever text the tapped TextView shows, which is the link chosen in onViewCreated.
     * It records the same analytics event as the key copy.
     */
    private fun copyLink(v: View?) {

        ZennonixUtil.trackEvent(AnalyticsEvents.InSessionEvents.INVITE_FRAGMENT_COPY_KEY_CLICKED)
        val clipboard =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        val clip: android.content.ClipData =
            android.content.ClipData.newPlainText(getString(AppResources.StringIds.linkCopied), (v as TextView).text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, getString(AppResources.StringIds.linkCopied), Toast.LENGTH_SHORT).show()
    }

    companion object {

        /**
         * All parameters are non-null here, but onViewCreated reads them back as nullable strings.
         */
        fun newInstance(
            presenterName: String,
            meetingKey: String,
            topic: String,
            meetingLink: String,
            pwd: String
        ): InviteFragment =
            InviteFragment().apply {
                arguments = bundleOf("name" to presenterName, "meetingKey" to meetingKey).apply {
                    putString("topic", topic)
                    putString("meetingLink", meetingLink)
                    putString("pwd", pwd)
                }
            }

        /**
         * Clears the flag set by startSharing, and keeps a reference to the fragment until the
         * handler runs it.
         */
        private class ResetSharingRunnable(private val fragment: InviteFragment): Runnable{
            override fun run() {
               fragment.sharing = false
            }
        }
    }
}

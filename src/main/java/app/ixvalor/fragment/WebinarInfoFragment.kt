/*
 * Shows the details of a webinar and links out to terms, privacy and feedback. onCreateView reads
 * a required MeetingDetails parcelable under "webinarDetails" and an optional "clientId" from the
 * arguments. newInstance sets no arguments, so the caller must supply them before the view is
 * created. onViewCreated then fills the topic, presenter, agenda, meeting key, version and support
 * email, and wires each control to an analytics event, a web view screen or a feedback flow. The
 * title font is loaded on an IO coroutine and applied on the main thread through a posted
 * runnable.
 */
package app.ixvalor.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.zoho.meeting.AppResources
import com.zoho.meeting.MyApplication
import com.zoho.meeting.data.MeetingDetails
import com.zoho.meeting.view.activity.WebinarJoinActivity
import com.zoho.meeting.view.activity.WebviewActivity
import ixvatra.MeetingUrlProvider
import app.analytics.AnalyticsEvents.MeetingInfoEvents
import app.binding.AboutBinding
import app.device.BuildConfig
import sharedpreference.PreferenceStore
import app.util3.AppUtils
import app.util3.ZennonixUtil
import app.util3.LogHelper
import app.account.AccountManager2
import app.util3.MonitoringUtils
import kotlinx.coroutines.Dispatchers

class WebinarInfoFragment : Fragment() {
    lateinit var binding: AboutBinding
    /**
     * Set only from the "webinarDetails" argument in onCreateView and read throughout
     * onViewCreated and the click handlers.
     */
    lateinit var webinarDetails: MeetingDetails
    /**
     * Null when the arguments have no "clientId", and then passed as null to the guest feedback
     * flow.
     */
    private var clientId: String? = null

    /**
     * A null typeface resets the title to the default font.
     */
    private fun setTypefaceOnView(fragment: WebinarInfoFragment, typeface: Typeface?) {
        fragment.binding.tvInfoTitle?.let {
            fragment.binding.tvInfoTitle.typeface = typeface
        }
    }

    /**
     * Called from the IO coroutine, so the view change is posted to run on the UI thread.
     */
    private fun applyTypefaceAsync(fragment: WebinarInfoFragment, typeface: Typeface?) {
        fragment.binding.tvInfoTitle.post {
            setTypefaceOnView(fragment, typeface)
        }
    }

    /**
     * A null input returns an empty span so the TextView is cleared instead of showing "null".
     */
    fun toHtmlSpanned(html: String?): Spanned? {
        if (html == null) {
            return SpannableString("")
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Closing works through the host activity's back handling and does nothing if the fragment is
     * detached.
     */
    private fun onCloseClicked(
        webinarInfoFragment: WebinarInfoFragment,
        view: View?
    ) {
        ZennonixUtil.trackEvent(MeetingInfoEvents.INFO_FRAGMENT_CLOSE_CLICKED)
        val activity = webinarInfoFragment.activity
        activity?.onBackPressed()
    }

    /**
     * The terms URL is resolved once in onViewCreated from the meeting key and captured by the
     * click listener.
     */
    private fun onTermsClicked(
        webinarInfoFragment: WebinarInfoFragment,
        terms: String,
        view: View?
    ) {
        ZennonixUtil.trackEvent(MeetingInfoEvents.INFO_FRAGMENT_TERMS_CLICKED)
        webinarInfoFragment.activity?.let {
            val intent = WebviewActivity.createIntent(
                it,
                webinarInfoFragment.getString(AppResources.StringIds.terms_of_service), terms
            )
            it.startActivity(intent)
        }
    }

    /**
     * A non-empty email in the account's user data sends the user to signed-in feedback; a missing
     * user or empty email falls back to guest feedback keyed by the meeting key and client id.
     */
    private fun onJoinClicked(webinarInfoFragment: WebinarInfoFragment, view: View?) {
        val isMainOrUatApp = AccountManager2.getUserData()?.email
        if (!isMainOrUatApp.isNullOrEmpty()) {
            val requireActivity = webinarInfoFragment.requireActivity()
            AppUtils.openFeedback(
                requireActivity,
                WebinarJoinActivity::class.java.toString()
            )
        } else {
            val requireActivity2 = webinarInfoFragment.requireActivity()
            AppUtils.openGuestFeedback(
                requireActivity2,
                webinarInfoFragment.webinarDetails.meetingKey,
                webinarInfoFragment.clientId
            )
        }
    }

    /**
     * Unlike terms, the privacy URL is resolved again on each click.
     */
    private fun onPrivacyClicked(
        webinarInfoFragment: WebinarInfoFragment,
        view: View?
    ) {
        ZennonixUtil.trackEvent(MeetingInfoEvents.INFO_FRAGMENT_PRIVACY_CLICKED)
        val privacyUrl = MeetingUrlProvider.getPrivacyPolicyUrl(webinarInfoFragment.webinarDetails.meetingKey)
        webinarInfoFragment.startActivity(
            WebviewActivity.createIntent(
                webinarInfoFragment.requireActivity(),
                webinarInfoFragment.getString(AppResources.StringIds.privacy_policy), privacyUrl
            )
        )
    }

    /**
     * Only records an analytics event.
     */
    private fun onMeetingKeyClicked(view: View?) {
        ZennonixUtil.trackEvent(MeetingInfoEvents.INFO_FRAGMENT_MEETING_KEY_CLICKED)
    }

    /**
     * Only records an analytics event.
     */
    private fun onSupportEmailClicked(view: View?) {
        ZennonixUtil.trackEvent(MeetingInfoEvents.INFO_FRAGMENT_SUPPORT_EMAIL_CLICKED)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            AppResources.LayoutIds.about,
            viewGroup, false
        )
        // A missing "webinarDetails" entry throws at the !!, and if there are no arguments at all,
        // webinarDetails stays uninitialized.
        arguments?.let {
            webinarDetails = it.getParcelable(
                "webinarDetails"
            )!!
            clientId = it.getString("clientId")
        }
        // When this build flag is set, the terms and privacy links are hidden.
        if (BuildConfig.FLAG_SECONDARY) {
            binding.termsAndPrivacy.visibility = View.GONE
        }
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // If the font cannot be loaded, the failure is logged and the title keeps its default
        // typeface.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val typeface = ResourcesCompat.getFont(
                    context ?: MyApplication.getInstance().applicationContext,
                    AppResources.FontIds.title_font
                )
                applyTypefaceAsync(this@WebinarInfoFragment, typeface)
            } catch (ignore: Exception) {
                LogHelper.logVerbose("ResourcesCompat", "Font not found")
            }
        }
        binding.tvTitle.text = toHtmlSpanned(webinarDetails.topic)
        binding.tvPresenter.text = webinarDetails.presenterName
        binding.tvSupportEmail.text = getString(AppResources.StringIds.support_email)
        // The agenda is hidden when it is null, empty, or the literal text "null"; otherwise it is
        // rendered as HTML.
        if (webinarDetails.agenda == null || webinarDetails.agenda!!.isEmpty() || webinarDetails.agenda == "null") {
            binding.tvDescription.visibility = View.GONE
        } else {
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.text = toHtmlSpanned(webinarDetails.agenda)
        }
        binding.ivClose.setOnClickListener { v -> onCloseClicked(this, v) }
        // Shows "-1" when no meeting key is stored in preferences.
        binding.tvMeetingKey.text =
            PreferenceStore.getStringOrDefault("meetingkey", "-1")
        binding.tvMeetingKey.setOnClickListener { v -> onMeetingKeyClicked(v) }
        binding.versionInfo.text = MonitoringUtils.getAppVersion()
        binding.tvSupportEmail.setOnClickListener { v -> onSupportEmailClicked(v) }
        binding.tvSupportEmail.text = MeetingUrlProvider.getSupportEmail(webinarDetails.meetingKey)
        binding.btnPrivacy.setOnClickListener { v -> onPrivacyClicked(this, v) }
        val terms =
            MeetingUrlProvider.getTermsUrl(webinarDetails.meetingKey)
        binding.btnTerms.setOnClickListener { v -> onTermsClicked(this, terms, v) }
        binding.btnSubmitFeedback.setOnClickListener { v -> onJoinClicked(this, v) }
        // The same version string as versionInfo, with a "v" in front, for example "v1.2" for
        // "1.2".
        binding.appVersion.text = "v" + MonitoringUtils.getAppVersion()
        AppUtils.attachActivityClick(binding.appVersion)
    }

    companion object {
        fun newInstance(): WebinarInfoFragment {
            return WebinarInfoFragment()
        }
    }
}

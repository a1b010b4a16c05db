package com.zoho.meeting.view.activity

import account.AccountManager
import android.Manifest
import androidx.lifecycle.ViewModelProvider
import app.meeting.ui.MainViewModel
import app.session.model.FeatureAvailability
import auth.ChatServiceProvider
import com.zoho.meeting.sdk.android.ScheduleSessionActivity
import kotlin.jvm.internal.Ref
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recording.ListRecyclerviewAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.util3.joinZvpSession
import app.util3.startNewSession
import app.util3.startScheduledMeeting
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import kotlinx.coroutines.launch
import androidx.core.app.ActivityCompat
import android.view.View
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import com.zoho.meeting.data.ListModelPojo
import com.zoho.meeting.data.MeetingList
import app.analytics.AnalyticsEvents
import app.ixvalor.fragment.InviteFragment
import app.ixvalor.fragment.RecordingListFragment
import com.google.android.material.tabs.TabLayout
import app.util3.ZennonixUtil
import com.zoho.meeting.data.ZsoAuth
import app.util3.MeetingConstants
import app.util3.MeetingPrefs
import app.util3.UserDataApiManager
import auth.UserSession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sharedpreference.PreferenceStore
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import app.binding.JoinMeetingBinding

/**
 * The home of a signed-in user (the launcher sends a signed-out one no further than its join
 * screen): the account in use, the user's upcoming meetings, the settings and signing out.
 */
class MainActivity : AppCompatActivity() {

    private val viewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }

    /** The credential screen while it is shown. */
    private var credentialDialog: AppCompatDialog? = null
    private var credentialBinding: JoinMeetingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val user = AccountManager.getCurrentUser()
        ActivityCompat.requireViewById<TextView>(this, R.id.homeAccount).text =
            getString(R.string.home_signed_in_as, user?.displayName ?: user?.email ?: "")
        ActivityCompat.requireViewById<View>(this, R.id.homeStart).setOnClickListener { startInstantMeeting() }
        ActivityCompat.requireViewById<View>(this, R.id.homeSchedule).setOnClickListener { openSchedule() }
        // The join (HomeBinding's btnJoinLogged): the credential screen asks for the key (and the password, the name).
        ActivityCompat.requireViewById<View>(this, R.id.homeJoin).setOnClickListener { viewModel.showCredentialDialog("", "") }
        observeCredentialScreen()
        showTabs()
        ActivityCompat.requireViewById<View>(this, R.id.homeSettings).setOnClickListener {
            startActivity(
                Intent(this, SettingActivity::class.java)
                    .putExtra(common.Constants.IntentKeys.CALLING_ACTIVITY, MainActivity::class.java.toString())
            )
        }
        ActivityCompat.requireViewById<View>(this, R.id.homeSignOut).setOnClickListener {
            MyApplication.getInstance().logout()
        }
        // The organisation and plan the launcher fetched for the user are kept; without them the last stored are used.
        (intent.getSerializableExtra(MeetingConstants.IntentExtras.zsoAuth) as? ZsoAuth)?.userDetails?.let { details ->
            UserDataApiManager.keep(details)
            // The plan's co-host limit, which the schedule form's co-host picker keeps to.
            details.featureAvailability?.let { PreferenceStore.putInt(MeetingPrefs.cohostLimit, it.coHostLimit) }
        }
        if (savedInstanceState == null && intent.getBooleanExtra(isStartMeetingExtra, false)) startStoredMeeting()
        else if (savedInstanceState == null && intent.getBooleanExtra(isJoinMeetingExtra, false)) joinStoredMeeting()
    }

    /**
     * Hosts the meeting stored as "meetingkey" (a start link, or a start after sign-in) through the app's
     * starter (startScheduledMeeting: the meeting SDK opens its session on the meeting server); a refused
     * start is shown.
     */
    private fun startStoredMeeting() {
        val user = AccountManager.getCurrentUser()
        lifecycleScope.launch {
            // The starter's places: the user's email, the meeting's key, its passcode (a start link has none), its title.
            startScheduledMeeting(
                this@MainActivity, IAMOAuth2SDK.getInstance(this@MainActivity), user?.email,
                PreferenceStore.getString("meetingkey"), "", "", lifecycleScope, {}, { showStartError() }
            )
        }
    }

    /**
     * The home's "start" (HomeBinding's btnStart): hosts an instant meeting through the app's starter
     * (startNewSession), titled as the user's, its key given by the server; the speaker on; a refused start is shown.
     */
    private fun startInstantMeeting() {
        val user = AccountManager.getCurrentUser()
        val topic = getString(R.string.home_instant_topic, user?.displayName ?: user?.email ?: "")
        lifecycleScope.launch {
            startNewSession(this@MainActivity, "", topic, true, lifecycleScope, {}, { showStartError() })
        }
    }

    /**
     * Joins the meeting stored as "meetingkey" (a join link, or a recent meeting) through the app's starter
     * (joinZvpSession), with the link and the link's password it came with; a refused join is shown, and the
     * credential screen's join takes it on (as a listed meeting's Join): its check asks for what the meeting needs
     * (its password, its host's admission) or says why the key is refused.
     */
    private fun joinStoredMeeting() {
        val key = PreferenceStore.getString("meetingkey")
        val password = intent.getStringExtra(LINK_PASSWORD_EXTRA)
        lifecycleScope.launch {
            joinZvpSession(
                this@MainActivity, IAMOAuth2SDK.getInstance(this@MainActivity), key,
                intent.getStringExtra("incomingIntent").orEmpty(), password,
                lifecycleScope, {}, { showStartError(); meetingLauncher().joinWithKey(key, password.orEmpty()) }
            )
        }
    }

    /**
     * The schedule (HomeBinding's ivSchedule): the schedule form (the SDK's ScheduleSessionActivity) for a new meeting of
     * the user's organisation on the user's meeting server; its host calls are the home view model's
     * (MainViewModel.ScheduleCallback: a start asks for the microphone as the app's other starts do).
     */
    private fun openSchedule() {
        val user = AccountManager.getCurrentUser() ?: return
        ScheduleSessionActivity.start(this, meetingHost(), user.zuid, { applicationContext }, ChatServiceProvider.getBaseUrl(),
            theme = FeatureAvailability(coHostLimit = PreferenceStore.getInt(MeetingPrefs.cohostLimit, 0)))
    }

    private fun meetingHost() = MainViewModel.ScheduleCallback(Ref.BooleanRef(), Ref.BooleanRef(), ViewModelProvider(this)[MainViewModel::class.java],
        Ref.ObjectRef<Array<String>>().apply { element = arrayOf(Manifest.permission.RECORD_AUDIO) })

    /**
     * The home's tabs, the meetings list and the recordings list (RecordingListFragment, added at its first
     * showing; it loads once).
     */
    private fun showTabs() {
        val tabs = ActivityCompat.requireViewById<TabLayout>(this, R.id.homeTabs)
        tabs.addTab(tabs.newTab().setText(R.string.home_meetings_tab))
        tabs.addTab(tabs.newTab().setText(R.string.home_recordings_tab))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val recordings = tab.position == 1
                ActivityCompat.requireViewById<View>(this@MainActivity, R.id.homeMeetingsPage).visibility = if (recordings) View.GONE else View.VISIBLE
                ActivityCompat.requireViewById<View>(this@MainActivity, R.id.homeRecordings).visibility = if (recordings) View.VISIBLE else View.GONE
                if (!recordings) return
                val list = supportFragmentManager.findFragmentById(R.id.homeRecordings) as? RecordingListFragment
                    ?: RecordingListFragment.newInstance(RecordingListFragment.RecordingType.RECORDED)
                        .also { supportFragmentManager.beginTransaction().add(R.id.homeRecordings, it).commitNow() }
                list.loadRecordings()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /** The starts and joins of the home list's rows (ListRecyclerviewAdapter). */
    fun meetingLauncher() = MeetingLauncher()

    inner class MeetingLauncher {
        /**
         * A row of a meeting the user hosts (its Start): hosted as the schedule's details start it (the home's
         * MeetingHost.startMeetingHost: the user check, then the meeting starter), the row's link and topic handed on.
         */
        fun joinWithLink(meetingKey: String?, joinLink: String?, password: String?, title: String?) {
            meetingHost().startMeetingHost(this@MainActivity, meetingKey.orEmpty(), joinLink, null, title.orEmpty(), false)
        }

        /** A row of a meeting the user is invited to (its Join): the credential screen's join on its key and password. */
        fun joinWithKey(meetingKey: String, password: String) {
            viewModel.showCredentialDialog(meetingKey, password)
            viewModel.joinFromCredentialScreen()
        }
    }

    /**
     * The view model's credential screen (JoinMeetingBinding over the home, bound to the view model): shown and closed
     * as it says, its join the view model's, its error on the field it concerns, its progress while a check or knock runs.
     */
    private fun observeCredentialScreen() {
        viewModel.credentialScreen.observe(this) { shown ->
            if (!shown) {
                credentialDialog?.dismiss()
                credentialDialog = null
                credentialBinding = null
            } else if (credentialDialog == null) {
                val binding = JoinMeetingBinding.inflate(layoutInflater)
                binding.setViewModel(viewModel)
                binding.executePendingBindings()
                binding.doneIcon.setOnClickListener { viewModel.joinFromCredentialScreen() }
                credentialBinding = binding
                credentialDialog = AppCompatDialog(this, R.style.AppTheme).apply {
                    setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    setOnCancelListener { viewModel.closeCredentialScreen() }
                    show()
                }
            }
        }
        viewModel.credentialError.observe(this) { error ->
            val binding = credentialBinding ?: return@observe
            binding.meetingKeyLayout.error = error?.takeIf { !it.first }?.let { getString(it.second) }
            binding.passwordLayout.error = error?.takeIf { it.first }?.let { getString(it.second) }
        }
        viewModel.credentialProgress.observe(this) { text ->
            val binding = credentialBinding ?: return@observe
            binding.progressBar.visibility = if (text == null) View.GONE else View.VISIBLE
            binding.progressText.text = text?.let { getString(it) }
        }
    }

    override fun onDestroy() {
        credentialDialog?.dismiss()
        super.onDestroy()
    }

    private fun showStartError() {
        Toast.makeText(this, R.string.common_error_occurred, Toast.LENGTH_LONG).show()
    }

    override fun onResume() {
        super.onResume()
        loadMeetings()
    }

    /**
     * The first page of the user's upcoming meetings from the user's meeting server, each shown by
     * its topic and start time; no organisation, a failed call or an empty page shows "no meetings".
     */
    private fun loadMeetings() {
        val list = ActivityCompat.requireViewById<RecyclerView>(this, R.id.homeMeetings)
        val empty = ActivityCompat.requireViewById<View>(this, R.id.homeNoMeetings)
        val zsoid = PreferenceStore.getString(MeetingPrefs.userZsoid)
        val zuid = AccountManager.getCurrentUser()?.zuid
        if (zsoid.isEmpty() || zuid == null) {
            empty.visibility = View.VISIBLE
            return
        }
        UserSession.meetingApi().getMeetingList(
            zsoid, "1", "20", "upcoming", "meeting", zuid, "scheduledAndParticipantList", true, true, "list"
        ).enqueue(object : Callback<MeetingList> {
            override fun onResponse(call: Call<MeetingList>, response: Response<MeetingList>) {
                show(response.body()?.meetinglist.orEmpty())
            }

            override fun onFailure(call: Call<MeetingList>, t: Throwable) {
                show(emptyList())
            }

            private fun show(meetings: List<ListModelPojo>) = runOnUiThread {
                if (isDestroyed) return@runOnUiThread
                // The first commit's rows: each opens its invite; the Start of a meeting the user hosts starts it, a participant's Join joins.
                val adapter = ListRecyclerviewAdapter()
                adapter.type = "upcoming"
                adapter.setListConfig("upcoming", getString(R.string.home_start_button))
                adapter.setMeetingDetailListener(object : ListRecyclerviewAdapter.MeetingDetailInterface {
                    override fun onMoreClicked(view: View, pojo: ListModelPojo, position: Int) = openInvite(pojo)
                    override fun onDetailsClicked(pojo: ListModelPojo, position: Int) = openInvite(pojo)
                })
                adapter.addMeetings(ArrayList(meetings))
                list.layoutManager = LinearLayoutManager(this@MainActivity)
                list.adapter = adapter
                empty.visibility = if (meetings.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    /** A meeting of the list shares its invitation (host, key, topic, link, password) through the invite sheet. */
    private fun openInvite(meeting: ListModelPojo) {
        ZennonixUtil.trackEvent(AnalyticsEvents.MeetingListActionsEvents.MAIN_ACTIVITY_LIST_ITEM_SHARE_MEETING_CLICKED)
        InviteFragment.newInstance(
            meeting.presenterFullName ?: "", meeting.meetingKey ?: "", meeting._meetingTitle ?: "",
            meeting.joinLink ?: "", meeting.pwd ?: ""
        ).show(supportFragmentManager, "InviteFragment")
    }

    companion object {
        /** Set when the home is opened to start (host) the meeting whose key is stored as "meetingkey". */
        const val isStartMeetingExtra = "IS_START_MEETING"
        /** Set when the home is opened to join the meeting whose key is stored as "meetingkey". */
        const val isJoinMeetingExtra = "IS_JOIN_MEETING"
        const val isWebinarExtra = "IS_WEBINAR"
        const val registerKeyExtra = "REGISTER_KEY"
        const val registeredUserExtra = "REGISTERED_USER"
        const val FEATURE_ID_EXTRA = "FEATURE_ID"
        const val FEATURE_ID_FROM_FB = "FEATURE_ID_FROM_FB"
        const val LINK_PASSWORD_EXTRA = "LINK_PASSWORD"

        /** The home, opened to start the stored meeting as its host. */
        @JvmStatic
        fun hostIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java).putExtra(isStartMeetingExtra, true)

        /** The home, opened to join the stored meeting. */
        @JvmStatic
        fun joinIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java).putExtra(isJoinMeetingExtra, true)
    }
}

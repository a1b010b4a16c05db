/*
 * Shows the user's recordings in a paged RecyclerView that can be refreshed, and lets each row be
 * played, shared, opened or deleted from a popup menu. Loading works through presenters built by
 * PresenterFactory with the current pageRange, which write into a RecordingsViewModel. The
 * fragment observes that ViewModel's LiveData in observeViewModel and reacts in
 * onRecordingsLoaded, onDeleteResult, onShareResult and onPlanChanged. Pull-to-refresh, the
 * network-available callback, a broadcast and the scope preference listener all go through
 * refreshListener into refreshRecordings, which replaces the presenter. The shared flags
 * loadingMore, refreshing, endReached, limitReached and offline decide whether a new load may
 * start and whether results replace or extend the list.
 */
package app.ixvalor.fragment

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import com.zoho.meeting.sdk.android.R as SdkR
import com.zoho.meeting.view.activity.MainActivity
import com.zoho.meeting.view.activity.PlayerActivity
import app.analytics.AnalyticsEvents
import app.device.BuildConfig
import app.events2.RecordingsPresenter
import app.events2.RecordingsViewModel
import app.events2.TriggerEvents
import app.iam.IamUtils
import app.meeting.dialog.StyledAlertBuilder
import app.meeting.request.EditRecordingDetails
import app.meeting.request.MediaListRequest
import meeting.request.RequestType
import recordings.RecordingModel
import app.playback.PlaybackConfig
import app.files.PresenterFactory
import app.recording.RecordingsAdapter
import app.util3.AppUtils
import app.util3.ZennonixUtil
import app.util3.LogHelper
import app.util3.MeetingConstants
import app.util3.NetworkUtils2
import app.util3.UserDataApiManager
import app.util3.BaseBroadcastReceiver
import app.audio2.runCatchingLogging
import app.audio2.runOnMainThread
import app.account.AccountManager2
import app.widget.SpinnerDrawable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import sharedpreference.PreferenceStore
import sharedpreference.PreferenceUtil
import meeting.model.RecordingInfo

// Paginated, refreshable list of past recordings.
class RecordingListFragment : Fragment(), TriggerEvents.TriggerListener {

    /**
     * Obtained in onCreateView through createActivityViewModel. Every presenter is created against
     * it, and observeViewModel subscribes to its four LiveData fields.
     */
    private lateinit var activityViewModel: RecordingsViewModel
    /**
     * Logs any uncaught failure from backgroundScope coroutines, using an empty string when the
     * exception has no message, so a failing getUserLicence job is logged rather than rethrown.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        LogHelper.logVerbose("Exception", exception.message ?: "")
    }
    /**
     * Replaced on every first load, refresh, page request and post-delete reload. Callers check
     * isInitialized before calling onDetach on the previous instance, because some paths reach it
     * before any presenter was assigned.
     */
    private lateinit var presenter: RecordingsPresenter

    lateinit var adapter: RecordingsAdapter

    /**
     * Passed to every presenter, so presenter work runs on the main dispatcher inside the
     * fragment's lifecycleScope.
     */
    val scope: CoroutineScope = lifecycleScope + Dispatchers.Main
    lateinit var layoutManager: LinearLayoutManager
    lateinit var recyclerview: RecyclerView
    /**
     * True while a refresh started by refreshRecordings is in flight. Both refreshRecordings and
     * the scroll listener refuse to start a load while it is set.
     */
    var refreshing = false
    lateinit var title: TextView
    lateinit var viewAsVar: View
    lateinit var progressDialog: ProgressDialog
    /**
     * Adapter position of the recording being deleted. It is written in onConfirmDelete and read
     * by onDeleteResult to remove that row. onPlanChanged sets it to -1.
     */
    var selectedPosition = 0
    /**
     * Set by refreshRecordings when no presenter existed yet, so that same refresh also attaches
     * the LiveData observers.
     */
    var presenterNotReady: Boolean = false

    var offline: Boolean = false
    /**
     * A SupervisorJob keeps one failed child from cancelling the scope, and IO keeps the licence
     * polling off the main thread. In this class only getUserLicence launches work here.
     */
    val backgroundScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)

    /**
     * The current getUserLicence coroutine. It is cancelled before each relaunch, so at most one
     * job started from here is active.
     */
    private var loadJob: Job? = null

    /**
     * Set by loadRecordings when it is called before the view exists; onViewCreated consumes it.
     */
    private var pendingLoad = false
    var scrollPosition = 0
    var firstVisibleItem = 0
    /**
     * Despite its name, onConfirmDelete stores the first visible position here, and
     * onRecordingsLoaded scrolls back to it after the reload that follows a delete.
     */
    var visibleItemCount = 0
    var totalItemCount = 0
    /**
     * True while any load is in flight. Both the scroll listener and refreshRecordings check it
     * before starting another load, and the result handlers clear it.
     */
    var loadingMore = false
    /**
     * Id of the recording last opened in PlayerActivity. When the user deletes that same
     * recording, the alternate dialog is shown first. selectionReceiver and onDeleteDismissed
     * reset it to null.
     */
    private var selectedRecordingId: String? = null
    /**
     * Keeps a strong reference to the registered listener; SharedPreferences holds change
     * listeners only weakly, so without a reference the listener could be collected.
     */
    private var preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener? = null
    /**
     * Set by onShareResult before it posts a refresh, so the next refreshRecordings keeps the
     * current pageRange once instead of resetting it to (1, 25).
     */
    var refreshPending = false
    /**
     * Matches any network that uses cellular, Wi-Fi, Ethernet or VPN transport.
     */
    val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        .build()
    var networkCallback: ConnectivityManager.NetworkCallback = object :
        ConnectivityManager.NetworkCallback() {
        // Runs on a ConnectivityManager thread, so the refresh is posted to the refresh layout to
        // run on the main thread. Registration itself delivers onAvailable for an already
        // connected network, so a refresh usually follows view creation. The checks skip the
        // refresh when the fragment is detached, its state is saved, or the view fields are not
        // assigned yet.
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            if (isAdded && !isStateSaved) {
                if (this@RecordingListFragment::refreshLayout.isInitialized) {
                    refreshLayout.post {
                        refreshListener.onRefresh()
                    }
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
        }
    }

    /**
     * Set when loadRecordings creates a presenter on the missing-scope path without observing. The
     * next refreshRecordings then calls observeViewModel once and clears the flag.
     */
    var needsObserve: Boolean = false
    /**
     * Assigned only when the share sheet is opened from the menu. onShareResult reports back to
     * it, so share results are expected only after such a sheet exists.
     */
    lateinit var bottomShareMenu: CustomBottomSheetDialogFragment
    /**
     * Rebinds every row whenever its broadcast arrives.
     */
    private val adapterReceiver: BaseBroadcastReceiver = object : BaseBroadcastReceiver() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onReceive(context: Context, intent: Intent) {
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * Posts a full refresh through refreshListener when its broadcast arrives.
     */
    private val refreshReceiver: BaseBroadcastReceiver = object : BaseBroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshLayout.post {
                refreshListener.onRefresh()
            }
        }
    }
    /**
     * Forgets the recording opened in the player, so a later delete of that row shows the normal
     * confirmation instead of the alternate dialog.
     */
    private val selectionReceiver: BaseBroadcastReceiver = object : BaseBroadcastReceiver() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onReceive(context: Context, intent: Intent) {
            selectedRecordingId = null
        }
    }

    private var progressBar: ProgressBar? = null
    /**
     * Set by onConfirmDelete. The next non-empty result then replaces the list and scrolls back to
     * visibleItemCount, after which the flag is cleared.
     */
    var limitReached = false
    private var loadMoreProgressBar: ProgressBar? = null
    /**
     * Makes the body of loadRecordings run once per fragment instance, which also keeps the scroll
     * listener from being added twice.
     */
    private var dataLoaded = false
    private var timestamp: Long = 0
    /**
     * Set once a result shows no more rows to page, or when working offline. It stops scroll
     * paging until a refresh clears it.
     */
    var endReached = false
    var offlineNoticeShown = false
    /**
     * The first value is the 1-based start row and the second is the count compared against the
     * result size. It starts at (1, 25). After 25 rows are shown, scrolling asks for (26, 25).
     * After a delete that leaves 24 rows, the reload asks for (1, 24).
     */
    var pageRange = Pair(1, 25)
    lateinit var errorView: TextView
    /**
     * The single entry point for refreshes. Swipes, the network callback, refreshReceiver,
     * onShareResult and the preference listener all call it.
     */
    var refreshListener: SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener { refreshRecordings() }
    lateinit var schedule_meet: Button
    lateinit var downloadURL: String
    lateinit var closeResumeMeeting: ImageView
    lateinit var recordname: String
    lateinit var downloadview: View
    lateinit var cursor: Cursor
    lateinit var downloadManager: DownloadManager
    lateinit var noMeetingLayout: TextView
    lateinit var refreshLayout: SwipeRefreshLayout
    var page: Int = 1
    var listType: String = "recorded"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.d0, container, false)

        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        try {
            // The same callback object cannot be registered twice. When a recreated view reaches
            // this point, the old registration is removed first. If no registration exists, the
            // IllegalArgumentException is ignored.
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (_: IllegalArgumentException) {
        }
        connectivityManager?.registerNetworkCallback(
            networkRequest,
            networkCallback
        )

        // Resets paging so a recreated view starts again from the first row.
        pageRange = Pair(1, 25)

        refreshLayout = view.findViewById(R.id.H9)!!
        progressDialog = ProgressDialog(view.context)
        noMeetingLayout = view.findViewById(R.id.O6)!!
        schedule_meet = view.findViewById(R.id.Ca)!!
        errorView = view.findViewById(R.id.o3)!!
        recyclerview = view.findViewById(R.id.vd)!!
        progressBar = view.findViewById(R.id.p5)
        loadMoreProgressBar = view.findViewById(R.id.z5)
        val spinner = SpinnerDrawable(0)
        // Replaces the default indeterminate drawable of the load-more spinner with a
        // SpinnerDrawable.
        loadMoreProgressBar?.indeterminateDrawable = spinner

        refreshLayout.setOnRefreshListener(refreshListener)
        activityViewModel = createActivityViewModel()
        adapter = RecordingsAdapter()
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerview.layoutManager = layoutManager
        adapter.onAttachedToRecyclerView(recyclerview)
        viewAsVar = view
        ViewCompat.setNestedScrollingEnabled(recyclerview, true)
        recyclerview.adapter = adapter

        // Blocks scroll paging until the first result handler clears it.
        loadingMore = true

        // The three receivers stay registered until onDestroy unregisters them.
        adapterReceiver.register(IntentFilter(MeetingConstants.ServiceActions.ServiceActionNames.screenSharePermissionBroadcast))
        selectionReceiver.register(IntentFilter(MeetingConstants.ServiceActions.ServiceActionNames.closedRecordingPlayerForListAction))
        refreshReceiver.register(IntentFilter(MeetingConstants.ServiceActions.ServiceActionNames.closeWaitingParticipantAction))

        // With no valid org id, no load can pass the checks in loadRecordings or
        // refreshRecordings. The licence fetch starts in the background first.
        if (!AppUtils.isValidId(UserDataApiManager.orgId)) {
            getUserLicence()
        }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister failures, for example for a receiver that is no longer registered, are
        // ignored so that the network callback below is still removed.
        try {
            requireContext().unregisterReceiver(adapterReceiver)
            requireContext().unregisterReceiver(selectionReceiver)
            requireContext().unregisterReceiver(refreshReceiver)
        } catch (_: Exception) {
        }
        // Failures here are printed and recorded as non-fatals rather than thrown out of
        // onDestroy.
        try {
            (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.unregisterNetworkCallback(
                networkCallback
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            ZennonixNonFatals.recordThrowable(e)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        if (AppUtils.isMeetingInProgress()) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Trigger any deferred load that was requested before the view existed
        if (pendingLoad) {
            // Cleared before the call so that loadRecordings, now that a view exists, does not
            // defer itself again.
            pendingLoad = false
            loadRecordings()
        }
    }

    override fun onEvent(recordings: MediaListRequest) {
    }


    /**
     * Binds the ViewModel's LiveData to the result handlers under viewLifecycleOwner, so delivery
     * stops when the view is destroyed: recordings goes to onRecordingsLoaded, loading to
     * onDeleteResult, response to onShareResult and errorMessage to onPlanChanged. Any exception,
     * including reading viewLifecycleOwner without a view, ends in a generic toast.
     */
    fun observeViewModel(view: View) {
        try {
            progressBar?.visibility = View.VISIBLE
            activityViewModel.recordings.observe(viewLifecycleOwner) { recordings -> onRecordingsLoaded(view, recordings) }
            activityViewModel.loading.observe(viewLifecycleOwner, this::onDeleteResult)
            activityViewModel.response.observe(viewLifecycleOwner, this::onShareResult)
            activityViewModel.errorMessage.observe(viewLifecycleOwner) { msg -> onPlanChanged(view, msg) }
        } catch (e: Exception) {
            Toast.makeText(view.context, getString(R.string.q), Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Handles each new list from the ViewModel, choosing among four states. A non-empty result is
     * shown. An empty first page while online shows the empty message. An empty first page while
     * offline shows the error state. Any other empty result just stops the spinners and keeps the
     * rows already shown.
     */
    private fun onRecordingsLoaded(view: View, recordings: List<RecordingModel>) {
        if (this@RecordingListFragment::errorView.isInitialized) {
            errorView.visibility = View.GONE
        }
        progressBar?.visibility = View.VISIBLE
        val size = recordings.size
        refreshLayout.isEnabled = true

        if (size != 0) {
            loadingMore = false
            refreshing = false
            refreshLayout.isRefreshing = false
            progressBar?.visibility = View.GONE
            loadMoreProgressBar?.visibility = View.GONE

            // Later pages are appended; everything else replaces the list
            if (pageRange.first == 1 || size > 25 || adapter.recordings.size < 25 || endReached || limitReached || offline) {
                adapter.replaceRecordings(recordings)
                // Once offline data has replaced the list, endReached stops the scroll listener
                // from asking for further pages.
                if (offline) endReached = true
                if (limitReached) {
                    limitReached = false
                    layoutManager.scrollToPosition(visibleItemCount)
                }
                progressBar?.visibility = View.GONE
            } else {
                adapter.addRecordings(recordings)
            }

            // A result shorter than pageRange.second always ends paging; for example, 10 rows for
            // (26, 25) sets endReached. With a full result, endReached is set only when
            // activityViewModel.hasMore is true.
            if (size >= pageRange.second) {
                if (activityViewModel.hasMore) {
                    endReached = true
                    refreshing = false
                    loadingMore = false
                }
            } else {
                endReached = true
                refreshing = false
                loadingMore = false
            }
            noMeetingLayout.visibility = View.GONE
            recyclerview.visibility = View.VISIBLE
            refreshing = false
            refreshLayout.isRefreshing = false
            // The listener is reassigned on every non-empty result. A row tap plays the recording,
            // and the row's menu control opens showRecordingMenu for that row.
            adapter.recordingDetailInterface = object : RecordingsAdapter.RecordingDetailListener {
                override fun onRecordingSelected(recordingModel: RecordingModel, position: Int) {
                    ZennonixUtil.trackEvent(AnalyticsEvents.RecordingListEvents.RECORDING_PLAY_BUTTON_TAPPED)
                    playRecording(recordingModel)
                }

                override fun onMenuRequested(view: View, recordingModel: RecordingModel, adapterPosition: Int, menuResId: Int) {
                    showRecordingMenu(view, adapterPosition, recordingModel, menuResId)
                }
            }

        } else if (pageRange.first == 1 && recordings.isEmpty() && NetworkUtils2.currentNetworkState() != 0) {
            // For a local request type, an empty first page changes no views here.
            if (activityViewModel.requestType != RequestType.local) {
                recyclerview.visibility = View.GONE

                loadingMore = false
                limitReached = false
                progressBar?.visibility = View.GONE
                loadMoreProgressBar?.visibility = View.GONE
                noMeetingLayout.visibility = View.VISIBLE
                noMeetingLayout.text = view.context?.getString(R.string.y6)
            }
        } else if (pageRange.first == 1 && recordings.isEmpty() && NetworkUtils2.currentNetworkState() == 0) {
            offline = true
            loadingMore = false
            limitReached = false
            showNoInternetState()
        } else {
            offline = false
            loadingMore = false
            limitReached = false
            progressBar?.visibility = View.GONE
            loadMoreProgressBar?.visibility = View.GONE
            noMeetingLayout.visibility = View.GONE
            recyclerview.visibility = View.VISIBLE
            refreshing = false
            refreshLayout.isRefreshing = false
        }
    }

    /**
     * Observer of the ViewModel's loading flag, used here as the delete outcome. Pull-to-refresh
     * is disabled while it runs and re-enabled at the end in both branches. On success the row at
     * selectedPosition is removed, and, when online, everything still shown is reloaded in one
     * request.
     */
    private fun onDeleteResult(success: Boolean) {
        refreshLayout.isEnabled = false
        if (success) {
            progressDialog.dismiss()
            adapter.removeRecording(selectedPosition)
            Toast.makeText(context, getString(R.string.b), Toast.LENGTH_SHORT)
                .show()
            if (NetworkUtils2.currentNetworkState() == 0) {
                offline = true
                loadingMore = false
                offlineNoticeShown = true
                Toast.makeText(context, getString(R.string.c7), Toast.LENGTH_LONG).show()
            } else {
                if (this::errorView.isInitialized) {
                    errorView.visibility = View.GONE
                }
                offline = false
                // Reloading (1, current size) brings back the remaining rows in one response. For
                // example, 49 rows left gives (1, 49). onRecordingsLoaded then replaces the list
                // and, because limitReached is still set from onConfirmDelete, scrolls back to the
                // saved position. With no rows left it falls back to (1, 25).
                pageRange =
                    if (adapter.recordings.size > 0) Pair(
                        1,
                        adapter.recordings.size
                    ) else Pair(
                        1,
                        25
                    )
                // The previous presenter is detached before being replaced, so only the new one
                // drives this reload.
                if (::presenter.isInitialized) {
                    presenter.onDetach()
                }
                presenter = PresenterFactory.create(activityViewModel, viewAsVar.context, pageRange, RequestType.server, scope)
                presenter.attachView(this)
                progressBar?.visibility = View.GONE
                presenter.onCreate(null)
            }
        } else {
            loadingMore = false
            refreshing = false

            loadMoreProgressBar?.visibility = View.GONE
            progressBar?.visibility = View.GONE

            progressDialog.dismiss()
            Toast.makeText(context, getString(R.string.a), Toast.LENGTH_SHORT)
                .show()
        }
        refreshLayout.isEnabled = true
    }

    /**
     * Observer of the ViewModel's response after presenter.updateRecording. A null or empty
     * downloadUrl counts as failure: the sheet is told so, and a refresh is posted with
     * refreshPending set so it keeps the current pageRange. On success the matching row is
     * updated, and the shareType of the first entry in recordingDetails is passed to the sheet as
     * an Int.
     */
    private fun onShareResult(details: EditRecordingDetails) {

        if (activityViewModel.downloadUrl == null || activityViewModel.downloadUrl == "") {
            Toast.makeText(
                context,
                getString(R.string.c),
                Toast.LENGTH_SHORT
            ).show()
            bottomShareMenu.onApiResult(false, 0)
            refreshPending = true
            refreshLayout.post {
                triggerRefresh()
            }
            return
        }
        activityViewModel.downloadUrl?.let {
            adapter.updateRecordingDetails(details, it)
            bottomShareMenu.onApiResult(true, details.recordingDetails[0].shareType.toInt())

            Toast.makeText(
                context,
                getString(R.string.d),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun triggerRefresh() {
        refreshListener.onRefresh()
    }

    /**
     * Observer of the ViewModel's errorMessage. The exact value "FreeUser" shows the plan message
     * built from AppUtils.getPlanInfo in place of the list. Otherwise an empty adapter shows the
     * generic message in the empty view, and a non-empty one keeps its rows and only toasts. Every
     * branch clears the loading flags and re-enables pull-to-refresh.
     */
    private fun onPlanChanged(view: View, msg: String?) {
        if (msg == "FreeUser") {
            recyclerview.visibility = View.GONE
            loadingMore = false
            limitReached = false
            refreshLayout.isEnabled = true
            refreshLayout.isRefreshing = false
            refreshing = false
            endReached = false
            progressBar?.visibility = View.GONE
            loadMoreProgressBar?.visibility = View.GONE
            noMeetingLayout.visibility = View.VISIBLE
            errorView.visibility = View.GONE
            noMeetingLayout.text = view.context?.getString(SdkR.string.i6, AppUtils.getPlanInfo())
        } else if (adapter.recordings.size == 0) {
            recyclerview.visibility = View.GONE
            loadingMore = false
            progressBar?.visibility = View.GONE
            noMeetingLayout.text = view.context?.getString(R.string.q)
            limitReached = false
            selectedPosition = -1
            loadMoreProgressBar?.visibility = View.GONE
            noMeetingLayout.visibility = View.VISIBLE
            refreshing = false
            refreshLayout.isRefreshing = false
            refreshLayout.isEnabled = true
        } else {
            loadingMore = false
            limitReached = false
            progressBar?.visibility = View.GONE
            loadMoreProgressBar?.visibility = View.GONE
            refreshing = false
            refreshLayout.isRefreshing = false
            refreshLayout.isEnabled = true
            Toast.makeText(
                view.context,
                getString(R.string.q),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    private fun showNoInternetState() {
        // Any exception thrown while switching views is passed to runCatchingLogging rather than
        // propagating to the caller.
        runCatchingLogging { showErrorState() }
    }

    private fun showErrorState() {
        // Skipped when the fragment is detached or its state is saved. The error text then comes
        // from updateErrorMessage, based on the network state at that moment.
        if (!isAdded || isStateSaved) return
        try {
            progressBar?.visibility = View.GONE
            loadMoreProgressBar?.visibility = View.GONE
            recyclerview.visibility = View.GONE
            noMeetingLayout.visibility = View.GONE
            schedule_meet.visibility = View.GONE
            errorView.visibility = View.VISIBLE
            updateErrorMessage()
        } catch (e: Throwable) {
            e.printStackTrace()
            ZennonixNonFatals.recordThrowable(e)
        }
    }

    /**
     * Dispatches one popup menu item for one recording. Every path returns true, so the click
     * always counts as handled, including the paths that return early without dismissing the menu.
     */
    private fun onRecordingMenuItemClick(menu: PopupMenu, recordingModel: RecordingModel, view: View, item: MenuItem): Boolean {
        val itemId = item.itemId

        when (itemId) {
            R.id.b8 -> {

                // While a meeting is in progress, playback is refused and the menu is left open.
                if (AppUtils.isMeetingInProgress()) {
                    Toast.makeText(context, getString(R.string.s0), Toast.LENGTH_SHORT)
                        .show()
                    return true
                }
                menu.dismiss()

                ZennonixUtil.trackEvent(AnalyticsEvents.RecordingListEvents.RECORDING_PLAY_BUTTON_TAPPED)
                playRecording(recordingModel)
                return true
            }

            R.id.V1 -> {
                // copy recording link
                ZennonixUtil.trackEvent(AnalyticsEvents.RecordingListEvents.RECORDING_COPYLINK_TAPPED)
                AppUtils.copyToClipboard(context, getShareLink(recordingModel))
                return true
            }

            R.id.mb -> {
                // With a non-empty external link the link is shared directly. Otherwise a bottom
                // sheet offers options whose choice is sent to presenter.updateRecording, and the
                // result returns through onShareResult.
                if (hasPlayableUrl(recordingModel)) {
                    // share recording link
                    ZennonixUtil.trackEvent(AnalyticsEvents.RecordingListEvents.RECORDING_SHARE_BUTTON_CLICKED)
                    AppUtils.shareLink(context, getShareLink(recordingModel))
                    return true
                }

                // The listener is attached right after show. Its offline check runs at the time an
                // option is picked, not when the sheet opens.
                bottomShareMenu = CustomBottomSheetDialogFragment(recordingModel, view.context)
                bottomShareMenu.show(childFragmentManager, CustomBottomSheetDialogFragment.TAG)
                menu.dismiss()
                bottomShareMenu.actionListener = object : CustomBottomSheetDialogFragment.ActionListener {
                    override fun onAction(option: Int) {
                        if (NetworkUtils2.currentNetworkState() == 0) {
                            offline = true
                            loadingMore = false
                            limitReached = false
                            offlineNoticeShown = true
                            Toast.makeText(context, getString(R.string.c7), Toast.LENGTH_LONG).show()
                            return
                        }
                        if (this@RecordingListFragment::errorView.isInitialized) {
                            errorView.visibility = View.GONE
                        }
                        offline = false
                        // The option is passed on as a Long; no local state changes until the
                        // response LiveData fires.
                        presenter.updateRecording(viewAsVar.context, recordingModel.info.id, option.toLong())
                    }
                }
                return true
            }

            R.id.L5 -> {
                AppUtils.openLink(context, recordingModel.info.externalLink)
                return true
            }

            R.id.z2 -> {
                // When offline, the delete flow is refused and the menu is left open.
                if (NetworkUtils2.currentNetworkState() == 0) {
                    loadingMore = false
                    limitReached = false
                    offlineNoticeShown = true
                    offline = true
                    Toast.makeText(context, getString(R.string.c7), Toast.LENGTH_LONG)
                        .show()
                    return true
                } else if (this::errorView.isInitialized) {
                    errorView.visibility = View.GONE
                }
                offline = false
                menu.dismiss()

                // delete recording
                ZennonixUtil.trackEvent(AnalyticsEvents.RecordingListEvents.RECORDING_DELETE_BUTTON_TAPPED)

                // Both dialogs are built up front, because the alternate dialog's positive action
                // goes on to show this confirmation dialog.
                val builder = StyledAlertBuilder(viewAsVar.context)
                builder.setTitle(getString(R.string.Z4))
                val text = getString(R.string.Y4, recordingModel.info.title)

                builder.setMessage(text)
                builder.setPositiveButton(getString(R.string.K7)) { dialog, which ->
                    onConfirmDelete(recordingModel, dialog, which)
                }
                builder.setNegativeButton(getString(R.string.m0)) { dialog, which ->
                    onCancelClick(dialog, which)
                }

                // Shown instead when the recording is the one currently opened in the player
                val reopenBuilder = StyledAlertBuilder(viewAsVar.context)
                reopenBuilder.setTitle(getString(R.string.M7))
                val reopenMessage = getString(R.string.L7)
                reopenBuilder.setMessage(reopenMessage)
                reopenBuilder.setPositiveButton(getString(R.string.D0)) { dialog, which ->
                    onDeleteDismissed(builder, dialog, which)
                }
                reopenBuilder.setNegativeButton(getString(R.string.b1)) { dialog, which ->
                    onDismissClick(dialog, which)
                }
                // Only when the recording is the one last opened in the player, as recorded by
                // openPlayer, is the alternate dialog shown instead of the confirmation.
                if (selectedRecordingId != null && selectedRecordingId == recordingModel.info.id) {
                    reopenBuilder.create().show()
                    return true
                } else {
                    builder.create().show()
                }
            }
        }
        return true
    }

    /**
     * Starts the delete of the confirmed recording. Pull-to-refresh is disabled, loadingMore
     * blocks paging, and the progress dialog stays up until onDeleteResult dismisses it.
     * limitReached and the saved first visible position let the following reload restore the
     * scroll position.
     */
    private fun onConfirmDelete(recordingModel: RecordingModel, dialog: DialogInterface, which: Int) {
        selectedPosition = recordingModel.position
        limitReached = true
        refreshLayout.isEnabled = false
        presenter.deleteRecording(viewAsVar.context, recordingModel.info.id)
        // Remember the scroll position to restore after the list reloads
        visibleItemCount = layoutManager.findFirstVisibleItemPosition()
        loadingMore = true
        progressBar?.visibility = View.VISIBLE
        progressDialog.setTitle(getString(R.string.O7))
        progressDialog.setMessage(getString(R.string.N7))
        progressDialog.show()
        dialog.cancel()
    }

    private fun onCancelClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    /**
     * Positive action of the alternate dialog. It sends hostMeetingChangedAction as a local
     * broadcast and forgets the open recording, then shows the normal delete confirmation, which
     * still has to be confirmed.
     */
    private fun onDeleteDismissed(
        recreateBuilder: StyledAlertBuilder,
        dialog: DialogInterface,
        whichAfterPress: Int
    ) {
        LocalBroadcastManager.getInstance(viewAsVar.context).sendBroadcast(
            Intent(
                MeetingConstants.ServiceActions.ServiceActionNames.hostMeetingChangedAction
            )
        )
        selectedRecordingId = null
        dialog.dismiss()

        val restoredFirstDialog = recreateBuilder.create()
        restoredFirstDialog.show()
    }

    private fun updateErrorMessage() {
        if (NetworkUtils2.currentNetworkState() == 0) {
            errorView.text = getString(R.string.p6)
        } else {
            errorView.text = getString(R.string.q)
        }
    }

    private fun onDismissClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Runs every refresh. A valid org id and a network connection are required; otherwise the
     * error state is shown. A user without the paid-and-trial preference gets the plan message and
     * endReached, so no paging follows. While a load is already in flight, nothing new starts.
     */
    private fun refreshRecordings() {
        page = 1
        if (AppUtils.isValidId(UserDataApiManager.orgId) && NetworkUtils2.currentNetworkState() != 0) {
            errorView.visibility = View.GONE

            if (PreferenceStore.getBoolean2("is_meeting_paid_and_trial_user", false)) {
                // Only start a new refresh when nothing is loading
                if (!loadingMore && !refreshing) {
                    refreshLayout.isRefreshing = true
                    refreshing = true
                    refreshLayout.isEnabled = false
                    progressBar?.visibility = View.VISIBLE

                    // A refresh posted by onShareResult keeps the existing range once; every other
                    // refresh restarts at (1, 25).
                    if (refreshPending) {
                        refreshPending = false
                    } else {
                        pageRange = Pair(1, 25)
                    }
                    // Detaching the old presenter stops it driving the ViewModel before the
                    // replacement is created.
                    if (::presenter.isInitialized) {
                        presenter.onDetach()
                    } else {
                        presenterNotReady = true
                    }

                    endReached = false
                    if (NetworkUtils2.currentNetworkState() == 0) {
                        offline = true
                        Toast.makeText(context, getString(R.string.c7), Toast.LENGTH_LONG).show()
                    } else {
                        endReached = false
                        offline = false
                        ZennonixUtil.trackEvent(AnalyticsEvents.RecordingListEvents.RECORDING_LIST_REFRESHED)
                        presenter =
                            PresenterFactory.create(activityViewModel, viewAsVar.context, pageRange, RequestType.server, scope)
                    }

                    presenter.attachView(this)
                    // Observers are attached at most once per flagged case, so later refreshes
                    // reuse the existing subscriptions.
                    if (needsObserve || presenterNotReady) {
                        observeViewModel(viewAsVar)
                        needsObserve = false
                        presenterNotReady = false
                    }
                    presenter.onCreate(null)
                    // The swipe indicator is turned off right after the load starts; progressBar
                    // stays visible until a result handler hides it.
                    refreshLayout.isRefreshing = false
                } else if (!PreferenceStore.getBoolean2("is_meeting_paid_and_trial_user", false)) {
                    recyclerview.visibility = View.GONE
                    loadingMore = false
                    limitReached = false
                    refreshLayout.isEnabled = true
                    refreshLayout.isRefreshing = false
                    refreshing = false
                    endReached = true
                    progressBar?.visibility = View.GONE
                    loadMoreProgressBar?.visibility = View.GONE
                    noMeetingLayout.visibility = View.VISIBLE
                    noMeetingLayout.text = view?.context?.getString(SdkR.string.i6, AppUtils.getPlanInfo())
                }
            } else {
                recyclerview.visibility = View.GONE
                loadingMore = false
                limitReached = false
                refreshLayout.isEnabled = true
                refreshLayout.isRefreshing = false
                refreshing = false
                endReached = true
                progressBar?.visibility = View.GONE
                loadMoreProgressBar?.visibility = View.GONE
                noMeetingLayout.visibility = View.VISIBLE
                noMeetingLayout.text = view?.context?.getString(SdkR.string.i6, AppUtils.getPlanInfo())
            }

            refreshLayout.isRefreshing = false
            return
        }
        showNoInternetState()
    }

    /**
     * Builds and shows the popup menu for one row. Play and share are hidden when FLAG_SECONDARY
     * is set and the recording's recordingUrl flag is false. Copy-link and the R.id.L5 item are
     * removed when there is no external link. The last remaining item is retitled with
     * R.string.N1. The menu is shown only inside a MainActivity that is not finishing.
     */
    fun showRecordingMenu(
        anchor: View,
        adapterPosition: Int,
        recordingModel: RecordingModel,
        stableKey: Int
    ) {
        val menu = PopupMenu(anchor.context, anchor)
        menu.menuInflater.inflate(R.menu.i, menu.menu)
        if (BuildConfig.FLAG_SECONDARY && !recordingModel.info.recordingUrl) {
            menu.menu.findItem(R.id.b8).isVisible = false
            menu.menu.findItem(R.id.mb).isVisible = false
        }
        if (!hasPlayableUrl(recordingModel)) {
            menu.menu.removeItem(R.id.V1)
            menu.menu.removeItem(R.id.L5)
        }

        // Last item is drawn in red
        val lastIndex = menu.menu.size() - 1
        // Indexing by size minus one assumes the inflated menu still has at least one item after
        // the removals above.
        val item = menu.menu.getItem(lastIndex)
        val coloredTitle = SpannableString(getString(R.string.N1))
        val color = Color.rgb(235, 52, 52)
        coloredTitle.setSpan(ForegroundColorSpan(color), 0, coloredTitle.length, 0)
        item.title = coloredTitle
        // Every click is reported as consumed, whatever onRecordingMenuItemClick returns.
        menu.setOnMenuItemClickListener { menuItem ->
            onRecordingMenuItemClick(menu, recordingModel, anchor, menuItem)
            true
        }
        if (activity != null && activity is MainActivity) {
            val hostActivity = activity
            if (hostActivity != null && hostActivity.isFinishing) {
                return
            }
            menu.show()
        }
    }

    /**
     * A non-empty external link is opened directly. Otherwise an access token is fetched first,
     * and the player opens from the token callback.
     */
    fun playRecording(recordingModel: RecordingModel) {
        val link = recordingModel.info.externalLink
        if (link.isNullOrEmpty()) {
            fetchAccessToken(recordingModel.info)
        } else {
            AppUtils.openLink(context, recordingModel.info.externalLink)
        }
    }

    /**
     * Refuses URLs that PlaybackConfig does not support, and refuses to start while offline. It
     * then records the recording id, so a later delete of that row shows the alternate dialog, and
     * starts PlayerActivity with the URL, token and title as extras.
     */
    fun openPlayer(token: String?, recording: RecordingInfo) {
        if (!PlaybackConfig.instance.isSupportedUrl(recording.url)) {
            Toast.makeText(
                context,
                getString(R.string.a7),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (NetworkUtils2.currentNetworkState() == 0) {
            offline = true
            loadingMore = false
            Toast.makeText(
                context,
                getString(R.string.c7),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        if (this::errorView.isInitialized) {
            errorView.visibility = View.GONE
        }
        offline = false
        selectedRecordingId = recording.id
        val intent = Intent(context, PlayerActivity::class.java)
        intent.putExtra("URL", recording.url)
        intent.putExtra("Token", token)
        intent.putExtra("topic", recording.title)
        startActivity(intent)
    }

    /**
     * The token arrives through AccountManager2's callback, and openPlayer is called from inside
     * that callback. The returned string is whatever token holds at return time; playRecording
     * ignores it. A failed fetch shows a toast using the application context.
     */
    fun fetchAccessToken(recording: RecordingInfo): String {
        var token = ""
        AccountManager2.fetchToken(object : IAMTokenCallback() {
            override fun onTokenFetchComplete(iamToken: IAMToken) {
                token = iamToken.token.toString()
                openPlayer(token, recording)
            }

            override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
                val app = MyApplication.getInstance()
                val errorMessage = app.getString(R.string.d9)
                Toast.makeText(app, errorMessage, Toast.LENGTH_SHORT).show()
            }

            override fun onTokenFetchInitiated() {}
        })
        return token
    }

    /**
     * True exactly when the recording's externalLink is non-empty. The menu and share logic use
     * this to choose between the direct link and the bottom sheet.
     */
    fun hasPlayableUrl(recordingModel: RecordingModel): Boolean {
        return recordingModel.info.externalLink.length > 0
    }

    /**
     * A non-empty external link goes through AppUtils.buildShareLink; otherwise the recording's
     * own link is returned unchanged.
     */
    fun getShareLink(recordingModel: RecordingModel): String {
        return if (recordingModel.info.externalLink.length > 0) {
            AppUtils.buildShareLink(recordingModel.info.externalLink)
        } else {
            recordingModel.info.link
        }
    }

    enum class RecordingType { RECORDED }

    companion object {
        const val ARG_TYPE = "type"

        /**
         * Maps the single enum value to the string "recorded" under ARG_TYPE in the fragment's
         * arguments.
         */
        fun newInstance(type: RecordingType): RecordingListFragment {
            val fragment = RecordingListFragment()
            val args = Bundle()
            when (type) {
                RecordingType.RECORDED -> args.putSerializable(ARG_TYPE, "recorded")
            }
            fragment.arguments = args
            return fragment
        }
    }

    fun loadRecordings() {
        // Without a view none of the view fields are assigned yet, so the load waits for
        // onViewCreated.
        if (view == null) {
            // defer until onViewCreated is called
            pendingLoad = true
            return
        }

        // The error state shows when the org id is invalid or there is no network, and dataLoaded
        // stays false so a later call can still run the full flow.
        if (!AppUtils.isValidId(UserDataApiManager.orgId) || NetworkUtils2.currentNetworkState() == 0) {
            showNoInternetState()
            return
        } else {
            errorView.visibility = View.GONE
        }

        // Guard to prevent re-triggering the full load flow.
        if (!dataLoaded) {
            dataLoaded = true

            // For users without the paid-and-trial preference this returns with dataLoaded already
            // true, so later loads come only from refreshRecordings.
            if (!PreferenceStore.getBoolean2("is_meeting_paid_and_trial_user", false)) {
                recyclerview.visibility = View.GONE
                loadingMore = false
                limitReached = false
                refreshLayout.isRefreshing = false
                refreshLayout.isEnabled = true
                refreshing = false
                endReached = true
                progressBar?.visibility = View.GONE
                loadMoreProgressBar?.visibility = View.GONE
                noMeetingLayout.visibility = View.VISIBLE
                noMeetingLayout.text = view?.context?.getString(SdkR.string.i6, AppUtils.getPlanInfo())
                return
            }

            val acc = AccountManager2.getUserData()
            val accScopes = acc?.currScopes
            val requiredScopes = IamUtils.buildScopes(MyApplication.allScopes)

            // When scope enhancement is on and the account's current scopes do not contain the
            // required scope string, the presenter is created and attached but not started.
            // needsObserve is set, and the preference listener waits for the scope check before
            // refreshing.
            if (IamUtils.isEnhancementEnabled() && !(accScopes?.contains(requiredScopes, true))!!) {
                // Missing scopes: load once the scope check reports back through preferences
                presenter = PresenterFactory.create(activityViewModel, requireContext(), pageRange, RequestType.server, scope)
                needsObserve = true
                presenter.attachView(this@RecordingListFragment)
                progressBar?.visibility = View.VISIBLE
                registerPreferenceListener(requireView())
            } else {
                if (NetworkUtils2.currentNetworkState() == 0) {
                    offline = true
                    limitReached = false
                    Toast.makeText(context, getString(R.string.c7), Toast.LENGTH_LONG).show()
                } else {
                    offline = false
                    presenter = PresenterFactory.create(activityViewModel, requireContext(), pageRange, RequestType.server, scope)
                }
                // The normal path attaches, subscribes the observers and starts the first page
                // with pageRange.
                presenter.attachView(this)
                observeViewModel(requireView())
                presenter.onCreate(null)
            }

            // Requests the next page once the last item is visible while scrolling down. For
            // example, with 25 items, first visible position 18 and 7 children, 7 + 18 equals 25
            // and a load starts. No load starts while loadingMore, refreshing or endReached is
            // set, or for users without the paid-and-trial preference.
            recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val childCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    if (!loadingMore && !refreshing && !endReached && childCount + firstVisibleItem == totalItemCount) {
                        if (dy > 0) {
                            if (PreferenceStore.getBoolean2("is_meeting_paid_and_trial_user", false)) {
                                loadingMore = true
                                refreshLayout.isEnabled = false
                                loadMoreProgressBar?.visibility = View.VISIBLE
                                // The next range starts after the rows already in the adapter.
                                // With 50 rows it becomes (51, 25).
                                pageRange = Pair(
                                    adapter.recordings.size + 1,
                                    25
                                )
                                limitReached = false
                                if (this@RecordingListFragment::presenter.isInitialized) {
                                    presenter.onDetach()
                                }
                                if (NetworkUtils2.currentNetworkState() == 0) {
                                    offline = true
                                    loadingMore = false
                                    loadMoreProgressBar?.visibility = View.GONE
                                    Toast.makeText(
                                        context,
                                        getString(R.string.c7),
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    offline = false
                                    presenter =
                                        PresenterFactory.create(activityViewModel, requireContext(), pageRange, RequestType.server, scope)
                                }
                                presenter.attachView(this@RecordingListFragment)
                                presenter.onCreate(null)
                                // loadingMore is set again after onCreate on both branches, so
                                // paging stays blocked until a result handler clears it.
                                loadingMore = true
                            }
                        }
                    }
                }

            })
        }
    }

    /**
     * Registers a listener that refreshes the UI when the scope check is complete.
     */
    fun registerPreferenceListener(targetView: View) {
        // Waits for freshInstallKey to change in the common preferences. When it turns true, the
        // listener unregisters itself, clears loading and posts a refresh; because needsObserve
        // was set, that refresh also attaches the observers. When it turns false, a message is
        // shown and the listener stays registered only while scopeCheckKey is true. Text for
        // offline and online comes from different strings.
        val listener = object : SharedPreferences.OnSharedPreferenceChangeListener {
            override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
                if (key == MyApplication.freshInstallKey && PreferenceStore.getBoolean2(MyApplication.freshInstallKey, false)) {
                    PreferenceUtil.getCommonPrefs().unregisterOnSharedPreferenceChangeListener(this)
                    // Scope check is done, now refresh the recordings
                    loadingMore = false
                    noMeetingLayout.visibility = View.GONE
                    progressBar?.visibility = View.GONE
                    refreshLayout.post {
                        refreshListener.onRefresh()
                    }
                } else if (key == MyApplication.freshInstallKey && !PreferenceStore.getBoolean2(MyApplication.freshInstallKey, false)) {
                    if (!PreferenceStore.getBoolean2(MyApplication.scopeCheckKey, false)) {
                        PreferenceUtil.getCommonPrefs().unregisterOnSharedPreferenceChangeListener(this)
                    }
                    loadingMore = false
                    progressBar?.visibility = View.GONE
                    loadMoreProgressBar?.visibility = View.GONE
                    noMeetingLayout.visibility = View.VISIBLE
                    if (NetworkUtils2.currentNetworkState() == 0) {
                        noMeetingLayout.text = targetView.context?.getString(R.string.o6)
                    } else {
                        noMeetingLayout.text = targetView.context?.getString(R.string.q)
                    }
                }
            }
        }
        preferenceListener = listener
        PreferenceUtil.getCommonPrefs()
            .registerOnSharedPreferenceChangeListener(listener)
    }

    fun getUserLicence() {
        // Cancelling first keeps only one licence job going. On a retry, this cancels the job that
        // called it, which has no work left after this call.
        loadJob?.cancel()
        loadJob = backgroundScope.launch {
            // If another request is running, the job waits 1000 ms and relaunches itself, polling
            // once a second until the request finishes. With no valid org id, fetchOrgAuth runs
            // with empty callbacks. Otherwise the offline error or an empty error text is applied
            // on the main thread, since this runs on IO.
            if (!UserDataApiManager.requestInProgress) {
                if (!AppUtils.isValidId(UserDataApiManager.orgId)) {
                    UserDataApiManager.fetchOrgAuth(
                        onSuccess = { },
                        onFailure = { }
                    )
                } else if (NetworkUtils2.currentNetworkState() == 0) {
                    context?.runOnMainThread {
                        showNoInternetState()
                    }
                } else {
                    context?.runOnMainThread {
                        errorView.text = ""
                    }
                }
            } else {
                // Another request is running; retry shortly
                delay(1000)
                getUserLicence()
            }
        }
    }

    private fun createActivityViewModel(): RecordingsViewModel {
        // Scoped to this fragment's ViewModelStore, so every view recreation within the fragment's
        // life gets the same instance and its LiveData values.
        return ViewModelProvider(this).get(RecordingsViewModel::class.java)
    }
}

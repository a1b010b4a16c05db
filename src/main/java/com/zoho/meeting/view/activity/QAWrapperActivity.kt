/*
 * Hosts the Q&A screen as a Compose Scaffold with a top app bar, whose body embeds
 * QuestionsFragment2 through an AndroidView that wraps a FragmentContainerView. onCreate first
 * checks that a ZVP meeting is running and otherwise redirects and finishes. Otherwise it seeds
 * QAViewModel from intent extras, registers with ActivityStackUtil, clears any restored fragment,
 * starts the back-press collector and composes the UI. System back presses go through a shared
 * flow debounced by 200 ms, while the toolbar button calls OnQAScreenBackPressed directly.
 * Lifecycle callbacks report OPENED or CLOSED through ScreenStatusUpdater.
 */
package com.zoho.meeting.view.activity

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import com.zoho.meeting.sdk.android.R
import utils.ResourceUtils
import meeting.injection.MeetingInjection
import meeting.ui.theme.MeetingTheme
import app.ixvalor.fragment.QuestionsFragment2
import app.ixvalor.fragment.QAViewModel
import app.meeting.repository.MeetingController
import app.meeting.repository.ScreenStatus
import app.meeting.usecase.ScreenStatusUpdater
import app.util3.AppUtils
import app.util3.LogHelper
import app.util3.MeetingConstants
import app.util3.ZVPUtils
import presentation.util.ActivityStackUtil
import presentation.util.ActivityStackUtil.ActivityType
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

internal class QAWrapperActivity: AppCompatActivity() {

    /**
     * Serves both as the fragment tag in FragmentHost and as the lookup key in removeFragment, so
     * the two must stay the same value.
     */
    val TAG = this::class.java.simpleName

    private val viewModel: QAViewModel by viewModels()

    /**
     * With no replay and one buffer slot, tryEmit succeeds while the slot is free. A further press
     * arriving while an event is still buffered is dropped.
     */
    private val backPressEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Stays null when onCreate redirects early, so every lifecycle callback guards with let and
     * skips status updates in that case.
     */
    var meetingRepository: MeetingController? = null

    private fun onBackPressedWrapper() = OnQAScreenBackPressed()

    @Composable
    private fun renderOnCreateHost() =
        QAWrapperScreen(this) { onBackPressedWrapper() }

    private fun renderOnCreateContent() = setContent {
        MeetingTheme {
            renderOnCreateHost()
        }
    }

    @Composable
    private fun renderToolbarTitle() {
        Text(
            text = getString(R.string.qa_toolbar_title)
        )
    }

    private val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = ""
        )
    }

    @Composable
    private fun renderToolbarNavigationButton(onBackClick: () -> Unit) {
        IconButton(
            onClick = onBackClick
        ) { backIconLambda() }
    }

    @Composable
    private fun renderScreenContent(onBackClick: () -> Unit) {
        QATopToolbar(onBackClick)
    }

    @Composable
    private fun renderScreenBody(activity: QAWrapperActivity, innerPadding: androidx.compose.foundation.layout.PaddingValues) {
        // QuestionsFragment2() is built on every recomposition, but only the instance seen by the first
        // factory call is attached.
        FragmentHost(
            fragment = QuestionsFragment2(),
            activity = activity,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            tag = TAG
        )
    }


    /**
     * A fresh generated id gives the transaction a container to target. commit only schedules the
     * add, so the fragment attaches after the factory has returned the view.
     */
    private fun createFragmentContainer(
            activity: FragmentActivity, fragment: Fragment, fragmentTag: String, context: Context): FragmentContainerView =
        FragmentContainerView(context).apply {
            id = View.generateViewId()
            val tx = activity.supportFragmentManager.beginTransaction()
            tx.add(id, fragment, fragmentTag)
            tx.commit()
        }


    @Composable
    fun FragmentHost(
            fragment: Fragment, tag: String, activity: FragmentActivity,
            modifier: Modifier = Modifier) {

        // The factory lambda runs once for this AndroidView, so later recompositions never add a
        // second container or fragment.
        AndroidView(
            factory = { context ->
                createFragmentContainer(activity, fragment, tag, context)
            },
            modifier = modifier
        )

    }

    fun OnQAScreenBackPressed(){

        // A standalone Main scope is used rather than lifecycleScope, because lifecycleScope is
        // cancelled on destroy and would abort the delayed release after finish().
        CoroutineScope(Dispatchers.Main).launch {
            try {
                @Suppress("WrongThread")
                finish()
                // Release the session when this is the only tracked activity left
                if (ActivityStackUtil.count == 1) {
                    // The count is read right after finish() but before onDestroy unregisters this
                    // activity, so a value of 1 means this Q&A screen is the only tracked
                    // activity. The 400 ms wait then runs before the release.
                    delay(400L)
                    @Suppress("WrongThread")
                    try {
                        // This inner catch logs a release failure on its own, so the outer handler
                        // is left only for errors from finish().
                        ResourceUtils.releaseResources()
                    } catch (e: Exception) {
                        LogHelper.logException("QaWrapper", "onQaBackPressed", e)
                    }
                }
            } catch (e: Exception) {
                LogHelper.logException("QaWrapper", "onQaBackPressed", e)
            }
        }

    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun QATopToolbar(onBackClick: () -> Unit) {
        // All three colours come from the theme surface and onSurface, so the bar matches the
        // Scaffold container colour set below.
        TopAppBar(
            modifier = Modifier
                .fillMaxWidth(),
            title = {
                renderToolbarTitle()
            },
            navigationIcon = {
                renderToolbarNavigationButton(onBackClick)
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.surface,
                titleContentColor = MaterialTheme.colorScheme.onSurface,
                navigationIconContentColor = MaterialTheme.colorScheme.onSurface
            )
        )
    }

    @Composable
    fun QAWrapperScreen(activity: QAWrapperActivity, onBackClick: () -> Unit) {
        // Because contentWindowInsets is systemBars, innerPadding covers both the system bars and
        // the top bar height, and renderScreenBody applies it to the fragment container.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                renderScreenContent(onBackClick)
            },
            containerColor = MaterialTheme.colorScheme.surface,
            contentWindowInsets = WindowInsets.systemBars
        ){ innerPadding ->
            renderScreenBody(activity, innerPadding)
        }
    }

    fun observeBackPressEventAsFlow() {
        // The collector stops when the activity is destroyed. Example: presses at 0 ms and 100 ms
        // yield a single call at about 300 ms, since each new press restarts the 200 ms window.
        lifecycleScope.launch {
            // Debounce rapid back presses so the screen is closed only once
            backPressEvents
                .debounce(200.milliseconds)
                .collect {
                    onBackPressedEvent()
                }
        }
    }

    fun removeFragment(activity: QAWrapperActivity) {
        val fm = activity.supportFragmentManager
        val fragment = fm.findFragmentByTag(TAG)
        if (fragment != null) {
            // commitAllowingStateLoss lets the removal run even if state has already been saved.
            fm.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // No close happens here: it only queues an event for the debounced collector started in
        // onCreate.
        emitBackPressEvent()
    }

    private fun emitBackPressEvent() =
        onBackPressedHandler()

    /**
     * tryEmit returns false and drops the press when the single buffer slot is already full.
     */
    private fun onBackPressedHandler() = backPressEvents.tryEmit(Unit)

    private fun onBackPressedEvent() {
        OnQAScreenBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.applyStatusBarColor(this)

        // An exception from the check counts as no meeting running, which sends the user to
        // meeting entry.
        val isZVPMeetingRunning = try {
            ZVPUtils.isRunning()
        } catch (e: Exception) {
            LogHelper.logException(TAG, "isZvpMeetingRunning", e)
            false
        }
        if (!isZVPMeetingRunning) {
            ZVPUtils.launchMeetingEntry(this)
            // Returning right after finish() skips repository lookup, registration and
            // composition, so meetingRepository stays null.
            finish()
            return
        }

        meetingRepository = MeetingInjection.requireMeetingRepository()

        // Missing extras fall back to false and empty strings. The string under clientIdKey is
        // what becomes the question text.
        viewModel.setLoading(intent.getBooleanExtra(MeetingConstants.IntentExtras.IntentExtraNames.loadingKey, false))

        viewModel.setQuestionText(intent.getStringExtra(MeetingConstants.IntentExtras.IntentExtraNames.clientIdKey) ?: "")

        viewModel.setSelectedKey(intent.getStringExtra(MeetingConstants.IntentExtras.IntentExtraNames.selectedKeyKey) ?: "")

        // Paired with unregister in onDestroy, and it feeds the count checked in
        // OnQAScreenBackPressed.
        ActivityStackUtil.register(this, ActivityType.QA)

        // Any fragment restored under TAG is removed before the content is composed, so the fresh
        // QuestionsFragment2 added by FragmentHost is the only one under that tag.
        removeFragment(this)

        observeBackPressEventAsFlow()

        // This sends OPENED on the IO dispatcher, and onResume sends it again on the main thread,
        // so a first start reports OPENED twice.
        meetingRepository?.let { repo ->
            lifecycleScope.launch(Dispatchers.IO) {
                ScreenStatusUpdater(ScreenStatus.OPENED, repo).applyScreenStatus()
            }
        }
        renderOnCreateContent()
    }

    override fun onResume() {
        super.onResume()
        meetingRepository?.let {
            ScreenStatusUpdater(ScreenStatus.OPENED, it).applyScreenStatus()
        }
    }

    override fun onPause() {
        super.onPause()
        // CLOSED is reported here and again in onDestroy, so closing the screen sends it twice.
        meetingRepository?.let {
            ScreenStatusUpdater(ScreenStatus.CLOSED, it).applyScreenStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        meetingRepository?.let {
            ScreenStatusUpdater(ScreenStatus.CLOSED, it).applyScreenStatus()
        }
        ActivityStackUtil.unregister(this, ActivityType.QA)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // The back key is routed into the debounced flow and true is returned, so default key
            // handling does not also act on it.
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                true
            }

            else -> false
        }
    }

}

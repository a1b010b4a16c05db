/*
 * Hosts a chat fragment inside a Compose screen and reports to the meeting repository whether the
 * current chat is OPENED or CLOSED. onCreate opens the screen only while a meeting is running;
 * otherwise it launches meeting entry and finishes. removeAndOpenNewChatScreen builds a new
 * fragment, drops the old one by tag and calls setContent, where an AndroidView container adds the
 * fragment. Back presses go through a debounced shared flow, to the fragment while it is attached
 * or to onCliqChatBackPressed otherwise. meetingRepository must be set before the chat screen
 * opens, and every status update is skipped while it is unset.
 */
package com.zoho.meeting.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.chat.ui.ChatFragment
import app.audio2.CommonUtil
import com.zoho.meeting.R
import meeting.injection.MeetingInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import presentation.util.ActivityStackUtil
import app.meeting.repository.ScreenStatus
import app.meeting.repository.MeetingController
import meeting.ui.theme.MeetingTheme
import app.meeting.usecase.ScreenStatusUpdateAction
import app.util3.AppUtils
import app.events.handlers.MeetingHandlerImpl
import app.util3.CliqChatManager
import app.util3.LogHelper
import app.util3.ZVPUtils

internal class ChatWrapperActivity : AppCompatActivity(), ChatFragment.ChatActionListener {

    /**
     * The tag used by every add here, so removeExistingChatFragment and the result forwarding find
     * the current chat fragment by it.
     */
    private val CHAT_FRAGMENT_TAG = "CLIQ_CHAT"
    val TAG = "ChatWrapperActivity"

    /**
     * No replay and a one-slot buffer let onBackPressed use tryEmit from the main thread without
     * suspending; with the debounce, a burst of presses inside 200 ms is handled once.
     */
    private val backPressEvents = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    /**
     * Replaced on each removeAndOpenNewChatScreen call; the back-press collector reads the current
     * value when an event arrives.
     */
    var chatFragment: ChatFragment? = null

    /**
     * Set only in onCreate after the running-meeting check, so paths where onCreate finished early
     * (onPause, onDestroy) must test isInitialized first.
     */
    private lateinit var meetingRepository: MeetingController

    @SuppressLint("UnusedBoxWithConstraintsScope")
    @Composable
    fun CliqChatComposeFragment(
        supportFragmentManager: FragmentManager,
        chatFragment: ChatFragment,
    ) {
        // rememberSaveable keeps the generated id across recomposition and saved-state restore, so
        // the container id still matches the one the FragmentManager knows.
        val containerId by rememberSaveable { rememberContainerIdState() }
        DisposableEffect(Unit) {

            //This is to remove the fragment when the composable goes inactive...
            val detachedFragment =
                supportFragmentManager.findFragmentById(containerId)
            onDispose {
                detachedFragment?.let {
                    supportFragmentManager.beginTransaction().remove(
                        it
                    ).commitAllowingStateLoss()
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.surface)
        ) {

            // If the FragmentManager already holds a fragment view for this id, that view is
            // detached from its old parent and reused, since a view may have only one parent;
            // otherwise a new FrameLayout is built and the fragment is added to it.
            AndroidView(
                factory = { context ->
                    val existingFragmentView =
                        supportFragmentManager.findFragmentById(containerId)?.view

                    if (existingFragmentView != null) {
                        (existingFragmentView.parent as? ViewGroup)?.removeView(existingFragmentView)
                        return@AndroidView existingFragmentView
                    }

                    FrameLayout(context).apply {
                        // The id is set before the add because the transaction names this
                        // container, and the async commit attaches the fragment view once the
                        // layout is in the hierarchy.
                        id = containerId
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        supportFragmentManager.beginTransaction()
                            .add(id, chatFragment, CHAT_FRAGMENT_TAG).commitAllowingStateLoss()
                    }
                }, modifier = Modifier.fillMaxHeight(), update = { view ->
                    view.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // Adds the chat fragment to the container view unless an add to it is already made (the
                    // factory's, still pending: its container id is set); a second add of one fragment throws.
                    if (chatFragment.id != view.id) supportFragmentManager.beginTransaction()
                        .add(view.id, chatFragment, CHAT_FRAGMENT_TAG)
                        .commitAllowingStateLoss()
                })
        }
    }

    override fun onChatSelected(chatId: String?) {

    }

    /**
     * Fills the fragment's arguments. The organizer extra is checked before the webinar test, so a
     * webinar opened with the extra set to true gets organizer_chat_empty; a null chat id is
     * stored as an empty string.
     */
    fun createChatFragment(): ChatFragment {
        AppUtils.setLightStatusBars(window)
        val chatFragment = ChatFragment()

        val emptyChatString = when {
            intent.getBooleanExtra(IS_ORGANIZER_CHAT_EXTRA, false) -> R.string.organizer_chat_empty
            MeetingHandlerImpl.isWebinarRoom() -> R.string.webinar_chat_empty
            else -> R.string.meeting_chat_empty
        }

        val bundle = Bundle().apply {
            putString("chid", CliqChatManager.chatId ?: "")
            putBoolean("isFileUploadEnabled", CliqChatManager.isChatEnabled)
            putInt("emptyChatString", emptyChatString)
        }
        chatFragment.arguments = bundle
        chatFragment.isLoading = false

        return chatFragment
    }

    /**
     * Called once from onCreate; the collector lives in lifecycleScope, so it stops when the
     * activity is destroyed.
     */
    fun observeBackPressEventAsFlow() {
        lifecycleScope.launch {
            backPressEvents.debounce(200.milliseconds).collect {
                // Once the chat fragment is no longer attached, a back press closes the activity
                if (chatFragment?.isAdded == true) {
                    chatFragment?.handleBackPress()
                } else onCliqChatBackPressed()
            }
        }
    }

    /**
     * The old fragment is removed by tag before the new one is made, and setContent replaces the
     * composition, which disposes the previous DisposableEffect. Called from onCreate and
     * onNewIntent.
     */
    fun removeAndOpenNewChatScreen() {
        removeExistingChatFragment()
        chatFragment = createChatFragment()

        ActivityStackUtil.register(this, ActivityStackUtil.ActivityType.CHAT)
        if (::meetingRepository.isInitialized) {
            // The OPENED update runs on the IO dispatcher and reads CliqChatManager.chatId when
            // the coroutine runs, not when it is launched.
            lifecycleScope.launch(Dispatchers.IO) {
                CliqChatManager.chatId?.let { chatId ->
                    ScreenStatusUpdateAction(
                        ScreenStatus.OPENED, chatId, meetingRepository
                    ).updateScreenStatus()
                }
            }
        }
        setContent {
            MeetingTheme {
                chatFragment?.let { chatFragment ->
                    CliqChatComposeFragment(
                        supportFragmentManager, chatFragment
                    )
                }
            }
        }

    }

    fun removeExistingChatFragment() {
        supportFragmentManager.findFragmentByTag(CHAT_FRAGMENT_TAG)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    /**
     * finish() is called before the count is read, and unregister happens in onDestroy, so a count
     * of 1 means this chat activity is the only registered one; then the service stops after 400
     * ms. Any exception is logged, not rethrown.
     */
    override fun onCliqChatBackPressed() {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                finish()
                //Need to stop the service If only chat activity is present
                val listSize = ActivityStackUtil.count
                if (listSize == 1) {
                    delay(400L)
                    ZVPUtils.stop()
                }
            } catch (e: Exception) {
                LogHelper.logException("ChatWrapper", "onCliqBackPressed", e)
            }
        }


    }

    /**
     * Results are passed on only when the fragment under the chat tag is a ChatFragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentByTag(CHAT_FRAGMENT_TAG)?.let { fragment ->
            if (fragment is ChatFragment) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Replaces the default behaviour: the press becomes a flow event, and the tryEmit result is
     * ignored.
     */
    override fun onBackPressed() {
        backPressEvents.tryEmit(Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyStatusBarColor(this)
        // A failure of the running check counts as not running, so the user is sent to meeting
        // entry.
        val isMeetingRunning = try {
            ZVPUtils.isRunning()
        } catch (e: Exception) {
            LogHelper.logException(TAG, "isZvpMeetingRunning", e)
            false
        }
        // The early return leaves meetingRepository unset and sets no content, so the later
        // lifecycle callbacks skip their status updates.
        if (isMeetingRunning.not()) {
            ZVPUtils.launchMeetingEntry(this)
            finish()
            return
        }

        // Must come before removeAndOpenNewChatScreen, which sends OPENED only once the repository
        // is set.
        meetingRepository = MeetingInjection.requireMeetingRepository()
        observeBackPressEventAsFlow()
        removeAndOpenNewChatScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlike the IO launch in removeAndOpenNewChatScreen, this CLOSED update is called
        // directly on the thread running onDestroy.
        if (::meetingRepository.isInitialized) {
            CliqChatManager.chatId?.let { chatId ->
                ScreenStatusUpdateAction(
                    ScreenStatus.CLOSED, chatId, meetingRepository
                ).updateScreenStatus()
            }
        }
        ActivityStackUtil.unregister(this, ActivityStackUtil.ActivityType.CHAT)


    }

    /**
     * The back key goes to onBackPressed, so key presses share the same debounce; other keys
     * return false and are not consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first so createChatFragment reads the new intent's organizer extra.
        setIntent(intent)
        removeAndOpenNewChatScreen()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume: the chat is reported CLOSED whenever the activity leaves the
        // foreground.
        if (::meetingRepository.isInitialized) {
            CliqChatManager.chatId?.let { chatId ->
                ScreenStatusUpdateAction(
                    ScreenStatus.CLOSED, chatId, meetingRepository
                ).updateScreenStatus()
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results go only to a ChatFragment found under the chat tag.
        supportFragmentManager.findFragmentByTag(CHAT_FRAGMENT_TAG)?.let { fragment ->
            if (fragment is ChatFragment) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Records the chat wrapper as the current screen each time it resumes.
        CommonUtil.currentFragment = "CHAT_WRAPPER"
        if (::meetingRepository.isInitialized) {
            CliqChatManager.chatId?.let { chatId ->
                ScreenStatusUpdateAction(
                    ScreenStatus.OPENED, chatId, meetingRepository
                ).updateScreenStatus()
            }
        }

    }

    companion object {
        /**
         * Intent extra read by createChatFragment to choose the organizer empty-chat text.
         */
        const val IS_ORGANIZER_CHAT_EXTRA = "isOrganizerChat"

        /** The chat container's id, kept across recomposition (the composable's rememberSaveable; ChatWrapperSupplier). */
        @JvmStatic
        fun rememberContainerIdState(): MutableState<Int> = mutableStateOf(ViewCompat.generateViewId())
    }
}

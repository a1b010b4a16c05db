/*
 * Shows an auto-join sheet in its own activity and passes the request to the view model through a
 * static slot. start registers the auth provider, stores an AutoJoinSession in pendingRequest and
 * launches the activity. The view model factory takes that slot when the view model is created.
 * The UI collects screenState and finishes the activity when that state is null or when
 * refreshFlow emits. The close action and onDestroy both cancel the session.
 */
package com.zoho.meeting.sdk.android.meeting.autojoin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.network3.AuthenticationServiceProvider
import autojoin.AutoJoinListener
import autojoin.AutoJoinRequest
import autojoin.AutoJoinSession
import autojoin.AutoJoinSheet
import session.SessionTokenProvider
import auth.LocalTokenProvider
import meeting.ui.theme.MeetingTheme
import app.autojoin.AutoJoinViewModel
import androidx.core.view.WindowInsetsControllerCompat

class AutoJoinActivity : AppCompatActivity() {

    /**
     * The factory runs only when no retained view model exists, so after a configuration change
     * the already cleared slot is not read again.
     */
    private val viewModel: AutoJoinViewModel by viewModels {
        AutoJoinViewModel.ViewModelFactory(consumePendingRequest())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        setContent { AutoJoinContent() }
    }

    @Composable
    private fun AutoJoinContent() {
        val screenState by viewModel.screenState.collectAsStateWithLifecycle()

        // Back presses are swallowed, so the sheet closes only through its dismiss action or the
        // view model's flows.
        BackHandler(enabled = true, onBack = {})
        // Keyed on Unit, this collector starts once, and each emission from refreshFlow finishes
        // the activity.
        LaunchedEffect(Unit) { viewModel.refreshFlow.collect { finish() } }
        // Keyed on whether the state is null, so the effect restarts each time that flips, and a
        // null state finishes the activity.
        LaunchedEffect(screenState == null) { if (screenState == null) finish() }

        screenState?.let { result ->
            CompositionLocalProvider(LocalTokenProvider provides remember { TokenProvider }) {
                AutoJoinResultContent(result)
            }
        }
    }

    @Composable
    private fun AutoJoinResultContent(result: AutoJoinViewModel.AutoJoinScreenState) {
        MeetingTheme(isDark = false) {
            AutoJoinBody(result)
        }
    }

    @Composable
    private fun AutoJoinBody(result: AutoJoinViewModel.AutoJoinScreenState) {
        // Dismissing cancels the session before finishing, while the stopPolling reference is
        // handed to the sheet as a callback.
        AutoJoinSheet(result, viewModel::stopPolling, onDismissClick = { closeAndFinish() }
        )
    }

    // Supplies the current session's access token, or null when no session is registered.
    private object TokenProvider : auth.TokenProvider {
        override suspend fun getToken(): String? {
            // Each step is null-safe, so a missing client or token response yields null rather
            // than throwing.
            return SessionTokenProvider.currentClient()?.requestToken()?.accessToken
        }
    }

    private fun closeAndFinish() {
        viewModel.cancelSession()
        finish()
    }

    override fun onDestroy() {
        // Cancelling here too covers exits that bypass the close action; the session is cancelled
        // even if it was already cancelled by the close action. A configuration change keeps the
        // retained view model and its session running.
        if (!isChangingConfigurations) viewModel.cancelSession()
        super.onDestroy()
    }

    companion object {
        /**
         * Holds at most one request between start and view model creation, and a second start
         * before that overwrites the first.
         */
        private var pendingRequest: AutoJoinSession? = null

        /**
         * Returns the stored value and clears the slot, so a second call returns null.
         */
        private fun consumePendingRequest(): AutoJoinSession? = pendingRequest.also { pendingRequest = null }

        fun createIntent(context: Context): Intent = Intent(context, AutoJoinActivity::class.java)

        fun start(context: Context, request: AutoJoinRequest, authProvider: AuthenticationServiceProvider, callbacks: AutoJoinListener) {
            // Register the auth provider before launching the activity.
            SessionTokenProvider.register(request.zuid, authProvider)

            pendingRequest = AutoJoinSession(request, callbacks)
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
            // activity.
            context.startActivity(createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

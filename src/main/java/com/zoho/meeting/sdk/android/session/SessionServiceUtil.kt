/*
 * Starts one coroutine per presenter flow in the given scope, each pushing that flow's values into
 * the view model. Some collectors also pass the context along, start or stop analytics, refresh
 * the layout, send a join event or reset the session. Cancelling the scope stops every collector.
 */
package com.zoho.meeting.sdk.android.session

import app.meeting.schedule.AnalyticsEvent
import android.app.Activity
import android.content.Context
import com.zoho.meeting.sdk.android.SessionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.ConnectionState
import app.session.model.MuteAction
import app.session.model.PresenterStatus

/**
 * Utility that collects the presenter's session flows and forwards
 * their values to the view model.
 */
object SessionServiceUtil {

    fun collectFlows(
        scope: CoroutineScope,
        presenter: SessionPresenterAndroid,
        viewModel: SessionViewModel,
        context: Context?
    ) {
        /*
         * Collector for active speaker ID updates.
         */
        scope.launch {
            // Uses collect rather than collectLatest, so each speaker value is applied in turn and
            // the title ends on the newest one.
            presenter.activeSpeaker.collect { value ->
                viewModel.title = value
            }
        }

        /*
         * Collector for session status updates.
         */
        scope.launch {
            // collectLatest cancels an unfinished block when a newer status arrives; the status is
            // stored before the when, so statuses with no branch still reach the view model.
            presenter.sessionStatus.collectLatest { value: PresenterStatus ->
                viewModel.setPresenterStatus(value)

                when (value) {
                    // DialogTypeB starts analytics tracking and the next branch's three types stop
                    // it; both branches need context to be an Activity for the cast to succeed.
                    PresenterStatus.DialogTypeB -> {
                        viewModel.analytics.startTracking()
                        viewModel.setActivity(context as Activity)
                    }
                    PresenterStatus.DialogTypeA, PresenterStatus.DialogTypeF, PresenterStatus.DialogTypeE -> {
                        viewModel.analytics.stopTracking()
                        viewModel.setActivity(context as Activity)
                    }
                    else -> null
                }
            }
        }

        /*
         * Collector for audio mute state updates.
         */
        scope.launch {
            // Only an unmute value notifies the activity, and only when context is a
            // SessionActivity; any other context or null is skipped.
            presenter.audioMuteStatus.collectLatest { value: MuteAction ->
                if (value.isUnMute) (context as? SessionActivity)?.onUnmuteRequested()
                viewModel.updateMute(value)
                viewModel.setContext(context)
            }
        }

        /*
         * Collector for participant video mute state updates.
         */
        scope.launch {
            presenter.videoMuteStatus.collectLatest { value: MuteAction ->
                viewModel.updateParticipantMute(value)
                viewModel.setContext(context)
                // Runs after the mute update so the refreshed layout reflects the new participant
                // state.
                refreshLayout(viewModel)
            }
        }

        /*
         * Collector for session events.
         */
        scope.launch {
            // Uses collect so every event is processed, none replaced by a newer one.
            presenter.events.collect { value: SessionEvent ->
                processSessionEvent(viewModel, value, context)
            }
        }

        /*
         * Collector for connection state updates.
         */
        scope.launch {
            presenter.connectionState.collectLatest { value: ConnectionState ->
                viewModel.onConnectionStateChanged(value)
                viewModel.updateConnectionIndicator(value)
                // USER_JOINED is sent on CONNECTED only while session info does not report joined.
                if (value == ConnectionState.CONNECTED && !viewModel.sessionPresenter.getSessionInfo().joined) {
                    viewModel.sendAnalytics(AnalyticsEvent.USER_JOINED)
                }

                // Both DISCONNECTED and CLOSED reset the session with false; other states leave it
                // unchanged.
                if (value == ConnectionState.DISCONNECTED || value == ConnectionState.CLOSED) {
                    viewModel.resetSession(false)
                }
            }
        }
    }
}

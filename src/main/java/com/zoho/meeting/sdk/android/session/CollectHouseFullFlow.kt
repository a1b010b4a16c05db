/*
 * Watches the presenter's handRaised flow. On a true value it marks the house as full, closes the
 * hosting SessionActivity's session, restarts the session, shows the house-full notice and logs
 * the event.
 */
package com.zoho.meeting.sdk.android.session

import android.content.Context
import app.audio2.findActivity
import app.meeting.api.FeatureLogger
import com.zoho.meeting.sdk.android.SessionActivity

suspend fun collectHouseFullFlow(
    presenter: SessionPresenterAndroid,
    viewModel: SessionViewModel,
    context: Context
) {
    presenter.handRaised.collect {
        if (it) {
            viewModel.setHouseFull(true)
            // The cast fails unless the context resolves to a SessionActivity.
            val activity = context.findActivity() as SessionActivity
            activity.closeSession()
            viewModel.restartSession(context)
            viewModel.showHouseFull()
            FeatureLogger.logEvent(
                "HOUSE_FULL",
                "House full error received"
            )
        }
        // This runs for false values too, not only after the true-branch handling.
        viewModel.updateHouseFullState(it)
    }
}

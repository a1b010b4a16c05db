package com.zoho.meeting.sdk.android.meeting.presentation

import com.zoho.meeting.sdk.android.meeting.presentation.reportAbuse.ReportAbuseAction
import com.zoho.meeting.sdk.android.meeting.presentation.reportAbuse.ReportAbuseViewModel

/**
 * Forwards report-abuse UI actions into the dedicated report-abuse view model.
 */
private class ReportAbuseActionReference(
    private val viewModel: ReportAbuseViewModel,
) : (ReportAbuseAction) -> Unit {
    /**
     * Each report-abuse action reaches the view model unchanged and no state is kept here.
     */
    override fun invoke(action: ReportAbuseAction) = viewModel.onAction(action)
}

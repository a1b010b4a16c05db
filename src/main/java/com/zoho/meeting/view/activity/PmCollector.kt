/*
 * Passes each Boolean emitted by a collected flow straight to the activity's dispatchPm.
 */
package com.zoho.meeting.view.activity

import kotlinx.coroutines.flow.FlowCollector

class PmCollector(
    private val activity: WebinarJoinActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.dispatchPm(value)
    }
}

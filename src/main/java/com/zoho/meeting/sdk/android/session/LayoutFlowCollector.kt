/*
 * Wraps each emitted frame layout as the view model's screen-share wrapper, then refreshes the
 * session layout.
 */
package com.zoho.meeting.sdk.android.session

import android.widget.FrameLayout
import app.participants.ScreenShareWrapper
import kotlinx.coroutines.flow.FlowCollector

class LayoutFlowCollector(private val viewModel: SessionViewModel): FlowCollector<FrameLayout?> {

    override suspend fun emit(value: FrameLayout?) {
        // A null frame clears the wrapper instead of wrapping anything.
        viewModel.updateScreenShareWrapper(value?.let { ScreenShareWrapper(layout = it) })
        // The refresh runs after the update, so it sees the new wrapper.
        SessionServiceUtil.refreshLayout(viewModel)
    }
}

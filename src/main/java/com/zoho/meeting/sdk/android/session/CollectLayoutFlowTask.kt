/*
 * Feeds every container the presenter's layout flow emits through a view-model collector.
 */
package com.zoho.meeting.sdk.android.session

internal suspend fun collectLayoutFlowTask(presenter: SessionPresenterAndroid, viewModel: SessionViewModel) {
    presenter.videoContainer2.collect (LayoutFlowCollector(viewModel))
}

/*
 * Each run builds a ToggleWorker from enabled and the view model's sessionKey, then invokes it.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.usecase.ToggleWorker

internal class AudioStateUpdater(
    private val enabled: Boolean,
    private val viewModel: MeetingCommonViewModel,
) { suspend fun run() { ToggleWorker(enabled, viewModel.sessionKey).invoke() } }

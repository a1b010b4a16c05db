/*
 * Clears the session's meeting data, waits 200 ms, marks the given preview permission as
 * requested, then has the view model check and request permissions.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import android.content.Context
import app.autojoin.PreviewPagePermissionState
import app.meeting.usecase.MeetingClearer
import kotlinx.coroutines.delay

internal class CheckPermissionsContinuation(
    private val viewModel: MeetingCommonViewModel,
    private val context: Context,
    private val permission: PreviewPagePermissionState
) {
    suspend fun run() {
        MeetingClearer(viewModel.sessionKey).clear()
        delay(200L)
        with(viewModel.permissions) {
            // The permission must already be in the list, or the index is -1 and the indexed
            // access throws.
            val index = indexOfFirst { it.permission == permission.permission }
            this[index] = this[index].copy(isRequested = true)
        }
        viewModel.checkAndRequestPermissions(context)
    }
}

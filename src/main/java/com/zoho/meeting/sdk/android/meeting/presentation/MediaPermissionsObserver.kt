/*
 * Collects the permission flow, drops repeats of an equal value, and hands each remaining value to
 * a MediaPermissionsCollector.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting3.MediaPermissionNotifierData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class MediaPermissionsObserver(
    private val permissions: Flow<MediaPermissionNotifierData?>,
    private val viewModel: MeetingCommonViewModel
) { suspend fun run() = permissions.distinctUntilChanged().collect(MediaPermissionsCollector(viewModel)) }

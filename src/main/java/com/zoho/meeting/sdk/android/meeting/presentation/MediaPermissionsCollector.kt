/*
 * Reacts to permission updates by calling onPermissionsGranted on the view model when a value
 * grants at least one permission.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import kotlinx.coroutines.flow.FlowCollector
import app.meeting3.MediaPermissionNotifierData

class MediaPermissionsCollector(private val viewModel: MeetingCommonViewModel) : FlowCollector<MediaPermissionNotifierData?> {

    override suspend fun emit(value: MediaPermissionNotifierData?) {
        if (value != null) {
            // Null values and empty grant lists do nothing.
            if (value.grantedPermissions.isNotEmpty()) {
                viewModel.onPermissionsGranted()
            }
        }
    }
}

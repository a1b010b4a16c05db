/*
 * Hands the Context given at construction to MeetingController.initSdk whenever openAppSettings is
 * called, and returns nothing.
 */
package app.meeting.usecase

import android.content.Context
import app.meeting.repository.MeetingController

class AppSettingsOpener constructor(
    private val context: Context,
    private val meetingRepository: MeetingController
) {

    fun openAppSettings() {
        return meetingRepository.initSdk(context = context)
    }
}

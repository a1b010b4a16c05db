/*
 * Handles the webinar join-settings result. On success it picks the base URL, validates it,
 * records the server host as the logging domain and the URL as the global override, then returns
 * the attendee flow. A failure is logged and its error thrown.
 */
package app.meeting.api2

import app.meeting.api.AnalyticsLogger
import app.meeting.api.MeetingUrls
import auth.MeetingDomainResolver
import app.meeting.request.AttendeeRequest
import app.meeting.request.ClassUseCase
import app.meeting.request.ConferenceStatusMessage
import app.meeting.request.MeetingSettingsRequest
import app.network3.NetworkErrors
import app.network3.Result2
import kotlinx.coroutines.flow.Flow
import ixvatra.ZohoProvider

suspend fun collectWebinarJoinSettings(
    result: Result2<MeetingSettingsRequest>,
    meetingKey: String,
    zuid: String,
    classUseCase: ClassUseCase
): Flow<Result2<ConferenceStatusMessage>> {
    return when (result) {
        is Result2.Success -> {
            val hostSettings = result.response.settingParams.server
            val forceUrl = MeetingDomainResolver.baseUrlSetting
            val url = (forceUrl ?: "https://${hostSettings.url}")
            // Validation comes before either global write, so an invalid URL throws and leaves the
            // previous override and logging domain as they were.
            if (!ZohoProvider.isValidUrl(url)) throw NetworkErrors.invalidUrl
            // The logging domain is always the server host, even when a forced URL is in use.
            AnalyticsLogger.FeatureLogger.setDomain(hostSettings.url)
            AnalyticsLogger.FeatureLogger.log(
                AnalyticsLogger.LogLevel.INFO,
                "GET_JOIN_SETTINGS_API",
                "Success : URL = $url, ForceUrl = $forceUrl"
            )
            MeetingUrls.baseUrlOverride = url
            classUseCase(AttendeeRequest(meetingKey, false, false, zuid))
        }
        is Result2.Failure -> {
            AnalyticsLogger.FeatureLogger.log(
                AnalyticsLogger.LogLevel.FAILURE,
                "GET_JOIN_SETTINGS_API",
                "Failed : ${result.errorMessage.message}"
            )
            throw result.errorMessage
        }
    }
}

/*
 * Turns a join-settings result into the conference-status flow and throws on failure rather than
 * returning a Failure. It accepts the result type that meetingDetailsFetch returns and yields the
 * type that conferenceFetch accepts.
 */
package meeting.session.presenter

import app.meeting.api.AnalyticsLogger
import app.meeting.api.MeetingUrls
import app.meeting.request.AttendeeRequest
import app.meeting.request.ConferenceStatusMessage
import app.meeting.request.MeetingSettingsRequest
import app.network3.Result2
import app.network3.NetworkErrors
import kotlinx.coroutines.flow.Flow

/**
 * Validates the server URL from the join settings, stores it as the base URL
 * and requests the conference details.
 */
internal fun joinSettingsFetch(
    response: Result2<MeetingSettingsRequest>,
    confUrl: String?,
    presenter: SessionPresenter,
    meetingKey: String,
    zuid: String,
): Flow<Result2<ConferenceStatusMessage>> = when (response) {
    is Result2.Success -> {
        // A confUrl from the caller wins. Otherwise the settings host is prefixed with the https
        // scheme.
        val url = confUrl ?: "https://${response.response.settingParams.server.url}"
        // Validation runs before any state is written, so a rejected URL leaves both the analytics
        // base URL and MeetingUrls.baseUrlOverride unchanged.
        if (!presenter.isValidServerUrl(url))  throw NetworkErrors.invalidUrl

        // Analytics gets the raw server url without the scheme, even when confUrl was chosen
        // above.
        AnalyticsLogger.setBaseUrl(response.response.settingParams.server.url)
        AnalyticsLogger.FeatureLogger.log(
            AnalyticsLogger.LogLevel.INFO,
            "GET_JOIN_SETTINGS_API",
            "Success : URL = $url"
        )
        MeetingUrls.baseUrlOverride = url
        val params =
            AttendeeRequest(meetingKey , false , zuid = zuid)
        presenter.startMeetingUseCase.invoke(params)
    }
    is Result2.Failure -> {
        AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.FAILURE, "GET_JOIN_SETTINGS_API", "Failed : ${response.errorMessage.message}")
        throw response.errorMessage
    }
}

/*
 * Bundles the settings for starting a meeting session into one value object: who joins, which
 * meeting and base URL, starting audio and video state, optional credentials and tokens, feature
 * restrictions, and theme.
 */
package app.participants

import app.meeting.MeetingListener
import app.session.model.AudioRoute
import app.session.model.FeatureAvailability
import app.lock.LockThemeConfig
import appconstants.SheetOptions
import meeting.RtcpMeetingPreference
import meeting.RestrictedFeatures
import java.util.HashMap
import session.view.MeetingFlow

/**
 * Only activityCallbacks, joinLink and featureAvailability are var, so only these can be
 * reassigned after construction. Generated equals and copy cover every constructor property,
 * including the listener. Defaults such as RestrictedFeatures() are built anew for each instance.
 */
data class SessionParameters(
    val userName: String,
    val emailId: String = "",
    val meetingType: MeetingFlow,
    val meetingTitle: String,
    val meetingKey: String?,
    val appName: String,
    val orgName: String,
    val inSessionBaseUrl: String,
    val encryptedPassword: String? = null,
    val knockToken: String? = null,
    val isAudioEnabled: Boolean,
    val isVideoEnabled: Boolean,
    val audioDeviceType: AudioRoute = AudioRoute.SPEAKER_PHONE,
    val zuid: String? = null,
    var activityCallbacks: MeetingListener,
    var joinLink: String? = null,
    var featureAvailability: FeatureAvailability? = null,
    val forceBaseUrl: Boolean = false,
    val additionalParams: HashMap<String, String>? = null,
    val isAudioMeeting: Boolean = false,
    val showVideoResolutionPreference: Boolean = false,
    val restrictedFeatures: RestrictedFeatures = RestrictedFeatures(),
    val securityFeatures: SheetOptions = SheetOptions(),
    val authToken: String? = null,
    val sessionKey: String? = null,
    val inviteeId: String? = null,
    val themeConfig: LockThemeConfig? = null,
    val meetingPreference: RtcpMeetingPreference? = null,
)

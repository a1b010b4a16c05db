/*
 * Keeps the meeting client's endpoint addresses as string templates in one singleton, plus two
 * mutable base-URL fields and a helper that trims a trailing extension. Templates come in three
 * forms: full URLs starting with a base placeholder such as {meetingBaseURL}, {insessionURL},
 * {baseUrl} or {downloadServer}; bare paths starting with "/", which need a host put in front; and
 * fixed https hosts built from {baseDomain}. Callers fill placeholders by their exact spelling,
 * which varies between templates.
 */
package app.meeting.api

/**
 * URL templates for the meeting API, each created lazily on first access.
 * Placeholders in braces are filled in by the callers.
 */
object MeetingUrls {

    // Base URLs assigned at runtime
    var baseUrlOverride: String = ""
    /**
     * Both override fields are public vars on a singleton, so any value written here is seen by
     * every later reader in the process.
     */
    var insessionUrlOverride: String = ""

    // Core Config & Settings
    val settingUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/{zsoid}/setting.json" }
    val userSettingsUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/user/settings.json" }
    /**
     * The placeholder is spelled {sessiokey} here and in webinarConfigUrl, so a filler looking for
     * {sessionkey} would leave it in place.
     */
    val meetingConfigUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/{zsoid}/meetingconfig/{sessiokey}.json" }
    val webinarConfigUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/{zsoid}/webinarconfig/{sessiokey}.json" }
    val staticMeetingUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/{zsoid}/staticMeeting.json" }
    val orgUrl: String by lazy { "{meetingBaseURL}/api/v0/{zuid}/org.json" }
    /**
     * This is a bare path with a literal -1 in the position that holds {zsoid} in other templates,
     * so a host must be prepended.
     */
    val getConfUrl: String by lazy { "/api/v0/-1/getconf/{meetingkey}.json" }
    /**
     * This path has a .do suffix and no placeholders.
     */
    val meetingDetailsUrl: String by lazy { "/meeting/GetMeetingDetails.do" }

    // Meeting Details & Sessions
    val sessionUrl: String by lazy { "/meeting/api/v0/session.json" }
    /**
     * The key is {meetingkey} here but {meetingKey} in knockStatusUrl and the poll and question
     * templates, so each template needs its own exact spelling.
     */
    val sessionStatusUrl: String by lazy { "/meeting/api/v0/sessionStatus/{meetingkey}.json" }
    val conferenceUrl: String by lazy { "/meeting/api/v0/conference/{meetingkey}.json" }
    /**
     * There is no extension, so stripExtension returns this path unchanged.
     */
    val validatePwdUrl: String by lazy { "/meeting/api/v0/validatePwd" }
    val sessionsListUrl: String by lazy { "{meetingBaseURL}/meeting/api/v1/{zsoid}/sessions.json" }
    val sessionsV1Url: String by lazy { "{meetingBaseURL}/api/v1/{zsoid}/sessions.json" }
    val sessionByKeyV1Url: String by lazy { "{meetingBaseURL}/meeting/api/v1/{zsoid}/sessions/{meetingkey}.json" }
    val sessionByKeyV0Url: String by lazy { "{meetingBaseURL}/meeting/api/v0/{zsoid}/sessions/{meetingkey}.json" }
    /**
     * This differs from sessionByKeyV1Url only by the missing /meeting segment.
     */
    val sessionsV1ByKeyUrl: String by lazy { "{meetingBaseURL}/api/v1/{zsoid}/sessions/{meetingkey}.json" }
    val sessionFeedbackUrl: String by lazy { "{meetingBaseURL}/meeting/api/v1/{zsoid}/sessionfeedback/{sessionKey}.json" }
    val renameUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/rename.json" }
    val reportAbuseUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/reportabuse.json" }
    val notificationJoinUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/notification/join.json" }
    val cliqActionUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/cliqAction.json" }
    /**
     * The query string is part of the template, so stripExtension would cut at the last dot,
     * inside the filled name if that name contains one.
     */
    val knockStatusUrl: String by lazy { "{meetingBaseURL}/api/v0/{zsoid}/getknockstatus/{meetingKey}.json?name={name}" }

    // Participants & Members
    val participantUrl: String by lazy { "{meetingBaseURL}/api/v0/{zsoid}/participant/{meetingkey}.json" }
    val participantDetailsUrl: String by lazy { "{meetingBaseURL}/meeting/api/v1/{zsoid}/participantDetails/{meetingkey}.json" }
    val memberUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/{zsoid}/member.json" }
    /**
     * Paging comes from {index} and {count}, while isConfirmed and searchBy are fixed, so only
     * email search is expressed here.
     */
    val memberSearchUrl: String by lazy { "{meetingBaseURL}/api/v0/{zsoid}/member.json?index={index}&count={count}&isConfirmed=true&searchBy=SBY_EMAIL&searchVal={query}" }
    val contactsUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/{zsoid}/contacts.json" }

    // RTCP
    val rtcpUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/rtcp/{meetingkey}.json" }
    val rtcpZsoidUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/{zsoid}/rtcp/{meetingkey}.json" }
    val wrtcpUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/wrtcp/{meetingkey}.json" }
    /**
     * RTCP comes in four variants: rtcp or wrtcp, each with or without the {zsoid} segment.
     */
    val wrtcpZsoidUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/{zsoid}/wrtcp/{meetingkey}.json" }

    // Auth & Tokens
    val avParamUrl: String by lazy { "{meetingBaseURL}/api/v1/av/param" }
    /**
     * This is the relative, token-carrying form of the absolute avParamUrl above.
     */
    val avParamTokenUrl: String by lazy { "/api/v1/av/param?verto=1&token={token}" }
    val authParamUrl: String by lazy { "/meeting/api/v1/av/authParam?token={token}&verto=1" }
    val presenterTokenCallUrl: String by lazy { "/api/v1/av/presenter/tokencall" }
    val avParticipantTokenUrl: String by lazy { "/api/v1/av/participant/token" }
    val webinarTokenUrl: String by lazy { "/meeting/api/v0/webinar/participant/token" }
    val webinarStatusUrl: String by lazy { "/meeting/api/v0/webinar/status/{meetingkey}.json" }
    val webinarCoOrganizerUrl: String by lazy { "/meeting/api/v0/webinar/coorganizer.json" }

    // Polls
    val sessionPollUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/{zsoid}/session/poll.json" }
    val sessionPollByIdUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/{zsoid}/session/poll/{pollId}.json" }
    /**
     * The string is identical to sessionPollByIdUrl.
     */
    val pollByIdUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/{zsoid}/session/poll/{pollId}.json" }
    val pollResultsUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/{zsoid}/session/poll/results/{pollId}.json" }
    val listPollsUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/{meetingKey}/listpolls.json" }
    val listPollsByIdUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/{meetingKey}/listpolls/{pollId}.json" }
    /**
     * {pollId} comes before {meetingKey} here, the reverse of listPollsByIdUrl.
     */
    val pollResponseUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/{pollId}/pollresponse/{meetingKey}.json" }

    // Q&A
    val questionUrl: String by lazy { "{meetingBaseURL}/api/v0/{meetingKey}/question.json" }
    /**
     * The string is identical to questionUrl.
     */
    val questionListUrl: String by lazy { "{meetingBaseURL}/api/v0/{meetingKey}/question.json" }
    val questionItemUrl: String by lazy { "{meetingBaseURL}/api/v0/{meetingKey}/question/{questionId}.json" }

    // Handouts
    val handoutListUrl: String by lazy { "/meeting/api/v1/{zsoid}/session/{sessionId}/handout" }
    /**
     * The handout templates have no .json suffix and are keyed by {sessionId}, with a view query
     * selecting the organizer listing.
     */
    val handoutOrganizerUrl: String by lazy { "/meeting/api/v1/{zsoid}/session/{sessionId}/handout?view=organizer" }
    val handoutItemUrl: String by lazy { "/meeting/api/v1/{zsoid}/session/{sessionId}/handout/{handoutId}" }
    val handoutShareUrl: String by lazy { "/meeting/api/v1/{zsoid}/session/{sessionId}/handout/share" }
    val handoutRevokeUrl: String by lazy { "/meeting/api/v1/{zsoid}/session/{sessionId}/handout/revoke" }
    val handoutBulkDeleteUrl: String by lazy { "/meeting/api/v1/{zsoid}/session/{sessionId}/handout/bulkdelete" }
    /**
     * This one takes {insessionURL} as its base and {meetingKey} in the session segment, where its
     * siblings use {sessionId}.
     */
    val handoutOpenUrl: String by lazy { "{insessionURL}/meeting/api/v1/{zsoid}/session/{meetingKey}/handout/{handoutId}/open?x-cli-msg={cliMsg}&instanceId={instanceId}" }

    // Recording
    val recordingListUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/{zsoid}/recordingList.json" }
    val recordingListItemUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/{zsoid}/recordingList/{recordingId}.json" }
    val recordingAuthTokenUrl: String by lazy { "{meetingBaseURL}/api/v0/recordingAuthToken.json" }
    /**
     * The placeholder names mark the token and email values as encoded ones.
     */
    val recordingOwnerUrl: String by lazy { "{meetingBaseURL}/api/v1/av/recording-owner?token={encodedToken}&email={encodedEmailId}" }
    val recordingPublishSettingsUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/recordingPublishSettings.json" }

    // File Sharing
    val fileOriginalUrl: String by lazy { "{baseUrl}/file?ID={uniqueID}&fs=original&nps=200&exp=6000&t=user" }
    /**
     * Unlike fileOriginalUrl, the ID parameter is filled from {zuid}, and the base is {baseUrl}
     * rather than {meetingBaseURL}.
     */
    val fileThumbnailUrl: String by lazy { "{baseUrl}/file/download?API=true&t=user&fs=thumb&exp=6000&ID={zuid}" }
    val publicFileUrl: String by lazy { "{downloadServer}/public?event-id={zfsMappingId}&x-service={udsServiceKey}&x-cli-msg={cliMsg}" }

    // Whiteboard
    val whiteBoardPermissionUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/whiteBoardAction.json?status=STARTED&action=createWhiteBoardPermission" }

    // Country & PSTN
    val countryDetailsUrl: String by lazy { "{meetingBaseURL}/api/v0/-1/getCountryDetails/{meetingKey}.json?source=android" }
    /**
     * The fixed query flag separates this from countryDetailsUrl, which also differs by a -1 org
     * segment and lowercase {meetingkey}.
     */
    val countryIxvaLorUrl: String by lazy { "{meetingBaseURL}/meeting/api/v0/{zsoid}/getCountryDetails/{meetingkey}.json?sendIxvaLorNumber=true" }

    // Infra helpers & misc
    val presenterInfoUrl: String by lazy { "https://show.{baseDomain}/show/getpresinfo" }
    /**
     * The scheme and subdomain are fixed, so only {baseDomain} varies.
     */
    val monitoringUrl: String by lazy { "https://meeting-monitor.{baseDomain}/sendDataToMonitoring" }

    fun stripExtension(url: String): String = url.substringBeforeLast(".")
}

package app.chatsdk

import android.app.Activity
import android.app.Application
import android.content.Context
import app.route.ShortCode
import app.security.CliqSecurityFeatures
import auth.ApiClientHolder

/**
 * Process-wide settings of the embedded chat module. MyApplication.initAppConfig fills them at
 * start, before preferences and accounts are set up; the chat code reads them from here.
 */
object ChatSdk {
    /** Which product's server the chat talks to (meeting or webinar short code). */
    @JvmStatic
    var userSettings: ShortCode? = null

    @JvmStatic
    var securityFeatures: CliqSecurityFeatures = CliqSecurityFeatures()

    /**
     * The chat's REST base: the chat is served under the meeting server in use, at /_chat, as the
     * guest chat's URL is (MeetingChatController).
     */
    @JvmStatic
    val baseUrl: String
        get() = ApiClientHolder.getBaseUrl() + "/_chat"

    @JvmStatic
    var applicationId: String? = null

    @JvmStatic
    var appName: String? = null

    @JvmStatic
    var application: Application? = null

    @JvmStatic
    var context: Context? = null

    /** The chat screen in front, if any; screen sizes are read from its window when set. */
    @JvmField
    var currentActivity: Activity? = null

    /** Colors the host may set to override the chat's theme; empty when it sets none. */
    @JvmStatic
    var primaryColor: String = ""

    @JvmStatic
    var darkColor: String = ""

    @JvmStatic
    var bubbleRightColor: String = ""

    /** Whether the chat follows the host's dark mode on its own. */
    @JvmStatic
    var isAutoSync: Boolean = false

    /**
     * Set when the chat runs for a guest who accepted the terms: requests then go without an
     * OAuth token, identified by the guest id (zuid) and the org's stateless auth (orgName).
     */
    @JvmField
    var gdprAccepted: Boolean = false

    /** The guest's id in the chat, from the meeting's guest chat URL. */
    @JvmField
    var zuid: String? = null

    /** The org's stateless auth header of the guest chat, from the same response. */
    @JvmField
    var orgName: String? = null

    /** The meeting's chat id, set by the meeting's chat controller; the guest message and file URLs name it. */
    @JvmField
    var teamId: String? = null

    /** Whether the current user's chat connection is up (ConnectionManager keeps it). */
    @JvmField
    var connected: Boolean = false
}

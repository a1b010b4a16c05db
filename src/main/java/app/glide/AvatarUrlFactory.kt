/*
 * Maps an entity type code and an id to an avatar image URL for a user session. buildDefaultUrl
 * takes the current session from UserSessionStore and passes it to buildUrl. buildUrl picks a base
 * URL from ServerUrls and appends a path that depends on the type.
 */
package app.glide

import app.account.CliqUser
import app.chat.ServerUrls
import app.chat.sync.UserSessionStore

/**
 * AvatarUrlFactory — Builds avatar URLs based on entity type.
 * Unknown types give an empty string.
 */
object AvatarUrlFactory {
    /**
     * These are the codes buildUrl matches; any other int falls to its else branch.
     */
    const val USER_THUMB = 1
    const val USER_ORIGINAL = 2
    const val GUEST = 3
    const val BOT = 4
    const val CHANNEL = 5
    const val GROUP_THUMB = 6
    const val APP = 7
    const val APPLET = 8
    const val COMMAND = 9

    /**
     * Example: GUEST with id 42 gives the current session's host URL followed by
     * /guestimg/42/photo.api?scope=InternalApi.
     */
    fun buildDefaultUrl(type: Int, id: String?): String {
        val session = UserSessionStore.getCurrentSession()
        return buildUrl(session, type, id)
    }

    fun buildUrl(cliqUser: CliqUser, type: Int, id: String?): String {
        return when (type) {
            // User and group types use the contacts base and differ only in the t and fs
            // parameters; a null id is concatenated as the text null.
            USER_THUMB -> ServerUrls.buildContactsUrl(cliqUser) + "/file/download?ID=" + id + "&t=user&fs=thumb&API=true"
            USER_ORIGINAL -> ServerUrls.buildContactsUrl(cliqUser) + "/file/download?ID=" + id + "&t=user&fs=original&API=true"
            GUEST -> ServerUrls.buildHostUrl(cliqUser) + "/guestimg/" + id + "/photo.api?scope=InternalApi"
            BOT -> ServerUrls.buildHostUrl(cliqUser) + "/botimg/" + id + "/photo.api?scope=InternalApi"
            CHANNEL -> ServerUrls.buildHostUrl(cliqUser) + "/channel/" + id + "/photo.api?scope=InternalApi"
            GROUP_THUMB -> ServerUrls.buildContactsUrl(cliqUser) + "/file/download?ID=" + id + "&t=group&fs=thumb&API=true"
            APP -> ServerUrls.buildHostUrl(cliqUser) + "/appimg/" + id + "/photo.api?scope=InternalApi"
            APPLET -> ServerUrls.buildHostUrl(cliqUser) + "/appletimg/" + id + "/photo.api?scope=InternalApi"
            // The only host-based path here that carries no scope parameter.
            COMMAND -> ServerUrls.buildHostUrl(cliqUser) + "/commandimg/" + id + "/photo.api"
            else -> ""
        }
    }
}

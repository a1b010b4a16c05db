package app.collab

import java.util.Hashtable

/**
 * The signed-in (or guest) user that a whiteboard collaboration session connects as: the WMS
 * connection keys its chat session by [userId], asks [isLoggedIn] to choose between an OAuth
 * token and guest credentials, and takes the socket's domain, path and connect parameters from
 * here.
 */
interface SessionStatus {
    fun userId(): String

    fun isLoggedIn(): Boolean

    fun domain(): String

    fun path(): String

    fun chatMode(): Hashtable<*, *>?
}

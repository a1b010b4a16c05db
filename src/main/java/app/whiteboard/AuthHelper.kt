package app.whiteboard

import java.util.Hashtable

/**
 * The signed-in user and the open board as the host hands them to [Whiteboard.initialize]; the
 * collaboration session reads them, each at call time, for its document metadata.
 */
interface AuthHelper {
    fun getTitle(): String

    fun getOwner(): String

    fun isLoggedIn(): Boolean

    fun getUrl(): String

    fun getChecksum(): String

    fun getMimeType(): String

    fun getZuid(): String

    fun getId(): String

    fun getSize(): Long

    fun getAttributes(): Hashtable<Any, Any>
}

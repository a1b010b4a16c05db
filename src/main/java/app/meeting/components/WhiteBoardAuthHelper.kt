package app.meeting.components

import android.content.Context
import app.shape.selection.ServerUrls
import app.whiteboard.AuthHelper
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import java.util.Hashtable
import java.util.UUID

/**
 * The meeting's sign-in bridge for the board it shows, handed to Whiteboard.initialize by
 * [WhiteBoardView]: the app's signed-in user, read at call time (the whiteboard's session fetches
 * that user's token by this id), or a guest when nobody is signed in, under an id made for the board
 * opened (its socket's path and session key need one). The board's title is its id; its size,
 * checksum and type are not known to the meeting.
 */
class WhiteBoardAuthHelper(
    private val context: Context,
    private val boardId: String,
) : AuthHelper {
    private val guestId = "guest-${UUID.randomUUID()}"

    private fun userZuid(): String = IAMOAuth2SDK.getInstance(context).getCurrentUser()?.zuid ?: guestId

    override fun getTitle(): String = boardId

    override fun getOwner(): String = userZuid()

    override fun isLoggedIn(): Boolean = IAMOAuth2SDK.getInstance(context).isUserSignedIn()

    override fun getUrl(): String = ServerUrls.baseUrl.orEmpty()

    override fun getChecksum(): String = ""

    override fun getMimeType(): String = ""

    override fun getZuid(): String = userZuid()

    override fun getId(): String = userZuid()

    override fun getSize(): Long = 0L

    override fun getAttributes(): Hashtable<Any, Any> = Hashtable()
}

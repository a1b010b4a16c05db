/*
 * When a pin or unpin request completes, stores the chat's pinned flag in its history row and
 * shows a toast naming the new state. Only onComplete does any work; every other listener callback
 * is empty. The pinned value given at construction decides both the value written and the message
 * shown.
 */
package app.avatar

import android.content.ContentValues
import android.content.Context
import android.util.Log
import app.account.CliqUser
import app.chat.sync.ChatUtils
import app.pex.PexEnvelope
import app.pex.PexRequest
import app.pex.PexRequestListener
import app.pex.PexTiming
import com.zoho.chat.AppResources
import com.zoho.chat.provider.ChatContract
import com.zoho.chat.provider.ChatDbWriter
import java.util.Hashtable

class PinChatCallback(
    var chat: CliqUser?,
    var chatId: String?,
    var pinned: Boolean,
    val context: Context
) : PexRequestListener {

    override fun onResponse(error: PexEnvelope) {
    }

    override fun onStart2(response: PexTiming) {
    }

    override fun onFinish(response: PexTiming) {}

    override fun onSuccess(event: PexRequest) {
    }

    override fun onFailure(event: PexRequest) {
    }

    /**
     * The update and the toast run only if the payload cast succeeds. Any exception from the cast,
     * the update or the toast is logged, not thrown to the caller.
     */
    override fun onComplete(response: PexTiming, completed: Boolean) {
        try {
            // A payload that is not a table ends up in the catch below
            val hashTable = response.getNow() as Hashtable<*, *>
            val message: String = if (pinned) {
                context.getString(AppResources.StringIds.chatPinned)
            } else {
                context.getString(AppResources.StringIds.chatUnpinned)
            }
            val cv = ContentValues()
            cv.put("PINNED", if (pinned) 1 else 0)
            // Only history rows whose CHATID equals chatId are changed, and the account in chat is
            // passed along to the writer.
            ChatDbWriter.INSTANCE.update(
                chat,
                context.getContentResolver(),
                ChatContract.History.CONTENT_URI,
                cv,
                "CHATID=?",
                arrayOf(
                    chatId
                )
            )

            ChatUtils.showToast(context, message)
        } catch (e: Exception) {
            // The trace string is written to the log so failures here are recorded.
            Log.e("PinChatCallback", Log.getStackTraceString(e))
        }

    }

}

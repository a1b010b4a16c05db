/*
 * Holds chat screen state restored from a Bundle (client name, own client id, message list) and
 * notifies observers with the close action when send is pressed.
 */
package app.meeting.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import app.util3.MeetingConstants
import com.zoho.meeting.data.Chat
import java.util.Observable

class ChatViewModel(val context: Context) : Observable() {

    private var clientName: String? = null
    /**
     * Set only by restoreState; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selfClientId: String
        private set

    var chatMessages = ArrayList<Chat>()
        private set

    fun reset() {}

    fun clearChats() {
        // Replaces the list rather than emptying it, so any reference taken earlier still holds
        // the old messages.
        chatMessages = ArrayList()
    }

    fun onSendClicked(view: View) {
        setChanged()
        notifyObservers(MeetingConstants.MenuActions.MenuActionNames.close)
    }

    fun restoreState(savedInstanceState: Bundle?) {
        clientName = (savedInstanceState?.getString(MeetingConstants.IntentExtras.meetingKeyKey, "") ?: "")
        selfClientId = (savedInstanceState?.getString(MeetingConstants.IntentExtras.clientIdKey, "") ?: "")
        // A Bundle without a saved list keeps the current messages instead of clearing them.
        if (savedInstanceState?.getSerializable(MeetingConstants.IntentExtras.chatListKey) != null){
            chatMessages = (savedInstanceState.getSerializable(MeetingConstants.IntentExtras.chatListKey) as ArrayList<Chat>)
        }
    }
}

package app.chat.model;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.chat.chatview.ui.ChatViewActivity;

import java.util.Hashtable;

import app.chat.sync.ChatHelper;
import app.chat.ui.ChatFragment;

/**
 * Holds message metadata for a chat message and lets the host
 * scroll to the message's origin time.
 */
public class ChatMessageInfo {
    /**
     * All fields are public and mutable, so the getters are not the only way to read or change
     * them.
     */
    public String chatId, msgUid;
    public Hashtable creator, message;
    public long createdTime, expiryTime;
    
    public AppCompatActivity activity;
    public ChatFragment fragment;
    
    /**
     * Creates a ChatMessageInfo with message metadata.
     *
     * @param chatId the chat containing the message
     * @param msgUid the unique message identifier
     * @param creator the message creator's info
     * @param created_time the time the message was created
     * @param message the message content hashtable
     * @param expiry_time the message expiry time
     * @param chatActivity the host activity
     * @param chatFragment the host fragment
     */
    public ChatMessageInfo(String chatId, String msgUid, Hashtable creator, long created_time, Hashtable message, long expiry_time, AppCompatActivity chatActivity, ChatFragment chatFragment) {
        this.chatId = chatId;
        this.msgUid = msgUid;
        this.creator = creator;
        this.createdTime = created_time;
        this.message = message;
        this.expiryTime = expiry_time;
        
        this.activity = chatActivity;
        this.fragment = chatFragment;
    }

    /**
     * Returns the chat ID.
     *
     * @return the chat ID
     */
    public String getChatId() {
        return chatId;
    }

    /**
     * Returns the message creation time.
     *
     * @return the created time
     */
    public long getCreatedTime() {
        return createdTime;
    }


    /**
     * Returns the message creator info.
     *
     * @return the creator hashtable
     */
    public Hashtable getCreator() {
        return creator;
    }

    /**
     * Returns the message expiry time.
     *
     * @return the expiry time
     */
    public long getExpiryTime() {
        return expiryTime;
    }

    /**
     * Returns the message content.
     *
     * @return the message hashtable
     */
    public Hashtable getMessage() {
        return message;
    }

    /**
     * Returns the origin message time, falling back to the message time.
     *
     * @return the origin time string or null
     */
    public final String getOriginTime() {
        // Any exception while reading the map is logged to a string that is discarded, and the
        // method then returns null, the same as when the message map itself is null.
        try {
            String messageTime = null;
            Hashtable message = getMessage();
            if (message != null) {
                // "origin_time" wins whenever the key is present, even if its value renders as
                // empty; "time" is read only when that key is absent.
                messageTime = message.containsKey("origin_time") ? ChatHelper.toStringOrDefault(message.get("origin_time"), "") : ChatHelper.toStringOrDefault(message.get("time"), "");
            }

            return messageTime;
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
        return null;
    }

    /**
     * Returns the message unique identifier.
     *
     * @return the message UID
     */
    public String getMsgUid() {
        return msgUid;
    }

    /**
     * Scrolls to the origin message referenced by this info.
     */
    public void showOriginTime() {
        String originTime = getOriginTime();

        // Null or empty times are dropped here, so a message whose map lacks both keys never
        // triggers a scroll.
        if (originTime != null && !originTime.isEmpty() && activity != null) {
            // The fragment takes precedence; the activity is used only when no fragment was
            // supplied, and only if it is a ChatViewActivity.
            if (fragment != null) {
                fragment.scrollToMessage(originTime);
            } else {
                if (activity instanceof ChatViewActivity) {
                    ((ChatViewActivity) activity).onMessageSelected(originTime);
                }
            }
        }
    }
}

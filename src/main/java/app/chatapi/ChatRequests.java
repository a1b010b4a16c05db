/*
 * Each method builds a Hashtable of request parameters for one chat operation and sends it through
 * a new WmsRequest under the given session key, using a fixed PexMessageType per method; the reply
 * goes to the supplied PexRequestListener. ChatType maps each chat kind to the numeric code sent
 * as the "type" field, and createChat also derives a "config" code from it. Optional arguments are
 * skipped when null because Hashtable rejects null values. Values that are put unconditionally,
 * such as a chat id in most methods, throw NullPointerException if null.
 */
package app.chatapi;

import app.pex.PexException;
import app.pex.PexMessageType;
import app.pex.PexRequestListener;

import message.ChatMessageType;

import java.util.Hashtable;

import app.error.ApiFlowException;

import wms.client.WmsRequest;

public class ChatRequests {

    /**
     * Chat kinds paired with the integer sent as the request's "type" field. The codes skip 3 and
     * 7, so ordinal() does not match them and getNumericType must be used.
     */
    public enum ChatType {
        CHAT(1),
        COLLABORATION(2),
        SERVICECHAT(4),
        CUSTOMCHAT(5),
        PRESENCE_CHAT(6),
        CHANNEL(8),
        BOT(9),
        ENTITYCHAT(10),
        THREADCHAT(11);

        private int type;

        ChatType(int type) {
            this.type = type;
        }

        public int getNumericType() {
            return this.type;
        }
    }

    /**
     * Sends the group id with a fixed "verifyinfo" value under CREATE_GROUP_CHAT. "private" is
     * added only when isPrivate is true and is never sent as "false". A null groupId throws
     * NullPointerException at the put.
     */
    public static void addGroupMember(String sessionKey, String groupId, boolean isPrivate, PexRequestListener listener) throws PexException, ApiFlowException {
        Hashtable hashtable = new Hashtable();
        hashtable.put("grpId", groupId);
        hashtable.put("verifyinfo", "WMS_Group_Member");
        if (isPrivate) {
            hashtable.put("private", "true");
        }
        new WmsRequest().send(sessionKey, hashtable, PexMessageType.CREATE_GROUP_CHAT, listener);
    }

    /**
     * title and chatId are optional and left out when null, but recipients is put unconditionally,
     * so it must be non-null. chatType must also be non-null, since it is dereferenced for the
     * "type" field.
     */
    public static void createChat(String sessionKey, ChatType chatType, String chatId, String title, String recipients, boolean join, boolean isPrivate, PexRequestListener listener) throws PexException, ApiFlowException {
        Hashtable hashtable = new Hashtable();
        if (title != null) {
            hashtable.put("title", title);
        }
        if (chatId != null) {
            hashtable.put("chid", chatId);
        }
        // Only CHAT, CUSTOMCHAT, COLLABORATION, SERVICECHAT and PRESENCE_CHAT get a "config"
        // entry; CHANNEL, BOT, ENTITYCHAT and THREADCHAT are sent without one. For example,
        // COLLABORATION puts config "32" and CUSTOMCHAT puts "3".
        if (chatType == ChatType.CHAT || chatType == ChatType.CUSTOMCHAT) {
            hashtable.put("config", "3");
        } else if (chatType == ChatType.COLLABORATION) {
            hashtable.put("config", "32");
        } else if (chatType == ChatType.SERVICECHAT) {
            hashtable.put("config", "33");
        } else if (chatType == ChatType.PRESENCE_CHAT) {
            hashtable.put("config", "48");
        }
        // A private chat carries both "private" and "isNew" as the string "true".
        if (isPrivate) {
            hashtable.put("private", "true");
            hashtable.put("isNew", "true");
        }
        if (join) {
            // Unlike the other flags, "join" is stored as a Boolean object rather than a string.
            // Because this branch runs only when join is true, the value put is always
            // Boolean.TRUE.
            hashtable.put("join", Boolean.valueOf(join));
        }
        // The numeric code is sent as a decimal string; for example, SERVICECHAT gives "4" and
        // THREADCHAT gives "11".
        hashtable.put("type", String.valueOf(chatType.getNumericType()));
        hashtable.put("recipants", recipients);
        new WmsRequest().send(sessionKey, hashtable, PexMessageType.CREATE_CHAT, listener);
    }

    /**
     * Same request as createChat with the chat id forced to null, so no "chid" key is sent.
     */
    public static void createChatWithoutId(String sessionKey, ChatType chatType, String title, String recipients, boolean join, boolean isPrivate, PexRequestListener listener) throws PexException, ApiFlowException {
        createChat(sessionKey, chatType, null, title, recipients, join, isPrivate, listener);
    }

    /**
     * Sent under PexMessageType.ADD_MEMBER. The caller's hashtable is nested as a single "info"
     * value, and "uhash" is included only when userHash is non-null. chatId is required.
     */
    public static void sendChatInfo(String sessionKey, String chatId, Object userHash, Hashtable hashtable, PexRequestListener listener) throws PexException, ApiFlowException {
        Hashtable params = new Hashtable();
        params.put("chid", chatId);
        if (userHash != null) {
            params.put("uhash", userHash);
        }
        if (hashtable != null) {
            params.put("info", hashtable);
        }
        new WmsRequest().send(sessionKey, params, PexMessageType.ADD_MEMBER, listener);
    }

    /**
     * Sent under PexMessageType.QUIT_CHAT, with the optional hashtable nested under "details";
     * chatId is required.
     */
    public static void sendChatDetails(String sessionKey, String chatId, Hashtable hashtable, PexRequestListener listener) throws PexException, ApiFlowException {
        Hashtable params = new Hashtable();
        params.put("chid", chatId);
        if (hashtable != null) {
            params.put("details", hashtable);
        }
        new WmsRequest().send(sessionKey, params, PexMessageType.QUIT_CHAT, listener);
    }

    /**
     * A null message is replaced by an empty string, because Hashtable cannot hold null. "mtype"
     * is the message type's getType() value converted to a string, and chatMessageType must be
     * non-null.
     */
    public static void sendChatMessage(String sessionKey, String chatId, Object message, ChatMessageType chatMessageType, PexRequestListener listener) throws PexException, ApiFlowException {
        Hashtable hashtable = new Hashtable();
        hashtable.put("chid", chatId);
        if (message != null) {
            hashtable.put("msg", message);
        } else {
            hashtable.put("msg", "");
        }
        hashtable.put("mtype", String.valueOf(chatMessageType.getType()));
        new WmsRequest().send(sessionKey, hashtable, PexMessageType.SEND_CHAT_INFO_MESSAGE, listener);
    }

    /**
     * Sent under PexMessageType.CHAT_MESSAGE. chatId and message are required; "msgid" is added
     * only when messageId is non-null.
     */
    public static void sendMessageWithId(String sessionKey, String chatId, String extra, String message, String messageId, PexRequestListener listener) throws PexException, ApiFlowException {
        Hashtable hashtable = new Hashtable();
        hashtable.put("chid", chatId);
        hashtable.put("msg", message);
        if (messageId != null) {
            hashtable.put("msgid", messageId);
        }
        new WmsRequest().send(sessionKey, hashtable, PexMessageType.CHAT_MESSAGE, listener);
    }

    /**
     * Both fields are optional. If chatId and userName are both null, an empty map is still sent
     * under JOIN_CHAT.
     */
    public static void setChatUserName(String sessionKey, String chatId, String userName, PexRequestListener listener) throws PexException, ApiFlowException {
        Hashtable hashtable = new Hashtable();
        if (chatId != null) {
            hashtable.put("chid", chatId);
        }
        if (userName != null) {
            hashtable.put("uname", userName);
        }
        new WmsRequest().send(sessionKey, hashtable, PexMessageType.JOIN_CHAT, listener);
    }

    /**
     * Strict counterpart of setChatUserName, sent under ATTACH_SESSION_AND_JOIN. Both chatId and
     * userName are put unconditionally, so either one being null throws NullPointerException.
     */
    public static void setChatUserNameRequired(String sessionKey, String chatId, String userName, PexRequestListener listener) throws PexException, ApiFlowException {
        Hashtable hashtable = new Hashtable();
        hashtable.put("chid", chatId);
        hashtable.put("uname", userName);
        new WmsRequest().send(sessionKey, hashtable, PexMessageType.ATTACH_SESSION_AND_JOIN, listener);
    }

    /**
     * Same parameter shape as sendChatInfo ("chid", optional "uhash", optional nested "info"), but
     * it is sent under PexMessageType.DELETE_MEMBER.
     */
    public static void updateChatInfo(String sessionKey, String chatId, Object userHash, Hashtable hashtable, PexRequestListener listener) throws PexException, ApiFlowException {
        Hashtable params = new Hashtable();
        params.put("chid", chatId);
        if (userHash != null) {
            params.put("uhash", userHash);
        }
        if (hashtable != null) {
            params.put("info", hashtable);
        }
        new WmsRequest().send(sessionKey, params, PexMessageType.DELETE_MEMBER, listener);
    }
}

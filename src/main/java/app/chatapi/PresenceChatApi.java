/*
 * Facade for presence chats over ChatRequests. createChat fixes the type to PRESENCE_CHAT with no
 * chat id. All other methods forward their arguments unchanged to the ChatRequests method of the
 * same name.
 */
package app.chatapi;

import app.pex.PexException;
import app.pex.PexRequestListener;

import message.ChatMessageType;

import java.util.Hashtable;

import app.error.ApiFlowException;

public class PresenceChatApi {
    /**
     * Sends "type" "6" and "config" "48". "private" and "isNew" are added only when isPrivate is
     * true.
     */
    public static void createChat(String sessionKey, String title, String recipients, boolean join, boolean isPrivate, PexRequestListener listener) throws PexException, ApiFlowException {
        ChatRequests.createChat(sessionKey, ChatRequests.ChatType.PRESENCE_CHAT, null, title, recipients, join, isPrivate, listener);
    }

    /**
     * Ends up sent under PexMessageType.QUIT_CHAT, with the hashtable nested under "details".
     */
    public static void sendChatDetails(String sessionKey, String chatId, Hashtable hashtable, PexRequestListener listener) throws PexException, ApiFlowException {
        ChatRequests.sendChatDetails(sessionKey, chatId, hashtable, listener);
    }

    /**
     * Ends up sent under PexMessageType.ADD_MEMBER.
     */
    public static void sendChatInfo(String sessionKey, String chatId, Object userHash, Hashtable hashtable, PexRequestListener listener) throws PexException, ApiFlowException {
        ChatRequests.sendChatInfo(sessionKey, chatId, userHash, hashtable, listener);
    }

    /**
     * A null message is sent as an empty string.
     */
    public static void sendChatMessage(String sessionKey, String chatId, Object message, ChatMessageType chatMessageType, PexRequestListener listener) throws PexException, ApiFlowException {
        ChatRequests.sendChatMessage(sessionKey, chatId, message, chatMessageType, listener);
    }

    /**
     * Ends up sent under CHAT_MESSAGE, and message must be non-null.
     */
    public static void sendMessageWithId(String sessionKey, String chatId, String extra, String message, String messageId, PexRequestListener listener) throws PexException, ApiFlowException {
        ChatRequests.sendMessageWithId(sessionKey, chatId, extra, message, messageId, listener);
    }

    /**
     * Ends up sent under JOIN_CHAT.
     */
    public static void setChatUserName(String sessionKey, String chatId, String userName, PexRequestListener listener) throws PexException, ApiFlowException {
        ChatRequests.setChatUserName(sessionKey, chatId, userName, listener);
    }

    /**
     * Ends up sent under PexMessageType.DELETE_MEMBER.
     */
    public static void updateChatInfo(String sessionKey, String chatId, Object userHash, Hashtable hashtable, PexRequestListener listener) throws PexException, ApiFlowException {
        ChatRequests.updateChatInfo(sessionKey, chatId, userHash, hashtable, listener);
    }
}

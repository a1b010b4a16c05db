/*
 * Keeps one WmsLibrary per session key in a static Hashtable and routes each session operation to
 * that instance. Some methods (setPresence, setTyping, startChat, setPriority, clearHistory)
 * create the instance on demand through getOrCreateChat. The rest act only on an existing entry
 * and quietly do nothing for unknown keys. Every method checks for a null key first, because
 * Hashtable rejects null keys. closeChat is the only path that removes an entry.
 */
package app.chatapi;

import android.content.Context;
import android.util.Log;

import app.pex.PexGetRequest;
import app.pex.PexNotifyRequest;
import app.pex.PexException;
import app.pex.TimeCallback;

import app.reporting.ReportTaskBase;

import app.route.ShortCode;

import app.session.ConnectParams;

import java.util.Hashtable;

import app.error.ApiFlowException;

import app.socket.ConnectionHandler;

import wms.client.WmsLibrary;

public class ChatSessionManager {

    /**
     * Registry of live session libraries keyed by session key; entries are added only by
     * getOrCreateChat and removed only by closeChat.
     */
    public static Hashtable<String, WmsLibrary> sessions = new Hashtable<>();

    public ChatSessionManager() {
    }

    /**
     * Calls resume() on the existing library, so an unknown or null key has no effect.
     */
    public static void clearChat(String sessionKey) {
        if (sessionKey != null && sessions.containsKey(sessionKey)) {
            sessions.get(sessionKey).resume();
        }
    }

    /**
     * Disconnects first through stopChatSession, which does nothing for unknown keys, and then
     * drops the entry. A later getOrCreateChat with the same key builds a fresh WmsLibrary.
     */
    public static void closeChat(String sessionKey) {
        if (sessionKey != null) {
            stopChatSession(sessionKey);
            sessions.remove(sessionKey);
        }
    }

    /**
     * Returns the stored library or creates and stores a new one. A null key returns null without
     * storing anything. The public callers below check for null first, so for them the result is
     * never null.
     */
    public static WmsLibrary getOrCreateChat(String sessionKey) {
        if (sessionKey != null) {
            if (sessions.containsKey(sessionKey)) {
                return sessions.get(sessionKey);
            }
            WmsLibrary wmsLibrary = new WmsLibrary();
            sessions.put(sessionKey, wmsLibrary);
            return wmsLibrary;
        }
        return null;
    }

    /**
     * Reports the library's isConnected() state, or false when no session exists for the key.
     */
    public static boolean isChatActive(String sessionKey) {
        if (sessionKey != null && sessions.containsKey(sessionKey)) {
            return sessions.get(sessionKey).isConnected();
        }
        return false;
    }

    /**
     * Reports the library's isSocketOpen() state, or false for a null or unknown key.
     */
    public static boolean isChatConnected(String sessionKey) {
        if (sessionKey != null && sessions.containsKey(sessionKey)) {
            return sessions.get(sessionKey).isSocketOpen();
        }
        return false;
    }

    /**
     * Calls clearSession() on an existing library and does nothing otherwise.
     */
    public static void pauseChat(String sessionKey) {
        if (sessionKey != null && sessions.containsKey(sessionKey)) {
            sessions.get(sessionKey).clearSession();
        }
    }

    /**
     * Calls logout() on an existing library and does nothing otherwise.
     */
    public static void resumeChat(String sessionKey) {
        if (sessionKey != null && sessions.containsKey(sessionKey)) {
            sessions.get(sessionKey).logout();
        }
    }

    /**
     * Forwards the request packet only when the session exists. For an unknown key the packet is
     * dropped without an exception.
     */
    public static void setChatHandler(String sessionKey, PexGetRequest pexGetRequest) throws PexException, ApiFlowException {
        if (sessionKey != null && sessions.containsKey(sessionKey)) {
            sessions.get(sessionKey).sendPacket(pexGetRequest);
        }
    }

    /**
     * Same as setChatHandler but for a notify packet; it is dropped silently when no session
     * exists.
     */
    public static void setChatHandlerAlt(String sessionKey, PexNotifyRequest pexNotifyRequest) throws PexException, ApiFlowException {
        if (sessionKey != null && sessions.containsKey(sessionKey)) {
            sessions.get(sessionKey).sendPacket(pexNotifyRequest);
        }
    }

    /**
     * Passes the callback to the existing library's send(); an unknown key is ignored.
     */
    public static void setChatListener(String sessionKey, TimeCallback timeCallback) throws PexException, ApiFlowException {
        if (sessionKey != null && sessions.containsKey(sessionKey)) {
            sessions.get(sessionKey).send(timeCallback);
        }
    }

    /**
     * Creates the session if it is missing, so a callback set before startChat stays on the
     * instance that startChat later connects.
     */
    public static void setPresence(String sessionKey, ReportTaskBase reportTaskBase) {
        if (sessionKey != null) {
            getOrCreateChat(sessionKey).setCallback(reportTaskBase);
        }
    }

    /**
     * Sets passive mode on the session's library, creating the library first if needed.
     */
    public static void setTyping(String sessionKey, boolean passive) {
        if (sessionKey != null) {
            getOrCreateChat(sessionKey).setPassiveMode(passive);
        }
    }

    /**
     * Connects the session's library, creating it if absent, and forwards every argument unchanged
     * to connect().
     */
    public static void startChat(Context context, String sessionKey, String chatId, ConnectionHandler connectionHandler, ShortCode shortCode, ConnectParams connectParams, boolean enabled, Hashtable hashtable) throws PexException, ApiFlowException {
        if (sessionKey != null) {
            getOrCreateChat(sessionKey).connect(context, connectionHandler, chatId, shortCode, connectParams, enabled, hashtable);
        }
    }

    /**
     * Variant of startChat that connects with a null Context and the enabled flag fixed to false.
     */
    public static void startChatWithoutContext(String sessionKey, String chatId, ConnectionHandler connectionHandler, ShortCode shortCode, ConnectParams connectParams, Hashtable hashtable) throws PexException, ApiFlowException {
        if (sessionKey != null) {
            getOrCreateChat(sessionKey).connect(null, connectionHandler, chatId, shortCode, connectParams, false, hashtable);
        }
    }

    /**
     * Calls disconnect() without removing the entry, so the library can be reconnected under the
     * same key.
     */
    public static void stopChatSession(String sessionKey) {
        if (sessionKey != null && sessions.containsKey(sessionKey)) {
            sessions.get(sessionKey).disconnect();
        }
    }

    /**
     * Unlike the other members this is an instance method, but it only touches the static map. It
     * sets the protocol version of the session's library and creates the library if needed.
     */
    public void setPriority(String sessionKey, int priority) {
        if (sessionKey != null) {
            getOrCreateChat(sessionKey).setProtocolVersion(priority);
        }
    }

    /**
     * Any exception from sendPing is caught here and does not reach the caller.
     */
    public static void updateTimestamp(String sessionKey, String value, long timestamp) {
        try {
            if (sessionKey != null && sessions.containsKey(sessionKey)) {
                sessions.get(sessionKey).sendPing(value, timestamp);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Calls resetState() on the session's library, creating the library first when the key is new.
     */
    public static void clearHistory(String sessionKey) {
        if (sessionKey != null) {
            getOrCreateChat(sessionKey).resetState();
        }
    }
}

/*
 * Tracks a global online/offline mode and a connection state per user id, and mirrors the current
 * session user's state into ChatSdk.connected. setConnectionState stores the state and, for that
 * user only, sets the flag on CONNECTED and clears it on DISCONNECTED. disconnectUser clears the
 * flag for that user and drops the entry. Device connectivity is checked separately through
 * ConnectivityManager.
 */
package app.chat;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Hashtable;
import java.util.Objects;

import app.account.CliqUser;
import app.chat.sync.UserSessionStore;
import app.chatsdk.ChatSdk;

public class ConnectionManager {
    public static ConnectionMode currentMode = ConnectionMode.NORMAL;
    /**
     * Keyed by user id; a user with no entry reads as NOT_CONNECTED.
     */
    public static Hashtable<String, ConnectionState> connectionStates = new Hashtable<>();

    public static ConnectionMode getMode() {
        return currentMode;
    }

    /**
     * A null user and an id with no entry both give NOT_CONNECTED.
     */
    public static ConnectionState getConnectionState(CliqUser cliqUser) {
        if (cliqUser != null) {
            if (connectionStates.containsKey(cliqUser.getId())) {
                return connectionStates.get(cliqUser.getId());
            }
        }
        return ConnectionState.NOT_CONNECTED;
    }

    public enum ConnectionMode {
        NORMAL,
        OFFLINE;
    }

    public enum ConnectionState {
        NOT_CONNECTED,
        CONNECTING,
        OPEN,
        DISCONNECTED,
        CONNECTED;
    }

    public static boolean isNetworkAvailable(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active network the result is false, and a network that is still connecting
        // counts as available.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Clears the SDK connected flag only when the current session's user disconnects.
     */
    public static void disconnectUser(CliqUser cliqUser) {
        if (UserSessionStore.getCurrentSession() != null
                && Objects.equals(cliqUser.getId(), UserSessionStore.getCurrentSession().getId())) {
            ChatSdk.connected = false;
        }
        // Runs for every user, not only the session user, so a later getConnectionState returns
        // NOT_CONNECTED.
        connectionStates.remove(cliqUser.getId());
    }


    public static void setMode(ConnectionMode st) {
        currentMode = st;
    }

    public static void setConnectionState(CliqUser cliqUser, ConnectionState st) {

        if(UserSessionStore.getCurrentSession()!=null){
            if(Objects.equals(cliqUser.getId(), UserSessionStore.getCurrentSession().getId())){
                // CONNECTING, OPEN and NOT_CONNECTED leave the flag as it is.
                if(st==ConnectionState.CONNECTED){
                    ChatSdk.connected = true;
                }
                if(st==ConnectionState.DISCONNECTED) {
                    ChatSdk.connected = false;
                }
            }
        }

        connectionStates.remove(cliqUser.getId());
        // Hashtable rejects null values, so a null state throws NullPointerException here.
        connectionStates.put(cliqUser.getId(), st);
    }
}

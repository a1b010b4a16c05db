package app.socket;

import java.util.Hashtable;

/**
 * What a WMS socket connects with: the credentials that authorize it, sent with the connect
 * request (a signed-in user's token, or a guest's id and key).
 */
public abstract class ConnectionHandler {
    public abstract Hashtable<String, String> getAuthParams();
}

/*
 * Callback contract for a connection owner: it supplies request headers and receives connection
 * lifecycle events, failures, and reply, session and update tables.
 */
package app.pex;

import java.util.HashMap;
import java.util.Hashtable;

public interface PexCallback {
    HashMap<String, String> getHeaders();

    void onClose();

    void onConnected();

    void onFailure(String reason);

    void onReply(Hashtable hashtable);

    void onRetry();

    void onSession(Hashtable hashtable);

    void onTimeout();

    void onUpdate(Hashtable hashtable);
}

package wms.client;

import java.util.Hashtable;

import app.chatapi.ChatSessionManager;
import app.error.ApiFlowException;
import app.pex.PexException;
import app.pex.PexMessageType;
import app.pex.PexNotifyRequest;
import app.pex.PexRequestListener;

/**
 * One request over the session's WMS connection: the parameters go out as a notify of the given
 * message type, and the listener hears of its outcome.
 */
public class WmsRequest {

    public WmsRequest() {
    }

    /**
     * Sends through the session's client; a session key with no client sends nothing, and a client
     * that is not connected throws PexException.
     */
    public void send(String sessionKey, Hashtable params, PexMessageType type, PexRequestListener listener) throws PexException, ApiFlowException {
        PexNotifyRequest request = new PexNotifyRequest(type, params);
        request.setListener(listener);
        ChatSessionManager.setChatHandlerAlt(sessionKey, request);
    }
}

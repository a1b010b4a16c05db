package app.pex;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.error.ApiFlowException;
import app.route.JsonParser2;
import app.route.ShortCode;
import app.session.ConnectParams;
import app.socket.ConnectionHandler;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The client side of one WMS socket. It opens the socket at the "pconnect" URL with the
 * credentials and the session to resume, sends each request as its summary in JSON ({"i": id,
 * "o": route key, "d": payload, "h": headers}) and hands what the server pushes to the listener:
 * a frame with an "mtype" is a session frame, a frame with the id of a request sent is that
 * request's reply, and a frame marked "rc" answers a reconnect.
 */
public class PexClient implements PexConnection {
    public PexCallback listener;
    public int protocolVersion = 1;
    public boolean passiveMode = false;
    public int timeoutSeconds = 60;

    public Context context;
    public String url;
    public String oAuthUrl;
    public ShortCode shortCode;
    public ConnectParams connectParams;
    public ConnectionHandler connectionHandler;
    public Hashtable extras;

    public OkHttpClient client;
    public WebSocket socket;
    public volatile boolean open = false;
    /** Requests sent and not answered yet, by id. */
    public final Hashtable<String, PexRequest> pending = new Hashtable<>();
    /** Fails a sent request that is not answered within the timeout. */
    public PexTimeoutListener timeoutListener;

    public PexClient() {
    }

    public void setProtocolVersion(int version) {
        protocolVersion = version;
    }

    public void setPassiveMode(boolean passive) {
        passiveMode = passive;
    }

    /** The connect and read timeout, in seconds. */
    public void setTimeout(int seconds) {
        timeoutSeconds = seconds;
    }

    public ConnectionHandler getConnectionHandler() {
        return connectionHandler;
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    public long getTimeout() {
        return timeoutSeconds * 1000L;
    }

    /** A request not answered in time is dropped and reported as failed. */
    @Override
    public void onRequestTimeout(PexRequest request) {
        if (pending.remove(request.getId()) != null && request.getListener() != null) {
            request.getListener().onFailure(request);
        }
    }

    public void connect(Context context, String url, String oAuthUrl, ShortCode shortCode, ConnectParams connectParams,
                        ConnectionHandler connectionHandler, boolean isFirstTime, Hashtable extras, String sid, String xa) throws ApiFlowException {
        this.context = context;
        this.url = url;
        this.oAuthUrl = oAuthUrl;
        this.shortCode = shortCode;
        this.connectParams = connectParams;
        this.connectionHandler = connectionHandler;
        this.extras = extras;
        openSocket(sid, xa, false);
    }

    /** Connects again, to the given host when the server moved the session, resuming it. */
    public void reconnect(String domain, String sid, String xa) throws ApiFlowException {
        if (domain != null) {
            url = "wss://" + domain + "/pconnect";
        }
        openSocket(sid, xa, true);
    }

    /** Opens the socket again after the server asked for it, as a new session. */
    public void restart(String sid, String xa) throws ApiFlowException {
        openSocket(sid, xa, false);
    }

    /** Opens a dropped socket again with the same settings. */
    public void resume() throws ApiFlowException {
        if (!open) {
            openSocket(null, null, true);
        }
    }

    /** Tells the server the session ends, then closes the socket. */
    public void logout() {
        if (socket != null) {
            Hashtable frame = new Hashtable();
            frame.put("o", "logout");
            socket.send(JsonParser2.toJsonString(frame));
        }
        close();
    }

    public void close() {
        open = false;
        if (timeoutListener != null) {
            timeoutListener.stop();
            timeoutListener = null;
        }
        if (socket != null) {
            socket.close(1000, null);
            socket = null;
        }
    }

    /** Gives the caller the current time. */
    public void send(TimeCallback request) {
        request.onTick(System.currentTimeMillis());
    }

    /**
     * A notify is done once written; any other request waits for its reply. A request the socket
     * cannot take is reported to the listener by its id.
     */
    public void sendPacket(PexRequest request) {
        boolean sent = socket != null && socket.send(JsonParser2.toJsonString(request.toSummary()));
        if (!sent) {
            listener.onFailure(request.getId());
            if (request.getListener() != null) {
                request.getListener().onFailure(request);
            }
            return;
        }
        if (request.isNotify() || request.isPersistentNotify()) {
            if (request.getListener() != null) {
                request.getListener().onSuccess(request);
            }
        } else {
            pending.put(request.getId(), request);
            if (timeoutListener == null) {
                timeoutListener = new PexTimeoutListener(this);
            }
            timeoutListener.add(request);
        }
    }

    /** Tells the server the round-trip time measured for a packet. */
    public void sendPing(String packetId, long nwLatency) {
        if (socket != null) {
            Hashtable frame = new Hashtable();
            frame.put("o", "ping");
            frame.put("i", packetId);
            frame.put("nl", String.valueOf(nwLatency));
            socket.send(JsonParser2.toJsonString(frame));
        }
    }

    public void openSocket(String sid, String xa, final boolean resuming) throws ApiFlowException {
        HttpUrl httpUrl = HttpUrl.parse(url.replaceFirst("^ws", "http"));
        if (httpUrl == null) {
            throw new ApiFlowException("Invalid WMS url " + url, 0);
        }
        HttpUrl.Builder query = httpUrl.newBuilder()
                .addQueryParameter("v", String.valueOf(protocolVersion))
                .addQueryParameter("passive", String.valueOf(passiveMode));
        if (shortCode != null) {
            query.addQueryParameter("service", shortCode.getCode());
        }
        if (oAuthUrl != null) {
            query.addQueryParameter("chid", oAuthUrl);
        }
        if (connectParams != null) {
            query.addQueryParameter("config", String.valueOf(connectParams.config));
        }
        if (sid != null) {
            query.addQueryParameter("sid", sid);
        }
        if (xa != null) {
            query.addQueryParameter("xa", xa);
        }
        if (connectionHandler != null && connectionHandler.getAuthParams() != null) {
            for (Map.Entry<String, String> entry : connectionHandler.getAuthParams().entrySet()) {
                query.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        if (extras != null) {
            Enumeration keys = extras.keys();
            while (keys.hasMoreElements()) {
                Object key = keys.nextElement();
                query.addQueryParameter(String.valueOf(key), String.valueOf(extras.get(key)));
            }
        }
        Request.Builder request = new Request.Builder().url(query.build());
        HashMap<String, String> headers = listener.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.header(entry.getKey(), entry.getValue());
            }
        }
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(0, TimeUnit.SECONDS)
                    .build();
        }
        if (socket != null) {
            socket.cancel();
        }
        listener.onClose();
        listener.onTimeout();
        socket = client.newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                open = true;
                listener.onConnected();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                Object parsed = JsonParser2.parseJsonValue(text);
                if (parsed instanceof ArrayList) {
                    for (Object frame : (ArrayList) parsed) {
                        if (frame instanceof Hashtable) {
                            dispatch((Hashtable) frame, resuming);
                        }
                    }
                } else if (parsed instanceof Hashtable) {
                    dispatch((Hashtable) parsed, resuming);
                }
            }

            /** The server closes the socket: the close is answered, so that onClosed reports the drop. */
            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                dropped(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Log.getStackTraceString(t);
                dropped(webSocket);
            }
        });
    }

    public void dropped(WebSocket webSocket) {
        if (webSocket != socket) {
            return;
        }
        open = false;
        listener.onRetry();
    }

    /**
     * A reply with a code ("c") is handed to its request as an envelope, and succeeds when the
     * code is 0 or 200; a reply without one succeeds. Other frames after a reconnect are updates.
     */
    public void dispatch(Hashtable frame, boolean resuming) {
        if (frame.containsKey("mtype")) {
            listener.onSession(frame);
            return;
        }
        Object id = frame.get("i");
        PexRequest request = id != null ? pending.remove(String.valueOf(id)) : null;
        if (request != null) {
            if (timeoutListener != null) {
                timeoutListener.remove(request);
            }
            PexRequestListener requestListener = request.getListener();
            if (requestListener != null) {
                if (frame.containsKey("c")) {
                    PexEnvelope envelope = new PexEnvelope(frame);
                    requestListener.onResponse(envelope);
                    if (envelope.code == 0 || envelope.code == 200) {
                        requestListener.onSuccess(request);
                    } else {
                        requestListener.onFailure(request);
                    }
                } else {
                    requestListener.onSuccess(request);
                }
            }
            return;
        }
        if (resuming || frame.containsKey("rc")) {
            listener.onUpdate(frame);
        } else {
            listener.onReply(frame);
        }
    }
}

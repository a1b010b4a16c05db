/*
 * Keeps one PexClient connection to a chat server, tracks its ConnectionState, and retries dropped
 * connections on a timer with growing delays. Callers set the ReportTaskBase callback (which must
 * supply a domain and path) and register per-chat-type listeners, then call connect, which creates
 * the client and installs a ConnectionListener as its event sink. The ConnectionListener updates
 * the shared fields (state, manuallyClosed, retryCount, reconnecting, sessionId, xaToken) and
 * turns each incoming packet into calls on the registered listeners, the contactsListener or the
 * eventListener, chosen by the packet's mtype and ctype. Public methods, the listener callbacks
 * and the reconnect timer thread all read and write these fields; only the timer itself and the
 * first creation of the client are guarded by a lock.
 */
package wms.client;

import android.content.Context;
import android.util.Log;

import app.chatapi.ChatRequests.ChatType;
import app.chatapi.MessageType;
import app.error.ApiFlowException;
import app.pex.PexCallback;
import app.pex.PexClient;
import app.pex.PexException;
import app.pex.PexRequest;
import app.pex.TimeCallback;
import app.reporting.BlankRequestCallbacks;
import app.reporting.DummyRequestCallbacks;
import app.reporting.EmptyRequestCallbacks;
import app.reporting.EventRecorder;
import app.reporting.IdleRequestCallbacks;
import app.reporting.NullRequestCallbacks;
import app.reporting.PassiveRequestCallbacks;
import app.reporting.QuietRequestCallbacks;
import app.reporting.ReportSender;
import app.reporting.ReportTaskBase;
import app.reporting.RequestCallbacks;
import app.reporting.SilentRequestCallbacks;
import app.reporting.StubRequestCallbacks;
import app.route.JsonParser2;
import requests.RequestData;
import app.route.ShortCode;
import app.session.ConnectParams;
import app.socket.ConnectionHandler;
import app.socket.SocketHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fields are public and mutable so other code in the program can read or set them directly; apart
 * from reconnectTimer (guarded by timerLock) and the lazy client creation (guarded by
 * connectLock), nothing here is synchronized, so the state flags are shared between caller
 * threads, the connection's callback thread and the Timer thread without ordering guarantees.
 */
public class WmsLibrary {
    public static final String LOG_TAG = "WMSLibrary";

    /**
     * Receives contact status, contact list and status-change packets in onSession; when it is
     * null those packets are read and then dropped, including the fallback to eventListener for
     * unknown contact statuses.
     */
    public ReportSender contactsListener;
    /**
     * Must be set before connect, which throws unless it returns a non-blank domain and path, and
     * before any connection events arrive, because onClose, onConnected, onReply, onUpdate and
     * getHeaders call it without a null check while other paths test it first.
     */
    public ReportTaskBase callback;
    /**
     * Fallback sink for packets that no specific branch of onSession handles, plus the mtype -17
     * log packets and unmatched contact statuses; a null value makes those packets disappear
     * silently.
     */
    public EventRecorder eventListener;

    /**
     * Created lazily by the first connect call and reused afterwards; every method that
     * dereferences it before connect (send, logout, resume, sendHandshake, sendPing) depends on
     * connect having run first.
     */
    public PexClient connection;

    /**
     * Moves DISCONNECTED to CONNECTING in connect, to CONNECTED when a session, reply or update
     * packet arrives, to RECONNECTED or DISCONNECTED in onRetry, and back to DISCONNECTED in
     * disconnect or when connect resets a RECONNECTED state; send and sendPacket accept work only
     * in CONNECTED.
     */
    public ConnectionState state = ConnectionState.DISCONNECTED;

    /**
     * True after disconnect, logout, resetState or an mtype -5 or -2 packet; while true onRetry
     * releases the socket handler and schedules no reconnect. connect and resume set it back to
     * false.
     */
    public boolean manuallyClosed = false;

    /**
     * Index into retryDelays for the next scheduled attempt; scheduleReconnect stops raising it at
     * 3, so the index stays within the four configured delays, and any successful connection event
     * resets it to 0.
     */
    public int retryCount = 0;
    /**
     * Set when onRetry starts the reconnect loop so that further onRetry calls while the loop runs
     * do not start a second one; cleared when a connect, reply or update event arrives or when
     * connect starts from DISCONNECTED or RECONNECTED.
     */
    public boolean reconnecting = false;
    /**
     * Filled from the "sid" field of the mtype 0 session packet and handed to later connect and
     * handshake calls; clearSession empties it together with xaToken.
     */
    public String sessionId = null;
    /**
     * Filled from the "xa" field of the same session packet, and overwritten with null when that
     * packet lacks the field.
     */
    public String xaToken = null;
    /**
     * Guards only the lazy creation of the client and the initial Timer in connect; the rest of
     * connect runs outside it.
     */
    public final Object connectLock = new Object();
    /**
     * Guards every assignment, scheduling and cancellation of reconnectTimer so the Timer thread
     * and callers do not create two timers or cancel a timer while it is being replaced.
     */
    public final Object timerLock = new Object();
    public Timer reconnectTimer;
    /**
     * Delays in milliseconds between reconnect attempts: the first retry waits 3000, the second
     * 5000, the third 15000, and every later one 30000, because retryCount is capped at 3.
     */
    public List<Long> retryDelays = Arrays.asList(3000L, 5000L, 15000L, 30000L);

    /**
     * Wall-clock start of the current connect or handshake; a non-zero value means the next
     * session, reply or update event should log the elapsed milliseconds once and then reset it to
     * 0, so each attempt is timed only by its first completion event.
     */
    public Long connectStartTime = 0L;
    /**
     * Set by mtype -11 and -25 packets; the next onRetry then skips the setRetry calls and leaves
     * state at DISCONNECTED instead of RECONNECTED, and clears the flag, so it affects exactly one
     * drop.
     */
    public boolean suppressReconnect = false;
    /**
     * Maps a chat type's numeric value to its registered callbacks; incoming packets find their
     * list with Integer.valueOf of the packet's "ctype" string, so a ctype that does not match any
     * registered numeric type reaches no listener.
     */
    public final HashMap<Integer, ArrayList<RequestCallbacks>> listeners = new HashMap<>();

    /**
     * Host set by an mtype -25 packet; when present it replaces the region-plus-domain host in the
     * connect URL and is passed to every reconnect handshake.
     */
    public String domainOverride = null;
    public boolean passiveMode = false;
    /**
     * Copied into the client only when connect first creates it, so a value set after that first
     * connect does not reach the existing client.
     */
    public int protocolVersion = 1;

    /**
     * RECONNECTED marks a connection dropped without a manual close and awaiting the retry loop;
     * connect treats it as DISCONNECTED after stopping that loop.
     */
    public enum ConnectionState {
        CONNECTING, DISCONNECTED, RECONNECTED, CONNECTED
    }

    public WmsLibrary() {

    }

    /**
     * resetState runs first so that manuallyClosed is already true and the timer is cancelled
     * before the socket closes; an onRetry raised by the close then releases the handler and does
     * not schedule a reconnect.
     */
    public void disconnect() {
        resetState();

        try {
            // Assigned inside the try before close, so state becomes DISCONNECTED even when
            // connection is still null and the close throws; that exception is swallowed.
            state = ConnectionState.DISCONNECTED;
            connection.close();
        }
        catch (Exception ex) {
            String err = Log.getStackTraceString(ex);
        }
    }

    /**
     * Rejects with code 101 unless state is CONNECTED; an open socket that has not yet received a
     * session, reply or update packet still counts as unavailable. Failures from connection.send
     * propagate to the caller, unlike sendPacket.
     */
    public void send(TimeCallback request) throws PexException, ApiFlowException {
        if (state != ConnectionState.CONNECTED) {
            throw new PexException(101, "No connection available");
        }
        connection.send(request);
    }

    /**
     * Always stops reconnection through resetState, but only asks the server to log out when state
     * is CONNECTED; state itself is left unchanged here, so it changes only when a later onRetry
     * arrives.
     */
    public void logout() {
        resetState();
        if (state == ConnectionState.CONNECTED) {
            try {
                connection.logout();
            }
            catch (Exception ex) {
                String err = Log.getStackTraceString(ex);
            }
        }
    }

    /**
     * Reflects the protocol-level state, not the socket: a socket can be open while this still
     * returns false until the first session, reply or update packet.
     */
    public boolean isConnected() {
        return state == ConnectionState.CONNECTED;
    }

    /**
     * Returns false both when no client exists yet and when the client's isOpen throws, so callers
     * cannot tell those cases from a closed socket.
     */
    public boolean isSocketOpen() {
        try {
            return connection != null ? connection.isOpen() : false;
        }
        catch (Exception ex) {

        }
        return false;
    }

    /**
     * Same CONNECTED guard and code 101 as send, but any exception thrown while sending is caught
     * and swallowed, so the caller gets no signal that the packet failed.
     */
    public void sendPacket(PexRequest request) throws PexException, ApiFlowException {
        if (state != ConnectionState.CONNECTED) {
            throw new PexException(101, "No connection available");
        }
        try {
            connection.sendPacket(request);
        }
        catch (Exception ex) {
            String err = Log.getStackTraceString(ex);
        }
    }

    public void setContactsListener(ReportSender listener) {
        this.contactsListener = listener;
    }

    /**
     * Each overload accepts a different callback interface but stores it into the same list under
     * type.getNumericType(), so dispatch in onSession treats all kinds alike; a null type or
     * listener is ignored without error.
     */
    public void addListener(ChatType type, SilentRequestCallbacks listener) {

        if (type == null || listener == null) {
            return;
        }
        ArrayList<RequestCallbacks> tmpLs;

        // A type seen before reuses its existing list, so listeners registered for one chat type
        // accumulate there in registration order, which is also the order onSession calls them.
        if (listeners.containsKey(type.getNumericType())) {
            tmpLs = listeners.get(type.getNumericType());
        } else {
            tmpLs = new ArrayList<>();
        }
        // contains uses equals, so registering the same listener twice for one type keeps a single
        // entry, while registering it under two types gives it an entry in each list.
        if (!tmpLs.contains(listener)) {
            tmpLs.add(listener);
            // The put is needed only for a newly created list; for an existing list it re-inserts
            // the same object.
            listeners.put(type.getNumericType(), tmpLs);
        }
    }

    /**
     * Same registration logic as the SilentRequestCallbacks overload, for EmptyRequestCallbacks.
     */
    public void addListener(ChatType type, EmptyRequestCallbacks listener) {

        if (type == null || listener == null) {
            return;
        }
        ArrayList<RequestCallbacks> tmpLs;

        if (listeners.containsKey(type.getNumericType())) {
            tmpLs = listeners.get(type.getNumericType());
        } else {
            tmpLs = new ArrayList<>();
        }
        if (!tmpLs.contains(listener)) {
            tmpLs.add(listener);
            listeners.put(type.getNumericType(), tmpLs);
        }
    }

    /**
     * Same registration logic as the other overloads, for QuietRequestCallbacks.
     */
    public void addListener(ChatType type, QuietRequestCallbacks listener) {

        if (type == null || listener == null) {
            return;
        }
        ArrayList<RequestCallbacks> tmpLs = null;

        if (listeners.containsKey(type.getNumericType())) {
            tmpLs = listeners.get(type.getNumericType());
        } else {
            tmpLs = new ArrayList<>();
        }
        if (tmpLs != null && !tmpLs.contains(listener)) {
            tmpLs.add(listener);
            listeners.put(type.getNumericType(), tmpLs);
        }
    }

    /**
     * Same registration logic, for IdleRequestCallbacks.
     */
    public void addListener(ChatType type, IdleRequestCallbacks listener) {

        if (type == null || listener == null) {
            return;
        }
        ArrayList<RequestCallbacks> tmpLs;

        if (listeners.containsKey(type.getNumericType())) {
            tmpLs = listeners.get(type.getNumericType());
        } else {
            tmpLs = new ArrayList<>();
        }
        if (!tmpLs.contains(listener)) {
            tmpLs.add(listener);
            listeners.put(type.getNumericType(), tmpLs);
        }
    }

    /**
     * Same registration logic, for StubRequestCallbacks.
     */
    public void addListener(ChatType type, StubRequestCallbacks listener) {

        if (type == null || listener == null) {
            return;
        }
        ArrayList<RequestCallbacks> tmpLs;

        if (listeners.containsKey(type.getNumericType())) {
            tmpLs = listeners.get(type.getNumericType());
        } else {
            tmpLs = new ArrayList<>();
        }
        if (!tmpLs.contains(listener)) {
            tmpLs.add(listener);
            listeners.put(type.getNumericType(), tmpLs);
        }
    }

    /**
     * Same registration logic, for BlankRequestCallbacks.
     */
    public void addListener(ChatType type, BlankRequestCallbacks listener) {

        if (type == null || listener == null) {
            return;
        }
        ArrayList<RequestCallbacks> tmpLs;

        if (listeners.containsKey(type.getNumericType())) {
            tmpLs = listeners.get(type.getNumericType());
        } else {
            tmpLs = new ArrayList<>();
        }
        if (!tmpLs.contains(listener)) {
            tmpLs.add(listener);
            listeners.put(type.getNumericType(), tmpLs);
        }
    }

    /**
     * Same registration logic, for NullRequestCallbacks.
     */
    public void addListener(ChatType type, NullRequestCallbacks listener) {

        if (type == null || listener == null) {
            return;
        }
        ArrayList<RequestCallbacks> tmpLs;

        if (listeners.containsKey(type.getNumericType())) {
            tmpLs = listeners.get(type.getNumericType());
        } else {
            tmpLs = new ArrayList<>();
        }
        if (!tmpLs.contains(listener)) {
            tmpLs.add(listener);
            listeners.put(type.getNumericType(), tmpLs);
        }
    }

    /**
     * Same registration logic, for DummyRequestCallbacks.
     */
    public void addListener(ChatType type, DummyRequestCallbacks listener) {

        if (type == null || listener == null) {
            return;
        }
        ArrayList<RequestCallbacks> tmpLs;

        if (listeners.containsKey(type.getNumericType())) {
            tmpLs = listeners.get(type.getNumericType());
        } else {
            tmpLs = new ArrayList<>();
        }
        if (!tmpLs.contains(listener)) {
            tmpLs.add(listener);
            listeners.put(type.getNumericType(), tmpLs);
        }
    }

    /**
     * Same registration logic, for PassiveRequestCallbacks.
     */
    public void addListener(ChatType type, PassiveRequestCallbacks listener) {

        if (type == null || listener == null) {
            return;
        }
        ArrayList<RequestCallbacks> tmpLs;

        if (listeners.containsKey(type.getNumericType())) {
            tmpLs = listeners.get(type.getNumericType());
        } else {
            tmpLs = new ArrayList<>();
        }
        if (!tmpLs.contains(listener)) {
            tmpLs.add(listener);
            listeners.put(type.getNumericType(), tmpLs);
        }
    }

    public void setCallback(ReportTaskBase callback) {
        this.callback = callback;
    }

    public void setEventListener(EventRecorder listener) {
        this.eventListener = listener;
    }

    /**
     * Acts only when a connection attempt has been made (state not DISCONNECTED); it clears
     * manuallyClosed first so that a drop after resuming can again start the reconnect loop in
     * onRetry. Errors, including a null connection, are swallowed.
     */
    public void resume() {
        try {
            if (state != ConnectionState.DISCONNECTED) {
                manuallyClosed = false;
                connection.resume();
            }
        } catch (Exception ex) {
            String err = Log.getStackTraceString(ex);
        }
    }

    public void setPassiveMode(boolean mode) {
        passiveMode = mode;
    }

    /**
     * Takes effect only if called before the first connect, because the value is copied into the
     * client only when the client is created.
     */
    public void setProtocolVersion(int version) {
        protocolVersion = version;
    }

    /**
     * Shared by disconnect and logout: marking the close as manual stops onRetry from scheduling,
     * cancelling the timer stops any attempt already queued, and zeroing retryCount makes the next
     * loop start again at the 3000 ms delay. state is deliberately left for the caller to set.
     */
    public void resetState() {
        manuallyClosed = true;
        clearReconnectTimer();
        retryCount = 0;
    }

    /**
     * Runs on the reconnect Timer thread. Stamping connectStartTime first lets the next reply or
     * update event log how long the attempt took; the stored domain override, session id and token
     * are passed so the attempt reuses the last session values. Exceptions are swallowed so a
     * failed attempt does not kill the timer loop.
     */
    public final void sendHandshake() {
        try {
            connectStartTime = System.currentTimeMillis();
            connection.setPassiveMode(passiveMode);
            connection.reconnect(domainOverride, sessionId, xaToken);
        } catch (Exception ex) {
            String err = Log.getStackTraceString(ex);
        }
    }

    /**
     * Inner class so its callbacks can read and update the outer connection fields; connect
     * installs one instance as connection.listener when it creates the client.
     */
    public class ConnectionListener implements PexCallback {

        @Override
        public void onClose() {
            if (callback != null) {
                callback.setEndpoint("connect started onBeforeConnect--->");
            }
            callback.finish();
        }

        @Override
        public void onTimeout() {
            if (callback != null) {
                callback.setEndpoint("connect started onConnectStart--->");
            }
        }

        @Override
        public void onConnected() {
            reconnecting = false;
            clearReconnectTimer();
            retryCount = 0;

            callback.onStart();
            if (callback != null) {
                callback.setEndpoint("onOpen time --->" + (System.currentTimeMillis() - connectStartTime));
            }
        }

        @Override
        public void onRetry() {
            // Set first so the handler notification and any state checks below see the connection
            // as down; the branch below may then upgrade it to RECONNECTED.
            state = ConnectionState.DISCONNECTED;
            ConnectionHandler connectionHandler = connection.getConnectionHandler();
            // The instanceof test also rejects null, so the handler is notified only when it
            // really is a SocketHandler.
            if (connectionHandler != null && connectionHandler instanceof SocketHandler) {
                ((SocketHandler)connectionHandler).onDisconnect();
            }
            // When suppressReconnect is set, the whole branch is skipped: no setRetry call, and
            // state stays DISCONNECTED instead of RECONNECTED, which means connect will open a
            // fresh connection directly.
            if (callback != null && !suppressReconnect) {
                if (manuallyClosed) {
                    if (connectionHandler != null && connectionHandler instanceof SocketHandler) {
                        ((SocketHandler)connectionHandler).release();
                    }
                    callback.setRetry(true);
                } else {
                    callback.setRetry(false);
                    state = ConnectionState.RECONNECTED;
                }
            }
            // Cleared unconditionally so the suppression set by mtype -11 or -25 applies to this
            // single drop only.
            suppressReconnect = false;

            try {
                // All three checks are needed: reconnecting prevents a second timer loop,
                // manuallyClosed respects disconnect and logout, and the isOpen test skips
                // scheduling when the client already has a live socket.
                if(!reconnecting && !manuallyClosed && !connection.isOpen()) {
                    reconnecting = true;
                    scheduleReconnect();
                }
            }
            catch (Exception ex) {
                String err = Log.getStackTraceString(ex);
            }
        }

        @Override
        public void onFailure(String packetId) {
            if (callback != null) {
                callback.setEndpoint(packetId);
            }
        }

        @Override
        public void onReply(Hashtable resp) {
            try {
                Hashtable attrs = new Hashtable();
                try {
                    Hashtable msg = (Hashtable) resp.get("msg");
                    if (msg.containsKey("t")) {
                        String t = (String) msg.get("t");
                        if(t != null) {
                            attrs.put("t",t);
                        }
                    }
                } catch (Exception e ){
                    String err = Log.getStackTraceString(e);
                }

                // Logs the time since connect or handshake once, then zeroes the start so later
                // replies do not log again.
                if (connectStartTime != 0L) {
                    if (callback != null) {
                        callback.setEndpoint("onNetworkUp time --->"
                                + (System.currentTimeMillis() - connectStartTime));
                    }
                    connectStartTime = 0L;
                }
                state = ConnectionState.CONNECTED;
                reconnecting = false;
                clearReconnectTimer();
                retryCount = 0;
                // callback is dereferenced without a null check; if it is null the exception is
                // caught by the outer handler, but only after the state fields above have already
                // been updated.
                callback.setAttributes(attrs);
            } catch(Exception e) {
                String err = Log.getStackTraceString(e);
            }
        }

        @Override
        public void onUpdate(Hashtable resp) {
            try {
                Hashtable attrs = new Hashtable();
                try {
                    Hashtable msg = (Hashtable) resp.get("msg");
                    if (msg.containsKey("t")) {
                        String t = (String) msg.get("t");
                        if(t != null) {
                            attrs.put("t",t);
                        }
                    }
                } catch (Exception e ){
                    String err = Log.getStackTraceString(e);
                }

                if (connectStartTime != 0L) {
                    if (callback != null) {
                        callback.setEndpoint("onReconnect time --->"
                                + (System.currentTimeMillis() - connectStartTime));
                    }
                    connectStartTime = 0L;
                }
                state = ConnectionState.CONNECTED;
                reconnecting = false;
                clearReconnectTimer();
                retryCount = 0;
                callback.setExtras(attrs);
            }
            catch (Exception e) {
                String err = Log.getStackTraceString(e);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return callback.getHeaders();
        }

        @Override
        public void onSession(Hashtable resp) {

            try {
                int mType = Integer.valueOf(resp.get("mtype").toString());

                try {
                    if (callback != null) {
                        callback.getClass();
                    }
                } catch (Exception e) {
                    String err = Log.getStackTraceString(e);
                }
                // Logs the first mtype seen while a connect timing is pending; because
                // connectStartTime is reset below only for mtype 0, other packets keep logging
                // this line until a completion event clears it.
                if (connectStartTime != 0L && callback != null) {
                    callback.setEndpoint("onConnect first mtype --->" + mType);
                }
                // mtype 0 is the session packet: it sets CONNECTED and, only when callback is set,
                // stores the session id and token used in later reconnects and forwards the user
                // identity plus optional fields to callback.send.
                if (mType == 0) {
                    if (connectStartTime != 0L) {
                        if (callback != null) {
                            callback.setEndpoint("onConnect time --->"
                                    + (System.currentTimeMillis() - connectStartTime));
                        }
                        connectStartTime = 0L;
                    }
                    state = ConnectionState.CONNECTED;
                    Hashtable attrs = new Hashtable();

                    if (callback != null) {

                        Hashtable resp_conn = (Hashtable)resp.get("msg");
                        String uName = (String)resp_conn.get("uname");
                        String orgid = (String)resp_conn.get("orgid");
                        String rsid = (String)resp_conn.get("rsid");

                        String depr = (String) resp_conn.get("deprecated");
                        if (depr != null) {
                            attrs.put("deprecated", depr);
                        }

                        String nname = (String) resp_conn.get("nname");
                        if (nname != null) {
                            attrs.put("nname",nname);
                        }

                        // Overwritten with null when the field is absent, so a session packet
                        // without it discards any earlier token.
                        xaToken = (String) resp_conn.get("xa");

                        String emailId = (String) resp_conn.get("emailid");
                        if (emailId != null) {
                            attrs.put("emailid",emailId);
                        }

                        sessionId = (String) resp_conn.get("sid");
                        String t  = (String) resp_conn.get("t");
                        if(t != null) {
                            attrs.put("t",t);
                        }

                        String ttl = (String) resp_conn.get("ttl");
                        if (ttl != null) {
                            attrs.put("ttl",ttl);
                        }

                        // Receives the freshly stored sessionId and xaToken, so the callback sees
                        // the same values that later reconnect handshakes will use.
                        callback.send(uName, orgid,rsid, sessionId, xaToken, attrs);
                    }
                    return;
                }

                // These two mtypes are consumed with no effect, so they never reach eventListener.
                if (mType == -3 || mType == -4) {
                    return;
                }

                // Logs the packet's "msg" table as JSON on the callback and also counts it on
                // eventListener; a packet without "msg" does neither.
                if (mType == -17) {
                    if (callback != null) {
                        Hashtable msg = (Hashtable) resp.get("msg");
                        if (msg != null) {
                            String msgStr = JsonParser2.toJsonString(msg);
                            callback.setEndpoint("connect log | mType:" + mType + " | msgStr:" + msgStr);
                        }
                    }

                    if (eventListener != null) {
                        Hashtable msg = (Hashtable) resp.get("msg");
                        if (msg != null) {
                            eventListener.recordCount(mType, msg);
                        }
                    }
                    return;
                }

                // Only arms suppressReconnect; the effect appears in the next onRetry, which then
                // leaves state DISCONNECTED.
                if (mType == -11) {
                    suppressReconnect = true;
                    return;
                }

                // Join packets: optional fields go into attrs only when present, and the whole
                // table is delivered to the listeners registered for the packet's ctype. A missing
                // ctype makes Integer.valueOf throw, and a non-numeric persistannonusers makes
                // parseInt throw; either aborts the join with no listener called.
                if (mType == MessageType.WM_JOIN.getNumericType())
                {
                    Hashtable joinResp = (Hashtable) resp.get("msg");

                    String ctype = (String) joinResp.get("ctype");
                    String chatId = (String) joinResp.get("chid");
                    String customGroup = (String) joinResp.get("customgroup");
                    String title = (String) joinResp.get("title");
                    String history = (String) joinResp.get("history");
                    String pCount = (String) joinResp.get("pcount");
                    String bpi = (String) joinResp.get("blockpnsinterval");
                    ArrayList participants = (ArrayList)joinResp.get("users");
                    String persistAnnonUsers = (String) joinResp.get("persistannonusers");
                    String creator = (String) joinResp.get("creator");
                    String addInfo = (String) joinResp.get("addinfo");
                    Hashtable attrs = new Hashtable();
                    if (joinResp.containsKey("isfollower")) {
                        Boolean isfollower = (Boolean) joinResp.get("isfollower");
                        attrs.put("isfollower", isfollower);
                    }

                    if (joinResp.containsKey("parentchatid")) {
                        String parentchatid = (String) joinResp.get("parentchatid");
                        attrs.put("parentchatid", parentchatid);
                    }

                    if (joinResp.containsKey("threadmsguid")) {
                        String threadmsguid = (String) joinResp.get("threadmsguid");
                        attrs.put("threadmsguid", threadmsguid);
                    }

                    Object context = joinResp.get("context");
                    if (context != null) {
                        attrs.put("context", context);
                    }

                    if (customGroup != null) {
                        attrs.put("customgroup", customGroup);
                    }

                    if (persistAnnonUsers != null) {
                        attrs.put("persistannonusers", Integer.parseInt(persistAnnonUsers));
                    }

                    // Blank or whitespace-only creator values are left out, so listeners see the
                    // key only with real content; subscribercount below follows the same rule.
                    if (creator != null && !creator.trim().isEmpty()) {
                        attrs.put("creator", creator);
                    }
                    String subscriber_count = null;
                    if (joinResp.containsKey("subscribercount")) {
                        subscriber_count = (String) joinResp.get("subscribercount");
                    }
                    if (subscriber_count != null && !subscriber_count.trim().isEmpty()) {
                        attrs.put("subscribercount", subscriber_count);
                    }

                    // The loop variable shadows the outer callback field, so inside the loop
                    // callback means each registered listener, not the ReportTaskBase.
                    ArrayList<RequestCallbacks> joinCallbacks = listeners.get(Integer.valueOf(ctype));
                    if (joinCallbacks != null) {
                        for (RequestCallbacks callback : joinCallbacks) {
                            callback.reportBatch(chatId, title, history,
                                    participants, bpi, addInfo, pCount, attrs);
                        }
                    }
                    return;
                }

                // Top-level msg fields act as defaults; each item of an optional msglist then
                // overrides them. Variables and attrs are not reset between items, so an item
                // lacking a key inherits the previous item's value: with two items where only the
                // first has "title", both are reported with that title.
                if (mType == MessageType.WM_TXT_MSG.getNumericType()
                        || mType == MessageType.WM_NFY_ATTACH.getNumericType())
                {
                    // attachment notifications skip the per-item mtype and thread-start flags
                    boolean textMessage = mType == MessageType.WM_TXT_MSG.getNumericType();

                    Hashtable attrs = new Hashtable();
                    boolean nc = false;
                    Hashtable msg = (Hashtable) resp.get("msg");
                    String ctype = (String) msg.get("ctype");

                    if (msg.containsKey("nc")) {
                        // parseBoolean returns true only for "true" in any letter case; any other
                        // value, or a missing key, leaves nc false.
                        nc = Boolean.parseBoolean((String) msg.get("nc"));
                    }

                    String chatId = null;
                    if (msg.containsKey("chid")) {
                        chatId = (String) msg.get("chid");
                    }

                    if (msg.containsKey("ismoderated")) {
                        attrs.put("ismoderated", msg.get("ismoderated"));
                    }

                    String sender = null;
                    if (msg.containsKey("sender")) {
                        sender = (String) msg.get("sender");
                    }

                    String dname = null;
                    if (msg.containsKey("dname")) {
                        dname = (String) msg.get("dname");
                    }

                    String customGroup = null;
                    if (msg.containsKey("customgroup")) {
                        customGroup = (String) msg.get("customgroup");
                    }

                    String jsonMsg = null;
                    if (msg.containsKey("m")) {
                        jsonMsg = (String) msg.get("m");
                    }

                    String hash = null;
                    if (msg.containsKey("h")) {
                        hash = (String) msg.get("h");
                    }

                    String hashType = null;
                    if (msg.containsKey("ht")) {
                        hashType = (String) msg.get("ht");
                    }

                    String history = null;
                    if (msg.containsKey("history")) {
                        history = (String) msg.get("history");
                    }

                    String ts = null;
                    if (msg.containsKey("time")) {
                        // String.valueOf accepts the time whether it arrives as a number or a
                        // string.
                        ts = String.valueOf(msg.get("time"));
                    }

                    String mod = null;
                    if (msg.containsKey("mod")) {
                        mod = (String) msg.get("mod");
                    }

                    // The packet's own mtype may replace the routing mtype; dispatch at the end
                    // compares against this replaced value, so an item whose mtype is neither
                    // WM_TXT_MSG nor WM_NFY_ATTACH reaches no listener, and the replacement
                    // carries over to later items.
                    if (textMessage && msg.containsKey("mtype")) {
                        mType = Integer.valueOf((String) msg.get("mtype"));
                    }
                    if(msg.containsKey("reply_to")) {
                        attrs.put("reply_to",msg.get("reply_to"));
                    }
                    if(msg.containsKey("lmsgaddinfo")) {
                        attrs.put("lmsgaddinfo",msg.get("lmsgaddinfo"));
                    }
                    if(msg.containsKey("lmsgtime")) {
                        attrs.put("lmsgtime",msg.get("lmsgtime"));
                    }
                    if(msg.containsKey("lmsguid")) {
                        attrs.put("lmsguid",msg.get("lmsguid"));
                    }
                    if (hash != null){
                        attrs.put("h", hash);
                    }
                    if (hashType != null){
                        attrs.put("ht", hashType);
                    }

                    // The cast requires a real Boolean; a string value throws here, and the catch
                    // just leaves "unread" unset instead of aborting the message.
                    try {
                        if(msg.containsKey("includesenderinunread")) {
                            boolean includeUnread = (boolean) msg.get("includesenderinunread");
                            if(includeUnread) {
                                attrs.put("unread", true);
                            }
                        }
                    } catch(Exception e) {
                        String error = Log.getStackTraceString(e);
                    }

                    if (msg.containsKey("title")) {
                        String title = (String) msg.get("title");
                        attrs.put("title", title);
                    }

                    String addInfo = null;
                    if(msg.containsKey("addinfo")) {
                        addInfo = (String) msg.get("addinfo");
                    }

                    // Thread fields for ctype "11": threadchatid replaces the chat id, the title
                    // is also stored as threadtitle, and pcount is converted to an Integer. One
                    // bad field aborts the rest of this block but not the message. A null ctype
                    // throws here and aborts the whole packet.
                    if(ctype.equals("11")) {
                        try {
                            if (msg.containsKey("threadchatid")) {
                                chatId = (String) msg.get("threadchatid");
                            }
                            if (msg.containsKey("channelData")) {
                                Object channelData = msg.get("channelData");
                                attrs.put("channelData", channelData);
                            }

                            if (msg.containsKey("isfirstthreadmessage")) {
                                Object isfirstthreadmessage = msg.get("isfirstthreadmessage");
                                attrs.put("isfirstthreadmessage", isfirstthreadmessage);
                            }

                            if (msg.containsKey("post_in_parent")) {
                                Object post_in_parent = msg.get("post_in_parent");
                                attrs.put("post_in_parent", post_in_parent);
                            }

                            if (msg.containsKey("parentchatid")) {
                                String parentchatid = (String) msg.get("parentchatid");
                                attrs.put("parentchatid", parentchatid);
                            }
                            if(msg.containsKey("parentmsguid")){
                                String parentmsguid = (String) msg.get("parentmsguid");
                                attrs.put("parentmsguid", parentmsguid);
                            }
                            if(msg.containsKey("parentmessagesenderid")){
                                String parentmsguid = (String) msg.get("parentmessagesenderid");
                                attrs.put("parentmessagesenderid", parentmsguid);
                            }
                            if (msg.containsKey("title")) {
                                String threadTitle = (String) msg.get("title");
                                attrs.put("threadtitle", threadTitle);
                            }
                            if (msg.containsKey("pcount")){
                                int threadParticipantCount=Integer.valueOf((String)msg.get("pcount"));
                                attrs.put("pcount", threadParticipantCount);
                            }
                        } catch (Exception e) {
                            String error = Log.getStackTraceString(e);
                        }
                    }

                    if (msg.containsKey("temp_info")) {
                        Object temp_info = msg.get("temp_info");
                        attrs.put("temp_info", temp_info);
                    }

                    if (msg.containsKey("schMsgInfo")) {
                        Object schMsgInfo = msg.get("schMsgInfo");
                        attrs.put("schMsgInfo", schMsgInfo);
                    }

                    // The three language keys are grouped into one "translations" table, added
                    // only when at least one key is present.
                    try {
                        Hashtable translations = new Hashtable();
                        if (msg.containsKey("language_detection_version")) {
                            translations.put("language_detection_version", msg.get("language_detection_version"));
                        }
                        if (msg.containsKey("detected_language")) {
                            translations.put("detected_language", msg.get("detected_language"));
                        }
                        if (msg.containsKey("translation")) {
                            translations.put("translation", msg.get("translation"));
                        }
                        if (!translations.isEmpty()) {
                            attrs.put("translations", translations);
                        }
                    } catch (Exception e) {
                        String error = Log.getStackTraceString(e);
                    }

                    // Without msglist the packet itself becomes the only item, so one loop serves
                    // both shapes; in that case the item lookups simply repeat the top-level
                    // values.
                    ArrayList messages = new ArrayList();
                    if(msg.containsKey("msglist")) {
                        messages = (ArrayList) msg.get("msglist");
                    } else {
                        messages.add(msg);
                    }
                    Iterator it = messages.iterator();
                    while(it.hasNext()) {
                        Hashtable item = (Hashtable) it.next();
                        if(item.containsKey("chid")) {
                            chatId = (String) item.get("chid");
                        }
                        if (item.containsKey("ismoderated")) {
                            attrs.put("ismoderated", item.get("ismoderated"));
                        }
                        if (item.containsKey("sender")) {
                            sender = (String) item.get("sender");
                        }
                        if (item.containsKey("dname")) {
                            dname = (String) item.get("dname");
                        }
                        if (item.containsKey("customgroup")) {
                            customGroup = (String) item.get("customgroup");
                        }
                        if (item.containsKey("title")) {
                            attrs.put("title", (String) item.get("title"));
                        }

                        Object msgObj = item.get("msg");
                        Object json = item.get("meta");
                        try {
                            if (item.containsKey("includesenderinunread")) {
                                boolean includeUnread = (boolean) item.get("includesenderinunread");
                                if (includeUnread) {
                                    attrs.put("unread", true);
                                }
                            }
                        } catch (Exception e) {
                            String error = Log.getStackTraceString(e);
                        }

                        // Message ids come only from the item, not from top-level defaults, so
                        // each item carries its own ids.
                        String msgID = (String) item.get("msgid");

                        String msgUID = (String) item.get("msguid");
                        // "version" takes precedence over "revision"; either must be an Integer,
                        // otherwise the catch leaves -1, which means no revision key is added
                        // below.
                        int revision = -1;
                        try {
                            if(item.containsKey("version")) {
                                revision = (Integer)item.get("version");
                            } else if(item.containsKey("revision")) {
                                revision = (Integer)item.get("revision");
                            }
                        } catch(Exception e) {
                            String error = Log.getStackTraceString(e);
                        }

                        if(ctype.equals("11")) {
                            try {
                                if (item.containsKey("threadchatid")) {
                                    chatId = (String) item.get("threadchatid");
                                }
                                if (item.containsKey("channelData")) {
                                    Object channelData = item.get("channelData");
                                    attrs.put("channelData", channelData);
                                }

                                if (textMessage) {
                                    if (item.containsKey("isfirstthreadmessage")) {
                                        attrs.put("isfirstthreadmessage", item.get("isfirstthreadmessage"));
                                    }
                                    if (item.containsKey("post_in_parent")) {
                                        attrs.put("post_in_parent", item.get("post_in_parent"));
                                    }
                                }

                                if (item.containsKey("parentchatid")) {
                                    String parentchatid = (String) item.get("parentchatid");
                                    attrs.put("parentchatid", parentchatid);
                                }
                                if(item.containsKey("parentmsguid")) {
                                    String parentmsguid = (String) item.get("parentmsguid");
                                    attrs.put("parentmsguid", parentmsguid);
                                }
                                if(item.containsKey("parentmessagesenderid")){
                                    String parentmsguid = (String) item.get("parentmessagesenderid");
                                    attrs.put("parentmessagesenderid", parentmsguid);
                                }
                                if (item.containsKey("title")) {
                                    String threadTitle = (String) item.get("title");
                                    attrs.put("threadtitle", threadTitle);
                                }
                                if (item.containsKey("pcount")){
                                    int threadParticipantCount =Integer.valueOf((String)item.get("pcount"));
                                    attrs.put("pcount", threadParticipantCount);
                                }
                            } catch (Exception e) {
                                String error = Log.getStackTraceString(e);
                            }
                        }

                        if (item.containsKey("m")) {
                            jsonMsg = (String) item.get("m");
                        }
                        if (item.containsKey("h")) {
                            hash = (String) item.get("h");
                        }
                        if (item.containsKey("ht")) {
                            hashType = (String) item.get("ht");
                        }
                        if (item.containsKey("history")) {
                            history = (String) item.get("history");
                        }
                        if (item.containsKey("time")) {
                            ts = String.valueOf(item.get("time"));
                        }
                        if (item.containsKey("mod")) {
                            mod = (String) item.get("mod");
                        }
                        if (textMessage && item.containsKey("mtype")) {
                            mType = Integer.valueOf((String) item.get("mtype"));
                        }

                        if (revision != -1) {
                            attrs.put("revision", revision);
                        }

                        if (customGroup != null) {
                            attrs.put("customgroup", customGroup);
                        }

                        if (item.containsKey("reply_to")) {
                            attrs.put("reply_to", item.get("reply_to"));
                        }
                        if (item.containsKey("lmsgaddinfo")) {
                            attrs.put("lmsgaddinfo", item.get("lmsgaddinfo"));
                        }
                        if (item.containsKey("lmsgtime")) {
                            attrs.put("lmsgtime", item.get("lmsgtime"));
                        }
                        if (item.containsKey("lmsguid")) {
                            attrs.put("lmsguid", item.get("lmsguid"));
                        }

                        if (item.containsKey("temp_info")) {
                            Object temp_info = item.get("temp_info");
                            attrs.put("temp_info", temp_info);
                        }

                        if (item.containsKey("schMsgInfo")) {
                            Object schMsgInfo = item.get("schMsgInfo");
                            attrs.put("schMsgInfo", schMsgInfo);
                        }

                        try {
                            Hashtable trans = new Hashtable();
                            if (item.containsKey("language_detection_version")) {
                                trans.put("language_detection_version", item.get("language_detection_version"));
                            }
                            if (item.containsKey("detected_language")) {
                                trans.put("detected_language", item.get("detected_language"));
                            }
                            if (item.containsKey("translation")) {
                                trans.put("translation", item.get("translation"));
                            }
                            if (!trans.isEmpty()) {
                                attrs.put("translations", trans);
                            }
                        } catch (Exception e) {
                            String error = Log.getStackTraceString(e);
                        }

                        if(item.containsKey("addinfo")) {
                            addInfo = (String) item.get("addinfo");
                        }
                        if (hash != null){
                            attrs.put("h", hash);
                        }
                        if (hashType != null){
                            attrs.put("ht", hashType);
                        }

                        // Listeners are looked up per item, so every item in msglist produces its
                        // own report call to each listener registered for the packet's ctype.
                        ArrayList<RequestCallbacks> currentCallbacks = listeners.get(Integer.valueOf(ctype));
                        if (currentCallbacks != null) {
                            if (mType == MessageType.WM_TXT_MSG.getNumericType()) {
                                for (RequestCallbacks callback : currentCallbacks) {
                                    callback.reportJson(chatId, sender, dname, history, msgObj,
                                            msgID, msgUID, ts, nc, addInfo, json, jsonMsg, attrs);
                                }
                            } else if (mType == MessageType.WM_NFY_ATTACH.getNumericType()) {
                                for (RequestCallbacks callback : currentCallbacks) {
                                    callback.reportFlag(chatId, sender, dname, msgObj,
                                            msgID, msgUID, history, mod, nc, ts, addInfo,
                                            json, jsonMsg,attrs);
                                }
                            }
                        }
                    }
                    return;
                }

                // status "1" goes to reportTransaction and "0" to reportCallback; any other status
                // reaches no listener. A missing status throws only when listeners exist, aborting
                // the packet.
                if (mType == MessageType.WM_NFY_USERSTATUS.getNumericType()) {
                    Hashtable statusResp = (Hashtable) resp.get("msg");

                    String chatId = (String)statusResp.get("chid");
                    String uName = (String)statusResp.get("uname");
                    String dName = (String)statusResp.get("dname");
                    String code = (String)statusResp.get("scode");
                    String msg = (String)statusResp.get("smsg");
                    String status = (String)statusResp.get("status");
                    String ctype = (String)statusResp.get("ctype");

                    ArrayList<RequestCallbacks> currentCallbacks = listeners.get(Integer.valueOf(ctype));
                    if (currentCallbacks != null) {
                        for (RequestCallbacks callback : currentCallbacks) {
                            if(status.equals("1")) {
                                callback.reportTransaction(chatId, uName, dName, new RequestData(code, msg));
                            } else if(status.equals("0")) {
                                callback.reportCallback(chatId, uName, dName, new RequestData(code, msg));
                            }
                        }
                    }
                    return;
                }

                // Member additions: opruser is optional and read only when it is a table. zuid is
                // read after uname, so when both exist zuid wins; for example uname "a" and zuid
                // "7" give "7", and only uname gives "a". Listeners receive reportItems.
                if (mType == MessageType.WM_NFY_MEMBERADD.getNumericType()) {
                    Hashtable memaddResp = (Hashtable)resp.get("msg");

                    String chatId = (String)memaddResp.get("chid");
                    String time = (String) memaddResp.get("time");
                    String pCount = (String) memaddResp.get("pcount");

                    Object opRuser_obj = memaddResp.get("opruser");
                    String opRuserZuid = "";
                    String opRuserUname = "";

                    if(opRuser_obj instanceof Hashtable) {
                        Hashtable opRuser = (Hashtable) opRuser_obj;
                        if (opRuser.containsKey("uname")) {
                            opRuserZuid = (String) opRuser.get("uname");
                        }
                        if (opRuser.containsKey("zuid")) {
                            opRuserZuid = (String) opRuser.get("zuid");
                        }
                        if (opRuser.containsKey("nname")) {
                            opRuserUname = (String) opRuser.get("nname");
                        }
                    }

                    ArrayList users = (ArrayList)memaddResp.get("users");
                    String ctype = (String) memaddResp.get("ctype");

                    // Thread chats of ctype "11" are reported under their thread chat id when the
                    // packet carries one.
                    if(ctype.equals("11") && memaddResp.containsKey("threadchatid")) {
                        chatId = (String) memaddResp.get("threadchatid");
                    }

                    Hashtable attributes = new Hashtable();
                    String subscriber_count = null;
                    if (memaddResp.containsKey("subscribercount")) {
                        subscriber_count = (String) memaddResp.get("subscribercount");
                    }
                    if (subscriber_count != null && !subscriber_count.trim().isEmpty()) {
                        attributes.put("subscribercount", subscriber_count);
                    }

                    ArrayList<RequestCallbacks> currentCallbacks = listeners.get(Integer.valueOf(ctype));
                    if (currentCallbacks != null) {
                        for (RequestCallbacks callback : currentCallbacks) {
                            callback.reportItems(chatId, opRuserZuid,opRuserUname,users, pCount, time, attributes);
                        }
                    }
                    return;
                }

                // Same parsing as member additions, including the zuid-over-uname rule and the
                // thread chat id substitution, but listeners receive reportList.
                if (mType == MessageType.WM_NFY_MEMBERDELETE.getNumericType()) {

                    Hashtable memaddResp = (Hashtable)resp.get("msg");

                    String chatId = (String)memaddResp.get("chid");
                    String time = (String) memaddResp.get("time");
                    String pCount = (String) memaddResp.get("pcount");

                    Object opRuser_obj = memaddResp.get("opruser");
                    String opRuserZuid = "";
                    String opRuserUname = "";

                    if(opRuser_obj instanceof Hashtable) {
                        Hashtable opRuser = (Hashtable) opRuser_obj;
                        if (opRuser.containsKey("uname")) {
                            opRuserZuid = (String) opRuser.get("uname");
                        }
                        if (opRuser.containsKey("zuid")) {
                            opRuserZuid = (String) opRuser.get("zuid");
                        }
                        if (opRuser.containsKey("nname")) {
                            opRuserUname = (String) opRuser.get("nname");
                        }
                    }

                    ArrayList users = (ArrayList)memaddResp.get("users");
                    String ctype = (String) memaddResp.get("ctype");

                    if(ctype.equals("11") && memaddResp.containsKey("threadchatid")) {
                        chatId = (String) memaddResp.get("threadchatid");
                    }

                    Hashtable attributes = new Hashtable();
                    String subscriber_count = null;
                    if (memaddResp.containsKey("subscribercount")) {
                        subscriber_count = (String) memaddResp.get("subscribercount");
                    }
                    if (subscriber_count != null && !subscriber_count.trim().isEmpty()) {
                        attributes.put("subscribercount", subscriber_count);
                    }

                    ArrayList<RequestCallbacks> currentCallbacks = listeners.get(Integer.valueOf(ctype));
                    if (currentCallbacks != null) {
                        for (RequestCallbacks callback : currentCallbacks) {
                            callback.reportList(chatId, opRuserZuid,opRuserUname,users, pCount, time, attributes);
                        }
                    }
                    return;
                }

                // Invitations pass only chat id, zuid and nname to reportSimple on the ctype's
                // listeners.
                if (mType == MessageType.WM_NFY_INVITE.getNumericType()) {
                    Hashtable inviteResp = (Hashtable)resp.get("msg");

                    String chatId = (String)inviteResp.get("chid");
                    String zuid = (String) inviteResp.get("zuid");
                    String nname = (String)inviteResp.get("nname");
                    String ctype = (String)inviteResp.get("ctype");

                    ArrayList<RequestCallbacks> currentCallbacks = listeners.get(Integer.valueOf(ctype));
                    if (currentCallbacks != null) {
                        for (RequestCallbacks callback : currentCallbacks) {
                            callback.reportSimple(chatId, zuid, nname);
                        }
                    }
                    return;
                }

                // Removals pass the same three fields to reportTag.
                if (mType == MessageType.WM_NFY_REMOVE.getNumericType()) {
                    Hashtable removeResp = (Hashtable)resp.get("msg");

                    String chatId = (String)removeResp.get("chid");
                    String zuid = (String)removeResp.get("zuid");
                    String nname = (String)removeResp.get("nname");
                    String ctype = (String)removeResp.get("ctype");

                    ArrayList<RequestCallbacks> currentCallbacks = listeners.get(Integer.valueOf(ctype));
                    if (currentCallbacks != null) {
                        for (RequestCallbacks callback : currentCallbacks) {
                            callback.reportTag(chatId, zuid, nname);
                        }
                    }
                    return;
                }

                // The info message nests a second "msg" table inside the packet's "msg"; optional
                // values go into attributes only when present, botlist only as an ArrayList and
                // pcount only when not blank. A missing inner msg or opruser throws and aborts the
                // packet.
                if (mType == MessageType.WM_NFY_INFOMSG.getNumericType()) {
                    Hashtable MsgResp = (Hashtable)resp.get("msg");

                    String chatId = (String)MsgResp.get("chid");
                    Hashtable msg  = (Hashtable) MsgResp.get("msg");

                    String mode = (String) msg.get("mode");
                    String title = (String) msg.get("title");
                    String access = (String) msg.get("access");
                    Hashtable opRuser = (Hashtable) msg.get("opruser");
                    Hashtable oprcontext = (Hashtable) msg.get("oprcontext");
                    Object lmsgtime = MsgResp.get("lmsgtime");
                    Hashtable attributes = new Hashtable();
                    Object botList = msg.get("botlist");
                    if (botList instanceof ArrayList) {
                        attributes.put("botlist", botList);
                    }
                    if (oprcontext != null) {
                        attributes.put("oprcontext", oprcontext);
                    }

                    if (lmsgtime != null) {
                        attributes.put("lmsgtime", lmsgtime);
                    }

                    Object lmsgUid = MsgResp.get("lmsguid");
                    if (lmsgUid != null) {
                        attributes.put("lmsguid", lmsgUid);
                    }
                    String pcount = (String) MsgResp.get("pcount");
                    if(pcount != null && !pcount.trim().isEmpty()) {
                        attributes.put("pcount", pcount);
                    }
                    String zuid = (String)opRuser.get("zuid");
                    String nname = (String)opRuser.get("nname");
                    String ctype = (String) MsgResp.get("ctype");

                    if(ctype.equals("11") && MsgResp.containsKey("threadchatid")) {
                        String threadChatid = (String) MsgResp.get("threadchatid");
                    }
                    String msgUid = (String) MsgResp.get("msguid");
                    String addInfo = (String) MsgResp.get("addinfo");
                    String time = (String) MsgResp.get("time");
                    Object users = msg.get("userslist");
                    String customGroup = (String) MsgResp.get("customgroup");
                    Object jsonMsg = null;

                    if((!(users instanceof Hashtable) || ((Hashtable)users).isEmpty()) && msg.containsKey("msg")) {
                        jsonMsg = msg.get("msg");
                    }

                    ArrayList<RequestCallbacks> currentCallbacks = listeners.get(Integer.valueOf(ctype));
                    if (currentCallbacks != null) {
                        for (RequestCallbacks callback : currentCallbacks) {
                            callback.getClass();
                        }
                    }
                    return;
                }

                // "oc" packs chat id, ctype and user id separated by colons; the limit of 4 keeps
                // any further colons in the fourth part, so "c1:2:u9:x:y" gives
                // ["c1","2","u9","x:y"]. Fewer than three parts throws and aborts the packet.
                if (mType == MessageType.WM_NFY_TYPING.getNumericType()) {
                    Hashtable orgResp = (Hashtable)resp.get("msg");
                    String oc = (String)orgResp.get("oc");
                    String[] context = oc.split(":", 4);

                    String chatId = context[0];
                    String ctype = context[1];
                    String userId = context[2];

                    ArrayList<RequestCallbacks> currentCallbacks = listeners.get(Integer.valueOf(ctype));
                    if (currentCallbacks != null) {
                        for (RequestCallbacks callback : currentCallbacks) {
                            callback.reportCustom(chatId, userId, orgResp);
                        }
                    }
                    return;
                }

                // Same "oc" parsing as the typing packet; listeners receive reportStatus with chat
                // id and user id.
                if (mType == MessageType.WM_NFY_IDLE.getNumericType()) {
                    Hashtable orgResp = (Hashtable)resp.get("msg");
                    String oc = (String)orgResp.get("oc");
                    String[] context = oc.split(":", 4);

                    String chatId = context[0];
                    String ctype = context[1];
                    String userId = context[2];

                    ArrayList<RequestCallbacks> currentCallbacks = listeners.get(Integer.valueOf(ctype));
                    if (currentCallbacks != null) {
                        for (RequestCallbacks callback : currentCallbacks) {
                            callback.reportStatus(chatId, userId);
                        }
                    }
                    return;
                }

                // Same "oc" parsing again; listeners receive reportError with chat id and user id.
                if (mType == MessageType.WM_NFY_TXTENTRD.getNumericType()) {
                    Hashtable orgResp = (Hashtable)resp.get("msg");
                    String oc = (String)orgResp.get("oc");
                    String[] context = oc.split(":", 4);

                    String chatId = context[0];
                    String ctype = context[1];
                    String userId = context[2];

                    ArrayList<RequestCallbacks> currentCallbacks = listeners.get(Integer.valueOf(ctype));
                    if (currentCallbacks != null) {
                        for (RequestCallbacks callback : currentCallbacks) {
                            callback.reportError(chatId, userId);
                        }
                    }
                    return;
                }

                // Same "oc" parsing, with the third part used as the user name; the new title
                // comes from the nested "msg" table and the time from the outer one, and listeners
                // also get the raw table.
                if (mType == MessageType.WM_NFY_TITLECHANGE.getNumericType()) {
                    Hashtable titleResp = (Hashtable)resp.get("msg");
                    String oc = (String)titleResp.get("oc");
                    String[] context = oc.split(":", 4);

                    String chatId = context[0];
                    String ctype = context[1];
                    String uName = context[2];

                    Hashtable msg = (Hashtable)titleResp.get("msg");
                    String title = (String)msg.get("title");
                    String time = (String)titleResp.get("time");

                    ArrayList<RequestCallbacks> currentCallbacks = listeners.get(Integer.valueOf(ctype));
                    if (currentCallbacks != null) {
                        for (RequestCallbacks callback : currentCallbacks) {
                            callback.reportEvent(chatId, uName, title, time, titleResp);
                        }
                    }
                    return;
                }

                // Known status strings map to the five contactsListener log methods; other
                // statuses go to eventListener, but only when contactsListener is set. A missing
                // status throws and aborts, also only when contactsListener is set.
                if (mType == MessageType.WM_CONTACTS_MSG.getNumericType()) {
                    Hashtable contactResp = (Hashtable)resp.get("msg");

                    String statusStr = (String)contactResp.get("status");
                    String uid = (String) contactResp.get("zuid");
                    String uName = (String) contactResp.get("uname");
                    String email = (String) contactResp.get("email");
                    String dName = (String) contactResp.get("dname");
                    String st = (String) contactResp.get("st");
                    String code = (String) contactResp.get("scode");
                    String msg = (String) contactResp.get("smsg");

                    if(contactsListener != null) {
                        if (statusStr.equals("-1")) {
                            contactsListener.logWarning(uid, uName, dName, email, st, code, msg);
                        } else if (statusStr.equals("10")) {
                            contactsListener.logStart(uid, uName, dName, email, st, code, msg);
                        } else if (statusStr.equals("-4")) {
                            contactsListener.logError(uid, uName, dName, email, st, code, msg);
                        } else if (statusStr.equals("-3")) {
                            contactsListener.logEnd(uid, uName, dName, email, st, code, msg);
                        } else if (statusStr.equals("-5")) {
                            contactsListener.logInfo(uid, uName, dName, email, st, code, msg);
                        } else {
                            if (eventListener != null) {
                                eventListener.recordCount(mType, contactResp);
                            }
                        }
                    }
                    return;
                }

                // The whole message table goes to contactsListener.logTags, or nowhere when it is
                // null.
                if (mType == MessageType.WM_STATUS_CHANGE.getNumericType()) {
                    Hashtable contactResp = (Hashtable)resp.get("msg");
                    if(contactsListener != null) {
                        contactsListener.logTags(contactResp);
                    }
                    return;
                }

                // The raw message object, of any type, goes to eventListener.recordSimple.
                if (mType == MessageType.WM_CUSTOM_MSG.getNumericType()) {
                    Object custom_msg = resp.get("msg");
                    if (eventListener != null) {
                        eventListener.recordSimple(custom_msg);
                    }
                    return;
                }

                if (mType == MessageType.WM_CROSSPRD_MSG.getNumericType()) {
                    String prd = (String)resp.get("prd");
                    Object cross_msg = resp.get("msg");

                    if (eventListener != null) {
                        eventListener.getClass();
                    }
                    return;
                }

                if (mType == MessageType.WM_PRODUCT_MSG.getNumericType()) {
                    Hashtable productMsg = (Hashtable) resp.get("msg");
                    String productType = (String) resp.get("prd");
                    Object message = productMsg.get("MSG");
                    String url = (String) productMsg.get("URL");
                    String urlString = (String) productMsg.get("URLSTRING");
                    String category = (String) productMsg.get("CATEGORY");
                    String sender = (String) productMsg.get("SENDER");
                    Object attachments = productMsg.get("ATTACHMENTS");
                    String params = (String) productMsg.get("PARAMS");
                    String id = (String) productMsg.get("ID");
                    String dName = (String) productMsg.get("DNAME");
                    String orgs = (String) productMsg.get("ORGS");
                    String groups = (String) productMsg.get("GROUPS");

                    if (eventListener != null) {
                        eventListener.getClass();
                    }
                    return;
                }

                if (mType == MessageType.WM_ACS_MSG.getNumericType()) {
                    Hashtable acs_msg = (Hashtable) resp.get("msg");
                    String acsType = (String) acs_msg.get("type");
                    Object objdata = acs_msg.get("data");

                    if (eventListener != null) {
                        eventListener.getClass();
                    }
                    return;
                }

                // count comes from the optional "meta" table and is converted to a string, so both
                // numeric and string counts pass; updates go to logData with the count, details to
                // logMetrics without it.
                if (mType == MessageType.WM_CONTACTS_UPDATE.getNumericType() || mType == MessageType.WM_CONTACTS_DETAILS.getNumericType()) {
                    Hashtable contactList = (Hashtable) resp.get("msg");
                    Hashtable meta = null;
                    String count = null;

                    if (resp.containsKey("meta")) {
                        meta = (Hashtable) resp.get("meta");
                        if (meta.containsKey("count")) {
                            count = String.valueOf(meta.get("count"));
                        }
                    }
                    if(contactsListener != null) {
                        if (mType == MessageType.WM_CONTACTS_UPDATE.getNumericType()) {
                            contactsListener.logData(contactList, count);
                        } else {
                            contactsListener.logMetrics(contactList);
                        }
                    }
                    return;
                }

                // Restarts the client with null arguments only when its socket is closed; an
                // ApiFlowException from the restart is caught here so the packet is still consumed
                // normally.
                if (mType == -1) {
                    boolean stat = connection.isOpen();
                    if (!stat) {
                        try {
                            connection.restart(null, null);
                        } catch(ApiFlowException e) {
                            String error = Log.getStackTraceString(e);
                        }
                    }
                    return;
                }

                // Switches to a new host: it stores the domain for the next connect and handshake,
                // suppresses retry marking for the next drop, and drops the old session id and
                // token so they are not sent to that host. A packet without "domain" changes
                // nothing.
                if (mType == -25) {
                    if (resp.containsKey("domain")) {
                        domainOverride = (String) resp.get("domain");
                        suppressReconnect = true;
                        clearSession();
                    }
                    return;
                }

                if (mType >= 250 && mType <=253) {
                    if (eventListener != null) {
                        eventListener.getClass();
                    }
                    return;
                }
                // These two mtypes stop automatic reconnection like a manual close, but there is
                // no return, so the packet still falls through to eventListener below.
                if (mType == (-5) || mType == (-2)) {
                    manuallyClosed = true;
                    clearReconnectTimer();
                    retryCount = 0;
                }

                // Fallback for every mtype without its own branch; the raw "msg" object, possibly
                // null, is passed on with its mtype.
                Object msg = resp.get("msg");
                if (eventListener != null) {
                    eventListener.recordCount(mType, msg);
                }
            } catch (Exception e) {
                String err = Log.getStackTraceString(e);
            }
        }

        /**
         * Replaces any pending timer with a new one whose task runs sendHandshake, raises
         * retryCount up to 3 and reschedules itself while state is not CONNECTED. Delays trace as
         * 3000, 5000, 15000, 30000, 30000 ms. The loop ends when a connect, reply or update event
         * cancels the timer, or when a disconnect or logout does.
         */
        public void scheduleReconnect() {
            // Called before taking timerLock, but since Java monitors are reentrant,
            // clearReconnectTimer could equally run inside it; either way the old timer is gone
            // before the new one is assigned.
            clearReconnectTimer();
            synchronized (timerLock) {
                try {
                    reconnectTimer = new Timer();
                    reconnectTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            sendHandshake();
                            if (retryCount < 3) {
                                retryCount++;
                            }
                            if (state != ConnectionState.CONNECTED) {
                                // When this runs on the timer thread, the recursive call cancels
                                // the current Timer and creates a fresh one; the running task
                                // still completes, because Timer.cancel does not interrupt a task
                                // already executing.
                                scheduleReconnect();
                            }
                        }
                    }, retryDelays.get(retryCount));
                } catch (IllegalStateException ise) {
                    // Timer.schedule throws IllegalStateException when the timer was cancelled in
                    // between; the attempt is then skipped, and no retry is scheduled by this
                    // call.
                    String err = Log.getStackTraceString(ise);
                }
            }
        }
    }

    /**
     * A cancelled java.util.Timer cannot accept new tasks, so the field is set to null;
     * scheduleReconnect and connect then create a new Timer instead of reusing the dead one. purge
     * drops the cancelled tasks from the timer's queue.
     */
    public final void clearReconnectTimer() {
        synchronized (timerLock) {
            if (reconnectTimer != null) {
                reconnectTimer.cancel();
                reconnectTimer.purge();
                reconnectTimer = null;
            }
        }
    }

    /**
     * Besides the fields, clears the "sid" and "xa" JVM system properties, which affects any other
     * code in the same process that reads those properties.
     */
    public void clearSession() {
        this.sessionId = null;
        this.xaToken = null;
        System.clearProperty("sid");
        System.clearProperty("xa");
    }

    /**
     * The first call creates the client and its listener and an idle Timer; later calls reuse
     * them. The method returns at once when the socket is already open, validates the callback's
     * domain and path, and opens a socket only from DISCONNECTED, so calls made while CONNECTING
     * or CONNECTED do nothing after validation.
     */
    public void connect(Context context, ConnectionHandler pexConnection, String oAuthUrl,
                        ShortCode shortCode, ConnectParams connectParams, boolean isFirstTime, Hashtable extras)
            throws ApiFlowException {
        synchronized (connectLock) {

            if (connection == null) {
                connection = new PexClient();
                ConnectionListener listener = new ConnectionListener();
                connection.listener = listener;
                connection.setProtocolVersion(protocolVersion);
            }
            // Leaves an idle, non-null timer in place; clearReconnectTimer can cancel it later
            // like any scheduled one.
            synchronized (timerLock) {
                if (reconnectTimer == null) {
                    reconnectTimer = new Timer();
                }
            }
        }
        if(isSocketOpen()) {
            return;
        }

        // A close requested while an attempt is still in progress is undone here, so the attempt
        // can recover through onRetry if it drops.
        if ((state == ConnectionState.CONNECTING) && (manuallyClosed == true)){
            manuallyClosed = false;
        }

        // A connection waiting in the retry loop is taken over by this explicit connect: the loop
        // is stopped and backoff reset, and state drops to DISCONNECTED so the open branch below
        // runs.
        if(state == ConnectionState.RECONNECTED) {
            reconnecting = false;
            clearReconnectTimer();
            retryCount = 0;
            state = ConnectionState.DISCONNECTED;
        }

        if(callback == null || callback.getDomain() == null || callback.getDomain().trim().length() == 0
                || callback.getPath() == null || callback.getPath().trim().length() == 0) {
            // Error code 0 marks missing configuration; this check runs after the state
            // adjustments above, so those adjustments have already happened when it throws.
            throw new ApiFlowException("Domain and SubDomain should be given",0);
        }

        if(state == ConnectionState.DISCONNECTED) {
            state = ConnectionState.CONNECTING;
            reconnecting = false;
            manuallyClosed = false;
            String currentDom = callback.getDomain();
            String tenantURL = "";

            String region = callback.getPath();

            tenantURL = "wss" + "://" + region + "." + currentDom;

            if(domainOverride != null){
                tenantURL = "wss" + "://" + domainOverride;
            }
            connection.setTimeout(60);
            try {
                connectStartTime = System.currentTimeMillis();
                // callback.finish is called before the new attempt starts, as onClose does after a
                // close.
                callback.finish();
                if (callback != null) {
                    callback.setEndpoint("connect started --->");
                }
                connection.setPassiveMode(this.passiveMode);
                connection.connect(context, tenantURL + "/pconnect", oAuthUrl,shortCode,connectParams, pexConnection ,
                        isFirstTime, extras,sessionId, xaToken);
            }
            catch(ApiFlowException e) {
                throw e;
            }
            catch (Exception ex) {
                String err = Log.getStackTraceString(ex);
            }
        }
    }

    /**
     * Clears the stored list before removing the key, so any holder of that list object also sees
     * it empty.
     */
    public void removeListeners(ChatType type) {
        if (type != null && listeners.containsKey(type.getNumericType())) {
            ArrayList<RequestCallbacks> currentCallbacks = listeners.get(type.getNumericType());
            if (currentCallbacks != null) {
                currentCallbacks.clear();
            }
            listeners.remove(type.getNumericType());
        }
    }

    /**
     * Removal uses equals, so any object equal to a registered callback removes it; a list left
     * empty is removed from the map, so a later addListener starts a new list.
     */
    public void removeListener(ChatType type, Object callback) {
        if (type != null) {
            ArrayList<RequestCallbacks> currentCallbacks = null;
            if (listeners.containsKey(type.getNumericType())) {
                currentCallbacks =  listeners.get(type.getNumericType());
            }
            if (currentCallbacks != null) {
                currentCallbacks.remove(callback);
                if (currentCallbacks.isEmpty()) {
                    listeners.remove(type.getNumericType());
                }
            }
        }
    }

    /**
     * Unlike send, it does not check state; a null connection (connect never called) throws a
     * NullPointerException to the caller.
     */
    public void sendPing(String packetId, long nwLatency) {
        connection.sendPing(packetId, nwLatency);
    }
}

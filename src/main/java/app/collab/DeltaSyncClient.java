/*
 * Keeps a shared whiteboard document in step with a relay server. It sends local operations as
 * versioned deltas and applies deltas that arrive from other users. Local ops enter opsBuffer and
 * are queued in the transform handle; when nothing is in flight, sendOps sends them through a
 * scheduler/io/computation chain that retries with exponential backoff. Server replies and
 * messages pushed to the DeltaListener land in responseBuffer, where handleDeltaResponse moves the
 * shared version counter forward one step at a time, transforms remote ops against pending local
 * ones and rebases the undo/redo store. A version gap triggers fetchFrom, and each handled success
 * pushes an empty list into opsBuffer so ops queued meanwhile can go out.
 */
package app.collab;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.google.protobuf.TextFormat;
import com.zoho.collaboration.CollaborationProtos;
import com.zoho.collaboration.DeltaResponseProtos.DeltaResponse;
import com.zoho.collaboration.DeltaResponseProtos.ErrorResponse;
import com.zoho.common.RelationshipProtos;

import app.chatapi.ChatHandlerRegistry;
import app.chatapi.ChatRequests;
import app.chatapi.ChatSessionManager;

import app.pex.PexException;

import app.shape.selection.ServerUrls;

import app.transform.DeltaState;
import app.transform.DeleteAfter4ReleaseConverter;
import app.transform.RebasingTransform;
import app.transform.TransformHandle;
import app.transform.UndoRedoStore;
import app.transform.VersionCounter;

import app.whiteboard.Whiteboard;
import app.whiteboard.Whiteboard.UiListener;

import app.reporting.IdleRequestCallbacks;

import app.wms.network.WmsRequestClient;

import app.collab2.DeltaBatch;
import app.collab2.EventSource;
import app.collab2.Payload;
import app.collab2.SelectionPayload;
import app.collab2.StampedValue;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import logging.ErrorLogger;

import pipeline.buffer.EventSubject;

import app.error.ApiFlowException;

import com.googlecode.protobuf.format.JsonFormat;

import requests.RequestData;

/**
 * Extends SyncBase with 0 passed to its constructor; the overridden methods give callers of the
 * base type undo/redo, versioning and connection hooks.
 */
public class DeltaSyncClient extends SyncBase {

    public ChatSession session;
    public WmsRequestClient wmsClient;
    public VersionCounter versionCounter;
    public TransformHandle transformHandle;
    public EventSource eventBus = new EventSource();
    /**
     * Keyed by chat id, not by endpoint id, so the first endpoint seen for a chat id fixes the
     * color of that entry.
     */
    public HashMap<String, AvatarColor> avatarColors = new HashMap<>();
    public UserEndpoint userEndpoint;
    public String uniqueId;
    /**
     * Runs response handling, event delivery and queue work; the send chain hops to io and
     * computation and comes back here.
     */
    public Scheduler scheduler;
    public SessionHost sessionHost;
    /**
     * Shared by the transform handle and by undo/redo rebasing.
     */
    public DeleteAfter4ReleaseConverter rebaser;
    /**
     * Rebased by rebaseBatch against every applied remote batch.
     */
    public UndoRedoStore undoRedoStore = new UndoRedoStore();
    /**
     * Carries local op lists into the send gate; an empty list is also pushed after each handled
     * success to retry queued ops.
     */
    public EventSubject<List<CollaborationProtos.DocumentOperation>> opsBuffer = new EventSubject<>();
    /**
     * Send replies, fetched deltas and pushed messages all meet here and are handled one by one on
     * scheduler.
     */
    public EventSubject<DeltaResponse> responseBuffer = new EventSubject<>();
    /**
     * One-element array used as a mutable flag: isReadyToSend lets a send through only while it is
     * true and then clears it, and prepareSend sets it again once the queue is shifted. It starts
     * true so the first queued ops can go out.
     */
    public final boolean[] firstDeltaSent = {true};
    /**
     * Its id forms part of the chat key used for polling, rejoining and the reconnect check.
     */
    public DocumentMetadata sessionStatus;
    public Disposable disposable;
    private Disposable connectionDisposable;

    public DeltaSyncClient(
            ChatSession session,
            UserEndpoint ep,
            OkHttpClient network,
            VersionCounter versionCounter,
            Consumer<Payload> eventObserver,
            Scheduler scheduler,
            DeleteAfter4ReleaseConverter rebaser,
            SessionHost sessionHost,
            DocumentMetadata sessionStatus,
            @Nullable String wmsUrl
    ) throws PexException, ApiFlowException {
        super(0);
        this.session = session;
        this.sessionHost = sessionHost;
        this.uniqueId = session.getUniqueID();
        this.userEndpoint = ep;
        this.wmsClient = new WmsRequestClient(ep, sessionHost.getAuthTokenProvider(), network, wmsUrl);
        this.scheduler = scheduler;
        this.rebaser = rebaser;
        this.versionCounter = versionCounter;
        this.sessionStatus = sessionStatus;

        // Holds pending local ops, transforms incoming remote ops against them, and carries the
        // in-flight mark that isReadyToSend and prepareSend check and that handleDeltaResponse
        // clears.
        this.transformHandle = new RebasingTransform(rebaser);

        // Forward events to the observer on the given scheduler
        disposable = eventBus.asObservable()
                .cast(Payload.class)
                .observeOn(scheduler)
                .subscribe(eventObserver);

        // Set WMS URL
        String envUrl;
        // The choice rests only on whether the endpoint base URL contains "local".
        if (ep.getBaseUrl().contains("local")) {
            envUrl = "relay-dev.example";
        } else {
            envUrl = "relay.example";
        }
        // Sets a process-wide system property, so every client in the process sees the last value
        // written.
        System.setProperty("wmsserver", ServerUrls.wmsServer("wss://" + envUrl));

        // Register the message listener
        DeltaListener deltaListener = new DeltaListener();
        // The key, service code plus "_" plus the status id, is the same one rejoinChat and the
        // reconnect check use; pushed messages for it reach the DeltaListener.
        ChatHandlerRegistry.INSTANCE.setPollHandler(session.getWmsService().getCode() + "_" + sessionStatus.getId(), deltaListener);

        // On each connection event, checked on the main thread, reconnects by hand if the chat for
        // this key is no longer active.
        connectionDisposable = sessionHost.getConnectionEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> {
                    if (!ChatSessionManager.isChatActive(this.session.getWmsService().getCode() + "_" + sessionStatus.getId())) {
                        sessionHost.manualReconnect();
                    }
                });

        // Each op list is enqueued first and then passes only if the send gate opens, so ops that
        // arrive while a delta is in flight wait in the queue until the next success pushes to the
        // buffer.
        opsBuffer
                .filter(this::sendIfNotEmpty)
                .filter(this::isReadyToSend)
                .subscribe(this::sendOps);


        // Errors are logged, and the empty action and empty consumer ignore completion and
        // subscription.
        responseBuffer
                .observeOn(scheduler)
                .subscribe(this::handleDeltaResponse,
                        DeltaSyncClient::logError,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());
    }

    public static void logError(Throwable e1) {
        ErrorLogger.log(e1);
    }

    /**
     * Lenient parse: any failure becomes an error response with UNKNOWN_DELTA_ERROR.
     * handleDeltaResponse then reports it as SEND_DELTA_FAILED, and the send chain does not fail.
     */
    public static DeltaResponse parseDeltaResponse(byte[] bytes) {
        try {
            return DeltaResponse.parseFrom(bytes);
        } catch (Exception e1) {
            DeltaResponse.Builder builder = DeltaResponse.newBuilder();
            builder.setError(ErrorResponse.newBuilder().setCode(ErrorResponse.ErrorCode.UNKNOWN_DELTA_ERROR));
            return builder.build();
        }
    }

    /**
     * Waits 2^num seconds, so attempts 1 to 6 give 2, 4, 8, 16, 32 and 64 seconds.
     */
    public static ObservableSource<Long> backoffTimer(Integer num) {
        return Observable.timer(((long) Math.pow(2.0d, (double) num.intValue())), TimeUnit.SECONDS);
    }

    /**
     * Logs a fixed message and ignores the details of the throwable; logFetchError logs the
     * throwable itself later in the same fetch chain.
     */
    public static void logFetchFailure(Throwable e1) {
        ErrorLogger.log("Fetch request failure due to network error");
    }

    // Splits the text into pieces of at most size characters
    public static List<String> splitIntoChunks(String text, int size) {
        // Capacity is ceiling(length/size): for "abcdefg" and size 3 it is 3, and the loop yields
        // "abc", "def" and "g". Size must be positive, because zero throws ArithmeticException
        // here; empty text gives an empty list.
        ArrayList<String> chunks = new ArrayList<>((text.length() + size - 1) / size);
        int end;
        for (int start = 0; start < text.length(); start = end) {
            int length = text.length();
            end = start + size;
            // Math.min clips the last piece at the end of the text.
            chunks.add(text.substring(start, Math.min(length, end)));
        }
        return chunks;
    }

    public static void logFetchError(Throwable e1) {
        ErrorLogger.log(e1);
    }

    /**
     * Zip combiner for retryWithBackoff: keeps the attempt number and drops the error.
     */
    public static Integer retryAttempt(Throwable error, Integer attempt) {
        return attempt;
    }

    /**
     * Pairs each error with attempt numbers 1 to 6 and delays the resubscription by backoffTimer.
     * Once the six numbers are used up the handler completes, which ends the send chain without
     * passing on an error.
     */
    public static ObservableSource<Long> retryWithBackoff(Observable<Throwable> errors) {
        return errors.zipWith(Observable.range(1, 6), DeltaSyncClient::retryAttempt).flatMap(DeltaSyncClient::backoffTimer);
    }

    /**
     * Strict parse used by fetchFrom: a bad payload throws and is logged, instead of being turned
     * into an error response.
     */
    public static DeltaResponse parseDeltaResponseStrict(byte[] bytes) throws Exception {
        return DeltaResponse.parseFrom(bytes);
    }

    public static void logSendFailure(Throwable e1) {
        ErrorLogger.log("Unable to send deltas because of : " + e1 + ". Will retry after rechecking last delta status.");
    }

    /**
     * Rewrites each component whose comma-separated fields start with the tokens 3 and 2 into a
     * 3,18,1 component. The new component is addressed by the part after "arr:" in the third
     * token, and all other components pass through unchanged. Each outer op is rebuilt with only
     * its document id and content op, and the delta keeps version, author and unique id.
     */
    public final CollaborationProtos.DocumentDelta.Builder rewriteDelta(CollaborationProtos.DocumentDelta.Builder builder) throws JsonFormat.ParseException {
        List<CollaborationProtos.DocumentOperation> outerOps = new ArrayList<>();
        for (CollaborationProtos.DocumentOperation outer : builder.getDocOpList()) {
            CollaborationProtos.DocumentOperation.Builder outerOp = CollaborationProtos.DocumentOperation.newBuilder();
            // comps is read by index while rewrittenComps, a copy in the same order, is edited, so
            // index i points at the same component in both lists.
            List<CollaborationProtos.DocumentContentOperation.Component> comps = new ArrayList<>(outer.getMutateDocument().getContentOp().getComponentList());
            ArrayList<CollaborationProtos.DocumentContentOperation.Component> rewrittenComps = new ArrayList<>(comps);
            for (int i = 0; i < comps.size(); i++) {
                CollaborationProtos.DocumentContentOperation.Component comp = comps.get(i);
                // Each nextToken call consumes a token, so the checks read the first, second and
                // third fields in that order.
                StringTokenizer tokenizer = new StringTokenizer(comp.getFields(), ",");
                if (tokenizer.hasMoreTokens() && tokenizer.nextToken().equals("3")) {
                    if (tokenizer.hasMoreTokens() && tokenizer.nextToken().equals("2")) {
                        // Removing at i and later inserting at i keeps the replacement in the
                        // original position.
                        rewrittenComps.remove(i);
                        CollaborationProtos.DocumentContentOperation.Component.Builder newComp = CollaborationProtos.DocumentContentOperation.Component.newBuilder();
                        newComp.setOpType(comp.getOpType());
                        // Example: fields "3,2,arr:abc" give the third token "arr:abc", which
                        // splits into "" and "abc", so the new fields are "3,18,1,arr:abc". A
                        // missing third token, or one without "arr:", throws here.
                        newComp.setFields("3,18,1,arr:" + tokenizer.nextToken().split("arr:")[1]);
                        CollaborationProtos.DocumentContentOperation.Component.Value value = comp.getValue();
                        if (comp.getOpType().equals(CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT)) {
                            RelationshipProtos.Relationship.Builder relationship = RelationshipProtos.Relationship.newBuilder();
                            // The insert value is parsed as JSON into a relationship and only its
                            // id is kept as the new value; invalid JSON throws
                            // JsonFormat.ParseException out of this method.
                            JsonFormat.merge(value.getValue(), relationship);
                            newComp.getValueBuilder().setValue(relationship.getId());
                        } else if (comp.getOpType().equals(CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE)) {
                            newComp.setValue(value);
                        } else if (comp.getOpType().equals(CollaborationProtos.DocumentContentOperation.Component.OperationType.REORDER)) {
                            // Reorders carry over only the ni field; other op types keep just
                            // their type and fields.
                            newComp.setNi(comp.getNi());
                        }
                        rewrittenComps.add(i, newComp.build());
                    }
                }
            }
            comps.clear();
            comps.addAll(rewrittenComps);
            CollaborationProtos.DocumentContentOperation.Builder contentOp = CollaborationProtos.DocumentContentOperation.newBuilder().addAllComponent(comps);
            outerOp.setMutateDocument(
                    CollaborationProtos.DocumentOperation.MutateDocument.newBuilder()
                            .setMDocId(outer.getMutateDocument().getMDocId())
                            .setContentOp(contentOp));
            outerOps.add(outerOp.build());
        }
        CollaborationProtos.DocumentDelta.Builder result = CollaborationProtos.DocumentDelta.newBuilder();
        result.setVersion(builder.getVersion());
        result.setAuthor(builder.getAuthor());
        return result.addAllDocOp(outerOps).setUniqueId(builder.getUniqueId());
    }

    /**
     * The unique id set here is what handleDeltaResponse and fetchAndCheck match to recognize this
     * client's own delta when it comes back from the server.
     */
    public final CollaborationProtos.DocumentDelta buildDelta(List<CollaborationProtos.DocumentOperation> outgoingOps, int wmsVersion) {
        CollaborationProtos.DocumentDelta.Builder builder = CollaborationProtos.DocumentDelta.newBuilder();
        builder.setAuthor(this.userEndpoint.getZuid());
        builder.setUniqueId(session.getUniqueID());
        builder.addAllDocOp(outgoingOps).setVersion(wmsVersion);
        builder.setDocumentId(session.getRid());
        return builder.build();
    }

    /**
     * Registers for the chat under the same service code plus status id key as the poll handler,
     * with an id built from the service code and the auth provider id; onConnect calls this on
     * every connection.
     */
    public final void rejoinChat() throws ApiFlowException, PexException {
        UiListener listener = Whiteboard.Companion.getLogger();
        if (listener != null) {
            listener.onLog(session.getChatID());
        }
        JoinChatListener joinChatListener = new JoinChatListener();
        ChatRequests.setChatUserName(
                session.getWmsService().getCode() + "_" + sessionStatus.getId(),
                session.getChatID(),
                session.getWmsService().getCode() + "_" + sessionHost.getAuthTokenProvider().getId(),
                joinChatListener);
    }

    /**
     * First filter of the send chain: queues non-empty lists and lets every list through, so the
     * empty list pushed after a handled success reaches the gate and can release ops queued
     * earlier.
     */
    public final boolean sendIfNotEmpty(List<CollaborationProtos.DocumentOperation> docOps) throws Exception {
        if (!docOps.isEmpty()) {
            this.transformHandle.enqueue(docOps);
        }
        return true;
    }

    /**
     * Send gate: opens only when the flag is set, the queue has ops and nothing is in flight. It
     * clears the flag so a second list cannot start another send before prepareSend runs; in every
     * other case the ops stay queued.
     */
    public final boolean isReadyToSend(List<CollaborationProtos.DocumentOperation> ops) throws Exception {
        if (this.firstDeltaSent[0] && !this.transformHandle.isEmpty() && !transformHandle.isInFlight()) {
            this.firstDeltaSent[0] = false;
            ErrorLogger.log("returning TRUE");
            return true;
        } else if (this.transformHandle.isInFlight()) {
            ErrorLogger.log("Some other delta is already in flight.");
            ErrorLogger.log("docOps added to messageQueue...dont worry.." + ops.toString());
            return false;
        } else {
            ErrorLogger.log("messageQueue is empty.... there is nothing to send");
            return false;
        }
    }

    /**
     * Starts a send directly, skipping the enqueue filter and the gate on opsBuffer.
     */
    public final void queueOps(List<CollaborationProtos.DocumentOperation> ops) throws Exception {
        sendOps(ops);
    }

    /**
     * Routes a send reply through responseBuffer so it is handled on scheduler like every other
     * response.
     */
    public final void emitResponse(DeltaResponse deltaResponse) throws Exception {
        responseBuffer.accept(deltaResponse);
    }

    /**
     * Runs on scheduler. When nothing is in flight, it shifts pending ops into the send queue,
     * sets the gate flag again and pairs that queue with the current version. Otherwise it pairs
     * an empty list with the version, which fetchAndCheck treats as a possible resend.
     */
    public final Pair prepareSend(List<CollaborationProtos.DocumentOperation> ops, Boolean retry) throws Exception {
        ErrorLogger.log("Sending delta to server. Should verify for resend : " + transformHandle.isInFlight() + ops.toString());
        if (!transformHandle.isInFlight()) {
            transformHandle.shiftQueue();
            this.firstDeltaSent[0] = true;
            ErrorLogger.log("MessageQueue is free, shifting and sending " + transformHandle.getQueue().size() + " deltas to server.");
            return new Pair<>(transformHandle.getQueue(), getVersion());
        }
        return new Pair<>(new ArrayList<>(), getVersion());
    }

    /**
     * Runs on io. A non-empty bundle passes straight on. An empty one means a delta was already in
     * flight, so it fetches the deltas applied since the bundle's version. If any of them carries
     * our unique id, the fetched response goes to responseBuffer and the chain stops; if not, the
     * bundle passes and the queued delta is sent again.
     */
    public final boolean fetchAndCheck(Pair checkBundle) throws Exception {
        if (((List) checkBundle.first).size() == 0) {
            WmsRequestClient wmsRequestClient = this.wmsClient;
            ChatSession session = this.session;

            String rid = session.getRid();
            String projectId = session.getProjectID();
            String chatId = session.getChatID();
            StringBuilder sb = new StringBuilder();
            sb.append(checkBundle.second);
            sb.append("");
            String version = sb.toString();
            String timestamp = "" + System.currentTimeMillis();
            ChatSession latestSession = this.session;

            byte[] fetchedBytes = wmsRequestClient.fetchWmsData(rid, projectId, chatId, version, "FETCH", "FETCH_APPLIED_DELTA", timestamp, latestSession.getDeltaURL(), latestSession.getWmsService());
            // Strict parse: a bad payload throws here, which leads to the send chain's logging and
            // backoff retry.
            DeltaResponse fetchedResponse = DeltaResponse.parseFrom(fetchedBytes);
            ErrorLogger.log("Fetch request made,  deltas from server = " + fetchedResponse);

            // Only a match on the session's unique id counts as arrival; the author id is not
            // checked.
            for (int i = 0; i < fetchedResponse.getSuccess().getDocumentDeltaCount(); i++) {
                if (this.session.getUniqueID().equals(fetchedResponse.getSuccess().getDocumentDelta(i).getUniqueId())) {
                    ErrorLogger.log("Looks like sent delta has indeed reached the server, at index " + i);
                    this.responseBuffer.accept(fetchedResponse);
                    return false;
                }
            }
            ErrorLogger.log("our delta has not reached the server .... so sending the same delta again ......");
        }
        return true;
    }

    /**
     * Runs on scheduler after the io step and reads the queue and version again, so what is sent
     * reflects the state at send time rather than the bundle, which may be empty.
     */
    public final Pair snapshotQueue(Pair checkBundle) throws Exception {
        return new Pair<>(transformHandle.getQueue(), getVersion());
    }

    /**
     * Runs on the computation scheduler; the apply request itself is made inside encodeDelta.
     */
    public final byte[] encodeSnapshot(Pair snapshot) throws Exception {
        return encodeDelta((List<CollaborationProtos.DocumentOperation>) snapshot.first, (Integer) snapshot.second);
    }

    /**
     * Makes the same FETCH_APPLIED_DELTA request as fetchAndCheck for the given version and
     * returns the raw bytes for the strict parser.
     */
    public final byte[] fetchDeltaBytes(Integer version) throws Exception {
        WmsRequestClient wmsRequestClient = this.wmsClient;
        ChatSession session = this.session;
        String rid = session.getRid();
        String projectId = session.getProjectID();
        String chatId = session.getChatID();
        String versionText = version.toString();
        String timestamp = "" + System.currentTimeMillis();
        ChatSession latestSession = this.session;
        return wmsRequestClient.fetchWmsData(rid, projectId, chatId, versionText, "FETCH", "FETCH_APPLIED_DELTA", timestamp, latestSession.getDeltaURL(), latestSession.getWmsService());
    }

    /**
     * Receives pushed events for this session's chat key: members leaving or joining, and messages
     * that carry deltas, fetch requests or shape selections. Each event becomes a SelectionPayload
     * on eventBus or a response on responseBuffer.
     */
    public class DeltaListener extends IdleRequestCallbacks {
        public DeltaListener() {
            super(0);
        }

        @Override
        public void reportCallback(String deltaProjectId, String deltaChatId, String endpointUniqueId, RequestData msg) {
            UiListener listener = Whiteboard.Companion.getLogger();
            if (listener != null) {
                listener.onLog("onMemberOut called. " + endpointUniqueId + " has closed the doc.");
                Whiteboard.Companion.getLogger().onLog(deltaProjectId + " " + deltaChatId);
            }
            // Ensures an entry exists before the lookup below, so get does not return null.
            if (!avatarColors.containsKey(deltaChatId)) {
                avatarColors.put(deltaChatId, new AvatarColor(endpointUniqueId));
            }
            int color = avatarColors.get(deltaChatId).getColor();
            SelectionPayload me = new SelectionPayload(null, null, endpointUniqueId, color, 2);
            eventBus.emit(me);
        }

        @Override
        public void reportTransaction(String deltaProjectId, String deltaChatId, String endpointUniqueId, RequestData msg) {
            UiListener listener = Whiteboard.Companion.getLogger();
            if (listener != null) {
                listener.onLog("onMemberIn called. " + endpointUniqueId + " has opened the doc.");
                Whiteboard.Companion.getLogger().onLog(deltaProjectId + " " + deltaChatId);
            }
            if (!avatarColors.containsKey(deltaChatId)) {
                avatarColors.put(deltaChatId, new AvatarColor(endpointUniqueId));
            }
            int color = avatarColors.get(deltaChatId).getColor();
            SelectionPayload me = new SelectionPayload(null, null, endpointUniqueId, color, 1);
            eventBus.emit(me);
        }

        @Override
        public void reportJson(String deltaProjectId, String deltaChatId, String endpointUniqueId, String target, Object msg, String category, String opCode, String label, Boolean flag, String info, Object extra, String detail, Hashtable msgTable) {
            UiListener listener = Whiteboard.Companion.getLogger();
            if (listener != null) {
                listener.onLog("onMessage");
                Whiteboard.Companion.getLogger().onLog("WMS onMessage called. Msg : " + msg);
            }
            // Creating the entry here is what keeps the color lookup in the selection branch below
            // from getting null.
            if (!avatarColors.containsKey(deltaChatId)) {
                avatarColors.put(deltaChatId, new AvatarColor(endpointUniqueId));
            }

            Hashtable msgContent = (msg instanceof Hashtable) ? (Hashtable) msg : null;

            if (msgContent != null) {
                if (msgContent.containsKey("delta") || msgContent.containsKey("delta_bytes")) {
                    String deltaBytes = "", deltaJson = "";
                    // Stays true if the text-format parse succeeds; it is set to false on failure
                    // and back to true only if the JSON fallback works.
                    boolean isParseSuccess = true;
                    if (msgContent.containsKey("delta_bytes")) {
                        deltaBytes = (String) (((Hashtable) msg).get("delta_bytes"));
                        UiListener logger = Whiteboard.Companion.getLogger();
                        if (logger != null) {
                            logger.onLog("Received Delta_Bytes : " + deltaBytes);
                        }
                    }
                    if (msgContent.containsKey("delta")) {
                        deltaJson = (String) (((Hashtable) msg).get("delta"));
                        UiListener logger = Whiteboard.Companion.getLogger();
                        if (logger != null) {
                            logger.onLog("Received Delta_Json : " + deltaJson);
                        }
                    }
                    DeltaResponse.Builder builder = DeltaResponse.newBuilder();
                    try {
                        // Without delta_bytes, throwing here skips the text-format path and goes
                        // straight to the JSON fallback.
                        if (!msgContent.containsKey("delta_bytes")) {
                            throw new TextFormat.ParseException("No delta bytes");
                        }
                        // delta_bytes holds protobuf text format, which is merged into the
                        // builder.
                        TextFormat.merge(deltaBytes, builder);
                    } catch (TextFormat.ParseException e) {
                        isParseSuccess = false;
                        try {
                            UiListener logger = Whiteboard.Companion.getLogger();
                            if (logger != null) {
                                logger.onLog("Bytes Parse Exception : " + e);
                            }
                            // Fallback: parse the delta field as JSON into the same builder.
                            JsonFormat.merge(deltaJson, builder);
                            isParseSuccess = true;
                        } catch (JsonFormat.ParseException jsonParseException) {
                            UiListener logger = Whiteboard.Companion.getLogger();
                            if (logger != null) {
                                logger.onLog("Json Parse Exception : " + jsonParseException);
                            }
                        }
                    }
                    // If both parses fail, the message is dropped.
                    if (isParseSuccess) {
                        responseBuffer.accept(builder.build());
                    }
                } else if (msgContent.containsKey("sub_module")) {
                    // Posted to the main looper, so requestFullSync runs on the main thread.
                    if (msgContent.get("sub_module").equals("fetch"))
                        new Handler(Looper.getMainLooper()).post(this::requestFullSync);
                    else if (msgContent.get("sub_module").equals("SHAPE_SELECTED") || msgContent.get("sub_module").equals("SHAPE_UNSELECTED")) {
                        int color = avatarColors.get(deltaChatId).getColor();
                        SelectionPayload me = new SelectionPayload(msgContent, deltaChatId, endpointUniqueId, color, 3);
                        eventBus.emit(me);
                    }
                }
            }

        }

        /**
         * Fetches the deltas applied after the current version and handles them through the usual
         * version checks.
         */
        public final void requestFullSync() {
            fetchFrom(versionCounter.version);
        }
    }

    /**
     * Send chain: prepareSend runs on scheduler, fetchAndCheck on io, snapshotQueue on scheduler,
     * and encodeSnapshot on computation makes the apply request. Errors are logged and retried
     * with backoff; each retry resubscribes from the start, so prepareSend and fetchAndCheck run
     * again. The reply bytes are parsed leniently and pushed to responseBuffer.
     */
    public final void sendOps(List<CollaborationProtos.DocumentOperation> docOps) {
        Observable.just(false)
                .observeOn(scheduler)
                .map(retry -> prepareSend(docOps, (Boolean) retry))
                .observeOn(Schedulers.io())
                .filter(this::fetchAndCheck)
                .observeOn(scheduler)
                .map(this::snapshotQueue)
                .observeOn(Schedulers.computation())
                .map(this::encodeSnapshot)
                .doOnError(DeltaSyncClient::logSendFailure)
                .retryWhen(DeltaSyncClient::retryWithBackoff)
                .map(DeltaSyncClient::parseDeltaResponse)
                .subscribe(this::emitResponse);
    }

    /**
     * Fetches applied deltas from version on io, parses them strictly and handles them on
     * scheduler; a failure is logged twice, once in doOnError and once in the subscriber, and is
     * not retried.
     */
    public final void fetchFrom(int version) {
        Observable.just((Integer) version)
                .observeOn(Schedulers.io())
                .map(this::fetchDeltaBytes)
                .map(DeltaSyncClient::parseDeltaResponseStrict)
                .doOnError(DeltaSyncClient::logFetchFailure)
                .observeOn(scheduler)
                .subscribe(this::handleDeltaResponse,
                        DeltaSyncClient::logFetchError,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());
    }

    /**
     * Runs on scheduler, called from responseBuffer and fetchFrom.
     */
    public final void handleDeltaResponse(DeltaResponse deltaResponse) throws Exception {
        switch (deltaResponse.getResponseStatusCase()) {
            case SUCCESS:
                DeltaBatch deltas = new DeltaBatch(session.getRid());
                for (int i = 0; i < deltaResponse.getSuccess().getDocumentDeltaCount(); i++) {
                    CollaborationProtos.DocumentDelta delta = deltaResponse.getSuccess().getDocumentDelta(i);
                    String deltaEndpointUniqueId = delta.getUniqueId();
                    int wmsVersion = delta.getVersion();
                    // Applies only the next version. With local version 5, delta 6 gives a gap of
                    // 1 and is applied; delta 8 gives a gap of 3 and triggers a fetch from 5;
                    // delta 5 or lower is ignored. The counter moves inside the loop, so deltas 6
                    // then 7 in one response are both applied.
                    int versionGap = wmsVersion - getVersion();
                    if (versionGap == 1) {
                        versionCounter.version = wmsVersion;
                        // Our own delta coming back clears the in-flight mark and emits a
                        // StampedValue of kind 2 with the new version; its ops are not added to
                        // the batch.
                        if (this.uniqueId.equals(deltaEndpointUniqueId)) {
                            this.transformHandle.clearInFlight();
                            eventBus.emit(new StampedValue(2, versionCounter.version));
                        } else {
                            // Remote ops are transformed against pending local ops and then
                            // swapped into a copy of the delta.
                            List<CollaborationProtos.DocumentOperation> ops = transformHandle
                                    .transformAgainst(delta.getDocOpList());
                            CollaborationProtos.DocumentDelta.Builder builder = delta.toBuilder();
                            builder.clearDocOp();
                            builder.addAllDocOp(ops);
                            deltas.add(builder.build());
                        }
                    } else if (versionGap > 1) {
                        // Can run once for each gapped delta in the same response.
                        fetchFrom(versionCounter.version);
                    } else {
                        ErrorLogger.log("ignoring the deltas as wms is sending delta which is less than or equal to our version");
                    }
                }

                // Undo/redo history is rebased before observers see the batch.
                if (!deltas.isEmpty()) {
                    rebaseBatch(deltas);
                    eventBus.emit(deltas);
                }
                // Trigger next cycle, if any
                this.opsBuffer.accept(new ArrayList<>());
                break;

            // Error replies include the ones parseDeltaResponse builds from unreadable bytes.
            case ERROR:
                UiListener logger = Whiteboard.Companion.getLogger();
                if (logger != null) {
                    logger.onError(Whiteboard.ErrorCode2.SEND_DELTA_FAILED);
                }
                break;
        }
    }

    @Override
    public void pushState(@NotNull DeltaState ds) throws JsonFormat.ParseException {
        // Records the state so undo and redo can step back through it.
        undoRedoStore.recordChange(ds);
    }

    /**
     * Emits a StampedValue of kind 1 with the base version before the apply request, then returns
     * the server's raw reply bytes.
     */
    public final byte[] encodeDelta(List<CollaborationProtos.DocumentOperation> outgoingOps, int wmsVersion) throws Exception {
        CollaborationProtos.DocumentDelta delta = buildDelta(outgoingOps, wmsVersion);
        ErrorLogger.log("Sending These deltas....... " + delta);
        eventBus.emit(new StampedValue(1, wmsVersion));
        ErrorLogger.log("sending......" + JsonFormat.printToString(delta));
        return wmsClient.applyDelta(delta, session.getRid(), session.getChatID(), session.getDeltaURL(), "1", "1", session.getProjectID());
    }

    @Override
    public void onConnect() throws PexException, ApiFlowException {
        // Rejoins the chat on every connection, so the registration is renewed after reconnects.
        rejoinChat();
    }

    @Override
    public TransformHandle disconnect() {
        sessionHost.disconnect();
        UiListener listener = Whiteboard.Companion.getLogger();
        if (listener != null) {
            listener.onLog("PEX connection disconnected");
        }
        disposable.dispose();
        connectionDisposable.dispose();
        return transformHandle;
    }

    /**
     * Rebases undo/redo against each delta in order. The try spans the whole loop, so an exception
     * prints its stack trace and skips the deltas that remain.
     */
    public final void rebaseBatch(Payload event) {
        if (event instanceof DeltaBatch) {
            AbstractCollection deltas = (DeltaBatch) event;
            try {
                for (CollaborationProtos.DocumentDelta delta : (AbstractCollection<CollaborationProtos.DocumentDelta>) deltas) {
                    undoRedoStore.rebaseAgainst(delta.getDocOpList(), rebaser);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public AvatarColor getOrCreateAvatar(String id) {
        AvatarColor avatar = new AvatarColor(id);
        if (avatarColors.containsKey(id)) {
            return avatarColors.get(id);
        }
        return avatar;
    }

    @Override
    public int getVersion() {
        return versionCounter.version;
    }

    @NotNull
    @Override
    public DeltaState undo() throws JsonFormat.ParseException {
        return undoRedoStore.undo();
    }

    @NotNull
    @Override
    public DeltaState redo() throws JsonFormat.ParseException {
        return undoRedoStore.redo();
    }

    @Override
    public boolean canRedo() {
        return !this.undoRedoStore.isRedoStackEmpty();
    }

    @Override
    public boolean canUndo() {
        return !this.undoRedoStore.isUndoStackEmpty();
    }

    @Override
    public void onStop() {
        sessionHost.disconnect();
    }

    @Override
    public void onOps(List<CollaborationProtos.DocumentOperation> transformedOps) {
        opsBuffer.accept(transformedOps);
    }

    @Override
    public void updateSession(@NotNull String rid, @NotNull VersionCounter versionCounter, @NotNull String uniqueId) {
        // copyWithSession builds the replacement session from the new rid and unique id.
        session = session.copyWithSession(rid, uniqueId);
        this.uniqueId = uniqueId;
        this.versionCounter = versionCounter;
    }
}

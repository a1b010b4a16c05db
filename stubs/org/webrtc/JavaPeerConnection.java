/*
 * Stand-in for the native WebRTC engine's peer connection, which cannot load on the JVM. The served
 * PeerConnection's Java half (observer, configuration, states) is kept; its native members are done here in
 * Java: offers and answers are SDP texts made from the connection's transceivers (one m-line each, with its
 * kind, direction and mid), the descriptions are kept as the signaling state allows, setting the local one
 * gathers per m-line what its configuration allows (a host candidate, a relay one on each TURN server), and once
 * both are set ICE and the connection go CHECKING then CONNECTED. A remote offer's m-line that sends gets a receiver
 * with a remote track of its kind, in the streams its msid names, told to the observer (onAddTrack; onTrack's
 * transceiver is native only: not told). Callbacks come on one signaling thread, as the engine's do. No media flows
 * and no socket is opened: the candidates' ports (and the host one's loopback address) are the stand-in's own. Its data
 * channels (JavaDataChannel) are one application m-line, open once it connects and close with it.
 */
package org.webrtc;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

class JavaPeerConnection extends PeerConnection {
    private static final ExecutorService SIGNALING = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "signaling_thread");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicInteger PORTS = new AtomicInteger(50000);
    private static final AtomicLong STREAMS = new AtomicLong(1);

    /** One m-line: its m= line, mid and direction, and the local track it sends (none for a remote offer's). */
    private static final class Transceiver {
        final String media;
        final String mid;
        String direction;
        final RtpSender sender;

        Transceiver(String media, String mid, String direction, RtpSender sender) {
            this.media = media;
            this.mid = mid;
            this.direction = direction;
            this.sender = sender;
        }
    }

    private final RTCConfiguration config;
    private final Observer observer;
    private final List<Transceiver> transceivers = new ArrayList<>();
    private final Map<String, MediaStream> remoteStreams = new HashMap<>();
    private final List<JavaDataChannel> channels = new ArrayList<>();
    private final long sessionId = System.nanoTime();
    private int version;
    private String ufrag = UUID.randomUUID().toString().substring(0, 8);
    private boolean gathered;
    private SessionDescription local;
    private SessionDescription remote;
    private SignalingState signaling = SignalingState.STABLE;
    private IceConnectionState ice = IceConnectionState.NEW;
    private PeerConnectionState state = PeerConnectionState.NEW;

    JavaPeerConnection(RTCConfiguration config, Observer observer) {
        super(() -> 0L);
        this.config = config;
        this.observer = observer;
    }

    @Override
    public synchronized void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (signaling == SignalingState.CLOSED) {
            SIGNALING.execute(() -> sdpObserver.onCreateFailure("The peer connection is closed."));
            return;
        }
        for (MediaConstraints.KeyValuePair pair : constraints.mandatory) {
            if (pair.getKey().equals("IceRestart") && pair.getValue().equals("true")) {
                ufrag = UUID.randomUUID().toString().substring(0, 8);
                gathered = false;
            }
        }
        SessionDescription offer = new SessionDescription(SessionDescription.Type.OFFER, sdp());
        SIGNALING.execute(() -> sdpObserver.onCreateSuccess(offer));
    }

    @Override
    public synchronized void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (signaling != SignalingState.HAVE_REMOTE_OFFER) {
            SIGNALING.execute(() -> sdpObserver.onCreateFailure("No remote offer to answer (" + signaling + ")."));
            return;
        }
        SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, sdp());
        SIGNALING.execute(() -> sdpObserver.onCreateSuccess(answer));
    }

    /** The session and one m-line a transceiver, in their order, with this end's ICE credentials. */
    private String sdp() {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + sessionId + " " + (++version) + " IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (Transceiver t : transceivers) {
            sdp.append(t.media).append("\r\nc=IN IP4 0.0.0.0\r\na=ice-ufrag:").append(ufrag).append("\r\na=ice-pwd:")
                .append(ufrag).append(ufrag).append("\r\na=mid:").append(t.mid).append("\r\na=").append(t.direction).append("\r\n");
            if (t.sender != null && t.sender.track() != null && !t.sender.track().isDisposed()) {
                sdp.append("a=msid:").append(String.join(",", t.sender.getStreams())).append(' ').append(t.sender.track().id()).append("\r\n");
            }
        }
        return sdp.toString();
    }

    @Override
    public synchronized void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        SignalingState next = description.type == SessionDescription.Type.OFFER && signaling != SignalingState.HAVE_REMOTE_OFFER
            ? SignalingState.HAVE_LOCAL_OFFER
            : description.type == SessionDescription.Type.ANSWER && signaling == SignalingState.HAVE_REMOTE_OFFER ? SignalingState.STABLE : null;
        if (next == null || signaling == SignalingState.CLOSED) {
            SIGNALING.execute(() -> sdpObserver.onSetFailure("Cannot set a local " + description.type + " in " + signaling + "."));
            return;
        }
        local = description;
        changeSignaling(next);
        SIGNALING.execute(sdpObserver::onSetSuccess);
        if (!gathered) {
            gathered = true;
            gather(mLines(description.description));
        }
        connectOnceNegotiated();
    }

    // Per m-line a host candidate (the policy ALL only) and a relay one on each TURN server's address (resolved as the
    // engine does; no allocation is made), then gathering is complete.
    private void gather(List<String[]> lines) {
        List<String> relays = new ArrayList<>();
        for (IceServer server : config.iceTransportsType == IceTransportsType.NONE ? List.<IceServer>of() : config.iceServers) {
            for (String url : server.urls) {
                try {
                    if (url.matches("turns?:.*")) relays.add(InetAddress.getByName(url.replaceAll("^turns?:|\\?.*$", "").replaceAll(":\\d+$", "")).getHostAddress());
                } catch (UnknownHostException e) {
                    // unresolved: no relay from it
                }
            }
        }
        List<IceCandidate> candidates = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            int port = PORTS.getAndIncrement();
            String tail = " generation 0 ufrag " + ufrag;
            if (config.iceTransportsType == IceTransportsType.ALL) {
                candidates.add(new IceCandidate(lines.get(i)[1], i, "candidate:1 1 udp 2122260223 127.0.0.1 " + port + " typ host" + tail));
            }
            for (String relay : relays) {
                candidates.add(new IceCandidate(lines.get(i)[1], i, "candidate:3 1 udp 41885439 " + relay + " " + PORTS.getAndIncrement()
                    + " typ relay raddr 127.0.0.1 rport " + port + tail));
            }
        }
        SIGNALING.execute(() -> {
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            candidates.forEach(observer::onIceCandidate);
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        });
    }

    @Override
    public synchronized void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        List<String[]> lines = mLines(description.description);
        List<Runnable> tracks = new ArrayList<>();
        String failure = null;
        if (signaling == SignalingState.CLOSED) {
            failure = "The peer connection is closed.";
        } else if (description.type == SessionDescription.Type.OFFER && signaling != SignalingState.HAVE_LOCAL_OFFER) {
            for (int i = 0; i < lines.size(); i++) {
                String direction = answering(lines.get(i)[2], i < transceivers.size() && transceivers.get(i).sender != null);
                if (i < transceivers.size()) {
                    transceivers.get(i).direction = direction;
                } else {
                    transceivers.add(new Transceiver(lines.get(i)[0], lines.get(i)[1], direction, null));
                    if (direction.contains("recv")) tracks.add(receive(lines.get(i)[0], lines.get(i)[3]));
                }
            }
            changeSignaling(SignalingState.HAVE_REMOTE_OFFER);
        } else if (description.type == SessionDescription.Type.ANSWER && signaling == SignalingState.HAVE_LOCAL_OFFER) {
            if (lines.size() != transceivers.size()) {
                failure = "The answer has " + lines.size() + " m-lines, the offer " + transceivers.size() + ".";
            } else {
                changeSignaling(SignalingState.STABLE);
            }
        } else {
            failure = "Cannot set a remote " + description.type + " in " + signaling + ".";
        }
        if (failure != null) {
            String error = failure;
            SIGNALING.execute(() -> sdpObserver.onSetFailure(error));
            return;
        }
        remote = description;
        tracks.forEach(SIGNALING::execute);
        SIGNALING.execute(sdpObserver::onSetSuccess);
        connectOnceNegotiated();
    }

    /** Each m-line's m= line, mid (its index if it names none), direction (sendrecv if none) and msid ("stream track", or null). */
    private static List<String[]> mLines(String sdp) {
        List<String[]> lines = new ArrayList<>();
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                lines.add(new String[] {line, String.valueOf(lines.size()), "sendrecv", null});
            } else if (!lines.isEmpty() && line.startsWith("a=mid:")) {
                lines.get(lines.size() - 1)[1] = line.substring(6);
            } else if (!lines.isEmpty() && line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                lines.get(lines.size() - 1)[2] = line.substring(2);
            } else if (!lines.isEmpty() && line.startsWith("a=msid:")) {
                lines.get(lines.size() - 1)[3] = line.substring(7);
            }
        }
        return lines;
    }

    // The m-line's receiver of a remote track (its kind the m-line's, its stream and id the msid's; "-" no stream, no id a
    // random one), and its report to the observer. The receiver is the app's then: dispose ends only those getReceivers
    // lists (native, not called here).
    private Runnable receive(String media, String msid) {
        String[] ids = ((msid == null ? "-" : msid) + " " + UUID.randomUUID()).split(" ");
        MediaStreamTrack track = media.startsWith("m=audio") ? new AudioTrack(ids[1]) : new VideoTrack(ids[1]);
        RtpReceiver receiver = new RtpReceiver(track);
        MediaStream[] streams = ids[0].equals("-") ? new MediaStream[0]
            : new MediaStream[] {remoteStreams.computeIfAbsent(ids[0], id -> new MediaStream(id, STREAMS.getAndIncrement()))};
        for (MediaStream stream : streams) {
            if (track instanceof AudioTrack) stream.addTrack((AudioTrack) track); else stream.addTrack((VideoTrack) track);
        }
        return () -> observer.onAddTrack(receiver, streams);
    }

    // The direction that answers an offered one: what it sends is received, and sent back only with a track to send.
    private static String answering(String offered, boolean sends) {
        boolean receive = offered.equals("sendrecv") || offered.equals("sendonly");
        boolean send = sends && (offered.equals("sendrecv") || offered.equals("recvonly"));
        return receive ? (send ? "sendrecv" : "recvonly") : (send ? "sendonly" : "inactive");
    }

    private void changeSignaling(SignalingState next) {
        if (signaling == next) return;
        signaling = next;
        SIGNALING.execute(() -> observer.onSignalingChange(next));
    }

    // With both descriptions set, ICE checks and connects (the first time; a later renegotiation keeps it).
    private void connectOnceNegotiated() {
        if (local == null || remote == null || signaling != SignalingState.STABLE || ice != IceConnectionState.NEW) return;
        changeIce(IceConnectionState.CHECKING, PeerConnectionState.CONNECTING);
        SIGNALING.execute(() -> {
            synchronized (this) {
                if (signaling == SignalingState.CLOSED) return;
                changeIce(IceConnectionState.CONNECTED, PeerConnectionState.CONNECTED);
                SIGNALING.execute(() -> channels.forEach(JavaDataChannel::open));
            }
        });
    }

    private void changeIce(IceConnectionState iceState, PeerConnectionState connectionState) {
        ice = iceState;
        state = connectionState;
        SIGNALING.execute(() -> {
            observer.onIceConnectionChange(iceState);
            observer.onStandardizedIceConnectionChange(iceState);
            observer.onConnectionChange(connectionState);
        });
    }

    @Override
    public synchronized RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        if (signaling == SignalingState.CLOSED) throw new IllegalStateException("The peer connection is closed.");
        RtpSender sender = new RtpSender(track, streamIds);
        String kind = track.kind();
        transceivers.add(new Transceiver("m=" + kind + " 9 UDP/TLS/RTP/SAVPF " + (kind.equals("audio") ? "111" : "96"),
            String.valueOf(transceivers.size()), "sendrecv", sender));
        return sender;
    }

    @Override
    public synchronized DataChannel createDataChannel(String label, DataChannel.Init init) {
        if (signaling == SignalingState.CLOSED) throw new IllegalStateException("The peer connection is closed.");
        if (channels.isEmpty()) {
            transceivers.add(new Transceiver("m=application 9 UDP/DTLS/SCTP webrtc-datachannel", String.valueOf(transceivers.size()), "sendrecv", null));
        }
        JavaDataChannel channel = new JavaDataChannel(label, init.id, () -> ufrag);
        channels.add(channel);
        return channel;
    }

    @Override
    public synchronized boolean addIceCandidate(IceCandidate candidate) {
        return remote != null && signaling != SignalingState.CLOSED;
    }

    /** The engine's stats are of its media: none flows here, so a report holds none. */
    @Override
    public void getStats(RTCStatsCollectorCallback callback) {
        RTCStatsReport report = new RTCStatsReport(System.currentTimeMillis() * 1000, Collections.emptyMap());
        SIGNALING.execute(() -> callback.onStatsDelivered(report));
    }

    @Override
    public synchronized PeerConnectionState connectionState() {
        return state;
    }

    @Override
    public synchronized void close() {
        if (signaling == SignalingState.CLOSED) return;
        changeSignaling(SignalingState.CLOSED);
        changeIce(IceConnectionState.CLOSED, PeerConnectionState.CLOSED);
        channels.forEach(JavaDataChannel::close);
    }

    @Override
    public synchronized void dispose() {
        close();
        for (Transceiver t : transceivers) {
            if (t.sender != null) t.sender.dispose();
        }
        transceivers.clear();
    }
}

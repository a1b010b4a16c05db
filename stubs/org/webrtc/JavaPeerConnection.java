/*
 * Stand-in for the native WebRTC engine's peer connection, which cannot load on the JVM. The served
 * PeerConnection's Java half (observer, configuration, states) is kept; its native members are done here in
 * Java: offers and answers are SDP texts made from the connection's transceivers (one m-line each, with its
 * kind, direction and mid), the descriptions are kept as the signaling state allows, setting the local one
 * gathers one host candidate per m-line, and once both are set ICE and the connection go CHECKING then
 * CONNECTED. Callbacks come on one signaling thread, as the engine's do. No media flows and no socket is
 * opened: the candidates' loopback address and ports are the stand-in's own. Its data channels (JavaDataChannel) are one
 * application m-line, open once it connects and close with it.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

class JavaPeerConnection extends PeerConnection {
    private static final ExecutorService SIGNALING = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "signaling_thread");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicInteger PORTS = new AtomicInteger(50000);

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

    private final Observer observer;
    private final List<Transceiver> transceivers = new ArrayList<>();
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

    JavaPeerConnection(Observer observer) {
        super(() -> 0L);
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

    // One host candidate per m-line, then gathering is complete.
    private void gather(List<String[]> lines) {
        List<IceCandidate> candidates = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            candidates.add(new IceCandidate(lines.get(i)[1], i,
                "candidate:1 1 udp 2122260223 127.0.0.1 " + PORTS.getAndIncrement() + " typ host generation 0 ufrag " + ufrag));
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
        SIGNALING.execute(sdpObserver::onSetSuccess);
        connectOnceNegotiated();
    }

    /** Each m-line's m= line, mid (its index if it names none) and direction (sendrecv if none). */
    private static List<String[]> mLines(String sdp) {
        List<String[]> lines = new ArrayList<>();
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                lines.add(new String[] {line, String.valueOf(lines.size()), "sendrecv"});
            } else if (!lines.isEmpty() && line.startsWith("a=mid:")) {
                lines.get(lines.size() - 1)[1] = line.substring(6);
            } else if (!lines.isEmpty() && line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                lines.get(lines.size() - 1)[2] = line.substring(2);
            }
        }
        return lines;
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

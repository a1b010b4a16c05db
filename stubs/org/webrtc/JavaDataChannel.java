/*
 * Stand-in for the native WebRTC engine's data channel (SCTP over the peer connection), which cannot load on the JVM:
 * the served DataChannel's native members done in Java. A channel of a JavaPeerConnection opens once its connection
 * connects and closes with it. What it sends goes to the far end (a stand-in media server) that took the connection by
 * its ICE user fragment, as the connection's offer named it; what that end sends to the fragment arrives as a message
 * on the connection's open channel of that label. No socket: both ends are in this process.
 */
package org.webrtc;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

public class JavaDataChannel extends DataChannel {
    private static final ExecutorService NETWORK = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "network_thread");
        thread.setDaemon(true);
        return thread;
    });
    /** The far ends by ICE user fragment: each takes the label and bytes of what a channel of that connection sends. */
    private static final Map<String, BiConsumer<String, byte[]>> FAR_ENDS = new ConcurrentHashMap<>();
    private static final List<JavaDataChannel> OPEN = new CopyOnWriteArrayList<>();

    private final String label;
    private final int id;
    private final Supplier<String> ufrag;
    private volatile State state = State.CONNECTING;
    private volatile Observer observer;

    JavaDataChannel(String label, int id, Supplier<String> ufrag) {
        super(0L);
        this.label = label;
        this.id = id;
        this.ufrag = ufrag;
    }

    /** A far end takes the channels of the connection whose ICE user fragment is [ufrag] (null lets them go). */
    public static void connect(String ufrag, BiConsumer<String, byte[]> farEnd) {
        if (farEnd == null) FAR_ENDS.remove(ufrag); else FAR_ENDS.put(ufrag, farEnd);
    }

    /** The far end sends [data] on the open channel [label] of the connection [ufrag]; false when there is none. */
    public static boolean send(String ufrag, String label, byte[] data) {
        for (JavaDataChannel channel : OPEN) {
            if (channel.label.equals(label) && ufrag.equals(channel.ufrag.get())) {
                Observer target = channel.observer;
                ByteBuffer copy = ByteBuffer.wrap(data.clone());
                if (target != null) NETWORK.execute(() -> target.onMessage(new Buffer(copy, true)));
                return true;
            }
        }
        return false;
    }

    void open() {
        changeState(State.OPEN);
        OPEN.add(this);
    }

    private void changeState(State next) {
        if (state == next || state == State.CLOSED) return;
        state = next;
        Observer target = observer;
        if (target != null) target.onStateChange();
    }

    @Override
    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    @Override
    public void unregisterObserver() {
        observer = null;
    }

    @Override
    public String label() {
        return label;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public State state() {
        return state;
    }

    @Override
    public long bufferedAmount() {
        return 0L;
    }

    @Override
    public boolean send(Buffer buffer) {
        if (state != State.OPEN) return false;
        byte[] data = new byte[buffer.data.remaining()];
        buffer.data.duplicate().get(data);
        BiConsumer<String, byte[]> farEnd = FAR_ENDS.get(ufrag.get());
        if (farEnd != null) NETWORK.execute(() -> farEnd.accept(label, data));
        return true;
    }

    @Override
    public void close() {
        OPEN.remove(this);
        changeState(State.CLOSED);
    }

    @Override
    public void dispose() {
        close();
        observer = null;
    }
}

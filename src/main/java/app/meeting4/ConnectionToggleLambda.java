/*
 * Turns media on or off on the MediaController's audio channel as one coroutine step, chosen by
 * the enabled flag captured at construction. It reads getAudioChannel and does nothing when that
 * is null. Mode ordinal 0 sets the channel's audio-ready flag and each pending LocalAudioTrack.
 * Ordinals 1 and 2 set the video track of every RtcpMeetingVideo in the streams-by-id map. The two
 * branches differ only in the boolean they pass.
 */
package app.meeting4;

import app.media.webrtc.LocalAudioTrack;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import meeting.video.RtcpMeetingVideo;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectionToggleLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final MediaController manager;

    public ConnectionToggleLambda(boolean enabled, MediaController mediaSessionManager, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.manager = mediaSessionManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectionToggleLambda(enabled, manager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance carrying the same flag and controller, then runs it
        // once with Unit. The scope argument is only cast, not otherwise used.
        return ((ConnectionToggleLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any track is touched.
        ResultKt.throwOnFailure(obj);
        if (enabled) {
            DownStreamConnection audioChannel = manager.getAudioChannel();
            if (audioChannel != null) {
                // Example: mode ordinal 0 with two pending tracks sets audio ready to true and
                // enables both tracks. Ordinal 1 or 2 walks the map values instead.
                int modeOrdinal = audioChannel.getMediaConnectionMode().ordinal();
                if (modeOrdinal == 0) {
                    audioChannel.setAudioReady(true);
                    Iterator pendingTracks = audioChannel.getPendingStreams().iterator();
                    while (pendingTracks.hasNext()) {
                        ((LocalAudioTrack) pendingTracks.next()).setEnabled(true);
                    }
                } else {
                    // Any other mode ordinal throws NoWhenBranchMatchedException, so a new mode constant has to be handled
                    // in both branches.
                    if (modeOrdinal != 1 && modeOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Only the map's values are used, and each one's video track is enabled, so an
                    // empty map changes nothing.
                    Iterator streamEntries = audioChannel.getStreamsById().entrySet().iterator();
                    while (streamEntries.hasNext()) {
                        ((RtcpMeetingVideo) ((Map.Entry) streamEntries.next()).getValue()).getVideoTrack().setEnabled(true);
                    }
                }
            }
        } else {
            DownStreamConnection audioChannel = manager.getAudioChannel();
            if (audioChannel != null) {
                int modeOrdinal = audioChannel.getMediaConnectionMode().ordinal();
                // Mirrors the enabled branch with false: audio ready is cleared and each pending
                // track is disabled.
                if (modeOrdinal == 0) {
                    audioChannel.setAudioReady(false);
                    Iterator pendingTracks = audioChannel.getPendingStreams().iterator();
                    while (pendingTracks.hasNext()) {
                        ((LocalAudioTrack) pendingTracks.next()).setEnabled(false);
                    }
                } else {
                    if (modeOrdinal != 1 && modeOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Iterator streamEntries = audioChannel.getStreamsById().entrySet().iterator();
                    while (streamEntries.hasNext()) {
                        ((RtcpMeetingVideo) ((Map.Entry) streamEntries.next()).getValue()).getVideoTrack().setEnabled(false);
                    }
                }
            }
        }
        // Returns Unit whether or not a channel existed, so callers cannot tell whether anything
        // changed.
        return Unit.INSTANCE;
    }
}

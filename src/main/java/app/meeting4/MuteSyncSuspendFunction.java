/*
 * Suspend lambda that, when enabled is true, asks again for upstream media of one kind whose
 * upstream connection exists but is not yet created. Ordinal 0 of mode runs the audio path, which
 * calls updateAudio with RECONNECT_AUDIO_UPSTREAM. Ordinal 1 runs the video path, which calls
 * startVideoIfPermitted with RECONNECT_VIDEO_UPSTREAM. Both paths read connections from the
 * session's mediaController and need a transceiver of the matching kind. The lambda never suspends
 * and completes with Unit.
 */
package app.meeting4;

import meeting.MediaKind;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MuteSyncSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final MediaKind mode;
    public final MeetingController session;

    /**
     * The flag, the media kind and the controller are fixed for the lambda's life, and create
     * copies them into each new instance.
     */
    public MuteSyncSuspendFunction(boolean enabled, MediaKind mediaConnectionMode, MeetingController meetingController, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.mode = mediaConnectionMode;
        this.session = meetingController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MuteSyncSuspendFunction(this.enabled, this.mode, this.session, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is only cast; invokeSuspend starts with Unit.
        return ((MuteSyncSuspendFunction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // When enabled is false, no connection is examined and Unit is returned at once.
        if (this.enabled) {
            int iOrdinal = this.mode.ordinal();
            // Ordinal 0 goes to the else branch (audio) and ordinal 1 to the video branch; any
            // higher ordinal takes no action.
            if (iOrdinal != 0) {
                if (iOrdinal == 1) {
                    MediaController mediaController = this.session.mediaController;
                    UpStreamConnection videoConnection = mediaController.getVideoConnection();
                    // Stops when there is no video connection or when isConnectionCreated already
                    // reports true.
                    if (videoConnection != null && !videoConnection.isConnectionCreated()) {
                        // getVideoConnection is called again, so the transceiver check applies to
                        // whatever it returns now.
                        UpStreamConnection currentVideoConnection = mediaController.getVideoConnection();
                        if (currentVideoConnection != null && currentVideoConnection.getVideoTransceiver() != null) {
                            // Example: enabled is true, ordinal is 1, and the connection is
                            // present, not created and has a video transceiver; then
                            // startVideoIfPermitted runs once.
                            this.session.startVideoIfPermitted(SubCategory.RECONNECT_VIDEO_UPSTREAM, false);
                        }
                    }
                }
            } else {
                MediaController mediaController2 = this.session.mediaController;
                UpStreamConnection audioConnection = mediaController2.getAudioConnection();
                // Same guard for audio: a missing or already created audio connection ends the run
                // with no call.
                if (audioConnection != null && !audioConnection.isConnectionCreated()) {
                    UpStreamConnection currentAudioConnection = mediaController2.getAudioConnection();
                    if (currentAudioConnection != null && currentAudioConnection.getAudioTransceiver() != null) {
                        // Runs only when the re-read audio connection has an audio transceiver.
                        this.session.updateAudio(SubCategory.RECONNECT_AUDIO_UPSTREAM, false);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}

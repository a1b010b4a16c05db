package app.meeting4;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector that starts an audio-state update for each emitted media item whose operation is
 * OFFER.
 */
public final class OfferCollector implements FlowCollector {
    public final CoroutineScope scope;
    public final MeetingController owner;
    public final MediaConnectionType event;

    public OfferCollector(CoroutineScope coroutineScope, MeetingController controller, MediaConnectionType mediaConnectionType) {
        this.scope = coroutineScope;
        this.owner = controller;
        this.event = mediaConnectionType;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        MeetingsMediaData mediaData = (MeetingsMediaData) obj;
        // Throws ClassCastException if the emitted value is not MeetingsMediaData.
        ConnectionStatus state = mediaData.mediaOperation;
        switch (state) {
            case OFFER:
                // The update is launched in scope without waiting, so emit returns at once and
                // updates for several offers may overlap.
                vf0.k_2.f(this.scope, kotlinx.coroutines.Dispatchers.getIO(), null, new UpdateAudioStateCoroutine(this.owner, mediaData, this.event, null), 2, null);
                // Operations other than OFFER are dropped without any action.
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Flow collector that reacts to media data events for a MeetingController. For each emitted
 * MeetingsMediaData whose media operation is OFFER, it launches a coroutine in the stored scope on
 * the IO dispatcher. That coroutine runs updateAudioState with the owner, the data and the stored
 * SubCategory; other operations are ignored.
 */
package app.meeting4;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowCollector;

public final class OfferCollector implements FlowCollector {
    public final CoroutineScope scope;
    public final MeetingController owner;
    public final SubCategory event;

    public OfferCollector(CoroutineScope coroutineScope, MeetingController controller, SubCategory mediaConnectionType) {
        this.scope = coroutineScope;
        this.owner = controller;
        this.event = mediaConnectionType;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        MeetingsMediaData mediaData = (MeetingsMediaData) obj;
        ConnectionStatus state = mediaData.getMediaOperation();
        // A null media operation makes this switch throw NullPointerException.
        switch (state) {
            case OFFER:
                BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (launchScope, launchContinuation) -> UpdateAudioStateCoroutineKt.updateAudioState(this.owner, mediaData, this.event, launchContinuation));
                break;
        }
        // Returns at once without waiting for the launched coroutine, so emission does not wait on
        // the audio update.
        return Unit.INSTANCE;
    }
}

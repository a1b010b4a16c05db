/*
 * Holds a consumer together with one knocking participant as a deferred action; every invoke calls
 * the consumer with that participant, ignores what it returns, and yields Unit.INSTANCE.
 */
package session.view;

import app.session.model.KnockingParticipant;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ParticipantEventRelay implements Function0 {
    public final Function1 consumer;
    public final KnockingParticipant event;

    public ParticipantEventRelay(Function1 consumer, KnockingParticipant event) {
        this.consumer = consumer;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        consumer.invoke(event);
        return Unit.INSTANCE;
    }
}

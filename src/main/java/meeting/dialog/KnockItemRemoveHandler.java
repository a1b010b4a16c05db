/*
 * Casts its one argument to a knocking participant and returns the result of
 * KnockRequestList.knockItemRemove for it.
 */
package meeting.dialog;

import app.session.model.KnockingParticipant;

import kotlin.jvm.functions.Function1;

public final class KnockItemRemoveHandler implements Function1 {
    public KnockItemRemoveHandler() {}

    @Override
    public final Object invoke(Object participant) {
        return KnockRequestList.knockItemRemove((KnockingParticipant) participant);
    }

    public KnockItemRemoveHandler(int i) {}
}

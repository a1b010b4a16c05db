/*
 * One-argument function that casts its input to a knocking participant and returns whatever
 * KnockRequestList.knockItemClick gives for it.
 */
package meeting.dialog;

import app.session.model.KnockingParticipant;

import kotlin.jvm.functions.Function1;

public final class KnockItemClickHandler implements Function1 {
    public KnockItemClickHandler() {}

    @Override
    public final Object invoke(Object participant) {
        return KnockRequestList.knockItemClick((KnockingParticipant) participant);
    }

    public KnockItemClickHandler(int i) {}
}

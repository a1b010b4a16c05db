/*
 * Two-argument function that casts an index and a knocking participant and returns whatever
 * KnockRequestList.knockItemKey gives for them.
 */
package meeting.dialog;

import app.session.model.KnockingParticipant;

import kotlin.jvm.functions.Function2;

public final class KnockItemKeyFunction implements Function2 {
    public KnockItemKeyFunction() {}

    @Override
    public final Object invoke(Object index, Object participant) {
        return KnockRequestList.knockItemKey((Integer) index, (KnockingParticipant) participant);
    }

    public KnockItemKeyFunction(int i) {}
}

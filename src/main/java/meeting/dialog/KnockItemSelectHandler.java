/*
 * One-argument function that passes a knocking participant, cast from Object, to
 * KnockRequestList.knockItemSelect and returns its result.
 */
package meeting.dialog;

import app.session.model.KnockingParticipant;

import kotlin.jvm.functions.Function1;

public final class KnockItemSelectHandler implements Function1 {
    public KnockItemSelectHandler() {}

    @Override
    public final Object invoke(Object participant) {
        return KnockRequestList.knockItemSelect((KnockingParticipant) participant);
    }

    public KnockItemSelectHandler(int i) {}
}

/*
 * Casts its single argument to a knocking participant and hands it to
 * KnockRequestList.knockItemDismiss, returning that call's result.
 */
package meeting.dialog;

import app.session.model.KnockingParticipant;

import kotlin.jvm.functions.Function1;

public final class KnockItemDismissHandler implements Function1 {
    public KnockItemDismissHandler() {}

    @Override
    public final Object invoke(Object participant) {
        return KnockRequestList.knockItemDismiss((KnockingParticipant) participant);
    }

    public KnockItemDismissHandler(int i) {}
}

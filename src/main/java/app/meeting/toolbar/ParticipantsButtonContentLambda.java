/*
 * Exposes participantsButtonContent as a Function2 taking a composer and a boxed changed-flags
 * integer.
 */
package app.meeting.toolbar;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ParticipantsButtonContentLambda implements Function2 {
    public ParticipantsButtonContentLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The argument types must match exactly or the casts throw. A null flags value fails when
        // unboxed, and Unit is returned.
        BottomBarButtonsComposables.participantsButtonContent((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public ParticipantsButtonContentLambda(int i) {
    }
}

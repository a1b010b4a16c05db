/*
 * Function0 adapter that runs the wrapped action, discards its return value and always yields
 * Unit. A null action fails only when invoked.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionUnitWrapper implements Function0 {
    public final Function0 action;

    public ActionUnitWrapper(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}

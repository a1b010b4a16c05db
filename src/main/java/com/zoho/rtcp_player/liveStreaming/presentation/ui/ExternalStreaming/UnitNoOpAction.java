/*
 * A no-argument action that does nothing and returns Unit on every call. It can be passed wherever
 * a Function0 callback is required but no work should happen.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitNoOpAction implements Function0 {
    public UnitNoOpAction() {}

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    // The argument is ignored.
    public UnitNoOpAction(int i) {}
}

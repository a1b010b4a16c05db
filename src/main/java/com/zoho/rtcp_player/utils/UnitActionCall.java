/*
 * A stateless Function0 returning Unit.INSTANCE; both constructors give equivalent instances
 * because the int is ignored.
 */
package com.zoho.rtcp_player.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * zoomable's default onScaleStart ({}): does nothing.
 */
public final class UnitActionCall implements Function0 {
    public UnitActionCall() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitActionCall(int i) {}
}

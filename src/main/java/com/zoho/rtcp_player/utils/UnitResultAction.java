/*
 * A stateless Function0 whose invoke only returns Unit.INSTANCE; the int constructor discards its
 * argument.
 */
package com.zoho.rtcp_player.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * zoomable's default onScaleEnd ({}): does nothing.
 */
public final class UnitResultAction implements Function0 {
    public UnitResultAction() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitResultAction(int i) {}
}

package com.zoho.rtcp_player.utils;

import kotlin.jvm.functions.Function0;

/**
 * Returns whatever ExtensionsKt.unitAction yields, with no arguments.
 */
public final class UnitActionCall implements Function0 {
    public UnitActionCall() {}

    @Override
    public final Object invoke() {
        return ExtensionsKt.unitAction();
    }

    public UnitActionCall(int i) {}
}

package com.zoho.rtcp_player.utils;

import kotlin.jvm.functions.Function0;

/**
 * Returns whatever ExtensionsKt.unitResult yields, with no arguments.
 */
public final class UnitResultAction implements Function0 {
    public UnitResultAction() {}

    @Override
    public final Object invoke() {
        return ExtensionsKt.unitResult();
    }

    public UnitResultAction(int i) {}
}

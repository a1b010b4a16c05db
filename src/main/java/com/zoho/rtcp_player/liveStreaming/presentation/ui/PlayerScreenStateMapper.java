/*
 * Function1 that casts its argument to y5.c0_2 and returns the result of
 * LiveStreamingPlayerScreenKt.setRoleSemantics for it.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class PlayerScreenStateMapper implements Function1 {
    public PlayerScreenStateMapper() {
    }

    @Override
    public final Object invoke(Object play) {
        return LiveStreamingPlayerScreenKt.setRoleSemantics((y5.c0_2) play);
    }

    public PlayerScreenStateMapper(int i) {
    }
}

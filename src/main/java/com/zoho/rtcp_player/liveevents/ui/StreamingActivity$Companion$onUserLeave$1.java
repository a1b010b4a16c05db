/*
 * The default action for onUserLeaveAction. Its b() does nothing and returns c0_2.a, so
 * onUserLeaveHint has no effect until another action is assigned.
 */
package com.zoho.rtcp_player.liveevents.ui;

import bt.k_2;

import ms.c0_2;

final class StreamingActivity$Companion$onUserLeave$1 extends k_2 implements at.a_2 {

    public static final StreamingActivity$Companion$onUserLeave$1 INSTANCE = new StreamingActivity$Companion$onUserLeave$1();

    public StreamingActivity$Companion$onUserLeave$1() {
        super(0);
    }

    @Override
    public final Object b() {
        return c0_2.a;
    }

}

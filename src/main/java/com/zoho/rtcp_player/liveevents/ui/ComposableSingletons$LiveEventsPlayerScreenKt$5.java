/*
 * Shows the leave confirmation message. It reads streaming_leave_confirm and renders it in Primary
 * colour with OverlineStyle through p7_2.b. It uses the same early-return rule as the other
 * two-argument lambdas.
 */
package com.zoho.rtcp_player.liveevents.ui;

import at.f_2;

import bt.k_2;

import com.zoho.meeting.R;
import com.zoho.rtcp_player.utils.res.ColorKt;
import com.zoho.rtcp_player.utils.res.TypeKt;

import d0.d_2;

import h2.p7_2;

import ms.c0_2;

import t2.m_2;
import t2.q_2;

final class ComposableSingletons$LiveEventsPlayerScreenKt$5 extends k_2 implements f_2 {

    public static final ComposableSingletons$LiveEventsPlayerScreenKt$5 INSTANCE = new ComposableSingletons$LiveEventsPlayerScreenKt$5();

    public ComposableSingletons$LiveEventsPlayerScreenKt$5() {
        super(2);
    }

    @Override
    public final Object p(Object object, Object object2) {
        m_2 composer = (m_2) object;
        // The title is skipped only when both conditions hold: the masked flags equal 2 and E() is
        // true. If E() returns false, the text is emitted even with flags 2.
        if ((((Number) object2).intValue() & 11) == 2) {
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.E()) {
                composerImpl.V();
                return c0_2.a;
            }
        }
        // The colour and style are the only visual settings passed. Every other parameter of
        // p7_2.b gets 0, 0L, null or false, and the three trailing ints are the same 384, 1572864,
        // 65530 used by the other text lambdas.
        p7_2.b(d_2.O(R.string.streaming_leave_confirm, composer), null, ColorKt.Primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.OverlineStyle, composer, 384, 1572864, 65530);
        return c0_2.a;
    }

}

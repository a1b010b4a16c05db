/*
 * A composable lambda taking three arguments that emits the leave button label. It reads the
 * streaming_leave_text resource, upper-cases it, and passes it to p7_2.b with DarkSurface colour
 * and LabelStyle. The first argument is ignored, the second is the m_2 used for every call, and
 * the third holds int flags checked before anything is emitted.
 */
package com.zoho.rtcp_player.liveevents.ui;

import at.g_2;

import bt.k_2;

import com.zoho.meeting.R;
import com.zoho.rtcp_player.utils.res.ColorKt;
import com.zoho.rtcp_player.utils.res.TypeKt;

import d0.d_2;

import h2.p7_2;

import java.util.Locale;

import ms.c0_2;

import t2.m_2;
import t2.q_2;

final class ComposableSingletons$LiveEventsPlayerScreenKt$2 extends k_2 implements g_2 {

    public static final ComposableSingletons$LiveEventsPlayerScreenKt$2 INSTANCE = new ComposableSingletons$LiveEventsPlayerScreenKt$2();

    public ComposableSingletons$LiveEventsPlayerScreenKt$2() {
        super(3);
    }

    @Override
    public final Object d(Object object, Object object2, Object object3) {
        m_2 composer = (m_2) object2;
        int intValue = ((Number) object3).intValue();
        // Mask 81 is binary 1010001. V() runs and the label is skipped only when bit 4 is the only
        // one set among bits 0, 4 and 6 (flags 16, or 18 because 18 & 81 = 16) and E() returns
        // true.
        if ((intValue & 81) == 16) {
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.E()) {
                composerImpl.V();
                return c0_2.a;
            }
        }
        // Locale.ROOT keeps the upper-casing independent of the device language, so letters such
        // as 'i' map the same way on every device.
        String upperCase = d_2.O(R.string.streaming_leave_text, composer).toUpperCase(Locale.ROOT);
        p7_2.b(upperCase, null, ColorKt.DarkSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.LabelStyle, composer, 384, 1572864, 65530);
        return c0_2.a;
    }

}

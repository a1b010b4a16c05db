/*
 * A composable lambda taking two arguments that draws the leave icon. It loads the ic_leave
 * drawable through h0_2.y0, passes the text "leave icon" and e_2.r(l_2.b, 24), and tints the icon
 * with DarkSurface. Nothing is drawn when the flag check lets it return early.
 */
package com.zoho.rtcp_player.liveevents.ui;

import androidx.compose.foundation.layout.e_2;

import at.f_2;

import bt.k_2;

import com.zoho.meeting.R;
import com.zoho.rtcp_player.utils.res.ColorKt;

import f3.l_2;
import f3.o_2;

import h2.i3_2;

import ms.c0_2;

import ot.h0_2;

import t2.m_2;
import t2.q_2;

final class ComposableSingletons$LiveEventsPlayerScreenKt$1 extends k_2 implements f_2 {

    public static final ComposableSingletons$LiveEventsPlayerScreenKt$1 INSTANCE = new ComposableSingletons$LiveEventsPlayerScreenKt$1();

    public ComposableSingletons$LiveEventsPlayerScreenKt$1() {
        super(2);
    }

    @Override
    public final Object p(Object object, Object object2) {
        m_2 composer = (m_2) object;
        // Mask 11 is binary 1011, so only bit 1 may be set among bits 0, 1 and 3. For example,
        // flags 6 give 6 & 11 = 2, which takes the early return when E() is also true.
        if ((((Number) object2).intValue() & 11) == 2) {
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.E()) {
                composerImpl.V();
                return c0_2.a;
            }
        }
        long DarkSurface = ColorKt.DarkSurface;
        int i = o_2.a_3;
        i3_2.a(h0_2.y0(R.drawable.ic_leave, composer, 0), "leave icon", e_2.r(l_2.b, 24), DarkSurface, composer, 3512, 0);
        return c0_2.a;
    }

}

/*
 * Supplies the content of the leave-stream dropdown menu item, with the same argument unpacking
 * and flags & 81 early return as the go-to-chat item. It fetches its icon from h0_2.n0() on each
 * call rather than caching it here. It passes that icon with the description "Leave_stream_icon",
 * calls a_2.g with a modifier built from 12, and then passes the label from
 * R.string.streaming_leave_text. Icon and text both use ColorKt.DarkSurface.
 */
package com.zoho.rtcp_player.streaming.ui;

import at.g_2;

import bt.k_2;

import com.zoho.meeting.R;
import com.zoho.rtcp_player.utils.res.ColorKt;
import com.zoho.rtcp_player.utils.res.TypeKt;

import d0.d_2;

import f3.l_2;

import h2.i3_2;
import h2.p7_2;

import kotlin.jvm.internal.Intrinsics;

import ms.c0_2;

import ot.h0_2;

import s3.e_2;

import t2.m_2;
import t2.q_2;

import v1.x1_2;

final class ComposableSingletons$StreamingScreenKt$2 extends k_2 implements g_2 {
    public static final ComposableSingletons$StreamingScreenKt$2 INSTANCE = new ComposableSingletons$StreamingScreenKt$2();

    public ComposableSingletons$StreamingScreenKt$2() {
        super(3);
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        x1_2 scope = (x1_2) obj;
        m_2 composer = (m_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenuItem");
        if ((intValue & 81) == 16) {
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.E()) {
                composerImpl.V();
                return c0_2.a;
            }
        }
        e_2 leaveIcon = h0_2.n0();
        i3_2.b(leaveIcon, "Leave_stream_icon", androidx.compose.ui.draw.a_2.a(androidx.compose.foundation.layout.e_2.r(l_2.b, 20), 0.6f), ColorKt.DarkSurface, composer, 3504, 0);
        androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.e_2.v(l_2.b, 12), composer);
        p7_2.b(d_2.O(R.string.streaming_leave_text, composer), null, ColorKt.DarkSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.OverlineStyle, composer, 384, 1572864, 65530);
        return c0_2.a;
    }
}

/*
 * Emits the cancel button label. It takes the streaming_cancel_text resource, upper-cases it with
 * Locale.ROOT, and renders it in Black with LabelStyle through p7_2.b. It is built the same way as
 * the leave label, but its text and colour differ.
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

final class ComposableSingletons$LiveEventsPlayerScreenKt$3 extends k_2 implements g_2 {

    public static final ComposableSingletons$LiveEventsPlayerScreenKt$3 INSTANCE = new ComposableSingletons$LiveEventsPlayerScreenKt$3();

    public ComposableSingletons$LiveEventsPlayerScreenKt$3() {
        super(3);
    }

    @Override
    public final Object d(Object object, Object object2, Object object3) {
        m_2 composer = (m_2) object2;
        int intValue = ((Number) object3).intValue();
        // The three-argument flag rule: flags & 81 must equal 16 and E() must be true for V() to
        // run and skip the text. Flags 17 give 17 & 81 = 17, so the label is always emitted.
        if ((intValue & 81) == 16) {
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.E()) {
                composerImpl.V();
                return c0_2.a;
            }
        }
        // The text is upper-cased on each call, so a change in the resource text or language shows
        // up in capitals without any further change here.
        String upperCase = d_2.O(R.string.streaming_cancel_text, composer).toUpperCase(Locale.ROOT);
        p7_2.b(upperCase, null, ColorKt.Black, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.LabelStyle, composer, 384, 1572864, 65530);
        return c0_2.a;
    }

}

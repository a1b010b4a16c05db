/*
 * Supplies the content of the go-to-chat dropdown menu item as a three-argument lambda that takes
 * a receiver scope, the composer and an int of flags. It may return early without emitting
 * anything. Otherwise it obtains a rounded forum vector icon, built on first use and kept in a
 * static field. It then passes that icon with a chat tint to i3_2.b, calls a_2.g with a modifier
 * built from 12, and passes a localised label to p7_2.b.
 */
package com.zoho.rtcp_player.streaming.ui;

import at.g_2;

import bt.k_2;

import com.zoho.meeting.R;
import com.zoho.rtcp_player.utils.res.ColorKt;
import com.zoho.rtcp_player.utils.res.TypeKt;

import f3.l_2;

import h2.i3_2;
import h2.p7_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import m3.w0_2;
import m3.w_2;

import ms.c0_2;

import s3.d_2;
import s3.e_2;
import s3.k0_2;

import t2.m_2;
import t2.q_2;

import v1.x1_2;

import x9.c_2;

final class ComposableSingletons$StreamingScreenKt$1 extends k_2 implements g_2 {
    public static final ComposableSingletons$StreamingScreenKt$1 INSTANCE = new ComposableSingletons$StreamingScreenKt$1();

    public ComposableSingletons$StreamingScreenKt$1() {
        super(3);
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        x1_2 scope = (x1_2) obj;
        m_2 composer = (m_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenuItem");
        // 81 masks bits 0, 4 and 6, and the test needs bit 4 set with bits 0 and 6 clear: 16 and
        // 18 pass, while 17 and 80 do not. When it passes and E() returns true, V() is called and
        // the lambda returns at once, without the icon or text calls below.
        if ((intValue & 81) == 16) {
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.E()) {
                composerImpl.V();
                return c0_2.a;
            }
        }
        // Forum icon is built once and cached
        e_2 forumIcon = j0.g_2.q;
        // The static field q of j0.g_2 starts as null. The first call fills it at the end of this
        // block, and later calls go straight to the calls below it.
        if (forumIcon == null) {
            // The builder is named "Rounded.Forum" with 24 by 24 sizes. The calls on path that
            // follow fill its list X, which d_2.c hands to the builder together with the fill
            // before d() yields the finished icon.
            d_2 builder = new d_2("Rounded.Forum", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int vectorConstant = k0_2.a;
            int graphicsConstant = w_2.d;
            w0_2 fill = new w0_2(-72057594037927936L);
            c_2 path = new c_2(14);
            path.A(20.0f, 6.0f);
            path.w(-1.0f);
            path.N(8.0f);
            path.s(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
            path.y(6.0f, 15.0f);
            path.N(1.0f);
            path.s(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            path.w(10.0f);
            path.z(4.0f, 4.0f);
            path.y(22.0f, 8.0f);
            path.s(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
            ia.c_2.x(path, 17.0f, 11.0f, 17.0f, 4.0f);
            path.s(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
            path.y(4.0f, 2.0f);
            path.s(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
            path.N(13.0f);
            path.z(4.0f, -4.0f);
            path.w(9.0f);
            path.s(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            path.q();
            d_2.c(builder, (ArrayList) path.X, fill, 1.0f, 2, 1.0f);
            forumIcon = builder.d();
            j0.g_2.q = forumIcon;
        }
        // The icon call passes the content description "chat_icon", the tint ColorKt.ChatIconTint,
        // and a modifier chain built from 20 and then 0.6.
        long tint = ColorKt.ChatIconTint;
        l_2 modifier = l_2.b;
        i3_2.b(forumIcon, "chat_icon", androidx.compose.ui.draw.a_2.a(androidx.compose.foundation.layout.e_2.r(modifier, 20), 0.6f), tint, composer, 3504, 0);
        androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.e_2.v(modifier, 12), composer);
        // The label comes from R.string.streaming_go_to_chat_text, looked up through the composer,
        // and is passed with ColorKt.Black and TypeKt.OverlineStyle.
        p7_2.b(d0.d_2.O(R.string.streaming_go_to_chat_text, composer), null, ColorKt.Black, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.OverlineStyle, composer, 384, 1572864, 65530);
        return c0_2.a;
    }
}

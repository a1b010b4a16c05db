/*
 * Holds the two menu-item contents as static f_2 wrappers, created once in the class initializer.
 * goToChatMenuItem wraps the chat lambda and leaveStreamMenuItem wraps the leave lambda, each with
 * false and its own fixed int.
 */
package com.zoho.rtcp_player.streaming.ui;

import b3.f_2;
import b3.g_2;

public final class ComposableSingletons$StreamingScreenKt {
    public static final ComposableSingletons$StreamingScreenKt INSTANCE = new ComposableSingletons$StreamingScreenKt();

    public static final f_2 goToChatMenuItem;

    public static final f_2 leaveStreamMenuItem;

    static {
        Object ignored = g_2.a;
        goToChatMenuItem = new f_2(ComposableSingletons$StreamingScreenKt$1.INSTANCE, false, 1201984781);
        leaveStreamMenuItem = new f_2(ComposableSingletons$StreamingScreenKt$2.INSTANCE, false, -1923012664);
    }
}

/*
 * Holds five shared f_2 wrappers, one for each lambda class numbered 1 to 5, built once in the
 * static initializer. They cover the leave icon, the upper-cased leave and cancel labels, the
 * leave title and the confirmation text.
 */
package com.zoho.rtcp_player.liveevents.ui;

import b3.f_2;
import b3.g_2;

public final class ComposableSingletons$LiveEventsPlayerScreenKt {

    public static final ComposableSingletons$LiveEventsPlayerScreenKt INSTANCE = new ComposableSingletons$LiveEventsPlayerScreenKt();

    public static final f_2 leaveIcon;
    public static final f_2 leaveButtonText;
    public static final f_2 cancelButtonText;
    public static final f_2 leaveTitle;
    public static final f_2 leaveConfirmText;

    static {
        Object obj = g_2.a;
        // Each wrapper gets its lambda's INSTANCE, the flag false and its own int constant.
        // Because the fields are static final, every use shares one wrapper object rather than
        // building a new one.
        leaveIcon = new f_2(ComposableSingletons$LiveEventsPlayerScreenKt$1.INSTANCE, false, -1722996120);
        leaveButtonText = new f_2(ComposableSingletons$LiveEventsPlayerScreenKt$2.INSTANCE, false, -1759714811);
        cancelButtonText = new f_2(ComposableSingletons$LiveEventsPlayerScreenKt$3.INSTANCE, false, 1749254595);
        leaveTitle = new f_2(ComposableSingletons$LiveEventsPlayerScreenKt$4.INSTANCE, false, -81323118);
        leaveConfirmText = new f_2(ComposableSingletons$LiveEventsPlayerScreenKt$5.INSTANCE, false, -474322063);
    }

}

/*
 * Function1 that casts its argument to f_2 and returns drawBadgeCircle's result unchanged.
 */
package app.meeting.toolbar;

import e5.f_2;

import kotlin.jvm.functions.Function1;

public final class DrawBadgeCircleLambda implements Function1 {
    public DrawBadgeCircleLambda() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any argument that is not an f_2 raises ClassCastException here.
        f_2 receiver = (f_2) obj;
        return BottomBarButtonsKt.drawBadgeCircle(receiver);
    }

    public DrawBadgeCircleLambda(int i) {
    }
}

/*
 * Function1 that casts its argument to z_2, throwing ClassCastException otherwise, and returns
 * BottomMenu.meetingInfo for it.
 */
package app.storage2;

import ab0.z_2;

import kotlin.jvm.functions.Function1;

public final class ContextAdapterU implements Function1 {
    public ContextAdapterU() {}

    @Override
    public final Object invoke(Object adapted) {
        return BottomMenu.meetingInfo((z_2) adapted);
    }

    public ContextAdapterU(int i) {}
}

/*
 * Function1 that casts its argument to z_2, throwing ClassCastException otherwise, and returns
 * BottomMenu.conferenceId for it.
 */
package app.storage2;

import ab0.z_2;

import kotlin.jvm.functions.Function1;

public final class ContextAdapterQ implements Function1 {
    public ContextAdapterQ() {}

    @Override
    public final Object invoke(Object adapted) {
        return BottomMenu.conferenceId((z_2) adapted);
    }

    public ContextAdapterQ(int i) {}
}

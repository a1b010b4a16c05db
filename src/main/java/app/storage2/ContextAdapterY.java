/*
 * Function1 that casts its argument to z_2, throwing ClassCastException otherwise, and returns
 * BottomMenu.pendingRequests for it.
 */
package app.storage2;

import ab0.z_2;

import kotlin.jvm.functions.Function1;

public final class ContextAdapterY implements Function1 {
    public ContextAdapterY() {}

    @Override
    public final Object invoke(Object adapted) {
        return BottomMenu.pendingRequests((z_2) adapted);
    }

    public ContextAdapterY(int i) {}
}

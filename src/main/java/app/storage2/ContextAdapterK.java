/*
 * Function1 that casts its argument to z_2, throwing ClassCastException otherwise, and returns
 * BottomMenu.retryOfferVideoKey for it.
 */
package app.storage2;

import ab0.z_2;

import kotlin.jvm.functions.Function1;

public final class ContextAdapterK implements Function1 {
    public ContextAdapterK() {}

    @Override
    public final Object invoke(Object adapted) {
        return BottomMenu.retryOfferVideoKey((z_2) adapted);
    }

    public ContextAdapterK(int i) {}
}

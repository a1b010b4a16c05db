/*
 * Function1 that casts its argument to z_2, throwing ClassCastException otherwise, and returns
 * BottomMenu.timeoutMillis for it.
 */
package app.storage2;

import ab0.z_2;

import kotlin.jvm.functions.Function1;

public final class ContextAdapterJ implements Function1 {
    public ContextAdapterJ() {}

    @Override
    public final Object invoke(Object adapted) {
        return BottomMenu.timeoutMillis((z_2) adapted);
    }

    public ContextAdapterJ(int i) {}
}

/*
 * Function1 that casts its argument to d_2, throwing ClassCastException otherwise, and returns
 * RequestMapper.map for it.
 */
package app.storage2;

import kotlin.jvm.functions.Function1;

import na0.d_2;

public final class RequestAdapterL implements Function1 {
    public RequestAdapterL() {}

    @Override
    public final Object invoke(Object adapted) {
        return RequestMapper.map((d_2) adapted);
    }

    public RequestAdapterL(int i) {}
}

/*
 * Adapts HttpClientFactory.isAuthHeader to a one-argument function over a String, returning its
 * result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class StringLookupFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return HttpClientFactory.isAuthHeader((String) value);
    }
}

/*
 * Function that casts its argument to BodyDecoder and returns BodyDecoders.Registry.lookup for it;
 * the int constructor ignores its argument.
 */
package net.cytalix;

import kotlin.jvm.functions.Function1;

public final class HttpBodyMapper implements Function1 {
    public HttpBodyMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return BodyDecoders.Registry.lookup((BodyDecoder) obj);
    }

    public HttpBodyMapper(int i) {
    }
}

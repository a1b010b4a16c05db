package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns TurnServer.childSerializer() on each invocation.
 */
public final class TurnServerSerializerProvider implements Function0 {
    public TurnServerSerializerProvider() {}

    @Override
    public final Object invoke() {
        return TurnServer.childSerializer();
    }

    public TurnServerSerializerProvider(int i) {}
}

package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns PollResponse2.childSerializer() each time it is invoked.
 */
public final class PollResponseSerializerProvider implements Function0 {
    public PollResponseSerializerProvider() {}

    @Override
    public final Object invoke() {
        return PollResponse2.childSerializer();
    }

    public PollResponseSerializerProvider(int i) {}
}

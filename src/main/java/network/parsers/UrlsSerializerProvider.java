package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns StunServer.urlsSerializer() each time it is invoked.
 */
public final class UrlsSerializerProvider implements Function0 {
    public UrlsSerializerProvider() {}

    @Override
    public final Object invoke() {
        return StunServer.urlsSerializer();
    }

    public UrlsSerializerProvider(int i) {}
}

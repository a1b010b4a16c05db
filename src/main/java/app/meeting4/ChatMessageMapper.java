/*
 * Function1 adapter whose invoke casts its argument to b_2 and returns
 * HttpClientFactory.configureClient applied to it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;
import qa0.b_2;

public final class ChatMessageMapper implements Function1 {

    public ChatMessageMapper() {}

    @Override
    public final Object invoke(Object obj) {
        b_2 receiver = (b_2) obj;
        return HttpClientFactory.configureClient(receiver);
    }

    public ChatMessageMapper(int i) {}
}

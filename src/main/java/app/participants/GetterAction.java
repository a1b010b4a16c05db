/*
 * Zero-argument Kotlin function that reads the handler's state field at each call, so callers see
 * its current value rather than a snapshot.
 */
package app.participants;

import kotlin.jvm.functions.Function0;

public final class GetterAction implements Function0 {
    public final WebrtcSessionHandler handler;

    public GetterAction(WebrtcSessionHandler handler) {
        this.handler = handler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return handler.state;
    }
}

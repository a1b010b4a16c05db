/*
 * Turns a WebrtcSessionHandler's dispose call into a Kotlin zero-argument function, so teardown
 * can be handed to code that expects a Unit-returning callback.
 */
package app.participants;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DisposeAction implements Function0 {
    public final WebrtcSessionHandler handler;

    public DisposeAction(WebrtcSessionHandler handler) {
        this.handler = handler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        handler.dispose();
        return Unit.INSTANCE;
    }
}

/*
 * Wraps another no-argument function, calls it on each invoke, discards its result and always
 * returns Unit.INSTANCE.
 */
package postsession.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    /**
     * Set once in the constructor; a null delegate is accepted there but makes invoke throw
     * NullPointerException.
     */
    public final Function0 delegate;

    public DelegatingAction(Function0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        this.delegate.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Binds a one-argument callback to a Context given at construction; each invoke passes that same
 * Context to the callback, discards the callback's result and returns Unit.
 */
package session.view;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContextCallback2 implements Function0 {

    public final Function1 callback;

    public final Context context;

    public ContextCallback2(Function1 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        callback.invoke(context);
        return Unit.INSTANCE;
    }
}

/*
 * Binds a one-argument callback to a Context fixed at construction, so that it can be passed where
 * a no-argument action is expected.
 */
package session.view;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Calls the captured callback with the captured Context and returns Unit.
public final class ContextCallback implements Function0 {
    public final Function1 callback;
    public final Context context;
    public ContextCallback(Function1 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
    @Override public final Object invoke() {
        // The callback's own result is thrown away.
        callback.invoke(context);
        return Unit.INSTANCE;
    }
}

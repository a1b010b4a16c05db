/*
 * Callback contract taking a dispatched action and its result, both marked not null.
 */
package app.util3;

import org.jetbrains.annotations.NotNull;

public interface ActionDispatchListener {
    void onActionDispatched(@NotNull TimingSendSuspendFunction action, @NotNull Object result);
}

package app.util3;

import pi0.l_2;

/**
 * Notified with the dispatched action and its result once dispatch completes.
 */
public interface ActionDispatchListener {
    void onActionDispatched(@l_2 TimingSendSuspendFunction action, @l_2 Object result);
}

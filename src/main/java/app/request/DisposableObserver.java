package app.request;

import n.l0_2;

/** A lifecycle observer for a request that can be started, checked and disposed. */
public interface DisposableObserver extends androidx.lifecycle.p_2 {

    /** Remove this observer from the lifecycle. */
    @l0_2
    default void unregister() {}

    /** Dispose the request. */
    @l0_2
    default void dispose() {}

    /** Check whether the request may go on; implementations may throw. */
    @l0_2
    default void onAttach() {}

    /**
     * Empty by default, and implementations here register with the lifecycle.
     */
    @l0_2
    default void start() {}
}

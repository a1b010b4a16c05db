package app.request;

import androidx.annotation.MainThread;

/** A lifecycle observer for a request that can be started, checked and disposed. */
public interface DisposableObserver extends androidx.lifecycle.DefaultLifecycleObserver {

    /** Remove this observer from the lifecycle. */
    @MainThread
    default void unregister() {}

    /** Dispose the request. */
    @MainThread
    default void dispose() {}

    /** Check whether the request may go on; implementations may throw. */
    @MainThread
    default void onAttach() {}

    /**
     * Empty by default, and implementations here register with the lifecycle.
     */
    @MainThread
    default void start() {}
}

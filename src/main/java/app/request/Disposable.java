package app.request;

import coil.request.ImageResult;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

/** A handle to a request's job. */
public interface Disposable {

    /** The job that this disposable represents. */
    @NotNull
    Deferred<ImageResult> getJob();

    /** Whether this handle counts as disposed. */
    boolean isDisposed();

    /**
     * Cancels the work unless it is already disposed.
     */
    void dispose();
}

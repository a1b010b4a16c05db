package app.request;

import app.request.i_2;

import vf0.a1_2;

import org.jetbrains.annotations.NotNull;

/** A handle to a request's job. */
public interface Disposable {

    /** The job that this disposable represents. */
    @NotNull
    a1_2<i_2> getJob();

    /** Whether this handle counts as disposed. */
    boolean isDisposed();

    /**
     * Cancels the work unless it is already disposed.
     */
    void dispose();
}

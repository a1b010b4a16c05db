package app.request;

import app.request.i_2;

import vf0.a1_2;
import vf0.p2_2;

import org.jetbrains.annotations.NotNull;

/** A wrapper around {@link a1_2}. */
public final class SimpleDisposable implements Disposable {

    @NotNull
    public final a1_2<i_2> job;

    public SimpleDisposable(@NotNull a1_2<? extends i_2> job) {
        // The cast is unchecked and relies on the ? extends i_2 bound when results are read as
        // i_2.
        this.job = (a1_2<i_2>) job;
    }

    @Override
    @NotNull
    public a1_2<i_2> getJob() {
        return job;
    }

    @Override
    public void dispose() {
        // Skips the call once job.a() returns false, which is also what isDisposed checks.
        if (isDisposed()) {
            return;
        }
        p2_2.a_2.b(job, null, 1, null);
    }

    @Override
    public boolean isDisposed() {
        return !job.a();
    }
}

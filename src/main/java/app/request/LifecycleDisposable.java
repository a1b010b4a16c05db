package app.request;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.p0_2;

import vf0.p2_2;

import org.jetbrains.annotations.NotNull;

/** A {@link DisposableObserver} that cancels its job when the lifecycle is destroyed. */
public final class LifecycleDisposable implements DisposableObserver {
    @NotNull
    public final d0_2 lifecycle;
    @NotNull
    public final p2_2 job;

    public LifecycleDisposable(@NotNull d0_2 lifecycle, @NotNull p2_2 job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public void unregister() {
        lifecycle.g(this);
    }

    @Override
    public void dispose() {
        // Same call as SimpleDisposable.dispose but with no already-disposed check, so repeated
        // calls all reach the job.
        p2_2.a_2.b(job, null, 1, null);
    }

    @Override
    public void onDestroy(@NotNull p0_2 owner) {
        // Destroying the owner disposes the job exactly as an explicit dispose call does.
        dispose();
    }

    @Override
    public void start() {
        // Adds this to the lifecycle, and unregister is its counterpart.
        lifecycle.c(this);
    }
}

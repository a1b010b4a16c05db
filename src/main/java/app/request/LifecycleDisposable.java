/*
 * Links a coroutine job to an Android lifecycle. start registers this object as a lifecycle
 * observer, and reaching onDestroy cancels the job through dispose. unregister removes the
 * observer again, while dispose only cancels.
 */
package app.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

/** A {@link DisposableObserver} that cancels its job when the lifecycle is destroyed. */
public final class LifecycleDisposable implements DisposableObserver {
    @NotNull
    public final Lifecycle lifecycle;
    @NotNull
    public final Job job;

    public LifecycleDisposable(@NotNull Lifecycle lifecycle, @NotNull Job job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public void unregister() {
        lifecycle.removeObserver(this);
    }

    @Override
    public void dispose() {
        // A null cause makes the job cancel with a default CancellationException.
        job.cancel((CancellationException) null);
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        dispose();
    }

    @Override
    public void start() {
        lifecycle.addObserver(this);
    }
}

package app.request;

import coil.request.ImageResult;

import kotlinx.coroutines.Deferred;
import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

/** A wrapper around {@link Deferred}. */
public final class SimpleDisposable implements Disposable {

    @NotNull
    public final Deferred<ImageResult> job;

    public SimpleDisposable(@NotNull Deferred<? extends ImageResult> job) {
        // The cast is unchecked and relies on the ? extends ImageResult bound when results are read as
        // ImageResult.
        this.job = (Deferred<ImageResult>) job;
    }

    @Override
    @NotNull
    public Deferred<ImageResult> getJob() {
        return job;
    }

    @Override
    public void dispose() {
        // Skips the call once job.isActive() returns false, which is also what isDisposed checks.
        if (isDisposed()) {
            return;
        }
        job.cancel((CancellationException) null);
    }

    @Override
    public boolean isDisposed() {
        return !job.isActive();
    }
}

/*
 * Coordinates one request's view target with a lifecycle object and a job. start passes this
 * observer to lifecycle.c and to e on the object that j_2.t returns for the target view. If the
 * target is an o0_2, start also passes it to ij.g_2.b. dispose acts on the job first, then passes
 * the target and this observer to lifecycle.g. onAttach aborts the request when the view has no
 * window.
 */
package app.request;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.p0_2;

import java.util.concurrent.CancellationException;

import n.l0_2;

import vf0.p2_2;

import ni.g_2;

import app.request.h_2;
import app.animation.d_2;
import app.time.j_2;

import org.jetbrains.annotations.NotNull;

/** Ties a request for a view target to a lifecycle and a job. */
public final class RequestObserver implements DisposableObserver {
    @NotNull
    public final g_2 execute;
    @NotNull
    public final h_2 chain;
    @NotNull
    public final d_2<?> target;
    @NotNull
    public final d0_2 lifecycle;
    @NotNull
    public final p2_2 job;

    public RequestObserver(@NotNull g_2 execute, @NotNull h_2 chain,
                           @NotNull d_2<?> target,
                           @NotNull d0_2 lifecycle, @NotNull p2_2 job) {
        this.execute = execute;
        this.chain = chain;
        this.target = target;
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @l0_2
    public final void execute() {
        this.execute.e(chain);
    }

    @Override
    public void dispose() {
        p2_2.a_2.b(job, null, 1, null);
        // In start, the target went to the lifecycle only when it is an o0_2, so only then is it
        // passed to g here.
        if (target instanceof o0_2) {
            lifecycle.g((o0_2) target);
        }
        lifecycle.g(this);
    }

    @Override
    public void onAttach() {
        if (!target.getView().isAttachedToWindow()) {
            j_2.t(target.getView()).e(RequestObserver.this);
            // The e call runs before the throw, so this observer is handed on even though the
            // request stops. Coroutine code treats a CancellationException as cancellation rather
            // than as a failure.
            throw new CancellationException("'ViewTarget.view' must be attached to a window.");
        }
    }

    @Override
    public void onDestroy(@NotNull p0_2 owner) {
        j_2.t(target.getView()).a();
    }

    @Override
    public void start() {
        lifecycle.c(this);
        if (target instanceof o0_2) {
            ij.g_2.b(lifecycle, (o0_2) target);
        }
        j_2.t(target.getView()).e(this);
    }
}

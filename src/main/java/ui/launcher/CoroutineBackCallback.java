/*
 * Drives one OnBackJob at a time from the back-callback events, tracking the current job and
 * whether a gesture is in progress. handleOnBackStarted cancels any earlier job and, if enabled,
 * starts a predictive one. handleOnBackProgressed forwards each event to the current job.
 * handleOnBackPressed closes the current job, first replacing it with a fresh non-predictive job
 * if there is none or it is not predictive. handleOnBackCancelled cancels the job. setEnabledState
 * uses the started flag to avoid cancelling a job in the middle of a gesture.
 */
package ui.launcher;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Back callback that hands the back events of a gesture to a suspending block.
 * A started gesture runs the block in predictive mode; a plain back press runs it
 * in non-predictive mode. Cancelling the gesture cancels the running block.
 */
public final class CoroutineBackCallback extends OnBackPressedCallback {
    @Nullable
    public OnBackJob job;
    @NotNull
    public CoroutineScope scope;
    @NotNull
    public Function2<? super Flow<BackEventCompat>, ? super Continuation<? super Unit>, ? extends Object> block;

    /**
     * True from handleOnBackStarted until the gesture ends in handleOnBackPressed or
     * handleOnBackCancelled.
     */
    public boolean started;

    public CoroutineBackCallback(boolean enabled, @NotNull CoroutineScope coroutineScope, @NotNull Function2<? super Flow<BackEventCompat>, ? super Continuation<? super Unit>, ? extends Object> backEventHandler) {
        super(enabled);
        this.scope = coroutineScope;
        this.block = backEventHandler;
    }

    @NotNull
    public final Function2<Flow<BackEventCompat>, Continuation<? super Unit>, Object> getBlock() {
        // An unchecked cast that only narrows the declared variance; nothing is checked at
        // runtime.
        return (Function2<Flow<BackEventCompat>, Continuation<? super Unit>, Object>) (Function2) this.block;
    }

    @NotNull
    public final CoroutineScope getScope() {
        return this.scope;
    }

    @Override
    public final void handleOnBackCancelled() {
        // The cancelled job stays in this.job with predictiveBack cleared. A following
        // handleOnBackPressed therefore sees a non-predictive job, cancels it and starts a new
        // one.
        OnBackJob job = this.job;
        if (job != null) {
            job.cancel();
        }
        OnBackJob job1 = this.job;
        if (job1 != null) {
            job1.predictiveBack = false;
        }
        this.started = false;
    }

    @Override
    public final void handleOnBackPressed() {
        OnBackJob value = this.job;
        // A predictive job from a started gesture is kept, so the press completes that gesture's
        // block. A leftover non-predictive job is cancelled and replaced.
        if (value != null && !value.predictiveBack) {
            value.cancel();
            this.job = null;
        }

        // Example: a plain press with no gesture finds job null, creates a non-predictive job and
        // then closes it at once. After handleOnBackStarted, the existing predictive job is closed
        // instead.
        if (this.job == null) {
            this.job = new OnBackJob(scope, false, block, this);
        }

        OnBackJob job1 = this.job;
        if (job1 != null) {
            job1.close();
        }
        OnBackJob job2 = this.job;
        if (job2 != null) {
            job2.predictiveBack = false;
        }
        this.started = false;
    }

    @Override
    public final void handleOnBackProgressed(@NotNull final BackEventCompat backEvent) {
        super.handleOnBackProgressed(backEvent);
        OnBackJob myCoroutine = this.job;
        if (myCoroutine != null) {
            // Events are dropped when there is no job, for example when the gesture started while
            // the callback was disabled.
            myCoroutine.send(backEvent);
        }
    }

    @Override
    public final void handleOnBackStarted(@NotNull final BackEventCompat backEvent) {
        super.handleOnBackStarted(backEvent);
        OnBackJob value = this.job;
        if (value != null) {
            value.cancel();
        }

        // Even when disabled, the previous job has already been cancelled above. started becomes
        // true either way.
        if (isEnabled()) {
            this.job = new OnBackJob(scope, true, block, this);
        }
        this.started = true;
    }

    public final void setBlock(@NotNull Function2<? super Flow<BackEventCompat>, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.block = block;
    }

    public final void setEnabledState(boolean enabled) {
        // Disabling cancels the job only when no gesture is running and the callback is currently
        // enabled. During a gesture the job is kept so it can finish. setEnabled is called in
        // every case.
        boolean gestureStarted = true;
        if (!enabled) {
            gestureStarted = this.started;
            if (!gestureStarted) {
                if (this.isEnabled()) {
                    OnBackJob myCoroutine = this.job;
                    if (myCoroutine != null) {
                        myCoroutine.cancel();
                    }
                }
            }
        }
        this.setEnabled(enabled);
    }

    public final void setScope(@NotNull CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
    }
}

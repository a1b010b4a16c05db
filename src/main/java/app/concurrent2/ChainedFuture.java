/*
 * Runs an asynchronous mapping step: run() takes the result of an input future, hands it to an
 * AsyncFunction, and makes this future finish the way the returned derived future finishes,
 * through a listener on MainExecutor. cancel() cancels the delegate first and, only if that
 * succeeds, queues the interrupt flag for run() and cancels the input and derived futures. Both
 * get() methods wait in stages: on the input, then on doneLatch, which run() releases in its
 * finally, then on the derived future, and only then read the delegate.
 */
package app.concurrent2;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.util.concurrent.ListenableFuture;

import executor.MainExecutor;

@SuppressWarnings("unchecked")
public class ChainedFuture<I, O> extends FutureBase<O> implements Runnable {

    /**
     * One-slot queue that carries the mayInterruptIfRunning flag from a successful cancel() to
     * run(); because it blocks, run() can wait when it sees the cancellation before cancel() has
     * queued the flag.
     */
    public final BlockingQueue<Boolean> interruptSignal = new LinkedBlockingQueue<>(1);

    /**
     * Released in run()'s finally on every path, exceptions included; get() waits on it so that
     * derivedFuture has been set, or run() has ended, before it reads that field.
     */
    public final CountDownLatch doneLatch = new CountDownLatch(1);

    @Nullable
    public ListenableFuture<? extends I> inputFuture;

    /**
     * Volatile because run() writes it, the completion listener clears it, and cancel() and get()
     * read it from other threads.
     */
    @Nullable
    public volatile ListenableFuture<? extends O> derivedFuture;

    @Nullable
    public AsyncFunction<? super I, ? extends O> mapper;

    public ChainedFuture(@NonNull AsyncFunction<? super I, ? extends O> mapper, @NonNull ListenableFuture<? extends I> inputFuture) {
        this.mapper = Objects.requireNonNull(mapper);
        this.inputFuture = Objects.requireNonNull(inputFuture);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only a call that actually cancels the delegate goes on; a call that returns false
        // touches neither the queue nor the other futures.
        boolean cancelSuccess = delegate.cancel(mayInterruptIfRunning);
        if (cancelSuccess) {
            // The flag is queued first, so that run(), if the mapper is still working, can give
            // the same flag to the future the mapper returns.
            offerBlocking(interruptSignal, mayInterruptIfRunning);
            cancelFuture(inputFuture, mayInterruptIfRunning);
            // This is null if the mapper has not returned yet or the listener has already cleared
            // it; cancelFuture then does nothing.
            cancelFuture(derivedFuture, mayInterruptIfRunning);
            return true;
        } else {
            return false;
        }
    }

    public final void cancelFuture(@Nullable Future<?> future, boolean b) {
        if (future != null) {
            future.cancel(b);
        }
    }

    /**
     * Retries put() through interrupts so the value is never dropped, then sets the thread's
     * interrupt flag again so the interrupt is not lost; on the capacity-1 queue this waits while
     * the slot is still full.
     */
    public final <E> void offerBlocking(@NonNull BlockingQueue<E> queue, @NonNull E value) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    queue.put(value);
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                // restore interrupted status
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Same retry pattern as offerBlocking, applied to take(): it waits until a value arrives, even
     * across interrupts, and afterwards restores the interrupt flag.
     */
    public final <E> E takeBlocking(@NonNull BlockingQueue<E> queue) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return queue.take();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                // restore interrupted status
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void run() {
        try {
            I inputValue;
            try {
                // Get the result of inputFuture.
                inputValue = FutureUtils.getDone(inputFuture);
            } catch (CancellationException ce) {
                // Cancel this future and return.
                cancel(false);
                return;
            } catch (ExecutionException ee) {
                // Set the cause of the exception as this future's exception
                setException(ee.getCause());
                return;
            }

            // derivedFuture is published before the isCancelled() check, so a cancel() that lands
            // between the two can still reach it through cancelFuture(derivedFuture).
            final ListenableFuture<? extends O> outputFuture =
                    derivedFuture = mapper.apply(inputValue);
            // If cancel() has already flipped the delegate but not yet queued its flag,
            // takeBlocking below waits until the flag arrives.
            if (isCancelled()) {
                // Cancel the derived-future with the flag that was passed to cancel()
                outputFuture.cancel(takeBlocking(interruptSignal));
                derivedFuture = null;
            } else {
                // With the derived-future done, set() or setException() with its
                // result, or cancel() if it was cancelled.
                outputFuture.addListener(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on MainExecutor once outputFuture completes; getDone turns its
                        // outcome into set(), cancel(false) or setException().
                        try {
                            ChainedFuture.this.set(FutureUtils.getDone(outputFuture));
                        } catch (CancellationException ce) {
                            // cancel this future.
                            cancel(false);
                        } catch (ExecutionException ee) {
                            setException(ee.getCause());
                        } finally {
                            // clear this reference once done.
                            derivedFuture = null;
                        }
                    }
                }, MainExecutor.get());
            }
        } catch (UndeclaredThrowableException e) {
            // Set the cause of the exception as this future's exception
            setException(e.getCause());
        } catch (Exception e) {
            // UndeclaredThrowableException is a RuntimeException, so its catch has to come before
            // this one; otherwise it would be unreachable and would not compile.
            setException(e);
        } catch (Error e) {
            // An Error from the mapper is also recorded as this future's failure, so callers
            // waiting in get() receive it and do not wait on a delegate that never completes.
            setException(e);
        } finally {
            // Drop the references to the inputs
            mapper = null;
            inputFuture = null;

            // Counted down last, after the references are cleared, so get() goes on only once
            // run() has fully finished.
            doneLatch.countDown();
        }
    }

    @Nullable
    @Override
    public O get() throws InterruptedException, ExecutionException {
        // The input's own failure or cancellation surfaces from inputFuture.get() as thrown by
        // that future, before this future's delegate is read.
        if (!isDone()) {
            // Local copies are taken because run() and the listener may set these fields to null
            // at the same time.
            final Future<? extends I> inputFuture = this.inputFuture;
            if (inputFuture != null) {
                inputFuture.get();
            }
            doneLatch.await(); // to let the apply method return a future (derived-future).

            final Future<? extends O> derivedFuture = this.derivedFuture;
            if (derivedFuture != null) {
                derivedFuture.get();
            }
        }
        return delegate.get();
    }

    @Nullable
    @Override
    public O get(long timeout, @NonNull TimeUnit unit) throws TimeoutException, ExecutionException, InterruptedException {
        // The budget is kept in nanoseconds and reduced by each stage's elapsed time; for example
        // 2 seconds becomes 2,000,000,000 ns, and if the input takes 0.5 s, 1,500,000,000 ns
        // remain for the latch, and whatever is left after that goes to the derived future and the
        // delegate.
        if (!isDone()) {
            if (unit != TimeUnit.NANOSECONDS) {
                timeout = TimeUnit.NANOSECONDS.convert(timeout, unit);
                unit = TimeUnit.NANOSECONDS;
            }
            final ListenableFuture<? extends I> delegateForInput = this.inputFuture;
            if (delegateForInput != null) {
                long beginInput = System.nanoTime();
                delegateForInput.get(timeout, unit);
                // Math.max stops a stage from adding time back; the budget can still go negative,
                // and CountDownLatch.await then returns at once without waiting.
                timeout -= Math.max(0L, System.nanoTime() - beginInput);
            }
            long beginLatch = System.nanoTime(); // to let the apply method return a future (derived-future).
            if (!doneLatch.await(timeout, unit)) {
                // A false result means the latch was not released within the remaining budget.
                throw new TimeoutException();
            }
            timeout -= Math.max(0L, System.nanoTime() - beginLatch); // remaining time for the derived-future.
            // derived-future
            final ListenableFuture<? extends O> delegateForExecute = this.derivedFuture;
            if (delegateForExecute != null) {
                delegateForExecute.get(timeout, unit);
            }
        }
        return delegate.get(timeout, unit);
    }
}

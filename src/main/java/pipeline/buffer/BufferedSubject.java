/*
 * Lets only one caller at a time push values into a delegate stream. The first accept delivers its
 * value directly and then drains. Accepts that arrive meanwhile, from other threads or from inside
 * the delegate, are queued and passed to drainTo with the delegate by that first caller after its
 * own value. Observers and observer checks go straight to the delegate.
 */
package pipeline.buffer;

import vc0.i0_2;

public final class BufferedSubject<T> extends ValueStream<T> {
    public final ValueStream<T> delegate;

    public PendingQueue<T> pending;

    public boolean draining;

    public BufferedSubject(ValueStream<T> delegate) {
        super(0);
        this.delegate = delegate;
    }

    // Hands queued values to the delegate until no more are pending.
    private void drainPending() {
        while(true) {
            PendingQueue<T> pending;
            synchronized(this) {
                pending = this.pending;
                // draining is cleared under the same lock that finds no queue, so a value queued
                // just before is never left behind.
                if(pending == null) {
                    this.draining = false;
                    return;
                }

                this.pending = null;
            }

            pending.drainTo(this.delegate);
        }
    }

    @Override
    public void H5(i0_2<? super T> observer) {
        this.delegate.b(observer);
    }

    @Override
    public void accept(T value) {
        synchronized(this) {
            if(this.draining) {
                PendingQueue<T> queue = this.pending;
                if(queue == null) {
                    queue = new PendingQueue<>(4);
                    this.pending = queue;
                }

                queue.offer(value);
                return;
            }

            this.draining = true;
        }

        this.delegate.accept(value);
        this.drainPending();
    }

    @Override
    public boolean hasObservers() {
        return this.delegate.hasObservers();
    }
}

/*
 * Thread-safe int counter: each method is one atomic step on the shared AtomicInteger, so
 * concurrent increments and decrements are never lost. Values wrap on overflow, e.g.
 * Integer.MAX_VALUE incremented gives Integer.MIN_VALUE.
 */
package app.adapters;

import java.util.concurrent.atomic.AtomicInteger;

import androidx.annotation.NonNull;

public final class AtomicCounter {
    @NonNull
    public final AtomicInteger counter;

    public AtomicCounter(int initialCount) {
        this.counter = new AtomicInteger(initialCount);
    }

    public final int decrementAndGet() {
        return this.counter.decrementAndGet();
    }

    public final int getCount() {
        return this.counter.get();
    }

    public final int incrementAndGet() {
        return this.counter.incrementAndGet();
    }
}

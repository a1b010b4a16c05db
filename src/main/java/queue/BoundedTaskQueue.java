package queue;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A thread pool's work queue that holds at most {@code capacity} waiting tasks. Once it is full a
 * submit makes the pool start another thread, up to its maximum, and past that the task is
 * rejected; with a capacity of 0 no task ever waits.
 */
public class BoundedTaskQueue extends LinkedBlockingQueue<Runnable> {

    private final int capacity;

    public BoundedTaskQueue(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean offer(Runnable task) {
        return size() < capacity && super.offer(task);
    }
}

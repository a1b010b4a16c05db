package app.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids for outgoing requests, unique within the running process: a counter seeded with the start
 * time, so ids also differ from those of an earlier run.
 */
public final class IdGenerator {

    private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis());

    private IdGenerator() {
    }

    public static String nextId() {
        return Long.toString(NEXT.getAndIncrement());
    }
}

package app.collab;

import io.reactivex.functions.Consumer;

public final class CollabErrorConsumer implements Consumer {
    public CollabErrorConsumer() {}

    /**
     * Passes each Throwable to DeltaSyncClient.logError; any other type fails the cast.
     */
    @Override
    public final void accept(Object error) {
        DeltaSyncClient.logError((Throwable) error);
    }

    public CollabErrorConsumer(int i) {}
}

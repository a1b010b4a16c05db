package app.collab;

import io.reactivex.functions.Consumer;

public final class CollabErrorConsumer implements Consumer {
    public CollabErrorConsumer() {}

    /**
     * Passes each Throwable to DeltaSyncClient.handleError; any other type fails the cast.
     */
    @Override
    public final void accept(Object obj) {
        DeltaSyncClient.handleError((Throwable) obj);
    }

    public CollabErrorConsumer(int i) {}
}

package app.collab;

import io.reactivex.functions.Consumer;

public final class ErrorReportConsumer implements Consumer {
    public ErrorReportConsumer() {}

    /**
     * Passes each Throwable to DeltaSyncClient.logFetchError; any other type fails the cast.
     */
    @Override
    public final void accept(Object error) {
        DeltaSyncClient.logFetchError((Throwable) error);
    }

    public ErrorReportConsumer(int i) {}
}

package app.collab;

import io.reactivex.functions.Consumer;

public final class ErrorReportConsumer implements Consumer {
    public ErrorReportConsumer() {}

    /**
     * Passes each Throwable to DeltaSyncClient.logFetchError; any other type fails the cast.
     */
    @Override
    public final void accept(Object obj) {
        DeltaSyncClient.logFetchError((Throwable) obj);
    }

    public ErrorReportConsumer(int i) {}
}

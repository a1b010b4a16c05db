package app.collab;

import io.reactivex.functions.Consumer;

public final class ErrorReportConsumer implements Consumer {
    public ErrorReportConsumer() {}

    /**
     * Passes each Throwable to DeltaSyncClient.reportError; any other type fails the cast.
     */
    @Override
    public final void accept(Object obj) {
        DeltaSyncClient.reportError((Throwable) obj);
    }

    public ErrorReportConsumer(int i) {}
}

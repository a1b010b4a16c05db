package app.collab;

import dd0.Consumer;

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

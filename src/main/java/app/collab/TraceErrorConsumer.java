/*
 * Logs each received Throwable through ErrorLogger.log, exactly as LoggingErrorConsumer does; the
 * int constructor ignores its argument.
 */
package app.collab;

import io.reactivex.functions.Consumer;

import logging.ErrorLogger;

public final class TraceErrorConsumer implements Consumer {
    public TraceErrorConsumer() {}

    @Override
    public final void accept(Object error) {
        ErrorLogger.log((Throwable) error);
    }

    public TraceErrorConsumer(int i) {}
}

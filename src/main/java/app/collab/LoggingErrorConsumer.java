/*
 * Hands each error it receives to ErrorLogger.log; an item that is not a Throwable fails the cast.
 */
package app.collab;

import io.reactivex.functions.Consumer;

import logging.ErrorLogger;

public final class LoggingErrorConsumer implements Consumer {
    public LoggingErrorConsumer() {}

    @Override
    public final void accept(Object error) {
        ErrorLogger.log((Throwable) error);
    }

    public LoggingErrorConsumer(int i) {}
}

/*
 * Implements DiagonalPointCalculator without any state: provide() returns whatever
 * MeetingHandlerImpl.getSessionOptions() gives, and both constructors do nothing, the int argument
 * being ignored.
 */
package app.events.handlers;

import provider.DiagonalPointCalculator;
import provider.SessionOptions;

public final class EmptyConfigProvider implements DiagonalPointCalculator {
    public EmptyConfigProvider() {
    }

    public EmptyConfigProvider(int i) {
    }

    @Override // provider.DiagonalPointCalculator
    public final SessionOptions provide() {
        return MeetingHandlerImpl.getSessionOptions();
    }
}

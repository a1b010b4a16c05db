/*
 * A supplier that builds a fresh ConnectionController on every invoke, so callers never share an
 * instance through it.
 */
package app.autojoin;

import connection.ConnectionController;

import kotlin.jvm.functions.Function0;

public final class NewPollFunction implements Function0 {
    public NewPollFunction() {}

    @Override
    public final Object invoke() {
        return new ConnectionController();
    }

    // The int argument is not used.
    public NewPollFunction(int i) {}
}

/*
 * Deferred call that applies a fixed enabled flag to a captured owner: each invoke passes both to
 * the static applyEnabled and returns Unit.
 */
package app.meeting.api2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ToggleThunk implements Function0 {
    public final ZMRemoteDataSource owner;
    public final boolean enabled;

    public ToggleThunk(ZMRemoteDataSource owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        ZMRemoteDataSource.applyEnabled(owner, enabled);
        return Unit.INSTANCE;
    }
}

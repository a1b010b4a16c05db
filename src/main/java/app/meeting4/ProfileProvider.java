/*
 * Function0 that reads owner.state.pendingResponses at each call, so callers see the current value
 * rather than one captured at construction.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class ProfileProvider implements Function0 {
    public final MeetingController owner;

    public ProfileProvider(MeetingController controller) {
        this.owner = controller;
    }

    @Override
    public final Object invoke() {
        return this.owner.state.pendingResponses;
    }
}

/*
 * getRoster returns MuteRestriction's serializer, looked up on its companion object at each call.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class RosterSourceHolder {
    public RosterSourceHolder() {
    }

    public final KSerializer<MuteRestriction> getRoster() {
        return MuteRestriction.Companion.serializer();
    }

    public RosterSourceHolder(int i) {
    }
}

/*
 * Supplies UpdateConferenceTitleResponseSerializer.INSTANCE as the KSerializer for
 * MeetingActionInfo. Neither constructor stores anything.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ListHolder {
    public ListHolder() {}

    public ListHolder(int i) {}

    public final KSerializer<MeetingActionInfo> getBindings() {
        return UpdateConferenceTitleResponseSerializer.INSTANCE;
    }
}

/*
 * Holds off ActionProvider.meetingInfo() until invoke, and repeats the call on each invoke because
 * no result is kept.
 */
package session.view;

import kotlin.jvm.functions.Function0;

// Supplies the value of ActionProvider.meetingInfo().
public final class MeetingInfoSupplier implements Function0 {
    public MeetingInfoSupplier() {}
    @Override public final Object invoke() {
        return ActionProvider.meetingInfo();
    }
    public MeetingInfoSupplier(int i) {}
}

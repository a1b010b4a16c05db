/*
 * A zero-argument function that returns MeetingActions.labelValue() afresh on every call; neither
 * constructor stores anything.
 */
package session.view;

import kotlin.jvm.functions.Function0;

public final class LabelValueSupplier implements Function0 {
    public LabelValueSupplier() {}

    // The argument is ignored.
    public LabelValueSupplier(int i) {}

    @Override
    public final Object invoke() {
        return MeetingActions.labelValue();
    }
}

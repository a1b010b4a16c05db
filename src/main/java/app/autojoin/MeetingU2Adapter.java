/*
 * Exposes InSessionScreenKt.setPopUpInclusive as a one-argument function, casting its argument to
 * PopUpOptions and returning the callee's result unchanged.
 */
package app.autojoin;

import nav.PopUpOptions;

import com.zoho.meeting.sdk.android.meeting.presentation.InSessionScreenKt;

import kotlin.jvm.functions.Function1;

public final class MeetingU2Adapter implements Function1 {
    public MeetingU2Adapter() {}

    @Override
    public final Object invoke(Object options) {
        return InSessionScreenKt.setPopUpInclusive((PopUpOptions)options);
    }
}

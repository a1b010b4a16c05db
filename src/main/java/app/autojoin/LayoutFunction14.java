/*
 * A one-argument function value that casts its argument to PopUpToOptions and returns
 * InSessionScreenKt.clearPopUpTo's result; any other argument type throws ClassCastException.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.InSessionScreenKt;

import kotlin.jvm.functions.Function1;

import navigation.PopUpToOptions;

public final class LayoutFunction14 implements Function1 {
    public LayoutFunction14() {}

    @Override
    public final Object invoke(Object o) {
        return InSessionScreenKt.clearPopUpTo((PopUpToOptions) o);
    }

    // The int argument is not used.
    public LayoutFunction14(int i) {}
}

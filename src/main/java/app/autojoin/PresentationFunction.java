/*
 * Casts its argument to PresentationAction and returns PresentationActions.handle's result
 * unchanged; a null argument passes the cast and reaches handle as is, and any other type throws
 * ClassCastException.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.PresentationAction;
import com.zoho.meeting.sdk.android.meeting.presentation.PresentationActions;

import kotlin.jvm.functions.Function1;

public final class PresentationFunction implements Function1 {
    public PresentationFunction() {}

    @Override
    public final Object invoke(Object o) {
        return PresentationActions.handle((PresentationAction) o);
    }

    // The int argument is not used.
    public PresentationFunction(int i) {}
}

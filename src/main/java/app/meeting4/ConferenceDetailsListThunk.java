/*
 * Function0 that returns ConferenceDetails.nestedStringListSerializer() each time it is invoked,
 * so callers can defer getting it until they invoke the thunk.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class ConferenceDetailsListThunk implements Function0 {
    public ConferenceDetailsListThunk() {}

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ConferenceDetails.nestedStringListSerializer();
    }

    public ConferenceDetailsListThunk(int i) {}
}

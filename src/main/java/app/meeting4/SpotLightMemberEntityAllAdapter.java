/*
 * Function1 that casts its argument to a Function1 listener and returns
 * SpotLightMemberQueries.notifyMemberEntityAll for it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class SpotLightMemberEntityAllAdapter implements Function1 {
    public SpotLightMemberEntityAllAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return SpotLightMemberQueries.notifyMemberEntityAll((Function1) obj);
    }

    public SpotLightMemberEntityAllAdapter(int i) {}
}

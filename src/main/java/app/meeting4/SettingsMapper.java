/*
 * Function1 adapter that casts its argument to a Function1 callback and returns
 * SpotLightMemberQueries.notifyMemberEntityRemoved applied to it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class SettingsMapper implements Function1 {

    public SettingsMapper() {}

    @Override
    public final Object invoke(Object obj) {
        Function1 callback = (Function1) obj;
        return SpotLightMemberQueries.notifyMemberEntityRemoved(callback);
    }

    public SettingsMapper(int i) {}
}

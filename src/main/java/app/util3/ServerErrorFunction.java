/*
 * Casts both arguments to String, keeping their order, and returns the result of
 * OrgCreateCallback.showServerError in UserDataApiManager.CreateOrganizationJob.
 */
package app.util3;

import kotlin.jvm.functions.Function2;

public final class ServerErrorFunction implements Function2 {
    public ServerErrorFunction() {}

    @Override
    public final Object invoke(Object p0, Object p1) {
        return UserDataApiManager.CreateOrganizationJob.OrgCreateCallback.showServerError((String)p0, (String)p1);
    }

    public ServerErrorFunction(int i) {}
}

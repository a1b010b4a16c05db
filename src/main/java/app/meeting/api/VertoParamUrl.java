/*
 * Returns a relative av param path with verto=1 fixed and a {token} placeholder in the query.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class VertoParamUrl implements Function0 {
    public VertoParamUrl() {
    }

    @Override
    public final Object invoke() {
        return "/api/v1/av/param?verto=1&token={token}";
    }

    public VertoParamUrl(int i) {
    }
}

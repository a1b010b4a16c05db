/*
 * Returns a relative auth parameter URL template, with verto=1 fixed in the query and a {token}
 * placeholder left unfilled.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class AuthParamUrl implements Function0 {
    public AuthParamUrl() {
    }

    @Override
    public final Object invoke() {
        return "/meeting/api/v1/av/authParam?token={token}&verto=1";
    }

    public AuthParamUrl(int i) {
    }
}

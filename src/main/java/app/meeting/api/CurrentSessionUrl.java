/*
 * Returns, from invoke, the constant relative path of session.json, which contains no placeholders
 * at all.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class CurrentSessionUrl implements Function0 {
    public CurrentSessionUrl() {}

    @Override
    public final Object invoke() {
        return "/meeting/api/v0/session.json";
    }

    public CurrentSessionUrl(int i) {}
}

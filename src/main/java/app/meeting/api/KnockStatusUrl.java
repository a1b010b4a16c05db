/*
 * Returns, from invoke, a getknockstatus URL template with four placeholders. One of them, {name},
 * is a query parameter.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class KnockStatusUrl implements Function0 {
    public KnockStatusUrl() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/api/v0/{zsoid}/getknockstatus/{meetingKey}.json?name={name}";
    }

    public KnockStatusUrl(int i) {}
}

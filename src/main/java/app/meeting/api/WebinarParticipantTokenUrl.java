/*
 * Returns, from invoke, the constant relative path of the webinar participant token endpoint under
 * /meeting/api/v0, which has no placeholders.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class WebinarParticipantTokenUrl implements Function0 {
    public WebinarParticipantTokenUrl() {}

    @Override
    public final Object invoke() {
        return "/meeting/api/v0/webinar/participant/token";
    }

    public WebinarParticipantTokenUrl(int i) {}
}

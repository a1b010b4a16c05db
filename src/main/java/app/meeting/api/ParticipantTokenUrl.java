/*
 * Returns, from invoke, the constant relative path of the participant token endpoint, which has no
 * placeholders.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class ParticipantTokenUrl implements Function0 {
    public ParticipantTokenUrl() {}

    @Override
    public final Object invoke() {
        return "/api/v1/av/participant/token";
    }

    public ParticipantTokenUrl(int i) {}
}

/*
 * Returns, from invoke, a URL template on {downloadServer}. Its event-id, x-service and x-cli-msg
 * query values come from three placeholders.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class PublicEventUrl implements Function0 {
    public PublicEventUrl() {}

    @Override
    public final Object invoke() {
        return "{downloadServer}/public?event-id={zfsMappingId}&x-service={udsServiceKey}&x-cli-msg={cliMsg}";
    }

    public PublicEventUrl(int i) {}
}

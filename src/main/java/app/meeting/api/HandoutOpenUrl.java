/*
 * Returns, from invoke, a handout-open URL template with six brace placeholders, from
 * {insessionURL} to {instanceId}. Two of them sit in the query string.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class HandoutOpenUrl implements Function0 {
    public HandoutOpenUrl() {}

    @Override
    public final Object invoke() {
        return "{insessionURL}/meeting/api/v1/{zsoid}/session/{meetingKey}/handout/{handoutId}/open?x-cli-msg={cliMsg}&instanceId={instanceId}";
    }

    public HandoutOpenUrl(int i) {}
}

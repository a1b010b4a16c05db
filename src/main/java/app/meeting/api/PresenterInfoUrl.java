/*
 * Returns an absolute https template whose host is built from {baseDomain} with a fixed show
 * prefix.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class PresenterInfoUrl implements Function0 {
    public PresenterInfoUrl() {
    }

    @Override
    public final Object invoke() {
        return "https://show.{baseDomain}/show/getpresinfo";
    }

    public PresenterInfoUrl(int i) {
    }
}

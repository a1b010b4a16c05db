/*
 * Returns, from invoke, the constant relative path of the presenter tokencall endpoint, which has
 * no placeholders.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class PresenterTokenUrl implements Function0 {
    public PresenterTokenUrl() {}

    @Override
    public final Object invoke() {
        return "/api/v1/av/presenter/tokencall";
    }

    public PresenterTokenUrl(int i) {}
}

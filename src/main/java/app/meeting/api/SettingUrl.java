/*
 * Returns, from invoke, the setting.json URL template, with a {zsoid} placeholder placed under
 * {meetingBaseURL}.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class SettingUrl implements Function0 {
    public SettingUrl() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{zsoid}/setting.json";
    }

    public SettingUrl(int i) {}
}

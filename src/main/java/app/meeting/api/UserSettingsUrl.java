/*
 * Returns the user settings JSON template. Only {meetingBaseURL} needs filling, because the path
 * has no org or user placeholder.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class UserSettingsUrl implements Function0 {
    public UserSettingsUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/user/settings.json";
    }

    public UserSettingsUrl(int i) {
    }
}

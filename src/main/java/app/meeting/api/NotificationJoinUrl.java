/*
 * Returns, from invoke, the notification join.json URL template. {meetingBaseURL} is its only
 * placeholder.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class NotificationJoinUrl implements Function0 {
    public NotificationJoinUrl() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/notification/join.json";
    }

    public NotificationJoinUrl(int i) {}
}

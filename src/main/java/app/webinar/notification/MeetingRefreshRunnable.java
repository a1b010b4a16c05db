/*
 * Runnable that calls MeetingJoiner's meeting refresh each time it runs.
 */
package app.webinar.notification;

public final class MeetingRefreshRunnable implements Runnable {

    @Override
    public final void run() {
        MeetingJoiner.refreshMeetings();
    }
}

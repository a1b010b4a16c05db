/*
 * Session that can poll on a background java.util.Timer. schedulePolling replaces any running
 * timer with a new one that runs a PollTask after one period and then every period; cancelTimer,
 * also reached through stop, cancels both. Each run hands a result listener to the session's
 * SessionCallbacks: a result carrying a host updates ChatSessionManager's timestamp for the
 * dispatched key, and any other result leads to startPolling(0). The timer fields are guarded by
 * the instance lock of the synchronized methods.
 */
package app.analytics3;

import app.chatapi.ChatSessionManager;

import app.reporting.SessionCallbacks;

import java.util.Timer;
import java.util.TimerTask;

public class TimedSession extends Session {
    /**
     * Period that schedulePolling uses when it is given zero or a negative interval.
     */
    public static final long DEFAULT_INTERVAL_MS = 20000;
    public static final long SHORT_INTERVAL_MS = 10000;
    public Timer timer;
    public PollTask pollTask;
    public long intervalMs;
    public SessionCallbacks listener;

    /**
     * Inner class, so each run reads the enclosing session's current listener; with no listener,
     * as after the interval constructors, a run does nothing.
     */
    public class PollTask extends TimerTask {
        public PollTask() {
        }

        @Override
        public void run() {
            SessionCallbacks sessionCallbacks = TimedSession.this.listener;
            if (sessionCallbacks != null) {
                sessionCallbacks.dispatch(new SessionCallbacks.SessionResultListener() {
                    @Override
                    public void onResult(String key, session.SessionResult result) {
                        TimedSession timedSession = (TimedSession) result;
                        if (timedSession != null && timedSession.getHost() != null) {
                            // The result's own host and interval, not this session's, are recorded
                            // under the dispatched key.
                            ChatSessionManager.updateTimestamp(key, timedSession.getHost(), timedSession.getIntervalMs());
                            return;
                        }
                        TimedSession.this.startPolling(0L);
                    }
                });
            }
        }
    }

    /**
     * Listener constructors leave intervalMs at 0; the constructors without a type argument use
     * type code 9.
     */
    public TimedSession(String host, SessionCallbacks sessionCallbacks) {
        super(host, 9);
        this.listener = sessionCallbacks;
    }

    public TimedSession(String host, int type, SessionCallbacks sessionCallbacks) {
        super(host, type);
        this.listener = sessionCallbacks;
    }

    public TimedSession(String host, long intervalMs) {
        super(host, 9);
        this.intervalMs = intervalMs;
    }

    public TimedSession(String host, int type, long intervalMs) {
        super(host, type);
        this.intervalMs = intervalMs;
    }

    public static SessionCallbacks listenerOf(TimedSession session) {
        return session.listener;
    }

    public void stop() {
        cancelTimer();
    }

    public long getIntervalMs() {
        return this.intervalMs;
    }

    public SessionCallbacks getListener() {
        return this.listener;
    }

    public synchronized void startPolling(long intervalMs) {
        schedulePolling(intervalMs, false);
    }

    // Nothing is scheduled unless enabled is true.
    public synchronized void schedulePolling(long intervalMs, boolean enabled) {
        // Example: an interval of 0 or -5 gives a 20000 ms period, while 15000 stays 15000. The
        // previous timer is cancelled before the new one is stored, so a session keeps only its
        // latest timer running.
        if (enabled) {
            long period = intervalMs <= 0 ? DEFAULT_INTERVAL_MS : intervalMs;
            cancelTimer();
            Timer timer = new Timer();
            this.timer = timer;
            PollTask pollTask = new PollTask();
            this.pollTask = pollTask;
            timer.schedule(pollTask, period, period);
        }
    }

    public void setOprScope(String scope) {
        putParam("oprscope", scope);
    }

    public void setOrgScope(String scope) {
        putParam("orgscope", scope);
    }

    public void setUserScope(String scope) {
        putParam("userscope", scope);
    }

    /**
     * Cancels the timer, purges its queue and cancels the task; the fields keep their references,
     * so a second call only repeats these cancels.
     */
    public synchronized void cancelTimer() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer.purge();
        }
        TimerTask pollTask = this.pollTask;
        if (pollTask != null) {
            pollTask.cancel();
        }
    }
}

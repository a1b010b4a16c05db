package app.route;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Watches a set of items on a named timer: every period (after the first delay) the items that
 * isExpired reports are taken out of the set and handed to onExpired together.
 */
public abstract class ExpiryWatcher {
    public final ArrayList<Object> items = new ArrayList<>();
    public Timer timer;

    public ExpiryWatcher(String name, long delay, long period) {
        timer = new Timer(name, true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                check();
            }
        }, delay, period);
    }

    public abstract void onExpired(ArrayList arr);

    public abstract boolean isExpired(Object item);

    public void add(Object item) {
        synchronized (items) {
            items.add(item);
        }
    }

    public void remove(Object item) {
        synchronized (items) {
            items.remove(item);
        }
    }

    public void check() {
        ArrayList<Object> expired = new ArrayList<>();
        synchronized (items) {
            for (Object item : items) {
                if (isExpired(item)) {
                    expired.add(item);
                }
            }
            items.removeAll(expired);
        }
        if (!expired.isEmpty()) {
            onExpired(expired);
        }
    }

    public void stop() {
        timer.cancel();
    }
}

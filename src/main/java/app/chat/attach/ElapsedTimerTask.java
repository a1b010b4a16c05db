/*
 * Runs every second on the Timer thread, computes the time since the callback's start time, and
 * posts the text to the UI thread through ElapsedTextUpdater. The callback's context must be an
 * Activity for that post.
 */
package app.chat.attach;

import android.app.Activity;

import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class ElapsedTimerTask extends TimerTask {

    public final LiveStatusResponseTask task;

    public ElapsedTimerTask(LiveStatusResponseTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        long diff = System.currentTimeMillis() - task.callback.startTime;
        long hours = TimeUnit.MILLISECONDS.toHours(diff);
        // Minutes and seconds are the remainders after whole hours and whole minutes are removed.
        // For example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds.
        long mins = TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff));
        long secs = TimeUnit.MILLISECONDS.toSeconds(diff) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(diff));
        String timeText = "";
        // Hours appear only when nonzero and are not padded. For example, 65 s shows as "01:05",
        // while 3,725,000 ms shows as "1:02:05".
        if (hours != 0) {
            timeText = timeText + hours + ":";
        }
        timeText = timeText + String.format("%02d:%02d", mins, secs);
        ((Activity) task.callback.context).runOnUiThread(new ElapsedTextUpdater(this, timeText));
    }
}

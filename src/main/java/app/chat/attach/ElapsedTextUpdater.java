/*
 * Posted to the UI thread by ElapsedTimerTask on each tick. It writes the already formatted
 * elapsed time into the card's elapsed-time text view.
 */
package app.chat.attach;

public class ElapsedTextUpdater implements Runnable {

    public final ElapsedTimerTask timerTask;
    public final String text;

    public ElapsedTextUpdater(ElapsedTimerTask timerTask, String text) {
        this.timerTask = timerTask;
        this.text = text;
    }

    @Override
    public void run() {
        timerTask.task.callback.holder.elapsedTimeText.setText(text);
    }
}

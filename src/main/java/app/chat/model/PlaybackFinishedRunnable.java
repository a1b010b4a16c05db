/*
 * Posted by ProgressTask to run ProgressTask.onPlaybackFinished on the handler's thread.
 */
package app.chat.model;

public final class PlaybackFinishedRunnable implements Runnable {

    @Override
    public final void run() {
        ProgressTask.onPlaybackFinished();
    }

}

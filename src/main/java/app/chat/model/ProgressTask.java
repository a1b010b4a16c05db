package app.chat.model;

import app.chat.attach.ProgressListenerRegistry;

import java.util.TimerTask;

/**
 * Timer tick: while playing, adds 1000 ms to the stored progress; otherwise resets the progress to
 * 0 and releases the player and its audio focus, then posts a UI update.
 */
public class ProgressTask extends TimerTask {

    @Override
    public void run() {

        if (AudioPlayer.mediaPlayer != null && AudioPlayer.mediaPlayer.isPlaying()) {

            ProgressListenerRegistry.setProgress(
                    AudioPlayer.currentPkid,
                    ProgressListenerRegistry.getProgress(AudioPlayer.currentPkid) + 1000
            );

        } else {

            AudioPlayer.stopProximitySensor();

            ProgressListenerRegistry.setProgress(AudioPlayer.currentPkid, 0);

            AudioPlayer.releasePlayer();

            AudioPlayer.abandonFocus();
        }

        AudioPlayer.handler.post(new PlaybackFinishedRunnable());
    }

    /**
     * Runs on the handler thread; a null player marks playback as finished, so the listener is
     * told so and currentPkid is cleared.
     */
    public static void onPlaybackFinished() {

        ProgressListenerRegistry.ProgressListener seekBar =
                ProgressListenerRegistry.getListener(AudioPlayer.currentPkid);

        if (seekBar != null) {

            seekBar.onProgressChanged(
                    ProgressListenerRegistry.getProgress(AudioPlayer.currentPkid),
                    AudioPlayer.mediaPlayer == null
            );
        }

        if (AudioPlayer.mediaPlayer == null) {
            AudioPlayer.currentPkid = null;
        }
    }
}

/*
 * Handles a click on an audio message's toggle button. It resets the stored progress of another
 * message that AudioPlayer reports as current. It then registers an AudioToggleCallback for this
 * row in AudioPlayer's static listener slot. Last it calls requestFocusAndPlay, with -1 when this
 * message is reported as playing, or with the seek bar position and proximity monitoring
 * otherwise. The icon is set before each player call.
 */
package app.chat.attach;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.account.CliqUser;
import app.analytics.Analytics;
import app.chat.model.AudioPlayer;
import com.zoho.chat.R;
import app.chat.databinding.AudioViewHolder;

import java.io.File;

public class AudioToggleClickListener implements View.OnClickListener {

    /**
     * Message id; AudioPlayer receives it as pkid + "", so a null id becomes the text "null" in
     * every comparison.
     */
    public final String pkid;
    public final Context context;
    public final AudioViewHolder holder;
    public final CliqUser cliqUser;
    public final File file;

    public AudioToggleClickListener(String pkid, Context context, AudioViewHolder holder, CliqUser cliqUser, File file) {
        this.pkid = pkid;
        this.context = context;
        this.holder = holder;
        this.cliqUser = cliqUser;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        // Reset the progress of another message that is currently playing
        String currentPkid = AudioPlayer.getCurrentPkid();
        // Only a different message is reset; a second click on the current message skips this and
        // goes to the playing check.
        if (currentPkid != null && !currentPkid.equals(pkid + "")) {
            ProgressListenerRegistry.ProgressListener previousListener = ProgressListenerRegistry.getListener(currentPkid);
            if (previousListener != null) {
                previousListener.onProgressChanged(ProgressListenerRegistry.getProgress(currentPkid), true);
                ProgressListenerRegistry.setProgress(currentPkid, ProgressListenerRegistry.getProgress(currentPkid));
            }
        }

        // Overwrites the single static listener slot, so the stop callback reaches the most
        // recently clicked row, not earlier ones.
        AudioPlayer.playbackListener = new AudioToggleCallback(this);

        if (AudioPlayer.isPlayingPkid(pkid + "")) {
            Analytics.trackEvent(cliqUser, "Chat window", "Chat message", "Audio pause");
            holder.playButton.setImageResource(R.drawable.ic_audio_play);
            // While this message plays, the call is made with -1 in place of a seek position, and
            // the play icon is shown first.
            AudioPlayer.requestFocusAndPlay(pkid + "", Uri.fromFile(file), -1);
        } else {
            Analytics.trackEvent(cliqUser, "Chat window", "Chat message", "Audio play");
            holder.playButton.setImageResource(R.drawable.ic_audio_pause);
            // Resumes from wherever the row's seek bar currently stands.
            AudioPlayer.requestFocusAndPlay(pkid + "", Uri.fromFile(file), holder.seekBar.getProgress());
            // Proximity monitoring starts here and is stopped by AudioToggleCallback when playback
            // ends.
            AudioPlayer.startProximityMonitoring(pkid, Uri.fromFile(file), holder.seekBar, null);
        }
    }
}

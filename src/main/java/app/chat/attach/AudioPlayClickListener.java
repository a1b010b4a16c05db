/*
 * Handles a click on an audio message's play button. It first resets the stored progress of any
 * other message that AudioPlayer reports as current. It then puts an AudioPlayCallback for this
 * row into AudioPlayer's static listener slot. Finally it calls requestFocusAndPlay: with -1 when
 * this message is reported as playing, or with the seek bar progress plus proximity monitoring
 * otherwise. The button icon is switched before each player call.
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

public class AudioPlayClickListener implements View.OnClickListener {

    /**
     * Message id; every AudioPlayer call receives it as pkid + "", which turns a null id into the
     * text "null".
     */
    public final String pkid;
    public final Context context;
    public final AudioViewHolder holder;
    public final CliqUser cliqUser;
    public final File file;

    public AudioPlayClickListener(String pkid, Context context, AudioViewHolder holder, CliqUser cliqUser, File file) {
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
        // Only a different message's listener is reset; tapping the message that is already
        // current skips this and reaches the playing check below.
        if (currentPkid != null && !currentPkid.equals(pkid + "")) {
            ProgressListenerRegistry.ProgressListener previousListener = ProgressListenerRegistry.getListener(currentPkid);
            if (previousListener != null) {
                previousListener.onProgressChanged(ProgressListenerRegistry.getProgress(currentPkid), true);
                ProgressListenerRegistry.setProgress(currentPkid, ProgressListenerRegistry.getProgress(currentPkid));
            }
        }

        // playbackListener is one static slot, so each click replaces the callback of whichever
        // row was clicked before, and only the latest row gets its icon reset when playback stops.
        AudioPlayer.playbackListener = new AudioPlayCallback(this);

        if (AudioPlayer.isPlayingPkid(pkid + "")) {
            Analytics.trackEvent(cliqUser, "Chat window", "Chat message", "Audio pause");
            holder.playButton.setImageResource(R.drawable.ic_audio_play);
            // Passes -1 in place of a seek position while this message is reported as playing.
            AudioPlayer.requestFocusAndPlay(pkid + "", Uri.fromFile(file), -1);
        } else {
            Analytics.trackEvent(cliqUser, "Chat window", "Chat message", "Audio play");
            holder.playButton.setImageResource(R.drawable.ic_audio_pause);
            // Starts from the row's seek bar progress, so a message whose bar was moved earlier
            // resumes where the bar stands.
            AudioPlayer.requestFocusAndPlay(pkid + "", Uri.fromFile(file), holder.seekBar.getProgress());
            // Proximity monitoring is started only on this path; AudioPlayCallback stops the
            // sensor when playback ends.
            AudioPlayer.startProximityMonitoring(pkid, Uri.fromFile(file), holder.seekBar, null);
        }
    }
}

/*
 * Reacts to the end of playback for the audio row whose click listener built it. It stops the
 * proximity sensor and shows the play icon again.
 */
package app.chat.attach;

import android.app.Activity;

import app.chat.model.AudioPlayer;
import com.zoho.chat.R;
import app.chat.databinding.AudioViewHolder;

public class AudioPlayCallback implements AudioPlayer.PlaybackListener {

    public final AudioPlayClickListener parent;

    public AudioPlayCallback(AudioPlayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPlaybackStopped() {
        // The cast needs the listener's context to be an Activity; any other Context throws here.
        Activity activity = (Activity) parent.context;
        AudioViewHolder holder = parent.holder;
        // The stop may be reported off the UI thread, so both steps are posted to the UI thread,
        // where view changes must run.
        activity.runOnUiThread(() -> {
            AudioPlayer.stopProximitySensor();
            holder.playButton.setImageResource(R.drawable.ic_audio_play);
        });
    }
}

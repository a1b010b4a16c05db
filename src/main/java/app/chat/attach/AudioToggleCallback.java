/*
 * Handles the end of playback for a row driven by AudioToggleClickListener. When playback stops it
 * turns off the proximity sensor and puts back the play icon.
 */
package app.chat.attach;

import android.app.Activity;

import app.chat.model.AudioPlayer;
import com.zoho.chat.R;
import app.chat.databinding.AudioViewHolder;

public class AudioToggleCallback implements AudioPlayer.PlaybackListener {

    public final AudioToggleClickListener parent;

    public AudioToggleCallback(AudioToggleClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPlaybackStopped() {
        // Requires the parent's context to be an Activity, or the cast throws.
        Activity activity = (Activity) parent.context;
        AudioViewHolder holder = parent.holder;
        // Posted to the UI thread because the stop can be delivered from another thread, and the
        // button may only be changed there.
        activity.runOnUiThread(() -> {
            AudioPlayer.stopProximitySensor();
            holder.playButton.setImageResource(R.drawable.ic_audio_play);
        });
    }
}

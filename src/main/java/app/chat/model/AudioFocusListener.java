/*
 * Forwards every audio focus change to AudioPlayer.onFocusChanged, which stops playback on loss.
 */
package app.chat.model;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public final void onAudioFocusChange(int i) {
        AudioPlayer.onFocusChanged(i);
    }

}

/*
 * MediaPlayer completion callback that hands the finished player to CommonUtil.releaseIfNotNull,
 * which releases it as soon as playback ends.
 */
package app.audio2;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public PlaybackCompletionListener() {
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        CommonUtil.releaseIfNotNull(mediaPlayer);
    }
}

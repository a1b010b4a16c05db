/*
 * Plays one chat audio clip at a time through a single static MediaPlayer, keyed by the clip's
 * pkid. requestFocusAndPlay asks for audio focus. Then playOrSeek, on a NetworkTask, either pauses
 * or seeks the live player for the same pkid, or builds a new player that starts once prepared and
 * launches a one-second ProgressTask timer. startProximityMonitoring watches the proximity sensor.
 * On each near/far change it restarts the clip at the seek bar position on the voice-call or music
 * stream, holding a screen-off wake lock while near. Focus loss and stopPlayback pause the player,
 * drop the sensor and wake lock, notify the listener and give focus back.
 */
package app.chat.model;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.widget.SeekBar;

import androidx.core.content.PermissionChecker;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.account.ChatApplication;
import app.chat.attach.ProgressListenerRegistry;
import app.chat.sync.ChatUtils;
import app.chatsdk.AppLogger;

import com.zoho.chat.AppResources;
import com.zoho.chat.networking.NetworkTask;

import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer {

    /**
     * The one live player; releasePlayer sets it to null, and ProgressTask treats null as finished
     * playback.
     */
    public static MediaPlayer mediaPlayer;

    /**
     * Set only inside the prepared callbacks, so it names the clip whose player last started;
     * ProgressTask.onPlaybackFinished clears it once the player is gone.
     */
    public static String currentPkid = null;

    /**
     * Replaced on every startProgressTimer call; stopProgressTimer cancels it and sets it to null.
     */
    public static Timer progressTimer;

    /**
     * A new ProgressTask is made for each schedule, because a TimerTask cannot be scheduled a
     * second time.
     */
    public static TimerTask progressTask;

    /**
     * Created at class load with the no-argument constructor, so it posts to the looper of the
     * thread that first initializes this class; ProgressTask posts its UI update here.
     */
    public static Handler handler = new Handler();

    public static AudioManager audioManager = (AudioManager) ChatApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);

    public static SensorManager sensorManager = (SensorManager) ChatApplication.getAppContext().getSystemService(Context.SENSOR_SERVICE);

    public static Sensor proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

    public static SensorEventListener proximityListener = null;

    public static PowerManager powerManager = (PowerManager) ChatApplication.getAppContext().getSystemService(Context.POWER_SERVICE);

    /**
     * Proximity wake lock: while it is held, the screen turns off when the sensor is covered.
     */
    public static PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "Cliq::AudioPlay");

    /**
     * Mirrors the wake lock as set by updateWakeLock; handleProximityChange compares each reading
     * with it to decide whether the route must switch.
     */
    public static boolean wakeLockHeld = false;

    /**
     * Number of accepted readings since the last startProximityMonitoring; while it is 0, a far
     * reading is dropped.
     */
    public static int proximityCount = 0;

    public interface PlaybackListener {
        void onPlaybackStopped();
    }

    /**
     * Told when playback stops, including when playAudio ends a clip instead of moving it back to
     * the speaker.
     */
    public static PlaybackListener playbackListener = null;

    /**
     * Either this flag or isSensorSuspended makes startProximityMonitoring return without
     * registering a listener.
     */
    public static boolean isSensorPaused = false;

    public static boolean isSensorSuspended = false;

    // Audio focus

    public static AudioAttributes audioAttributes =
            new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

    /**
     * Routes focus changes to onFocusChanged.
     */
    public static AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioFocusListener();

    /**
     * Request from the last requestFocusAndPlay call, kept so abandonFocus releases exactly that
     * request.
     */
    private static AudioFocusRequest focusRequest = null;

    /**
     * Acquires or releases only on a change, so repeated readings of the same state never stack
     * acquires or release a lock that is not held.
     */
    public static void updateWakeLock(boolean isNear) {
        if (isNear) {
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
                wakeLockHeld = true;
            }
        } else {
            if (wakeLock.isHeld()) {
                wakeLock.release();
                wakeLockHeld = false;
            }
        }
    }

    /**
     * The listener reference is kept after unregistering; the wake lock is always released so the
     * screen comes back on.
     */
    public static void stopProximitySensor() {

        if (proximityListener != null) {
            sensorManager.unregisterListener(proximityListener);
        }

        updateWakeLock(false);

    }

    /**
     * Only permanent and transient loss stop playback; a can-duck loss or a gain is ignored.
     */
    public static void onFocusChanged(int focusChange) {

        if (focusChange == AudioManager.AUDIOFOCUS_LOSS
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {

            stopProximitySensor();
            stopPlayback();
        }
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * Re-routes the clip that is already loaded. The work runs on a NetworkTask and does nothing
     * unless pkid matches currentPkid (case ignored) and a player exists. The old player is paused
     * and released, then a new one is built on the given stream and seeks to progress once
     * prepared. Example: a near reading with the seek bar at 12000 builds a voice-call player that
     * starts at 12000.
     */
    public static void playAudio(final String pkid, final int progress, final Uri uri, int audio_stream_type) {

        NetworkTask.submit(() -> {
            if (pkid.equalsIgnoreCase(currentPkid) && mediaPlayer != null) {

                mediaPlayer.pause();
                releasePlayer();

                // Going back to the speaker while a listener is set ends playback instead of
                // resuming it: the speakerphone is turned on and the listener is told playback
                // stopped.
                if (audio_stream_type == AudioManager.STREAM_MUSIC && playbackListener != null) {
                    audioManager.setSpeakerphoneOn(true);
                    playbackListener.onPlaybackStopped();
                    return;
                }

                // Every other re-route plays with the speakerphone off.
                audioManager.setSpeakerphoneOn(false);

                try {

                    MediaPlayer player = new MediaPlayer();
                    mediaPlayer = player;

                    mediaPlayer.setAudioStreamType(audio_stream_type);

                    mediaPlayer.setDataSource(ChatApplication.getAppContext(), uri);

                    mediaPlayer.setOnPreparedListener(mp -> {

                        // A progress of -1 starts from the beginning.
                        mp.seekTo(progress == -1 ? 0 : progress);
                        mp.start();

                        currentPkid = pkid;

                        startProgress();

                    });

                    mediaPlayer.prepareAsync();

                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }

            }
        });
    }

    /**
     * Acts only on a change against wakeLockHeld. Near with no lock moves the clip to the
     * voice-call stream, and far while the lock is held moves it to music. A repeated reading only
     * calls updateWakeLock, which then does nothing.
     */
    public static void handleProximityChange(boolean isNear, String pkid, Uri uri, SeekBar seekBar) {

        if (isNear && !wakeLockHeld) {
            playAudio(pkid, seekBar.getProgress(), uri, AudioManager.STREAM_VOICE_CALL);
            sendWakeLockBroadcast(AudioManager.STREAM_VOICE_CALL);
        } else if (!isNear && wakeLockHeld) {
            playAudio(pkid, seekBar.getProgress(), uri, AudioManager.STREAM_MUSIC);
            sendWakeLockBroadcast(AudioManager.STREAM_MUSIC);
        }

        updateWakeLock(isNear);
    }

    /**
     * Posts a local broadcast with action wakelock whose isearpiece extra is true only for the
     * voice-call stream.
     */
    public static void sendWakeLockBroadcast(int audio_stream_type) {

        boolean isEarPiece = audio_stream_type == AudioManager.STREAM_VOICE_CALL;

        Intent intent = new Intent("wakelock");

        Bundle bundle = new Bundle();
        bundle.putBoolean("isearpiece", isEarPiece);

        intent.putExtras(bundle);

        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * The progress timer is stopped before release so no further ticks are scheduled for this
     * player.
     */
    public static void releasePlayer() {

        if (mediaPlayer != null) {

            stopProgress();

            mediaPlayer.release();
            mediaPlayer = null;

        }
    }

    public static String getCurrentPkid() {
        return currentPkid;
    }

    public static void startProgress() {
        startProgressTimer();
    }

    public static void stopProgress() {
        stopProgressTimer();
    }

    /**
     * Asks for full focus with delayed gain allowed; playback goes ahead only when the request is
     * granted at once, so a delayed or failed result leaves the clip unplayed.
     */
    public static void requestFocusAndPlay(final String pkid, final Uri uri, final int progress) {

        // A pause (-1) is passed to playOrSeek before focus is requested.
        if (progress == -1) {
            playOrSeek(pkid, uri, progress);
        }

        AudioFocusRequest audioFocusRequest =
                new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(audioAttributes)
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(focusChangeListener)
                        .build();

        focusRequest = audioFocusRequest;
        int res = audioManager.requestAudioFocus(audioFocusRequest);

        if (res != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return;
        }

        playOrSeek(pkid, uri, progress);
    }

    // A progress of -1 pauses the current playback
    public static void playOrSeek(final String pkid, final Uri uri, final int progress) {

        // A muted media volume only shows a toast and playback still proceeds; pause requests skip
        // the check.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0 && progress != -1) {

            ChatUtils.showToast(
                    ChatApplication.getAppContext(),
                    ChatApplication.getAppContext().getResources()
                            .getString(AppResources.StringIds.MEDIA_VOLUME_MUTED)
            );

        }

        NetworkTask.submit(new Runnable() {

            @Override
            public void run() {

                // Same clip with a live player: pause or seek in place, keeping the prepared
                // player.
                if (pkid.equals(getCurrentPkid()) && mediaPlayer != null) {

                    if (progress == -1) {

                        mediaPlayer.pause();
                        stopProgress();

                    } else {

                        mediaPlayer.seekTo(progress);
                        mediaPlayer.start();

                        // The old timer is cancelled first, because startProgressTimer overwrites
                        // progressTimer without cancelling it, and two running timers would each
                        // add to the progress.
                        stopProgress();
                        startProgress();

                    }

                    return;
                }

                // Any other clip replaces the current player.
                releasePlayer();

                try {

                    mediaPlayer = new MediaPlayer();

                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                    mediaPlayer.setDataSource(ChatApplication.getAppContext(), uri);

                    mediaPlayer.setOnPreparedListener(mp -> {

                        // Here too, -1 starts from 0.
                        mp.seekTo(progress == -1 ? 0 : progress);

                        mp.start();

                        // currentPkid switches only once the new player is prepared and started.
                        currentPkid = pkid;

                        AudioPlayer.startProgress();
                    });

                    mediaPlayer.prepareAsync();

                } catch (Exception e) {

                    AppLogger.instance.getClass();
                    Log.e("AudioPlayer", "Unable to open clip", e);
                    // A failed setup leaves mediaPlayer null.
                    releasePlayer();
                }
            }
        });
    }

    public static void createProgressTask() {
        progressTask = new ProgressTask();
    }

    /**
     * On Android 12 and later the BLUETOOTH_CONNECT permission is checked first; without it this
     * returns false.
     */
    public static boolean isBluetoothScoConnected() {

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        // Connected means the adapter exists, is enabled and reports the headset profile as
        // connected; the checks short-circuit in that order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            return PermissionChecker.checkSelfPermission(
                    ChatApplication.getAppContext(),
                    Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
                    && adapter != null
                    && adapter.isEnabled()
                    && adapter.getProfileConnectionState(BluetoothHeadset.HEADSET)
                    == BluetoothHeadset.STATE_CONNECTED;

        } else {

            return adapter != null
                    && adapter.isEnabled()
                    && adapter.getProfileConnectionState(BluetoothHeadset.HEADSET)
                    == BluetoothHeadset.STATE_CONNECTED;

        }
    }

    /**
     * True only for the current clip while its player is actually playing; a null pkid or an
     * exception from the player yields false.
     */
    public static boolean isPlayingPkid(String pkid) {

        try {

            return pkid.equals(getCurrentPkid())
                    && mediaPlayer != null
                    && mediaPlayer.isPlaying();

        } catch (Exception e) {

            Log.getStackTraceString(e);
            return false;

        }
    }

    public static boolean isWakeLockHeld() {
        return wakeLockHeld;
    }

    public static void stopIfNotSuspended() {
        if (!isSensorSuspended) {
            stopPlayback();
        }
    }

    public static void stopIfNotSuspendedByUser() {
        if (!isSensorPaused) {
            stopPlayback();
        }
    }

    /**
     * Pauses rather than releases, so a later playOrSeek for the same pkid resumes this player;
     * the listener is then notified and focus handed back.
     */
    public static void stopPlayback() {
        stopProximitySensor();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            stopProgress();
        }
        if (playbackListener != null) {
            playbackListener.onPlaybackStopped();
        }
        abandonFocus();
    }

    /** Gives back the focus of the last clip's request, so other apps play again. */
    public static void abandonFocus() {
        if (focusRequest != null) {
            audioManager.abandonAudioFocusRequest(focusRequest);
            focusRequest = null;
        }
    }

    /**
     * When another clip is about to play, pushes the current clip's stored progress to its
     * listener with true as the second argument, then stores the same value again. Example:
     * current a, called with b, and a's listener receives a's progress; called with A, nothing
     * happens because the match ignores case.
     */
    public static void savePlaybackPosition(String pkid) {
        if (currentPkid != null && !currentPkid.equalsIgnoreCase(pkid)) {
            ProgressListenerRegistry.ProgressListener seekBar = ProgressListenerRegistry.getListener(currentPkid);
            if (seekBar != null) {
                seekBar.onProgressChanged(ProgressListenerRegistry.getProgress(currentPkid), true);
                ProgressListenerRegistry.setProgress(currentPkid, ProgressListenerRegistry.getProgress(currentPkid));
            }
        }
    }

    public static void setPlaybackListener(PlaybackListener listener) {
        playbackListener = listener;
    }

    /**
     * A repeated value is ignored. On a change the sensor is always stopped, and playback stops
     * only when suspension is cleared: setSensorSuspended(false) after true stops the clip, while
     * setSensorSuspended(true) keeps it playing.
     */
    public static void setSensorSuspended(boolean isSuspended) {

        if (isSuspended == isSensorSuspended) {
            return;
        }

        isSensorSuspended = isSuspended;

        stopProximitySensor();

        stopIfNotSuspended();
    }

    /**
     * Same rule as setSensorSuspended, for the user pause flag: clearing it stops playback,
     * setting it does not.
     */
    public static void setSensorPaused(boolean isPaused) {

        if (isPaused == isSensorPaused) {
            return;
        }

        isSensorPaused = isPaused;

        stopProximitySensor();

        stopIfNotSuspendedByUser();
    }

    /**
     * Drops any previous listener and resets proximityCount first. A non-null listener is stored
     * even when a pause or suspend flag then makes this return without registering.
     */
    public static void startProximityMonitoring(String pkid, Uri uri, SeekBar seekBar, PlaybackListener audioPlayerListener) {
        try {

            if (proximityListener != null) {
                sensorManager.unregisterListener(proximityListener);
            }

            proximityCount = 0;

            if (audioPlayerListener != null) {
                playbackListener = audioPlayerListener;
            }

            if (isSensorPaused || isSensorSuspended) {
                return;
            }

            proximityListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent sensorEvent) {
                    // The first reading is ignored unless it reports the sensor as covered
                    if (proximityCount != 0 || sensorEvent.values[0] == 0.0f) {
                        // Counts every accepted reading, so after the first one far readings pass
                        // too.
                        proximityCount++;
                        if (sensorEvent.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                            // A value of 0 is treated as near; re-routing happens only while this
                            // pkid is playing.
                            if (sensorEvent.values[0] == 0.0f) {
                                // The concatenation turns a null pkid into the string null.
                                if (isPlayingPkid("" + pkid)) {
                                    handleProximityChange(true, pkid, uri, seekBar);
                                }
                            } else if (isPlayingPkid("" + pkid)) {
                                handleProximityChange(false, pkid, uri, seekBar);
                            }
                        }
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int i) {
                }
            };

            sensorManager.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);

        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * The first tick runs at once, then every 1000 ms; an existing timer is not cancelled here, so
     * callers stop it first.
     */
    public static void startProgressTimer() {
        progressTimer = new Timer();
        createProgressTask();
        progressTimer.schedule(progressTask, 0, 1000);
    }

    public static void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }
}

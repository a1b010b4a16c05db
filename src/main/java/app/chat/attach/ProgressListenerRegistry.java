/*
 * Process-wide store, in two static tables keyed by the same string, of progress listeners and the
 * last recorded percentages. Callers register a listener and record progress per key. remove
 * clears both entries and releases the shared audio player if it is playing that key.
 */
package app.chat.attach;

import java.util.Hashtable;

import app.chat.model.AudioPlayer;

public class ProgressListenerRegistry {

    public static Hashtable<String, ProgressListener> listeners = new Hashtable<>();
    public static Hashtable<String, Integer> progressByPkid = new Hashtable<>();

    public interface ProgressListener {
        void onProgressChanged(int percent, boolean isFinishState);
    }

    public static void setListener(String key, ProgressListener listener) {
        // A null listener is ignored, so any earlier listener for the key stays registered.
        if (listener != null) {
            listeners.put(key, listener);
        }
    }

    public static void remove(String key) {
        if (AudioPlayer.isPlayingPkid(key)) {
            AudioPlayer.releasePlayer();
        }
        listeners.remove(key);
        progressByPkid.remove(key);
    }

    public static ProgressListener getListener(String key) {
        // Hashtable throws on null keys, so a null key returns null here instead of reaching
        // containsKey.
        if (key != null && listeners.containsKey(key)) {
            return listeners.get(key);
        }
        return null;
    }

    public static boolean hasListener(String key) {
        if (key != null && listeners.containsKey(key)) {
            return true;
        }
        return false;
    }

    public static void setProgress(String key, int percent) {
        // A null key is skipped for the same reason, and a repeated key overwrites the earlier
        // percent.
        if (key != null ) {
            progressByPkid.put(key, percent);
        }
    }

    public static int getProgress(String key) {
        // Keys with no recorded progress read as 0.
        if (progressByPkid.containsKey(key)) {
            return progressByPkid.get(key);
        }
        return 0;
    }
}

/*
 * Declares callbacks for video quality changes and stream activity per stream id, overall state
 * changes, failures and disconnection.
 */
package app.talk;

import androidx.annotation.NonNull;

public interface SessionListener {
   void onVideoQualityChanged(int streamId, @NonNull VideoQuality quality, boolean changed);

   void onDisconnected();

   void onStreamStateChanged(int streamId, boolean active);

   void onFailure(@NonNull Throwable error);

   void onStateChanged(int state, boolean active);
}

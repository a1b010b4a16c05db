package app.webinar.notification;

import androidx.annotation.NonNull;

/**
 * Interface for handling Join via notification events.
 * Responsible for communicating webinar state and join keys.
 * <pre>Example Usage:
 * class YourActivity implements JoinEventListener {
 *     override fun onWebinarState(joinState: WebinarJoinState) {
 *         // Handle state updates and proceed accordingly
 *     }
 *     override fun onJoinKey(joinKey: String) {
 *         // Handle join key
 *     }
 * }
 * </pre>
 */
public interface JoinEventListener {

    /**
     * Notifies the listener about fetching the webinar join key.
     *
     * @param joinKey The webinar join key.
     */
    void onJoinKey(@NonNull String joinKey);

    /**
     * Notifies the listener when the webinar state changes.
     *
     * @param joinState The current state of the webinar join process.
     *
     */
    void onWebinarState(@NonNull WebinarJoinState joinState);

}

/*
 * Reports the end of an auth flow: success, or a non-null error message.
 */
package auth;

import org.jetbrains.annotations.NotNull;

public interface AuthResultListener {
    void onComplete();
    void onError(@NotNull String error);
}

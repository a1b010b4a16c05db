package app.chat.sync;

/**
 * Where the chat module gets the signed-in user's tokens from: the host app installs its
 * {@link UserInfoProvider} in {@link #callbacks} at start (MyApplication.installAccountsProvider),
 * and the chat code asks it for the user's details and tokens through the listeners below.
 */
public final class SsoTokenManager {

    /** The host's provider; null until the host installs it. */
    public static UserInfoProvider callbacks;

    private SsoTokenManager() {
    }

    /** Answer to a token request: a token, or none when the request was skipped or failed. */
    public interface AuthListener {
        void onTokenReceived(String token);

        void onBypassed();
    }

    /** Answer to a token refresh: the new token with its expiry, or onStart to begin again. */
    public interface TokenCallback {
        void onTokenRefreshed(String token, long expiry);

        void onStart();
    }
}

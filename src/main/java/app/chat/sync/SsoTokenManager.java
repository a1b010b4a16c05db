package app.chat.sync;

import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;

import app.account.CliqUser;
import app.chatsdk.AppLogger;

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

    /**
     * Asks the host for the user's token and waits for the answer. A skipped request is reported
     * to the chat's log and gives null.
     */
    public static String fetchOrReportTokenError(CliqUser user) {
        final String[] token = new String[1];
        final CountDownLatch answered = new CountDownLatch(1);
        callbacks.requestAuthToken(user.getZuid(), new AuthListener() {
            @Override
            public void onTokenReceived(String received) {
                token[0] = received;
                answered.countDown();
            }

            @Override
            public void onBypassed() {
                AppLogger.logger.log(Level.WARNING, "no token for " + user.getZuid());
                answered.countDown();
            }
        });
        try {
            answered.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return token[0];
    }

    /**
     * Hands the listener a token for the user: with forceRefresh a newly refreshed one, else the
     * stored one (the host refreshes it when expired). A refresh that fails starts again with the
     * stored token's request; a request the host skips reaches the listener as onBypassed.
     */
    public static void ensureAuthorized(CliqUser user, AuthListener listener, boolean forceRefresh) {
        if (forceRefresh) {
            callbacks.requestTokenRefresh(user.getZuid(), new TokenCallback() {
                @Override
                public void onTokenRefreshed(String token, long expiry) {
                    listener.onTokenReceived(token);
                }

                @Override
                public void onStart() {
                    callbacks.requestAuthToken(user.getZuid(), listener);
                }
            });
        } else {
            callbacks.requestAuthToken(user.getZuid(), listener);
        }
    }
}

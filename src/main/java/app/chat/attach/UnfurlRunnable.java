/*
 * Starts an unfurl fetch for one link by asking SsoTokenManager for authorization without forcing
 * a token refresh. Its fields are the shared state that the request, listeners and UI posters
 * reach through their outer chains.
 */
package app.chat.attach;

import android.app.Activity;

import app.account.CliqUser;
import app.chat.sync.SsoTokenManager;

public class UnfurlRunnable implements Runnable {
    public final ChatComposer outer;
    public final String link;
    public final Activity activity;
    /**
     * This user is passed to onUnfurlLoaded, while authorization and caching use the composer's
     * currentUser.
     */
    public final CliqUser cliqUser;
    public final String message;

    public UnfurlRunnable(final ChatComposer outer, final String link, final Activity activity, final CliqUser cliqUser, final String message) {

        this.outer = outer;
        this.link = link;
        this.activity = activity;
        this.cliqUser = cliqUser;
        this.message = message;
    }

    @Override
    public void run() {
        SsoTokenManager.AuthListener callback = new UnfurlFetchCallback(this);
        boolean forceRefresh = false;
        SsoTokenManager.ensureAuthorized(outer.currentUser, callback, forceRefresh);
    }
}

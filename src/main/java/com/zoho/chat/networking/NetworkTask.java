/*
 * Runs one HTTP request per subclass instance on a process-wide thread pool and reports the
 * outcome to an optional Callback2. A caller passes a callback to enqueue, which submits the task.
 * run() first calls onStart, then obtains an OAuth token, or skips that when ChatSdk.gdprAccepted
 * is true. It then calls the subclass's fetchResponse and routes the returned Response2 to
 * onSuccess or onFailure by its code. Subclasses build connections with openConnection2, whose
 * header set follows the same gdprAccepted flag as run().
 */
package com.zoho.chat.networking;

import android.util.Log;

import java.io.IOException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.chatsdk.ChatSdk;
import queue.BoundedTaskQueue;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.SsoTokenManager;

public abstract class NetworkTask implements Runnable {
    public boolean forceRefresh = false;
    public static final int CORE_POOL_SIZE = 5;
    public static final int MAX_POOL_SIZE = 20;
    public static final int KEEP_ALIVE_SECONDS = 10;

    /**
     * Shared by every task. resetExecutor swaps in a new instance, so code should read this field
     * at each use rather than keep a reference to an old pool.
     */
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new BoundedTaskQueue(0));
    public CliqUser user;
    public Callback2 callback;

    public NetworkTask(CliqUser currentuser) {
        user = currentuser;
    }

    public static CliqUser getUser(NetworkTask task) {
        return task.user;
    }

    /**
     * shutdown() lets already queued tasks finish but refuses new ones. After waiting at most two
     * seconds, a fresh pool is installed whether or not the old one has drained. On interrupt the
     * pool is replaced as well, and the interrupt flag is set again for the caller.
     */
    public static void resetExecutor() {
        try {
            executor.shutdown();
            executor.awaitTermination(2, TimeUnit.SECONDS);
            executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new BoundedTaskQueue(0));
        } catch (InterruptedException e) {
            Log.getStackTraceString(e);
            executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new BoundedTaskQueue(0));
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Unlike enqueue, this lets a RejectedExecutionException reach the caller.
     */
    static public void submit(Runnable runnable) {
        executor.submit(runnable);
    }

    /**
     * Called on a pool thread. The token is empty when gdprAccepted is true, and otherwise comes
     * from SsoTokenManager. The result must not be null, because deliverResponse reads its code.
     */
    public abstract Response2 fetchResponse(CliqUser user, String token);


    /**
     * The callback is set before submission so it is in place when run() starts. A rejected
     * submission is reported to the callback as a failure.
     */
    public void enqueue(Callback2 callback) {
        this.setCallback(callback);
        try {
            executor.submit(this);
        } catch (RejectedExecutionException er) {
            deliverFailure(new Response2());
        }
    }


    public void deliverResponse(Response2 response) {
        if (callback != null) {
            // A Response2 whose code was never set has a null code, so it lands in onFailure.
            if (response.getCode() == Response2.ResponseCode.OK) {
                callback.onSuccess(user, response);
            } else {
                callback.onFailure(user, response);
            }
        }
    }

    public void deliverFailure(Response2 response) {
        if (callback != null) {
            callback.onFailure(user, response);
        }
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        notifyStart();

        // The flag is read when the task runs, not when it is queued.
        if (ChatSdk.gdprAccepted) {
            deliverResponse(fetchResponse(user, ""));
        } else {


            SsoTokenManager.ensureAuthorized(user, new SsoTokenManager.AuthListener() {
                @Override
                public void onTokenReceived(String oauthToken) {
                    deliverResponse(fetchResponse(getUser(NetworkTask.this), oauthToken));
                }

                @Override
                public void onBypassed() {
                    Response2 response2 = new Response2();
                    response2.setCode(Response2.ResponseCode.AUTHENTICATION_ERROR);
                    deliverFailure(response2);
                }
            }, this.forceRefresh);
        }
    }

    public static HttpsURLConnection openConnection2(String urlString, String oauthToken) throws IOException {

        URL url = new URL(urlString);
        HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
        ChatUtils.onBeforeRequest();
        if (!ChatSdk.gdprAccepted) {
            Map<String, String> additionalHeadersForSso = SsoTokenManager.callbacks.getExtraParams();
            for (Map.Entry<String, String> entry : additionalHeadersForSso.entrySet()) {
                // setRequestProperty replaces any earlier value for the same key, while the
                // addRequestProperty calls below append.
                urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            urlConnection.addRequestProperty("Authorization", ChatHelper.buildAuthHeader(oauthToken));
        } else {
            if (ChatSdk.zuid != null) {
                urlConnection.addRequestProperty("x-cliq-guid", ChatSdk.zuid);
            }
            if (ChatSdk.orgName != null)
                urlConnection.addRequestProperty("stateless_auth", ChatSdk.orgName);

            urlConnection.addRequestProperty("x-cliq-mobile-guest", "true");
        }
        return urlConnection;
    }

    public final void notifyStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    public static class Callback2 {
        public void onSuccess(CliqUser user, Response2 response) {
        }

        public void onFailure(CliqUser user, Response2 response) {
        }

        public void onStart() {
        }
    }


}

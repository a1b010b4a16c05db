/*
 * Callbacks for an operation's outcome: failure, success and completion, none taking arguments.
 */
package app.security;

    public interface DownloadListener {

        void onFailure();

        void onSuccess();

        void onComplete();
    }

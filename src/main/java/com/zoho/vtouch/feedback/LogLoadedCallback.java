/*
 * Marks the fragment's log as loaded once notified, posting the flag change and the swap from
 * spinner to details link onto the main thread.
 */
package com.zoho.vtouch.feedback;

import android.view.View;

public class LogLoadedCallback implements FeedbackDismissListener {

    public final FeedbackFragment fragment;

    public LogLoadedCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                fragment.logFileLoaded = true;
                fragment.loadingProgress.setVisibility(View.INVISIBLE);
                fragment.logsDetailsLink.setVisibility(View.VISIBLE);
            }
        });
    }
}

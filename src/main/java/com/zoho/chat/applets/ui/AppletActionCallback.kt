/*
 * Turns the server's reply to an applet request from AppletsActivity.sendAppletRequest into
 * updates on that activity. onSuccess drops replies whose pendingId is no longer the activity's
 * current one. It then parses the JSON body and branches on its status. A success with output
 * updates the applets or shows an empty or error state. Consent and resumable failure replies go
 * through the companion helpers to updateUi states 1 and 2 on the UI thread. onFailure marks the
 * requesting tab as failed to load and falls back to updateUi state 0.
 */
package com.zoho.chat.applets.ui

import android.util.Log
import com.zoho.chat.R
import com.zoho.chat.networking.NetworkTask
import com.zoho.chat.networking.Response2
import app.account.CliqUser
import app.route.JsonParser2
import app.chat.sync.ChatHelper
import java.util.Hashtable

/**
 * pendingId is the val2 that sendAppletRequest passed, and operation is its action; either may be
 * null.
 */
class AppletActionCallback(private val pendingId: String?, private val activity: AppletsActivity, private val operation: String?) : NetworkTask.Callback2() {

    override fun onSuccess(cliquser: CliqUser, network: Response2?) {
        try {
            // A null pendingId, as for the initial "load", is always accepted. Otherwise the reply
            // is ignored once the activity's pendingId has moved on to a newer request.
            if (pendingId == null || pendingId == activity.pendingId) {
                // The body is cast to String. A null or non-string body throws and ends in the
                // catch below, which shows the error state.
                val payload = JsonParser2.parseJsonValue(network?.data as String)
                if (payload != null && payload is Hashtable<*, *>) {
                    val status = ChatHelper.toStringOrDefault(payload["status"], "")
                    if (status.equals("success", true) &&
                        payload.containsKey("output")
                    ) {
                        val output = payload["output"]
                        if (output != null && output is Hashtable<*, *> && output.containsKey("applet_id")) {
                            val appletId = ChatHelper.toStringOrDefault(output["applet_id"], "")
                            // Output is applied only when its applet_id matches the open applet,
                            // ignoring case. A reply for any other applet shows state 0 instead.
                            if (!activity.appletId.isNullOrEmpty() && !appletId.isNullOrEmpty() && activity.appletId.equals(appletId, true)) {
                                val messageId = ChatHelper.toStringOrDefault(output["id"], "")
                                activity.setLastMessageId(messageId)
                                val applets = output["applets"]
                                // The flag is true only for "load". The first reply therefore
                                // moves selectedTab, while later replies move only the adapter's
                                // active tab (see updateApplets).
                                activity.updateApplets(applets, operation.equals("load", true))
                            } else {
                                activity.updateUi(true, 0, null, null)
                            }
                        } else if (operation.equals("load")) {
                            activity.updateUi(true, 3, null, null)
                        } else {
                            // For other operations, the tab that issued the request gets a "no
                            // data" card with the retry text and 0 as its last argument. State 0
                            // then redraws the tabs.
                            pendingId?.let {
                                if (it.length != 0) {
                                    val tab = activity.findTab(pendingId)
                                    tab?.let {
                                        tab.cardInfo = AppletDetailsFragment.CardInfo(null, activity.getString(R.string.applets_no_data),
                                            activity.getString(R.string.applets_try_again), null, 0)
                                    }
                                }
                            }
                            activity.updateUi(true, 0, null, null)
                        }
                    } else if (status.equals("consent", true)) {
                        // These payloads change views, so they are posted to the UI thread;
                        // updateUi itself posts once more.
                        activity.runOnUiThread({
                            showConsentOnUi(activity, payload)
                        })
                    } else if (status.equals("failure", true)) {
                        // Only a failure that carries both connectionDetails and resumeUrl can be
                        // resumed through the connection prompt (state 2). Any other failure shows
                        // the generic error.
                        if (payload.containsKey("connectionDetails") && payload.containsKey("resumeUrl")) {
                            activity.runOnUiThread {
                                showFailureOnUi(activity, payload)
                            }
                        } else {
                            activity.runOnUiThread {
                                showErrorOnUi(activity)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any parse or cast error is logged and reported as the generic error state.
            Log.e("AppletActionCallback", Log.getStackTraceString(e))
            activity.runOnUiThread {
                showErrorOnUi(activity)
            }
        }
    }

    override fun onFailure(cliqUser: CliqUser, network: Response2?) {
        // The tab is marked failed only when pendingId is non-empty and is still the activity's
        // pending request. updateUi runs in every case.
        pendingId?.let {
            if (it.length != 0) {
                val tab = activity.findTab(pendingId)
                (tab)?.let {
                    if (pendingId == activity.pendingId) {
                        // The load-failed card passes 1 as its last argument, where the no-data
                        // card in onSuccess passes 0.
                        tab.cardInfo = AppletDetailsFragment.CardInfo(null, activity.getString(R.string.applets_load_failed),
                            activity.getString(R.string.applets_try_again), null, 1)
                    }
                }
            }
        }
        activity.updateUi(true, 0, null, null)
    }

    companion object {
        private fun showConsentOnUi(activity: AppletsActivity, payload: Any?) {
            showConsent(activity, payload)
        }

        private fun showFailureOnUi(activity: AppletsActivity, payload: Any?) {
            showFailureDetails(activity, payload)
        }

        private fun showErrorOnUi(activity: AppletsActivity) {
            showError(activity)
        }

        /**
         * States 1 and 2 take their title from the activity's appletName, and the payload is cast
         * to a Hashtable for renderState.
         */
        private fun showConsent(activity: AppletsActivity, payload: Any?) {
            activity.updateUi(true, 1, payload as Hashtable<*, *>?, activity.appletName)
        }

        private fun showFailureDetails(activity: AppletsActivity, payload: Any?) {
            activity.updateUi(true, 2, payload as Hashtable<*, *>?, activity.appletName)
        }

        private fun showError(activity: AppletsActivity) {
            activity.updateUi(true, 0, null, null)
        }

    }

}

/*
 * Turns progress values from a download into UI updates: each value is posted to the activity's UI
 * thread, which sets the progress bar, writes a "downloaded of total" label and sets or clears the
 * activity's current session key.
 */
package com.zoho.meeting.view.activity

import android.widget.ProgressBar
import android.widget.TextView
import app.meeting.components.formatFileSize
import app.util3.IntCallback

internal class DownloadProgressListener(
    private val activity: WebinarJoinActivity,
    private val totalBytes: Long,
    private val progressBar: ProgressBar,
    private val progressText: TextView,
    private val totalLabel: String,
    private val sessionKey: String
) : IntCallback {
    override fun onIntValue(value: Int) {
        activity.runOnUiThread {
            updateProgress(
                totalBytes,
                value,
                progressBar,
                progressText,
                totalLabel,
                activity,
                sessionKey
            )
        }
    }

    companion object {
        private fun updateProgress(
            totalBytes: Long,
            currentProgress: Int,
            progressBar: ProgressBar,
            progressText: TextView,
            totalLabel: String,
            activity: WebinarJoinActivity,
            sessionKey: String
        ) {
            // Integer math divides before multiplying, so 250,050 bytes at 40 gives 2,500 * 40 =
            // 100,000, and any total under 100 bytes gives 0.
            val percent = (totalBytes / 100) * currentProgress
            val downloadedLabel = formatFileSize(percent, 2)
            progressBar.progress = currentProgress
            progressText.text = "$downloadedLabel of $totalLabel"
            // The session key stays set while the download runs and becomes null once the value
            // reaches 100.
            activity.currentSessionKey = if (currentProgress == 100) null else sessionKey
        }
    }
}

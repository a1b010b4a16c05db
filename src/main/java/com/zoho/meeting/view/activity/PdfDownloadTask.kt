/*
 * Downloads a shared PDF over HTTP into a file while showing progress, then passes the file to
 * postPdfPage. On failure it shows an error and, with a network, retries through sharePdfMaterial
 * up to three times, counted in the activity's lastSeenCount, before offering a manual retry
 * button.
 */
package com.zoho.meeting.view.activity

import app.analytics.AnalyticsEvents
import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.zoho.meeting.AppResources
import app.meeting.api.AnalyticsLogger
import org.json.JSONObject
import app.talk.RoundingUtils
import utils.AppUtils
import utils.NetworkUtils2
import app.util3.ProgressInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref

internal suspend fun WebinarJoinActivity.pdfDownloadTask(
    file: File,
    url: String,
    progressBar: ProgressBar,
    mainLay: ViewGroup,
    page: Ref.IntRef,
    progressText: TextView,
    sessionKey: String,
    view: ViewGroup,
    obj: JSONObject
) {
    // The file is opened outside the try, so if opening fails the exception reaches the caller and
    // no error UI is shown.
    val fileOutputStream = FileOutputStream(file)
    val now = System.currentTimeMillis()
    var input: ProgressInputStream? = null
    try {
        connection = URL(url).openConnection() as HttpURLConnection
        connection?.let { conn ->
            val inputStream = conn.inputStream
            // A missing or non-numeric Content-Length throws here and goes to the catch block.
            val totalBytes = conn.getHeaderField("Content-Length").toLong()
            val totalLabel = AppUtils.formatBytes(totalBytes, 2)

            // The listener treats the wrapper's int values as percentages, setting the bar and
            // clearing the session key at 100.
            input = ProgressInputStream(
                inputStream,
                DownloadProgressListener(
                    this,
                    totalBytes,
                    progressBar,
                    progressText,
                    totalLabel,
                    sessionKey
                ),
                totalBytes
            )
            file.createNewFile()
            // The bar is determinate so the percentages show, and it goes back to indeterminate
            // once copying ends.
            progressBar.isIndeterminate = false
            val gifView = pdfContainer?.findViewById<ImageView>(AppResources.ViewIds.download_animation)
            val drawable = gifView?.drawable
            if (drawable is Animatable) {
                drawable.start()
            }

            input?.let { it.copyTo(fileOutputStream) }

            AnalyticsLogger.log(
                "SHARE_MATERIAL",
                "PDF downloaded, $totalLabel in ${RoundingUtils.roundFloat(((System.currentTimeMillis() - now) / 1000.0f), 1)} secs ",
                AnalyticsLogger.Severity.INFO
            )
            progressBar.isIndeterminate = true
            // page.element is read only after the copy, so it holds the caller's latest value.
            postPdfPage(file, mainLay, page.element)
        }
    } catch (e: Exception) {
        // Errors are shown and retried only while audioPending is true; otherwise the exception is
        // dropped.
        if (audioPending) {
            AppUtils.clearPdfCache()
            e.printStackTrace()
            runOnUiThread {
                showDownloadError(
                    view,
                    progressText,
                    progressBar,
                    this,
                    mainLay,
                    obj
                )
            }
        }
    } finally {
        // A failure closing the output still lets the input close, but one thrown by disconnect
        // skips both closes and is ignored.
        try {
            connection?.disconnect()
            try {
                fileOutputStream.close()
            } catch (e: Exception) {
                //no op
            }
            input?.close()
        } catch (e: Exception) {
            //ignore
        }
    }
}

/**
 * The caller passes its view as progressBar and its mainLay as view. With a network, each failure
 * bumps lastSeenCount and retries: from 0 it goes to 1, 2 and 3, and the next failure, seeing 3,
 * resets it to 0 and shows the retry button.
 */
private fun WebinarJoinActivity.showDownloadError(
    progressBar: ViewGroup,
    progressText: TextView,
    mainProgressBar: ProgressBar,
    activity: WebinarJoinActivity,
    view: ViewGroup,
    obj: JSONObject
) {
    progressBar.visibility = View.GONE
    progressText.visibility = View.GONE
    mainProgressBar.visibility = View.GONE
    activity.pdfView?.visibility = View.GONE
    val unableTV = view.findViewById<TextView>(AppResources.ViewIds.download_error_text)
    unableTV?.let {
        it.visibility = View.VISIBLE
        it.text = activity.getString(AppResources.StringIds.download_failed)
    }
    if (NetworkUtils2.currentNetworkState() != 0) {
        val count = activity.lastSeenCount
        // after three automatic retries, stop and offer a manual retry instead
        if (count == 3) {
            activity.lastSeenCount = 0
            activity.runOnUiThread {
                showRetryButton(activity, view, obj)
            }
            AnalyticsLogger.log(
                "SHARE_MATERIAL",
                "PDF download failed",
                AnalyticsLogger.Severity.INFO
            )
            activity.trackEvent(AnalyticsEvents.ShareMaterial.SHARE_MATERIAL_DOWNLOAD_FAILED)
            return
        }
        activity.lastSeenCount = count + 1
        activity.sharePdfMaterial(obj)
    } else {
        // There is no retry without a network; the retry button is hidden and isBottomBannerShown
        // is cleared.
        AnalyticsLogger.log(
            "NO_NETWORK_TO_DOWNLOAD_PDF",
            "No network for downloading pdf",
            AnalyticsLogger.Severity.INFO
        )
        activity.trackEvent(AnalyticsEvents.ShareMaterial.NO_NETWORK_TO_DOWNLOAD_PDF)
        view.findViewById<TextView>(AppResources.ViewIds.retry_download)
            ?.let { it1 -> it1.visibility = View.GONE }
        activity.isBottomBannerShown = false
    }
}

private fun WebinarJoinActivity.showRetryButton(
    activity: WebinarJoinActivity,
    view: ViewGroup,
    obj: JSONObject
) {
    // The button is shown only outside PiP mode, but the banner flag and the click listener are
    // set either way.
    if (!activity.isInPipMode()) {
        view.findViewById<TextView>(AppResources.ViewIds.retry_download)?.visibility = View.VISIBLE
    }
    activity.isBottomBannerShown = true
    view.findViewById<TextView>(AppResources.ViewIds.retry_download)?.setOnClickListener { v ->
        retryDownload(activity, obj, v)
    }
}

private fun retryDownload(activity: WebinarJoinActivity, obj: JSONObject, v: View) {
    // With the count at 3, a failed manual retry shows the retry button again instead of retrying
    // automatically.
    activity.lastSeenCount = 3
    activity.sharePdfMaterial(obj)
}

package com.zoho.quartz

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.zoho.quartz.core.exception.ErrorCode
import com.zoho.quartz.core.exception.QuartzException
import com.zoho.quartz.core.model.RecordingResult
import com.zoho.quartz.ui.helper.QuartzVideoHelper
import com.zoho.quartz.ui.theme.QuartzTheme

/**
 * Plain stand-in for the screen-recording SDK's entry point: screen capture cannot run here. The
 * theme the app sets is kept and handed back; nothing is recorded: no video helper is handed out,
 * the recorder screen does not open and an upload fails as unavailable.
 */
object Quartz {
    var theme: QuartzTheme? = null
        private set

    fun setTheme(theme: QuartzTheme) {
        this.theme = theme
    }

    /** The video helper of a recording session: none here, recording is unavailable. */
    fun getQuartzVideoHelper(activity: Activity, listener: Any?): QuartzVideoHelper? = null

    fun navigateToQuartzActivity(activity: Activity) {}

    fun getVideoThumbnail(context: Context, result: RecordingResult): Bitmap =
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    class UploadResponse(val feedbackLink: String)

    fun uploadRecordingAndSubmitIssue(activity: Activity, timelineModel: Any, issueInfo: String?): UploadResponse =
        throw QuartzException(ErrorCode.RECORDING_UNAVAILABLE)
}

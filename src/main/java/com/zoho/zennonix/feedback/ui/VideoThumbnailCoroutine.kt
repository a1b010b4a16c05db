/*
 * A suspending wrapper that asks Quartz for a thumbnail Bitmap of the given recording, using the
 * activity as context.
 */
package com.zoho.zennonix.feedback.ui

import android.graphics.Bitmap
import com.zoho.quartz.Quartz
import com.zoho.quartz.core.model.RecordingResult

internal suspend fun videoThumbnailCoroutine(
    activity: IZAFeedbackActivity,
    recordingResult: RecordingResult
): Bitmap = Quartz.getVideoThumbnail(
    activity, recordingResult
)

/*
 * Converts a video attachment's recording into a timeline and submits it with issue info built
 * from the spinner's selection. The upload outcome is then mapped to a result the activity can
 * branch on.
 */
package com.zoho.zennonix.feedback.ui

import androidx.appcompat.widget.AppCompatSpinner
import app.attachment.Attachment
import com.zoho.quartz.Quartz
import com.zoho.quartz.core.exception.QuartzException
import com.zoho.quartz.ui.helper.QuartzVideoHelper
import zennonix.logging.ZennonixLogger

// Returns a SubmitResult, or Unit when an unexpected runtime error was logged.
internal suspend fun uploadRecordingCoroutine(activity: IZAFeedbackActivity, videoHelper: QuartzVideoHelper, attachment: Attachment?, accountSpinner: AppCompatSpinner): Any {
    try {
        // A null or non-video attachment makes this cast throw a RuntimeException, which ends in
        // the Unit branch.
        val timelineModel = videoHelper.getTimelineModel((attachment as Attachment.VideoAttachment).recordingResult)
        val info = activity.viewModel.buildIssueInfo(accountSpinner)
        val response = Quartz.uploadRecordingAndSubmitIssue(activity, timelineModel, info)
        return IZAFeedbackActivity.SubmitResult.Success(response.feedbackLink)
    } catch (e: QuartzException) {
        ZennonixLogger.logError("Zennonix Debug", e)
        // Only a QuartzException produces Failed, and its errorCode is passed on unchanged.
        return IZAFeedbackActivity.SubmitResult.Failed(e.errorCode)
    } catch (e: RuntimeException) {
        ZennonixLogger.logError("Zennonix Debug", e)
        return Unit
    }
}

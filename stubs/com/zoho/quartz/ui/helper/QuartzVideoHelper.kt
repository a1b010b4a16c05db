package com.zoho.quartz.ui.helper

import com.zoho.quartz.core.model.RecordingResult

/**
 * Plain stand-in for the screen-recording SDK's video helper: screen capture cannot run here, so
 * Quartz hands out none (Quartz.getQuartzVideoHelper gives null). These are the members the
 * feedback form calls on one.
 */
interface QuartzVideoHelper {
    fun attachRecordingResult(result: RecordingResult): Boolean

    fun getTimelineModel(result: RecordingResult): Any

    fun startVideoEditorActivity(result: RecordingResult)

    fun startVideoPlayerActivity(result: RecordingResult)
}

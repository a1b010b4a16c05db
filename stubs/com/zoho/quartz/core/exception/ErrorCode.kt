package com.zoho.quartz.core.exception

/**
 * Plain stand-in for the screen-recording SDK's error codes: screen capture cannot run here, so
 * the only failure is that recording is unavailable.
 */
enum class ErrorCode {
    RECORDING_UNAVAILABLE
}

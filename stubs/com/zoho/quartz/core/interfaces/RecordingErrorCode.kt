package com.zoho.quartz.core.interfaces

/**
 * Plain stand-in for the screen-recording SDK's error code: screen capture cannot run here. The
 * recording view model hands it on in its error event; no member of it is read.
 */
interface RecordingErrorCode

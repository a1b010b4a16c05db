package com.zoho.quartz.core.exception

/**
 * Plain stand-in for the screen-recording SDK's failure: screen capture cannot run here.
 */
class QuartzException(val errorCode: ErrorCode) : Exception(errorCode.name)

package com.zoho.quartz.ui.theme

/**
 * Plain stand-in for the screen-recording SDK's ui mode (light, dark or following the system):
 * screen capture cannot run here. The app only hands its value on.
 */
enum class UiMode

package com.zoho.quartz.ui.theme

/**
 * Plain stand-in for the screen-recording SDK's colour scheme: screen capture cannot run here, and
 * no colour of it is read.
 */
class ColorScheme

package com.zoho.meeting.sdk.android.meeting.presentation

/**
 * An event the controller sends to the presentation layer through presentationEvents(); no
 * subtype is sent or matched yet.
 */
sealed class PresentationEvent

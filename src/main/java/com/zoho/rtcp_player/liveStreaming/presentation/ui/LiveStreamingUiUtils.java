/*
 * Declares an empty final class with no fields or methods.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

public final class LiveStreamingUiUtils {
}

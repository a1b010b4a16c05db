/*
 * Builds an Intent for an action with one int extra; putExtra returns that same Intent.
 */
package com.zoho.rtcp_player.recording.ui;

import android.content.Intent;

public final class RecordingIntentFactory {
    public static Intent createIntentWithExtra(String action, String extraName, int value) {
        Intent intent = new Intent(action);
        return intent.putExtra(extraName, value);
    }
}

/*
 * Shared recording-UI constants: a timeout, a picture-in-picture action name and extra key, and
 * four codes.
 */
package com.zoho.rtcp_player.recording.ui.constants;

import org.jetbrains.annotations.NotNull;
public final class ConstantsKt {
    /**
     * 30000 milliseconds is 30 seconds.
     */
    public static final long DEFAULT_TIMEOUT_MS = 30000L;
    @NotNull
    public static final String PipActionExtraName = "ACTION_RP_PIP_EXTRA";
    @NotNull
    public static final String PipActionName = "ACTION_RP_PIP";
    /**
     * The four PiP codes run from 120323 to 120326, so each is distinct.
     */
    public static final int PIP_CLOSE_CODE = 120326;
    public static final int PIP_NEXT_CODE = 120324;
    public static final int PIP_PLAY_PAUSE_CODE = 120323;
    public static final int PIP_PREVIOUS_CODE = 120325;
}

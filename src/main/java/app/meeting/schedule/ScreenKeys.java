/*
 * Holds string keys and names for screens, bottom sheets, an action source and a double tap. The
 * values vary in form: some match their constant name, while others use mixed case such as
 * ParticipantScreen. For that reason the field value, not the field name, gives the exact text.
 */
package app.meeting.schedule;

import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ScreenKeys {
    @NotNull
    public static final String SCREEN = "SCREEN";
    
    @NotNull
    public static final String PARTICIPANT_SCREEN = "ParticipantScreen";
    
    @NotNull
    public static final String INSESSION_BOTTOM_SHEET = "InsessionBottomSheet";
    
    @NotNull
    public static final String POLL_BOTTOM_SHEET = "POLL_BOTTOM_SHEET";
    
    @NotNull
    public static final String PARTICIPANT_SCREEN_BOTTOM_SHEET = "ParticipantScreenBottomSheet";
    
    /**
     * The value reads POllS_LIST with lowercase l's, so an all-uppercase literal would not be
     * equal to it.
     */
    @NotNull
    public static final String POLLS_LIST = "POllS_LIST";
    
    @NotNull
    public static final String ACTION_SOURCE = "ACTION_SOURCE";
    
    @NotNull
    public static final String DOUBLE_TAP = "DOUBLE_TAP";
    
    @NotNull
    public static final String USER_MORE_OPTION_BOTTOM_SHEET = "USER_MORE_OPTION_BOTTOM_SHEET";
    public static final int VERSION = 0;
    @NotNull
    public static final ScreenKeys INSTANCE = new ScreenKeys(0);

    public ScreenKeys() {}

    public ScreenKeys(int i) {}
}

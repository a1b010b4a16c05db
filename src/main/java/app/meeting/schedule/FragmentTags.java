/*
 * Holds string tags for the participant, polls list, chat, report abuse and chat wrapper
 * fragments, each equal to its constant name, with a shared INSTANCE and a zero VERSION.
 */
package app.meeting.schedule;

import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class FragmentTags {
    // Fragment identifiers
    @NotNull
    public static final String PARTICIPANT_FRAGMENT = "PARTICIPANT_FRAGMENT";
    
    @NotNull
    public static final String POLLS_LIST_FRAGMENT = "POLLS_LIST_FRAGMENT";
    
    @NotNull
    public static final String CHAT_FRAGMENT = "CHAT_FRAGMENT";
    
    @NotNull
    public static final String REPORT_ABUSE_FRAGMENT = "REPORT_ABUSE_FRAGMENT";
    
    @NotNull
    public static final String CHAT_WRAPPER = "CHAT_WRAPPER";
    public static final int VERSION = 0;
    @NotNull
    public static final FragmentTags INSTANCE = new FragmentTags(0);

    public FragmentTags() {}

    /**
     * Ignores its int argument; it exists only so that INSTANCE can be built.
     */
    public FragmentTags(int i) {}
}

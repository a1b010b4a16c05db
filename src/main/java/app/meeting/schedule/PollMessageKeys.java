/*
 * Holds keys and type values for poll and hand messages. The lowercase strings feature, type,
 * payload, polls and pollId name fields. The uppercase strings name types: raising or lowering a
 * hand, polls, and launching, refreshing, publishing or hiding poll results.
 */
package app.meeting.schedule;

import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class PollMessageKeys {
    @NotNull
    public static final String FEATURE_KEY = "feature";
    
    /**
     * Field names here are lowercase, while the type values are uppercase; string comparison is
     * case-sensitive, so a literal must match the value exactly.
     */
    @NotNull
    public static final String TYPE_KEY = "type";
    
    @NotNull
    public static final String PAYLOAD_KEY = "payload";
    
    @NotNull
    public static final String RAISE_HAND = "RAISE_HAND";
    
    @NotNull
    public static final String LOWER_HAND = "LOWER_HAND";
    
    @NotNull
    public static final String POLL = "POLL";
    
    @NotNull
    public static final String POLL_LAUNCH = "POLL_LAUNCH";
    
    @NotNull
    public static final String POLL_REFRESH = "POLL_REFRESH";
    
    @NotNull
    public static final String POLLS = "polls";
    
    @NotNull
    public static final String POLL_ID_KEY = "pollId";
    
    @NotNull
    public static final String POLL_RESULT_PUBLISH = "POLL_RESULT_PUBLISH";
    
    @NotNull
    public static final String POLL_RESULT_HIDE = "POLL_RESULT_HIDE";
    public static final int VERSION = 0;
    @NotNull
    public static final PollMessageKeys INSTANCE = new PollMessageKeys(0);

    public PollMessageKeys() {}

    public PollMessageKeys(int i) {}
}

package app.composeui;

import java.util.List;

import session.ParticipantInfo;

/**
 * Filters participant lists and tests single participants against the same rule.
 */
public interface ItemFilter {
    @pi0.l_2
    List<ParticipantInfo> filter(@pi0.l_2 List<ParticipantInfo> items);

    boolean isValid(@pi0.l_2 ParticipantInfo item);
}

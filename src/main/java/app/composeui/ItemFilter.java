package app.composeui;

import java.util.List;

import session.ParticipantInfo;

/**
 * Filters participant lists and tests single participants against the same rule.
 */
public interface ItemFilter {
    @org.jetbrains.annotations.NotNull
    List<ParticipantInfo> filter(@org.jetbrains.annotations.NotNull List<ParticipantInfo> items);

    boolean isValid(@org.jetbrains.annotations.NotNull ParticipantInfo item);
}

package search;

/**
 * The chat's local search. Its rows carry the kind of thing found in their TYPE column, stored as
 * the ordinal of {@link SearchIdentity} (ChatPermissions builds its permitted-rows condition on it).
 */
public class CliqSearch {

    /** What a search row stands for; the ordinal is the row's TYPE. */
    public enum SearchIdentity {
        CONTACT,
        CHAT,
        CHANNEL,
        BOT
    }
}

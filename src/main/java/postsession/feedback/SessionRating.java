/*
 * Defines three rating levels, each carrying a fixed int score, and exposes them in declaration
 * order through one EnumEntries built when the class initializes.
 */
package postsession.feedback;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SessionRating {
    EXCELLENT(5),
    GOOD(3),
    POOR(1);

    private static final EnumEntries<SessionRating> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int rating;

    @NonNull
    public static EnumEntries<SessionRating> getEntries() {
        return $ENTRIES;
    }

    /**
     * Scores do not follow ordinal(): POOR has ordinal 2 but rating 1, and GOOD has ordinal 1 but
     * rating 3.
     */
    public final int getRating() {
        return this.rating;
    }

    SessionRating(int rating) {
        this.rating = rating;
    }
}

/*
 * Lists four rating issues and exposes them in declaration order through one shared EnumEntries
 * built from values() when the class initializes.
 */
package postsession.feedback;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RatingIssue {
    POOR_AUDIO,
    POOR_VIDEO,
    GOOD_AUDIO,
    GOOD_VIDEO;

    private static final EnumEntries<RatingIssue> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<RatingIssue> getEntries() {
        return $ENTRIES;
    }
}

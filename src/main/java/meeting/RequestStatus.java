/*
 * Status of a request, in order YET_TO_REQUEST, PENDING, ALLOWED, REJECTED; the @Stable mark lets
 * Compose treat its values as stable.
 */
package meeting;

import androidx.compose.runtime.Stable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Stable
public enum RequestStatus {
    YET_TO_REQUEST,
    PENDING,
    ALLOWED,
    REJECTED;

    private static final EnumEntries<RequestStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RequestStatus> getEntries() {
        return $ENTRIES;
    }
}

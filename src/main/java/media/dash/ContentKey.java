/*
 * Value object identifying content by group id, track id, start offset and priority, with equals
 * and hashCode over all four fields so that instances work as map keys.
 */
package media.dash;

import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;

import java.util.Objects;

@UnstableApi
public final class ContentKey {
    public static final int CURRENT_VERSION = 1;
    public static final int DEFAULT_PRIORITY = 1;
    public static final int UNSET_OFFSET = Integer.MIN_VALUE;
    public final String groupId;
    public final String trackId;
    public final int startOffset;
    public final int priority;

    /**
     * Example: new ContentKey("a") equals new ContentKey("a", "a", UNSET_OFFSET,
     * DEFAULT_PRIORITY), since Integer.MIN_VALUE is UNSET_OFFSET.
     */
    public ContentKey(String id) {
        this(id, id, Integer.MIN_VALUE, DEFAULT_PRIORITY);
    }

    public ContentKey(String groupId, String trackId, int startOffset, int priority) {
        this.groupId = groupId;
        this.trackId = trackId;
        this.startOffset = startOffset;
        this.priority = priority;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentKey)) {
            return false;
        }
        ContentKey contentKey = (ContentKey) obj;
        // The ints are compared first; Objects.equals lets an id be null, provided it is null on
        // both sides.
        return this.startOffset == contentKey.startOffset && this.priority == contentKey.priority && Objects.equals(this.groupId, contentKey.groupId) && Objects.equals(this.trackId, contentKey.trackId);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the ints and accepts null ids, so it stays consistent with equals.
        return Objects.hash(this.groupId, this.trackId, Integer.valueOf(this.startOffset), Integer.valueOf(this.priority));
    }
}

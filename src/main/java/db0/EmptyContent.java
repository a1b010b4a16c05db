/*
 * A Ktor outgoing body with no content and a declared length of 0, with a shared instance b.
 */
package db0;

import io.ktor.http.content.OutgoingContent;

public final class EmptyContent extends OutgoingContent.NoContent {

    public static final long c = 0L;

    @org.jetbrains.annotations.NotNull
    public static final EmptyContent b = new EmptyContent(0);

    public EmptyContent() {
        super();
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public Long getContentLength() {
        return c;
    }

    /**
     * All EmptyContent instances are equal, so hashCode returns one constant to stay consistent.
     */
    public boolean equals(@org.jetbrains.annotations.Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof EmptyContent)) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return 1450860306;
    }

    @org.jetbrains.annotations.NotNull
    public String toString() {
        return "EmptyContent";
    }

    /**
     * Ignores its argument; it only builds the shared b.
     */
    public EmptyContent(int i) {
        super();
    }
}

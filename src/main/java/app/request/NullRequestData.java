/*
 * Marker that stands in for null request data, with NULL as its shared instance.
 */
package app.request;

import org.jetbrains.annotations.NotNull;

/**
 * Placeholder used to represent null request data.
 */
public final class NullRequestData {
    @NotNull
    public static final NullRequestData NULL = new NullRequestData(0);

    public NullRequestData() {}

    @NotNull
    @Override
    public String toString() {
        return "coil.request.NullRequestData";
    }

    /**
     * The int argument is ignored.
     */
    public NullRequestData(int i) {}
}

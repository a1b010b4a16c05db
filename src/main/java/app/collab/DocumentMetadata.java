/*
 * Read-only view of a document's descriptive fields; only the checksum and the attribute table may
 * be null, and every other reference getter is declared non-null.
 */
package app.collab;

import java.util.Hashtable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DocumentMetadata {
    @NotNull
    String getId();

    @NotNull
    String getTitle();

    @NotNull
    String getMimeType();

    @NotNull
    String getPath();

    @NotNull
    String getOwner();

    boolean isReadOnly();

    @NotNull
    String getUrl();

    long getSize();

    @Nullable
    String getChecksum();

    @Nullable
    Hashtable<Object, Object> getAttributes();
}

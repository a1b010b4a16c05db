/*
 * Contract for looking up files: resolving an id to a FileInfo, reading from a Uri or from cached
 * data by timestamp and size, and listing entries selected by flags.
 */
package app.resolver;

import android.net.Uri;

import app.files2.FileInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContentSource {

    @Nullable
    <T> FileInfo resolve(T id);

    @Nullable
    <T> T readFromUri(@NotNull Uri uri);

    @Nullable
    <T> T readCached(long timestamp, int size);

    @NotNull
    List<FileInfo> listEntries(int flags);
}

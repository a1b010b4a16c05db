package app.document.operations;

import com.zoho.whiteboard.build.DocumentDataProtos;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

/**
 * Supplies document data for a given key; may return null.
 */
public interface DocumentFetcher {

    /**
     * Callers must handle a null result when no document matches the revision.
     */
    @Nullable
    DocumentDataProtos.DocumentData fetchDocument(@NonNull String revision);
}

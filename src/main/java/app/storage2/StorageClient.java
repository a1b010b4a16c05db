package app.storage2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;

public interface StorageClient extends CoroutineScope {

    /**
     * The stream's elements are xb0.a_2, named in full rather than imported.
     */
    @NotNull
    Flow<xb0.a_2> flow();
}

package app.storage2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;

public interface StorageClient extends CoroutineScope {

    /**
     * The stream's elements are ServerSentEvent, named in full rather than imported.
     */
    @NotNull
    Flow<io.ktor.sse.ServerSentEvent> flow();
}

package app.storage2;

import io.ktor.util.reflect.TypeInfo;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineScope;

import io.ktor.sse.TypedServerSentEvent;

import kotlinx.coroutines.flow.Flow;

public interface StorageClientExtended extends CoroutineScope {

    @NotNull
    Flow<TypedServerSentEvent<String>> flow();

    /**
     * Takes a TypeInfo and a String and returns an untyped Object.
     */
    @NotNull
    Function2<TypeInfo, String, Object> transform();
}

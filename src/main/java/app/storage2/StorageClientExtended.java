package app.storage2;

import ic0.b_2;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineScope;

import xb0.d_2;

import kotlinx.coroutines.flow.Flow;

public interface StorageClientExtended extends CoroutineScope {

    @NotNull
    Flow<d_2<String>> flow();

    /**
     * Takes a b_2 and a String and returns an untyped Object.
     */
    @NotNull
    Function2<b_2, String, Object> transform();
}

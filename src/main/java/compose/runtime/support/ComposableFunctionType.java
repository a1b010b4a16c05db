package compose.runtime.support;

import androidx.compose.runtime.ComposeCompilerApi;

import kotlin.jvm.functions.FunctionN;

import androidx.compose.runtime.StableMarker;

/**
 * Marker interface that adds no members beyond those of FunctionN.
 */
@ComposeCompilerApi
@StableMarker
public interface ComposableFunctionType extends FunctionN<Object> {
}

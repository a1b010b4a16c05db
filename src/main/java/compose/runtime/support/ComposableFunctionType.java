package compose.runtime.support;

import androidx.compose.runtime.ComposeCompilerApi;

import functions.ArrayFunction;

import androidx.compose.runtime.StableMarker;

/**
 * Marker interface that adds no members beyond those of ArrayFunction.
 */
@ComposeCompilerApi
@StableMarker
public interface ComposableFunctionType extends ArrayFunction<Object> {
}

package compose.runtime.support;

import functions.ArrayFunction;

import markers.CompilerApi;
import markers.StableMarker;

/**
 * Marker interface that adds no members beyond those of ArrayFunction.
 */
@CompilerApi
@StableMarker
public interface ComposableFunctionType extends ArrayFunction<Object> {
}

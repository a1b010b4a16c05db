/*
 * A service offering a DataFetcher.Factory for one data type, described by a Kotlin KClass, with a
 * priority of 0 unless overridden.
 */
package app.support2;

import app.deprecation.BinaryError;

import androidx.annotation.Nullable;

import fetch.DataFetcher;

import kotlin.reflect.KClass;

@BinaryError
public interface TypedService<T> {
    @Nullable KClass<T> type();

    @Nullable DataFetcher.Factory<T> factory();

    default int getPriority() {
        return 0;
    }
}

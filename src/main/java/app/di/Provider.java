/*
 * Generic single-method interface whose get returns a T on each call.
 */
package app.di;

public interface Provider<T> {
    T get();
}

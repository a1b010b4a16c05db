/*
 * Yields a value of type T each time get is called.
 */
package callback;

public interface ValueSource<T> {
    public T get();
}

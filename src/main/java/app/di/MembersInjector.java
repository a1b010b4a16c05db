/*
 * Single-method generic interface that takes an instance of T and returns nothing.
 */
package app.di;

public interface MembersInjector<T> {
    void injectMembers(T instance);
}

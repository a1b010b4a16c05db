/*
 * Index-based access to values, read as ints or as caller-typed objects.
 */
package debugformat;

public interface ValueSource {
    int getInt(int index);

    <T> T lookup(int index);
}

/*
 * An empty final class with no fields or methods.
 */
package da0;

public final class f_2 {
}

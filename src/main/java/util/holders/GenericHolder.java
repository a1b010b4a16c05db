package util.holders;

/**
 * Has no fields and both constructors do nothing, so instances differ only by identity.
 */
public class GenericHolder<T> {
    public GenericHolder() {}

    // The argument is not used.
    public GenericHolder(int ignored) {}
}

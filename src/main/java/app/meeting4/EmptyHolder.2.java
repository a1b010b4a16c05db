package app.meeting4;

/**
 * Holder with no state; both constructors do nothing.
 */
public final class EmptyHolder {
    public EmptyHolder() {}

    public EmptyHolder(int i) {}
}

/*
 * An empty final class: both constructors do nothing and it has no fields.
 */
package app.meeting4;

public final class EmptyHolder {
    public EmptyHolder() {}

    public EmptyHolder(int i) {}
}

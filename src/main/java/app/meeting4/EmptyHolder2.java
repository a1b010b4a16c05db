/*
 * Holds no state; both constructors do nothing and the int argument is ignored.
 */
package app.meeting4;

public final class EmptyHolder2 {
    public EmptyHolder2() {}

    public EmptyHolder2(int i) {}
}

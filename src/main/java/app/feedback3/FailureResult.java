/*
 * Item subtype with no state; both constructors pass 0 to Item.
 */
package app.feedback3;

public final class FailureResult extends Item {
    public FailureResult() {
        super(0);
    }

    public FailureResult(int unused) {
        super(0);
    }
}

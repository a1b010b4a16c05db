/*
 * Item subtype with no state; both constructors pass 0 to Item.
 */
package app.feedback3;

public final class SuccessResult extends Item {
    public SuccessResult() {
        super(0);
    }

    public SuccessResult(int unused) {
        super(0);
    }
}

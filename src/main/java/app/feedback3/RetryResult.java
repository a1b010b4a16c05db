/*
 * Item subtype with no state; both constructors pass 0 to Item.
 */
package app.feedback3;

public final class RetryResult extends Item {
    public RetryResult() {
        super(0);
    }

    public RetryResult(int unused) {
        super(0);
    }
}

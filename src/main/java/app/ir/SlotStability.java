/*
 * Gives each stability a bit value that bitsForSlot shifts into a per-slot position.
 */
package app.ir;

public enum SlotStability {
    UNSTABLE(4),
    STABLE(0);

    private final int bits;

    SlotStability(int bits) {
        this.bits = bits;
    }

    public final int bitsForSlot(int slot) {
        // Slots sit three bits apart from bit 1: UNSTABLE in slot 2 gives 4 << 7 = 512, STABLE
        // always gives 0, and shift distances above 31 wrap modulo 32.
        return bits << (slot * 3 + 1);
    }

    public final int getBits() {
        return bits;
    }
}

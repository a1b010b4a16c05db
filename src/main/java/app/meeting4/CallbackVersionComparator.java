package app.meeting4;

import java.util.Comparator;

import geometry.DiagonalPointCalculator;

import callback.CallbackEntry;

/**
 * Orders CallbackEntry objects by their version fields only.
 */
public final class CallbackVersionComparator implements Comparator {
    public CallbackVersionComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Non-CallbackEntry arguments throw ClassCastException.
        return DiagonalPointCalculator.compareVersions(((CallbackEntry) obj).version, ((CallbackEntry) obj2).version);
    }

    public CallbackVersionComparator(int i) {
    }
}

/*
 * Comparator that sorts AfterVersion callbacks in ascending version order; for example, callbacks
 * with versions 3 and 1 sort as 1, then 3. The int constructor ignores its argument.
 */
package app.meeting4;

import java.util.Comparator;

import app.cash.sqldelight.db.AfterVersion;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders AfterVersion callbacks by their version fields only.
 */
public final class CallbackVersionComparator implements Comparator {
    public CallbackVersionComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Non-AfterVersion arguments throw ClassCastException.
        return ComparisonsKt.compareValues(Long.valueOf(((AfterVersion) obj).getAfterVersion()), Long.valueOf(((AfterVersion) obj2).getAfterVersion()));
    }

    public CallbackVersionComparator(int i) {
    }
}

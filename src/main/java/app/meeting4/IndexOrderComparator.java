/*
 * Orders kotlin.Pair values by the position of each pair's first element in the given set's
 * iteration order.
 */
package app.meeting4;

import java.util.Comparator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class IndexOrderComparator implements Comparator {
    public final Set order;

    public IndexOrderComparator(Set order) {
        this.order = order;
    }

    @Override
    public final int compare(Object first, Object second) {
        kotlin.Pair firstPair = (kotlin.Pair) first;
        // indexOf gives -1 for a first element missing from the set, so such pairs sort before all
        // present ones. With order {a, b}, (b,x) compares after (a,y) because 1 > 0.
        Integer firstIndex = CollectionsKt.indexOf(order, firstPair.getFirst());
        kotlin.Pair secondPair = (kotlin.Pair) second;
        return ComparisonsKt.compareValues(
            firstIndex,
            CollectionsKt.indexOf(order, secondPair.getFirst())
        );
    }
}

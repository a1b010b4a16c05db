/*
 * Checks that ValueCollector.drain returns values in the order they were bound, keeps nulls, and
 * empties the collector so that each drain returns only values bound since the previous one.
 */
package app.values;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ValueCollectorTest {
    @Test
    public void drainKeepsArrivalOrderWithNullsAndEmptiesTheCollector() {
        ValueCollector collector = new ValueCollector();
        collector.bindLong(3, 7L);
        collector.bindString(1, null);
        collector.bindBoolean(2, true);

        List<Object> first = collector.drain();
        collector.bindDouble(1, 1.5);

        // The indices were bound in the order 3, 1, 2, and the result follows that call order
        // rather than the indices; the null string stays in place as an element.
        assertEquals(Arrays.asList(7L, null, true), first);
        assertEquals(Arrays.asList((Object) 1.5), collector.drain());
        // A third drain with nothing bound in between returns an empty list.
        assertTrue(collector.drain().isEmpty());
    }
}

package collections;

import java.util.List;

/**
 * Reads a list from its end: elementAt(list, 1) is the last element, elementAt(list, 2) the one before it.
 */
public final class ListUtil {

    private ListUtil() {
    }

    public static Object elementAt(List<?> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }
}

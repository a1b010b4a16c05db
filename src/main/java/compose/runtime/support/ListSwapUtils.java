/*
 * Swaps two positions in a List or a MutableIntList in three steps: the first value goes into a
 * temporary, the second value overwrites the first slot, and the temporary is written into the
 * second slot. swapElements and swap only delegate to the generic and int versions.
 */
package compose.runtime.support;

import androidx.collection.MutableIntList;

import java.util.List;

public final class ListSwapUtils {
    public static final <T> void swapListItems(List<T> list, int firstIndex, int secondIndex) {
        T tmp = list.get(firstIndex);
        list.set(firstIndex, list.get(secondIndex));
        list.set(secondIndex, tmp);
    }

    /**
     * Same three-step swap, applied to int slots of a MutableIntList.
     */
    public static final void swapSlots(MutableIntList slots, int firstSlot, int secondSlot) {
        int tmp = slots.get(firstSlot);
        slots.set(firstSlot, slots.get(secondSlot));
        slots.set(secondSlot, tmp);
    }

    public static final void swapElements(List<?> list, int index1, int index2) {
        // Passing the List<?> to the generic method works through wildcard capture, because only
        // values read from that same list are written back into it.
        swapListItems(list, index1, index2);
    }

    public static final void swap(MutableIntList slots, int index1, int index2) {
        swapSlots(slots, index1, index2);
    }
}

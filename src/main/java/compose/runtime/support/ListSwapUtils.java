package compose.runtime.support;

import androidx.collection.MutableIntList;

import java.util.List;

public final class ListSwapUtils {
    /**
     * The first item is read before it is overwritten; equal indices leave the list unchanged, and
     * bad indices throw.
     */
    public static final <T> void swapListItems(List<T> list, int firstIndex, int secondIndex) {
        T tmp = list.get(firstIndex);
        list.set(firstIndex, list.get(secondIndex));
        list.set(secondIndex, tmp);
    }

    /**
     * Same three-step swap, applied to int slots of a MutableIntList.
     */
    public static final void swapSlots(MutableIntList defaultUserMedia, int firstSlot, int secondSlot) {
        int anchorTmp = defaultUserMedia.get(firstSlot);
        defaultUserMedia.set(firstSlot, defaultUserMedia.get(secondSlot));
        defaultUserMedia.set(secondSlot, anchorTmp);
    }

    public static final void swapElements(List<?> $this$swapElements, int index1, int index2) {
        swapListItems($this$swapElements, index1, index2);
    }

    public static final void swap(MutableIntList $this$swap, int index1, int index2) {
        swapSlots($this$swap, index1, index2);
    }
}

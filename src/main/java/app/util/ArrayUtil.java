package app.util;

import java.lang.reflect.Array;

public class ArrayUtil {

    // Returns a new array of the same component type when the given one is too small,
    // otherwise marks the end of the used range with null.
    public static <T> T[] resizeArray(T[] array, int size) {
        // A grown array is returned empty: the old elements are not copied, so callers must fill
        // it themselves.
        if (array.length < size) {
            return (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        // With spare room, the slot right after the used range is set to null; an exact fit is
        // left untouched.
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }
}

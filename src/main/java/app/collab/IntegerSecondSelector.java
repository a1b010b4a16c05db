/*
 * Keeps only the Integer second argument, e.g. (error, 3) gives 3; a first argument that is not a
 * Throwable fails its cast.
 */
package app.collab;

import io.reactivex.functions.BiFunction;

public final class IntegerSecondSelector implements BiFunction {
    public IntegerSecondSelector() {}

    @Override
    public final Object apply(Object obj, Object obj2) {
        Throwable error = (Throwable) obj;
        return (Integer) obj2;
    }

    public IntegerSecondSelector(int i) {}
}

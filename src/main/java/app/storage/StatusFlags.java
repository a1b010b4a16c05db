/*
 * Holds a shared DEFAULT instance and three integer flag values: 0, 1 and 2.
 */
package app.storage;

import org.jetbrains.annotations.NotNull;

final public class StatusFlags {
    @NotNull
    public final static StatusFlags DEFAULT = new StatusFlags();

    public final static int VALUE_ZERO = 0;
    public final static int VALUE_ONE= 1;
    public final static int VALUE_TWO = 2;

}

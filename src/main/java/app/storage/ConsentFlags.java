/*
 * Holds a shared DEFAULT instance and the integer flag values 0 and 1.
 */
package app.storage;

import org.jetbrains.annotations.NotNull;

final public class ConsentFlags {
    @NotNull
    public final static ConsentFlags DEFAULT = new ConsentFlags();

    public final static int VALUE_ZERO = 0;
    public final static int VALUE_ONE= 1;
}

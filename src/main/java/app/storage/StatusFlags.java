package app.storage;

import pi0.l_2;

/**
 * Integer status codes zero to two, plus a shared instance for callers that need an object.
 */
final public class StatusFlags {
    @l_2
    public final static StatusFlags DEFAULT = new StatusFlags();

    public final static int VALUE_ZERO = 0;
    public final static int VALUE_ONE= 1;
    public final static int VALUE_TWO = 2;

}

/*
 * Integer constants for the off and on flag states, zero and one.
 */
package app.pex;

public class PexFlags {
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;


    public PexFlags() {
    }
}

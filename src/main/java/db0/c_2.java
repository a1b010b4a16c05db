/*
 * Holds two int constants and declares nothing else.
 */
package db0;

public final class c_2 {
    public static final int a = 1000;
    public static final int b = 4096;
}

/*
 * Holds one rc0.b_2 instance, built once and returned by a().
 */
package db0;

public final class b_2 {

    @org.jetbrains.annotations.NotNull
    public static final rc0.b_2 a = new rc0.b_2(0, 0, 3, null);

    @org.jetbrains.annotations.NotNull
    public static final rc0.b_2 a() {
        return a;
    }
}

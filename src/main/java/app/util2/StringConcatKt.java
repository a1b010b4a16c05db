/*
 * Builds receiver + a + b + b1 + c, e.g. "x", 1, "-", 2, "y" gives "x1-2y".
 */
package app.util2;

public final class StringConcatKt {
    public static String concat(String $this$concat, int a, String b, int b1, String c) {
        return (new StringBuilder($this$concat)).append(a).append(b).append(b1).append(c).toString();
    }
}

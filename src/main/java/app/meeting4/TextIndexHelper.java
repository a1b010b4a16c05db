/*
 * findIndex forwards its three arguments unchanged to o2.p_2.a and returns the result.
 */
package app.meeting4;

public abstract class TextIndexHelper {
    public static int findIndex(String str, int i, int i2) {
        return o2.p_2.a(str, i, i2);
    }
}

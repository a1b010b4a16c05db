/*
 * Joins four strings in order through one StringBuilder; a null first argument throws
 * NullPointerException, while later nulls append "null".
 */
package app.ir;

public final class ConcatHelper {
    public static String concat(String first, String second, String third, String fourth) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }
}

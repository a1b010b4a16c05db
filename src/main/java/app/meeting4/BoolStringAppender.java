/*
 * Appends a boolean, printed as true or false, followed by three strings; a null string is
 * appended as the text null.
 */
package app.meeting4;

public final class BoolStringAppender {
    public static void appendParts(StringBuilder builder, boolean value, String str, String str2, String str3) {
        builder.append(value);
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
    }
}

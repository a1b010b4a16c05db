/*
 * Appends a Long, printed through append(Object) so null becomes the text null, followed by three
 * strings.
 */
package app.meeting4;

public final class LongStringAppender {
    public static void appendLong(StringBuilder builder, Long l, String str, String str2, String str3) {
        builder.append(l);
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
    }
}

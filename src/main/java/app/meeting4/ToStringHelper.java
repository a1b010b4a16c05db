/*
 * Appends four values to the builder in order; for example "{", "muted=", true, "}" yields
 * "{muted=true}".
 */
package app.meeting4;

public final class ToStringHelper {
    public static void appendFields(StringBuilder stringBuilder, String str, String str2, boolean z, String str3) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        stringBuilder.append(z);
        stringBuilder.append(str3);
    }
}

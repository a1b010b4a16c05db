/*
 * Appends two floats, each followed by its suffix, in order; e.g. 1.5f, "px", 2f, "dp" gives
 * "1.5px2.0dp".
 */
package app.text;

public final class TextBuilderUtils {

    public static void appendAll(StringBuilder builder, float first, String firstSuffix, float second, String secondSuffix) {
        builder.append(first).append(firstSuffix).append(second).append(secondSuffix);
    }

}

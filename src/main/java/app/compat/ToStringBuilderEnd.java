package app.compat;

public final class ToStringBuilderEnd {

    // Appends the flag and the suffix, then returns the whole text.
    public static String buildToString(StringBuilder builder, boolean value, String suffix) {
        // Writes into the caller's builder, so calling this twice appends twice.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}

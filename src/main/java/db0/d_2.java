/*
 * Names the directive tokens of the HTTP Cache-Control header, plus a shared instance a. The
 * strings must match the standard spelling exactly, since headers are compared against them as
 * text.
 */
package db0;

public final class d_2 {

    @org.jetbrains.annotations.NotNull
    public static final String b = "max-age";

    @org.jetbrains.annotations.NotNull
    public static final String c = "min-fresh";

    /**
     * only-if-cached is a request directive that accepts only a stored response.
     */
    @org.jetbrains.annotations.NotNull
    public static final String d = "only-if-cached";

    @org.jetbrains.annotations.NotNull
    public static final String e = "max-stale";

    @org.jetbrains.annotations.NotNull
    public static final String f = "no-cache";

    @org.jetbrains.annotations.NotNull
    public static final String g = "no-store";

    @org.jetbrains.annotations.NotNull
    public static final String h = "no-transform";

    @org.jetbrains.annotations.NotNull
    public static final String i = "must-revalidate";

    @org.jetbrains.annotations.NotNull
    public static final String j = "public";

    /**
     * public and private are response directives that decide whether shared caches may store the
     * response.
     */
    @org.jetbrains.annotations.NotNull
    public static final String k = "private";

    @org.jetbrains.annotations.NotNull
    public static final String l = "proxy-revalidate";

    /**
     * s-maxage applies only to shared caches and overrides max-age there.
     */
    @org.jetbrains.annotations.NotNull
    public static final String m = "s-maxage";

    @org.jetbrains.annotations.NotNull
    public static final d_2 a = new d_2(0);

    public d_2() {
    }

    /**
     * Ignores its argument; it only builds the shared a.
     */
    public d_2(int i) {
    }
}

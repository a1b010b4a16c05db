package db0;

/**
 * The directive names of the HTTP Cache-Control header.
 */
public final class d_2 {

    @pi0.l_2
    public static final String b = "max-age";

    @pi0.l_2
    public static final String c = "min-fresh";

    @pi0.l_2
    public static final String d = "only-if-cached";

    @pi0.l_2
    public static final String e = "max-stale";

    @pi0.l_2
    public static final String f = "no-cache";

    @pi0.l_2
    public static final String g = "no-store";

    @pi0.l_2
    public static final String h = "no-transform";

    @pi0.l_2
    public static final String i = "must-revalidate";

    @pi0.l_2
    public static final String j = "public";

    @pi0.l_2
    public static final String k = "private";

    @pi0.l_2
    public static final String l = "proxy-revalidate";

    @pi0.l_2
    public static final String m = "s-maxage";

    /**
     * Shared instance built with the int constructor, which ignores its argument.
     */
    @pi0.l_2
    public static final d_2 a = new d_2(0);

    public d_2() {
    }

    public d_2(int i) {
    }
}

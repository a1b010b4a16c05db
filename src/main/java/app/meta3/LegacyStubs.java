package app.meta3;

/**
 * Every method here has an empty body, so calls do nothing. The methods differ only in their
 * SinceVersion value, 1.1 or 1.3. Each name encodes that value and its position, so rename the
 * method if its annotation changes.
 */
public final class LegacyStubs {
    @SinceVersion(version = "1.3")
    public static void firstSince13() {
    }

    @SinceVersion(version = "1.1")
    public static void firstSince11() {
    }

    @SinceVersion(version = "1.1")
    public static void secondSince11() {
    }

    @SinceVersion(version = "1.1")
    public static void thirdSince11() {
    }

    @SinceVersion(version = "1.3")
    public static void secondSince13() {
    }

    @SinceVersion(version = "1.1")
    public static void fourthSince11() {
    }

    @SinceVersion(version = "1.1")
    public static void fifthSince11() {
    }

    @SinceVersion(version = "1.1")
    public static void sixthSince11() {
    }

    @SinceVersion(version = "1.1")
    public static void seventhSince11() {
    }

    @SinceVersion(version = "1.1")
    public static void eighthSince11() {
    }

    @SinceVersion(version = "1.1")
    public static void ninthSince11() {
    }

    @SinceVersion(version = "1.1")
    public static void tenthSince11() {
    }

    @SinceVersion(version = "1.1")
    public static void eleventhSince11() {
    }

    @SinceVersion(version = "1.1")
    public static void twelfthSince11() {
    }

    @SinceVersion(version = "1.1")
    public static void thirteenthSince11() {
    }
}

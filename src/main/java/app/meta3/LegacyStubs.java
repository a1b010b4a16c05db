package app.meta3;

import kotlin.SinceKotlin;

/**
 * Every method here has an empty body, so calls do nothing. The methods differ only in their
 * SinceKotlin value, 1.1 or 1.3. Each name encodes that value and its position, so rename the
 * method if its annotation changes.
 */
public final class LegacyStubs {
    @SinceKotlin(version = "1.3")
    public static void firstSince13() {
    }

    @SinceKotlin(version = "1.1")
    public static void firstSince11() {
    }

    @SinceKotlin(version = "1.1")
    public static void secondSince11() {
    }

    @SinceKotlin(version = "1.1")
    public static void thirdSince11() {
    }

    @SinceKotlin(version = "1.3")
    public static void secondSince13() {
    }

    @SinceKotlin(version = "1.1")
    public static void fourthSince11() {
    }

    @SinceKotlin(version = "1.1")
    public static void fifthSince11() {
    }

    @SinceKotlin(version = "1.1")
    public static void sixthSince11() {
    }

    @SinceKotlin(version = "1.1")
    public static void seventhSince11() {
    }

    @SinceKotlin(version = "1.1")
    public static void eighthSince11() {
    }

    @SinceKotlin(version = "1.1")
    public static void ninthSince11() {
    }

    @SinceKotlin(version = "1.1")
    public static void tenthSince11() {
    }

    @SinceKotlin(version = "1.1")
    public static void eleventhSince11() {
    }

    @SinceKotlin(version = "1.1")
    public static void twelfthSince11() {
    }

    @SinceKotlin(version = "1.1")
    public static void thirteenthSince11() {
    }
}

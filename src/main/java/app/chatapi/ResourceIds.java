/*
 * Holds integer Android resource ids for themes and strings as static fields, grouped into nested
 * classes by resource kind.
 */
package app.chatapi;

// Raw resource ids of this module
public final class ResourceIds {

    public static final class ThemeIds {
        public static int THEME_MAIN = 2132082710;
        public static int THEME_ACCENT = 2132082715;
    }

    public static final class StringIds {
        public static int ERROR_TITLE = 2132017370;
    }
}

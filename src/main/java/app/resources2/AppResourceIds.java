/*
 * Holds one app theme resource id as a static int inside a nested class; it is not final, so code
 * can reassign it.
 */
package app.resources2;

public final class AppResourceIds {

    public static final class IdentifierHolder {

        public static int APP_THEME_ID = 2132083516;

    }

}

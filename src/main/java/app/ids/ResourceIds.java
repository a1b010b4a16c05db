/*
 * Groups fixed integer values into static nested holder classes by category (layout, view, string,
 * style, color, drawable), read directly as fields such as ResourceIds.ViewRes.viewId1 without
 * creating any instance.
 */
package app.ids;

public final class ResourceIds {

    public static final class LayoutRes {

        public static int layoutId1 = 2131558485;
        public static int layoutId2 = 2131558486;

    }

    public static final class ViewRes {

        /**
         * The five values are consecutive integers, one apart, from viewId1 to viewId5.
         */
        public static int viewId1 = 2131362226;
        public static int viewId2 = 2131362227;
        public static int viewId3 = 2131362228;
        public static int viewId4 = 2131362229;
        public static int viewId5 = 2131362230;

    }

    public static final class StringRes {

        /**
         * stringId1 stands apart, while stringId2 to stringId4 are consecutive.
         */
        public static int stringId1 = 2132018640;
        public static int stringId2 = 2132018815;
        public static int stringId3 = 2132018816;
        public static int stringId4 = 2132018817;

    }

    public static final class StyleRes {

        public static int styleId1 = 2132213764;

    }

    public static final class ColorRes {

        /**
         * All four values are consecutive integers, one apart.
         */
        public static int colorId1 = 2131099793;
        public static int colorId2 = 2131099794;
        public static int colorId3 = 2131099795;
        public static int colorId4 = 2131099796;

    }

    public static final class DrawableRes {

        public static int drawableId1 = 2131165274;
        public static int drawableId2 = 2131165275;

    }
}

/*
 * Groups of hard-coded integer resource ids, one nested class per resource kind: attributes,
 * colours, strings, styles, integers, drawables and view ids. The fields are public static but not
 * final, so they are not compile-time constants: callers read the current value at runtime, and
 * any code may reassign one, which changes every later lookup through it. The names are only
 * numbered slots, so which resource an id means is known only from where it is used.
 */
package app.storage;

/**
 * Resource identifiers used by the Zennonix UI.
 */
public final class ZennonixR {

    /**
     * Attribute resource identifiers.
     */
    public static final class AttrRes {
        /**
         * Seven consecutive ids, each one greater than the last; the number in a field's name
         * gives its place in this list, not an offset within the id.
         */
        public static int ATTR_1 = 2130968659;
        public static int ATTR_2 = 2130968660;
        public static int ATTR_3 = 2130968661;
        public static int ATTR_4 = 2130968662;
        public static int ATTR_5 = 2130968663;
        public static int ATTR_6 = 2130968664;
        public static int ATTR_7 = 2130968665;
    }

    /**
     * Color resource identifiers.
     */
    public static final class ColorRes {
        /**
         * Thirty ids rising by one from COLOR_1 to COLOR_30; the blank lines split them into
         * groups of ten and carry no meaning in the values.
         */
        public static int COLOR_1 = 2131099725;
        public static int COLOR_2 = 2131099726;
        public static int COLOR_3 = 2131099727;
        public static int COLOR_4 = 2131099728;
        public static int COLOR_5 = 2131099729;
        public static int COLOR_6 = 2131099730;
        public static int COLOR_7 = 2131099731;
        public static int COLOR_8 = 2131099732;
        public static int COLOR_9 = 2131099733;
        public static int COLOR_10 = 2131099734;

        public static int COLOR_11 = 2131099735;
        public static int COLOR_12 = 2131099736;
        public static int COLOR_13 = 2131099737;
        public static int COLOR_14 = 2131099738;
        public static int COLOR_15 = 2131099739;
        public static int COLOR_16 = 2131099740;
        public static int COLOR_17 = 2131099741;
        public static int COLOR_18 = 2131099742;
        public static int COLOR_19 = 2131099743;
        public static int COLOR_20 = 2131099744;

        public static int COLOR_21 = 2131099745;
        public static int COLOR_22 = 2131099746;
        public static int COLOR_23 = 2131099747;
        public static int COLOR_24 = 2131099748;
        public static int COLOR_25 = 2131099749;
        public static int COLOR_26 = 2131099750;
        public static int COLOR_27 = 2131099751;
        public static int COLOR_28 = 2131099752;
        public static int COLOR_29 = 2131099753;
        public static int COLOR_30 = 2131099754;
    }

    /**
     * String resource identifiers.
     */
    public static final class StringRes {
        /**
         * These ids are not contiguous: STRING_8 is 20 above STRING_7, and STRING_24 stands far
         * past STRING_23, so the next id cannot be inferred from the previous one.
         */
        public static int STRING_1 = 2132017391;
        public static int STRING_2 = 2132017392;
        public static int STRING_3 = 2132017393;
        public static int STRING_4 = 2132017394;
        public static int STRING_5 = 2132017395;
        public static int STRING_6 = 2132017396;
        public static int STRING_7 = 2132017397;
        public static int STRING_8 = 2132017417;
        public static int STRING_9 = 2132017418;
        public static int STRING_10 = 2132017419;
        public static int STRING_11 = 2132017425;
        public static int STRING_12 = 2132017426;
        public static int STRING_13 = 2132017427;
        public static int STRING_14 = 2132017428;
        public static int STRING_15 = 2132017429;
        public static int STRING_16 = 2132017430;
        public static int STRING_17 = 2132017431;
        public static int STRING_18 = 2132017432;
        public static int STRING_19 = 2132017437;
        public static int STRING_20 = 2132017438;
        public static int STRING_21 = 2132017439;
        public static int STRING_22 = 2132017440;
        public static int STRING_23 = 2132017441;
        public static int STRING_24 = 2132020081;

    }

    /**
     * Style resource identifiers.
     */
    public static final class StyleRes {
        public static int STYLE_1 = 2132082737;
        public static int STYLE_2 = 2132082738;
    }

    /**
     * Integer resource identifiers.
     */
    public static final class IntegerRes {
        /**
         * The two integer ids are not adjacent: INTEGER_2 is 39 above INTEGER_1.
         */
        public static int INTEGER_1 = 2131558433;
        public static int INTEGER_2 = 2131558472;
    }

    /**
     * Drawable resource identifiers.
     */
    public static final class DrawableRes {
        public static int DRAWABLE_1 = 2131230880;
    }

    /**
     * View id resource identifiers.
     */
    public static final class IdRes {
        /**
         * View ids rise in uneven steps, for example ID_10 skips one value after ID_9; a
         * findViewById with one of these returns null unless the inflated layout assigns that
         * exact id.
         */
        public static int ID_1 = 2131362601;
        public static int ID_2 = 2131363466;
        public static int ID_3 = 2131364294;
        public static int ID_4 = 2131364416;
        public static int ID_5 = 2131364417;
        public static int ID_6 = 2131364418;
        public static int ID_7 = 2131364419;
        public static int ID_8 = 2131364420;
        public static int ID_9 = 2131364421;
        public static int ID_10 = 2131364423;
        public static int ID_11 = 2131364424;
        public static int ID_12 = 2131364425;
        public static int ID_13 = 2131364427;
        public static int ID_14 = 2131364428;
        public static int ID_15 = 2131364429;
        public static int ID_16 = 2131364739;
        public static int ID_17 = 2131364740;
        public static int ID_18 = 2131364742;
        public static int ID_19 = 2131364858;
    }
}

/*
 * Holds Android resource ids as public static int fields, grouped in nested classes by kind. The
 * kinds are attributes, booleans, dimensions, drawables, view ids, layouts, raw files, strings, a
 * style and styleable data. The fields are not final, so other classes read them at runtime
 * instead of inlining them as compile-time constants. Fields are declared in text order of their
 * names, so attr10 comes right after attr1. Within each class, values rise as the number in the
 * name rises. StyleableIds repeats seven attribute values in an array and names positions in it.
 */
package com.zoho.zennonix.feedback;

public final class Resources2 {
    /**
     * Twenty-one attribute ids. attr1, attr2, attr3 and attr18 through attr21 hold the same values
     * as StyleableIds.ids, so changing one of them without the array breaks that match. Values
     * rise with the name's number, with gaps: attr4 through attr17 run consecutively, while attr3
     * to attr4 jumps.
     */
    public static final class AttrIds {
        public static int attr1 = 2130968657;
        public static int attr10 = 2130969506;
        public static int attr11 = 2130969507;
        public static int attr12 = 2130969508;
        public static int attr13 = 2130969509;
        public static int attr14 = 2130969510;
        public static int attr15 = 2130969511;
        public static int attr16 = 2130969512;
        public static int attr17 = 2130969513;
        public static int attr18 = 2130970066;
        public static int attr19 = 2130970067;
        public static int attr2 = 2130968668;
        public static int attr20 = 2130970097;
        public static int attr21 = 2130970098;
        public static int attr3 = 2130968671;
        public static int attr4 = 2130969500;
        public static int attr5 = 2130969501;
        public static int attr6 = 2130969502;
        public static int attr7 = 2130969503;
        public static int attr8 = 2130969504;
        public static int attr9 = 2130969505;
    }

    /**
     * Ten boolean ids. bool1 through bool10 take consecutive values, each one above the one
     * before, even though bool10 is declared second.
     */
    public static final class BoolIds {
        public static int bool1 = 2131099715;
        public static int bool10 = 2131099724;
        public static int bool2 = 2131099716;
        public static int bool3 = 2131099717;
        public static int bool4 = 2131099718;
        public static int bool5 = 2131099719;
        public static int bool6 = 2131099720;
        public static int bool7 = 2131099721;
        public static int bool8 = 2131099722;
        public static int bool9 = 2131099723;
    }

    public static final class DimenIds {
        /**
         * The only dimension id here, read by name.
         */
        public static int dimen1 = 2131165269;
    }

    /**
     * Fifteen drawable ids. drawable1 through drawable11 are consecutive; drawable12 through
     * drawable15 follow with gaps. Look each up by name, not by its place in the list.
     */
    public static final class DrawableIds {
        public static int drawable1 = 2131230878;
        public static int drawable10 = 2131230887;
        public static int drawable11 = 2131230888;
        public static int drawable12 = 2131231280;
        public static int drawable13 = 2131231545;
        public static int drawable14 = 2131231631;
        public static int drawable15 = 2131232538;
        public static int drawable2 = 2131230879;
        public static int drawable3 = 2131230880;
        public static int drawable4 = 2131230881;
        public static int drawable5 = 2131230882;
        public static int drawable6 = 2131230883;
        public static int drawable7 = 2131230884;
        public static int drawable8 = 2131230885;
        public static int drawable9 = 2131230886;
    }

    /**
     * Fifty view ids named view1 to view50. Values rise with the number, but the gaps vary, for
     * example view43 through view47 are consecutive while view9 to view10 jumps. No id can be
     * worked out from a neighbour.
     */
    public static final class IdIds {
        public static int view1 = 2131362068;
        public static int view10 = 2131362172;
        public static int view11 = 2131362191;
        public static int view12 = 2131362465;
        public static int view13 = 2131362485;
        public static int view14 = 2131362706;
        public static int view15 = 2131362707;
        public static int view16 = 2131362708;
        public static int view17 = 2131362711;
        public static int view18 = 2131362712;
        public static int view19 = 2131362713;
        public static int view2 = 2131362085;
        public static int view20 = 2131362714;
        public static int view21 = 2131362715;
        public static int view22 = 2131362845;
        public static int view23 = 2131363012;
        public static int view24 = 2131363026;
        public static int view25 = 2131363407;
        public static int view26 = 2131363429;
        public static int view27 = 2131363460;
        public static int view28 = 2131363465;
        public static int view29 = 2131363477;
        public static int view3 = 2131362086;
        public static int view30 = 2131363478;
        public static int view31 = 2131363479;
        public static int view32 = 2131363590;
        public static int view33 = 2131363794;
        public static int view34 = 2131364085;
        public static int view35 = 2131364112;
        public static int view36 = 2131364170;
        public static int view37 = 2131364294;
        public static int view38 = 2131364316;
        public static int view39 = 2131364318;
        public static int view4 = 2131362087;
        public static int view40 = 2131364324;
        public static int view41 = 2131364376;
        public static int view42 = 2131364455;
        public static int view43 = 2131364610;
        public static int view44 = 2131364611;
        public static int view45 = 2131364612;
        public static int view46 = 2131364613;
        public static int view47 = 2131364614;
        public static int view48 = 2131364739;
        public static int view49 = 2131364740;
        public static int view5 = 2131362089;
        public static int view50 = 2131364742;
        public static int view6 = 2131362090;
        public static int view7 = 2131362091;
        public static int view8 = 2131362092;
        public static int view9 = 2131362094;
    }

    /**
     * Nine layout ids. layout1 to layout3 are consecutive, and later ones rise with gaps.
     */
    public static final class LayoutIds {
        public static int layout1 = 2131558434;
        public static int layout2 = 2131558435;
        public static int layout3 = 2131558436;
        public static int layout4 = 2131558470;
        public static int layout5 = 2131558770;
        public static int layout6 = 2131558771;
        public static int layout7 = 2131558913;
        public static int layout8 = 2131558956;
        public static int layout9 = 2131558957;
    }

    /**
     * Three raw-resource ids with consecutive values, raw1 lowest.
     */
    public static final class RawIds {
        public static int raw1 = 2131689472;
        public static int raw2 = 2131689473;
        public static int raw3 = 2131689474;
    }

    /**
     * Twenty-eight string ids. Values rise with the number in runs such as string5 through
     * string23, and string28 sits far above the rest.
     */
    public static final class StringIds {
        public static int string1 = 2132017387;
        public static int string10 = 2132017403;
        public static int string11 = 2132017404;
        public static int string12 = 2132017405;
        public static int string13 = 2132017406;
        public static int string14 = 2132017407;
        public static int string15 = 2132017408;
        public static int string16 = 2132017409;
        public static int string17 = 2132017410;
        public static int string18 = 2132017411;
        public static int string19 = 2132017412;
        public static int string2 = 2132017388;
        public static int string20 = 2132017413;
        public static int string21 = 2132017414;
        public static int string22 = 2132017415;
        public static int string23 = 2132017416;
        public static int string24 = 2132017433;
        public static int string25 = 2132017434;
        public static int string26 = 2132017435;
        public static int string27 = 2132017436;
        public static int string28 = 2132019148;
        public static int string3 = 2132017389;
        public static int string4 = 2132017390;
        public static int string5 = 2132017398;
        public static int string6 = 2132017399;
        public static int string7 = 2132017400;
        public static int string8 = 2132017401;
        public static int string9 = 2132017402;
    }

    public static final class StyleIds {
        /**
         * The single style id in this class.
         */
        public static int style1 = 2132082734;
    }

    /**
     * Pairs an attribute-id array with index constants into it, the layout that attribute lookups
     * use.
     */
    public static final class StyleableIds {
        /**
         * Order matters here: each entry's position is what a styleable index names. For example,
         * position 3 holds the same value as attr18, and position 6 the same as attr21.
         */
        public static int[] ids = {2130968657, 2130968668, 2130968671, 2130970066, 2130970067, 2130970097, 2130970098};
        /**
         * styleable0 through styleable6 equal positions 0 to 6 of ids, one per entry. Reordering
         * or adding entries in ids means these indices must change with it, or lookups will read
         * the wrong attribute.
         */
        public static int styleable0 = 0;
        public static int styleable1 = 1;
        public static int styleable2 = 2;
        public static int styleable3 = 3;
        public static int styleable4 = 4;
        public static int styleable5 = 5;
        public static int styleable6 = 6;
    }
}

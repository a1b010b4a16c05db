/*
 * Holds integer resource ids grouped by resource type, plus styleable attribute arrays with the
 * index of each entry, for code that looks up views, styles and attribute values. Every field is a
 * public static int or int[] and none is final, so values are read at run time rather than
 * inlined, and any code can reassign them. The styleable arrays reuse ids from the attr group, so
 * an id changed in one place must be changed in the other to keep them matching.
 */
package app.resources;

/**
 * Resource ids of this module.
 */
public final class AppResources
{
    /**
     * Attribute ids in ascending order; attr0 reappears in styleable0, attr12 and attr19 in
     * styleable1, attr13 to attr18 in styleable2, attr3 to attr8 in styleable3, and attr2, attr9
     * to attr11 and attr20 in styleable4.
     */
    public static final class attr
    {
        public static int attr0 = 2130968630;
        public static int attr1 = 2130969276;
        public static int attr2 = 2130969552;
        public static int attr3 = 2130969556;
        public static int attr4 = 2130969557;
        public static int attr5 = 2130969559;
        public static int attr6 = 2130969560;
        public static int attr7 = 2130969561;
        public static int attr8 = 2130969562;
        public static int attr9 = 2130969564;
        public static int attr10 = 2130969565;
        public static int attr11 = 2130969566;
        public static int attr12 = 2130969688;
        public static int attr13 = 2130969705;
        public static int attr14 = 2130969706;
        public static int attr15 = 2130969707;
        public static int attr16 = 2130969756;
        public static int attr17 = 2130969766;
        public static int attr18 = 2130969767;
        public static int attr19 = 2130970256;
        public static int attr20 = 2130970475;
    }

    /**
     * Colour ids in ascending order; each value is a resource id, not a colour, so it must be
     * resolved through the app resources before drawing.
     */
    public static final class color
    {
        public static int color0 = 2131101411;
        public static int color1 = 2131101412;
        public static int color2 = 2131101442;
        public static int color3 = 2131101445;
    }

    /**
     * Dimension ids in two runs of consecutive values, dimen0 to dimen6 and dimen7 to dimen21;
     * like every group here they are ids to resolve, not sizes in pixels.
     */
    public static final class dimen
    {
        public static int dimen0 = 2131165283;
        public static int dimen1 = 2131165284;
        public static int dimen2 = 2131165285;
        public static int dimen3 = 2131165286;
        public static int dimen4 = 2131165287;
        public static int dimen5 = 2131165288;
        public static int dimen6 = 2131165289;
        public static int dimen7 = 2131166070;
        public static int dimen8 = 2131166071;
        public static int dimen9 = 2131166072;
        public static int dimen10 = 2131166073;
        public static int dimen11 = 2131166074;
        public static int dimen12 = 2131166075;
        public static int dimen13 = 2131166076;
        public static int dimen14 = 2131166077;
        public static int dimen15 = 2131166078;
        public static int dimen16 = 2131166079;
        public static int dimen17 = 2131166080;
        public static int dimen18 = 2131166081;
        public static int dimen19 = 2131166082;
        public static int dimen20 = 2131166083;
        public static int dimen21 = 2131166084;
    }

    /**
     * Drawable ids, ascending but with gaps, so neighbouring fields do not always hold
     * neighbouring ids.
     */
    public static final class drawable
    {
        public static int drawable0 = 2131232096;
        public static int drawable1 = 2131232098;
        public static int drawable2 = 2131232099;
        public static int drawable3 = 2131232100;
        public static int drawable4 = 2131232101;
        public static int drawable5 = 2131232102;
        public static int drawable6 = 2131232103;
        public static int drawable7 = 2131232104;
        public static int drawable8 = 2131232106;
        public static int drawable9 = 2131232107;
        public static int drawable10 = 2131232108;
        public static int drawable11 = 2131232109;
    }

    /**
     * View ids for lookups such as findViewById, in ascending order; only some neighbours are
     * consecutive, for example id27 to id29.
     */
    public static final class id
    {
        public static int id0 = 2131361901;
        public static int id1 = 2131361905;
        public static int id2 = 2131361910;
        public static int id3 = 2131361939;
        public static int id4 = 2131361945;
        public static int id5 = 2131362072;
        public static int id6 = 2131362171;
        public static int id7 = 2131362190;
        public static int id8 = 2131362459;
        public static int id9 = 2131362901;
        public static int id10 = 2131363104;
        public static int id11 = 2131363244;
        public static int id12 = 2131363246;
        public static int id13 = 2131363308;
        public static int id14 = 2131363329;
        public static int id15 = 2131363391;
        public static int id16 = 2131363400;
        public static int id17 = 2131363401;
        public static int id18 = 2131363769;
        public static int id19 = 2131363770;
        public static int id20 = 2131363774;
        public static int id21 = 2131363775;
        public static int id22 = 2131363776;
        public static int id23 = 2131364283;
        public static int id24 = 2131364285;
        public static int id25 = 2131364286;
        public static int id26 = 2131364538;
        public static int id27 = 2131364639;
        public static int id28 = 2131364640;
        public static int id29 = 2131364641;
        public static int id30 = 2131364651;
        public static int id31 = 2131364652;
        public static int id32 = 2131364709;
        public static int id33 = 2131364727;
        public static int id34 = 2131364744;
    }

    /**
     * Integer resource ids; resolve them through the app resources to get the configured numbers.
     */
    public static final class integer
    {
        public static int integer0 = 2131427344;
        public static int integer1 = 2131427408;
    }

    /**
     * Layout ids for inflating views, forming three consecutive pairs: layout0 and layout1,
     * layout2 and layout3, layout4 and layout5.
     */
    public static final class layout
    {
        public static int layout0 = 2131558863;
        public static int layout1 = 2131558864;
        public static int layout2 = 2131558871;
        public static int layout3 = 2131558872;
        public static int layout4 = 2131558876;
        public static int layout5 = 2131558877;
    }

    /**
     * String ids; the app resources pick the text for the current locale when these are resolved.
     */
    public static final class string
    {
        public static int string0 = 2132018475;
        public static int string1 = 2132020160;
    }

    /**
     * Style ids, usable as theme or default-style arguments when attributes are read with a
     * styleable array.
     */
    public static final class style
    {
        public static int style0 = 2132083331;
        public static int style1 = 2132083332;
        public static int style2 = 2132083334;
        public static int style3 = 2132083337;
        public static int style4 = 2132083339;
        public static int style5 = 2132083733;
        public static int style6 = 2132083734;
        public static int style7 = 2132084043;
    }

    /**
     * Attribute arrays, each followed by the indices of its entries.
     */
    public static final class styleable
    {
        /**
         * Each array lists attribute ids in ascending order, and a TypedArray obtained with the
         * array holds the value of entry i at index i; here index 3 reads attr0.
         */
        public static int[] styleable0 = {16843173, 16843551, 16844359, 2130968630, 2130969689};
        /**
         * Has no initializer, so it takes Java's default of 0, the first slot; every later index
         * equals its position, so reordering an array means renumbering its index fields.
         */
        public static int styleable0_0;
        public static int styleable0_1 = 1;
        public static int styleable0_2 = 2;
        public static int styleable0_3 = 3;
        public static int styleable0_4 = 4;

        /**
         * Two entries: attr12 at index 0 and attr19 at index 1.
         */
        public static int[] styleable1 = {2130969688, 2130970256};
        public static int styleable1_0;
        public static int styleable1_1 = 1;

        /**
         * Seven entries; indices 1 to 6 read attr13 through attr18.
         */
        public static int[] styleable2 = {16842931, 2130969705, 2130969706, 2130969707, 2130969756, 2130969766,
                2130969767};
        public static int styleable2_0;
        public static int styleable2_1 = 1;
        public static int styleable2_2 = 2;
        public static int styleable2_3 = 3;
        public static int styleable2_4 = 4;
        public static int styleable2_5 = 5;
        public static int styleable2_6 = 6;

        /**
         * Eight entries; positions 0, 1 and 3 to 6 hold attr3 to attr8, while positions 2 and 7
         * hold ids that appear only in this array.
         */
        public static int[] styleable3 = {2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561,
                2130969562, 2130969563};
        public static int styleable3_0;
        public static int styleable3_1 = 1;
        public static int styleable3_2 = 2;
        public static int styleable3_3 = 3;
        public static int styleable3_4 = 4;
        public static int styleable3_5 = 5;
        public static int styleable3_6 = 6;
        public static int styleable3_7 = 7;

        /**
         * Ten entries; the five smallest ids come first, then attr2, attr9, attr10, attr11 and
         * attr20 at indices 5 to 9.
         */
        public static int[] styleable4 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969552, 2130969564,
                2130969565, 2130969566, 2130970475};
        public static int styleable4_0;
        public static int styleable4_1 = 1;
        public static int styleable4_2 = 2;
        public static int styleable4_3 = 3;
        public static int styleable4_4 = 4;
        public static int styleable4_5 = 5;
        public static int styleable4_6 = 6;
        public static int styleable4_7 = 7;
        public static int styleable4_8 = 8;
        public static int styleable4_9 = 9;

        /**
         * Twelve entries, none of them from the attr group, read through styleable5_0 to
         * styleable5_11.
         */
        public static int[] styleable5 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        public static int styleable5_0;
        public static int styleable5_1 = 1;
        public static int styleable5_2 = 2;
        public static int styleable5_3 = 3;
        public static int styleable5_4 = 4;
        public static int styleable5_5 = 5;
        public static int styleable5_6 = 6;
        public static int styleable5_7 = 7;
        public static int styleable5_8 = 8;
        public static int styleable5_9 = 9;
        public static int styleable5_10 = 10;
        public static int styleable5_11 = 11;

        /**
         * Its first id equals the first id of styleable0, so that attribute is read at index 0
         * through either array.
         */
        public static int[] styleable6 = {16843173, 16844052};
        public static int styleable6_0;
        public static int styleable6_1 = 1;
    }

}

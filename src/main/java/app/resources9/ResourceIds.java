/*
 * Groups integer resource identifiers into nested holder classes by kind, and StyleableIds pairs
 * attribute arrays with index constants that name positions within them. Every field is public,
 * static and not final, so all readers share one value that any code can reassign, and array
 * elements can be overwritten in place. Several AttrIds values recur inside the StyleableIds
 * arrays, so changing one of them alone leaves the arrays out of step.
 */
package app.resources9;

public final class ResourceIds {

    /**
     * attr1 appears in colorAttrs; attr2 and attr9 through attr12 appear in shapeAttrs; attr3
     * through attr8 appear in fontAttrs, which also holds two values that have no field here.
     */
    public static final class AttrIds {
        public static int attr1 = 2130968630;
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
        public static int attr12 = 2130970475;
    }

    /**
     * Two pairs of consecutive values; neither pair recurs in the StyleableIds arrays.
     */
    public static final class BoolIds {
        public static int bool1 = 2131099689;
        public static int bool2 = 2131099690;
        public static int bool3 = 2131101411;
        public static int bool4 = 2131101412;
    }

    /**
     * dimen1 through dimen7 and dimen8 through dimen22 form two runs in which each field is one
     * more than the one before.
     */
    public static final class DimenIds {
        public static int dimen1 = 2131165283;
        public static int dimen2 = 2131165284;
        public static int dimen3 = 2131165285;
        public static int dimen4 = 2131165286;
        public static int dimen5 = 2131165287;
        public static int dimen6 = 2131165288;
        public static int dimen7 = 2131165289;
        public static int dimen8 = 2131166070;
        public static int dimen9 = 2131166071;
        public static int dimen10 = 2131166072;
        public static int dimen11 = 2131166073;
        public static int dimen12 = 2131166074;
        public static int dimen13 = 2131166075;
        public static int dimen14 = 2131166076;
        public static int dimen15 = 2131166077;
        public static int dimen16 = 2131166078;
        public static int dimen17 = 2131166079;
        public static int dimen18 = 2131166080;
        public static int dimen19 = 2131166081;
        public static int dimen20 = 2131166082;
        public static int dimen21 = 2131166083;
        public static int dimen22 = 2131166084;
    }

    /**
     * Each field is one more than the one before, except at two gaps: 2131232097 and 2131232105
     * fall between neighbours and have no field here.
     */
    public static final class DrawableIds {
        public static int drawable1 = 2131232096;
        public static int drawable2 = 2131232098;
        public static int drawable3 = 2131232099;
        public static int drawable4 = 2131232100;
        public static int drawable5 = 2131232101;
        public static int drawable6 = 2131232102;
        public static int drawable7 = 2131232103;
        public static int drawable8 = 2131232104;
        public static int drawable9 = 2131232106;
        public static int drawable10 = 2131232107;
        public static int drawable11 = 2131232108;
        public static int drawable12 = 2131232109;
    }

    /**
     * Field order does not follow value order: view1 to view7 run upward by one, and from view27
     * to view55 the odd-numbered fields run from 2131361841 upward by one while the even-numbered
     * ones hold larger, scattered values. From view57 on, the small run continues by one up to
     * view67, which is one below view1, so look values up by name rather than assuming neighbours.
     */
    public static final class ViewIds {
        public static int view1 = 2131361867;
        public static int view2 = 2131361868;
        public static int view3 = 2131361869;
        public static int view4 = 2131361870;
        public static int view5 = 2131361871;
        public static int view6 = 2131361872;
        public static int view7 = 2131361873;
        public static int view8 = 2131361901;
        public static int view9 = 2131361905;
        public static int view10 = 2131361910;
        public static int view11 = 2131361939;
        public static int view12 = 2131361945;
        public static int view13 = 2131362072;
        public static int view14 = 2131362171;
        public static int view15 = 2131362459;
        public static int view16 = 2131362723;
        public static int view17 = 2131363104;
        public static int view18 = 2131363244;
        public static int view19 = 2131363246;
        public static int view20 = 2131363308;
        public static int view21 = 2131363329;
        public static int view22 = 2131363400;
        public static int view23 = 2131363401;
        public static int view24 = 2131363770;
        public static int view25 = 2131363774;
        public static int view26 = 2131363775;
        public static int view27 = 2131361841;
        public static int view28 = 2131363776;
        public static int view29 = 2131361842;
        public static int view30 = 2131364285;
        public static int view31 = 2131361843;
        public static int view32 = 2131364286;
        public static int view33 = 2131361844;
        public static int view34 = 2131364626;
        public static int view35 = 2131361845;
        public static int view36 = 2131364627;
        public static int view37 = 2131361846;
        public static int view38 = 2131364628;
        public static int view39 = 2131361847;
        public static int view40 = 2131364629;
        public static int view41 = 2131361848;
        public static int view42 = 2131364636;
        public static int view43 = 2131361849;
        public static int view44 = 2131364639;
        public static int view45 = 2131361850;
        public static int view46 = 2131364640;
        public static int view47 = 2131361851;
        public static int view48 = 2131364641;
        public static int view49 = 2131361852;
        public static int view50 = 2131364651;
        public static int view51 = 2131361853;
        public static int view52 = 2131364652;
        public static int view53 = 2131361854;
        public static int view54 = 2131364709;
        public static int view55 = 2131361855;
        public static int view56 = 2131364727;
        public static int view57 = 2131361856;
        public static int view58 = 2131361857;
        public static int view59 = 2131361858;
        public static int view60 = 2131361859;
        public static int view61 = 2131361860;
        public static int view62 = 2131361861;
        public static int view63 = 2131361862;
        public static int view64 = 2131361863;
        public static int view65 = 2131361864;
        public static int view66 = 2131361865;
        public static int view67 = 2131361866;
    }

    public static final class LayoutIds {
        public static int layout1 = 2131427408;
    }

    /**
     * raw2 and raw3, raw4 and raw5, and raw6 and raw7 are consecutive pairs, while raw1 stands
     * apart.
     */
    public static final class RawIds {
        public static int raw1 = 2131558510;
        public static int raw2 = 2131558863;
        public static int raw3 = 2131558864;
        public static int raw4 = 2131558871;
        public static int raw5 = 2131558872;
        public static int raw6 = 2131558876;
        public static int raw7 = 2131558877;
    }

    public static final class StringIds {
        public static int string1 = 2132020160;
    }

    /**
     * style6 and style7 are consecutive; style1 through style5 lie close together but are not all
     * adjacent.
     */
    public static final class StyleIds {
        public static int style1 = 2132083331;
        public static int style2 = 2132083332;
        public static int style3 = 2132083334;
        public static int style4 = 2132083337;
        public static int style5 = 2132083339;
        public static int style6 = 2132083733;
        public static int style7 = 2132083734;
    }

    /**
     * Each attrN here is a zero-based index, not an identifier. The indices restart at zero five
     * times, in runs of 12, 2, 5, 8 and 10 values, and those run lengths equal the sizes of
     * themeAttrs, buttonAttrs, colorAttrs, fontAttrs and shapeAttrs. The names attr1 through
     * attr12 repeat those in AttrIds but hold different values, so qualify them with the nested
     * class name.
     */
    public static final class StyleableIds {
        public static int attr0 = 0;
        public static int attr1 = 0x00000001;
        public static int attr2 = 0x00000002;
        public static int attr3 = 0x00000003;
        public static int attr4 = 0x00000004;
        public static int attr5 = 0x00000005;
        public static int attr6 = 0x00000006;
        public static int attr7 = 0x00000007;
        public static int attr8 = 0x00000008;
        public static int attr9 = 0x00000009;
        public static int attr10 = 0x0000000a;
        public static int attr11 = 0x0000000b;
        /**
         * attr12 restarts at zero and opens the two-value run.
         */
        public static int attr12 = 0;
        public static int attr13 = 0x00000001;
        /**
         * attr14 restarts at zero and opens the five-value run.
         */
        public static int attr14 = 0;
        public static int attr15 = 0x00000001;
        public static int attr16 = 0x00000002;
        public static int attr17 = 0x00000003;
        public static int attr18 = 0x00000004;
        /**
         * attr19 restarts at zero and opens the eight-value run.
         */
        public static int attr19 = 0;
        public static int attr20 = 0x00000001;
        public static int attr21 = 0x00000002;
        public static int attr22 = 0x00000003;
        public static int attr23 = 0x00000004;
        public static int attr24 = 0x00000005;
        public static int attr25 = 0x00000006;
        public static int attr26 = 0x00000007;
        /**
         * attr27 restarts at zero and opens the ten-value run.
         */
        public static int attr27 = 0;
        public static int attr28 = 0x00000001;
        public static int attr29 = 0x00000002;
        public static int attr30 = 0x00000003;
        public static int attr31 = 0x00000004;
        public static int attr32 = 0x00000005;
        public static int attr33 = 0x00000006;
        public static int attr34 = 0x00000007;
        public static int attr35 = 0x00000008;
        public static int attr36 = 0x00000009;

        /**
         * Five entries in ascending order, the fourth equal to AttrIds.attr1. An index constant
         * names a position, so inserting or reordering entries changes what every later index
         * selects.
         */
        public static int[] colorAttrs = {
            16843173,
            16843551,
            16844359,
            2130968630,
            2130969689
        };

        /**
         * Eight consecutive values from 2130969556 to 2130969563; AttrIds covers six of them and
         * lacks 2130969558 and 2130969563.
         */
        public static int[] fontAttrs = {
            2130969556,
            2130969557,
            2130969558,
            2130969559,
            2130969560,
            2130969561,
            2130969562,
            2130969563
        };

        /**
         * Ten ascending entries: five below 2130969552, then five that equal AttrIds.attr2, attr9,
         * attr10, attr11 and attr12 in that order.
         */
        public static int[] shapeAttrs = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969552,
            2130969564,
            2130969565,
            2130969566,
            2130970475
        };

        /**
         * Twelve ascending entries, none equal to an AttrIds value, so editing AttrIds does not
         * affect it.
         */
        public static int[] themeAttrs = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
        };

        /**
         * Two ascending entries; the first, 16843173, is also the first entry of colorAttrs, so
         * one value can sit in more than one array.
         */
        public static int[] buttonAttrs = {
            16843173,
            16844052
        };
    }
}

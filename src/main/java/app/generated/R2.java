/*
 * Holds fixed integer tables grouped by kind in nested classes: single int values under attr,
 * bool, color, dimen, drawable, id, layout, string and style, plus small positions and int arrays
 * under styleable. Nothing here computes or checks a value; every field is a public static given a
 * literal at class initialization. No field is final, so an assignment elsewhere would change what
 * later readers see. Members are declared in name order (value0, value1, value10, value11, value2
 * and so on), not by numeric suffix, so a field's place in the source says nothing about its
 * value.
 */
package app.generated;

public final class R2 {
    /**
     * The twelve attr values also appear as literals inside styleable arrays: value0 in value37,
     * value2 through value7 in value38, and value1 and value8 through value11 in value39. The
     * arrays hold copies, not references, so changing a field here leaves the arrays as they are.
     */
    public static final class attr {
        public static int value0 = 2130968630;
        public static int value1 = 2130969552;
        public static int value10 = 2130969566;
        public static int value11 = 2130970475;
        public static int value2 = 2130969556;
        public static int value3 = 2130969557;
        public static int value4 = 2130969559;
        public static int value5 = 2130969560;
        public static int value6 = 2130969561;
        public static int value7 = 2130969562;
        public static int value8 = 2130969564;
        public static int value9 = 2130969565;
    }

    /**
     * Two adjacent pairs: value0 and value1 differ by one, and so do value2 and value3.
     */
    public static final class bool {
        public static int value0 = 2131099689;
        public static int value1 = 2131099690;
        public static int value2 = 2131101411;
        public static int value3 = 2131101412;
    }

    /**
     * value0 stands alone, and the rest form adjacent pairs that differ by one: value1/value2,
     * value3/value4 and value5/value6.
     */
    public static final class color {
        public static int value0 = 2131558510;
        public static int value1 = 2131558863;
        public static int value2 = 2131558864;
        public static int value3 = 2131558871;
        public static int value4 = 2131558872;
        public static int value5 = 2131558876;
        public static int value6 = 2131558877;
    }

    /**
     * Two consecutive runs. value0 to value6 step by one from 2131165283 to 2131165289, and value7
     * to value21 step by one from 2131166070 to 2131166084.
     */
    public static final class dimen {
        public static int value0 = 2131165283;
        public static int value1 = 2131165284;
        public static int value10 = 2131166073;
        public static int value11 = 2131166074;
        public static int value12 = 2131166075;
        public static int value13 = 2131166076;
        public static int value14 = 2131166077;
        public static int value15 = 2131166078;
        public static int value16 = 2131166079;
        public static int value17 = 2131166080;
        public static int value18 = 2131166081;
        public static int value19 = 2131166082;
        public static int value2 = 2131165285;
        public static int value20 = 2131166083;
        public static int value21 = 2131166084;
        public static int value3 = 2131165286;
        public static int value4 = 2131165287;
        public static int value5 = 2131165288;
        public static int value6 = 2131165289;
        public static int value7 = 2131166070;
        public static int value8 = 2131166071;
        public static int value9 = 2131166072;
    }

    /**
     * Values rise with the suffix but skip one number in two places: between value0 and value1,
     * and between value7 and value8.
     */
    public static final class drawable {
        public static int value0 = 2131232096;
        public static int value1 = 2131232098;
        public static int value10 = 2131232108;
        public static int value11 = 2131232109;
        public static int value2 = 2131232099;
        public static int value3 = 2131232100;
        public static int value4 = 2131232101;
        public static int value5 = 2131232102;
        public static int value6 = 2131232103;
        public static int value7 = 2131232104;
        public static int value8 = 2131232106;
        public static int value9 = 2131232107;
    }

    /**
     * Largest table, with 67 entries from value0 to value66. Value order does not follow the
     * suffix, because value32 to value64 are all below value0.
     */
    public static final class id {
        public static int value0 = 2131361901;
        public static int value1 = 2131361905;
        public static int value10 = 2131363308;
        public static int value11 = 2131363329;
        public static int value12 = 2131363400;
        public static int value13 = 2131363401;
        public static int value14 = 2131363770;
        public static int value15 = 2131363774;
        public static int value16 = 2131363775;
        public static int value17 = 2131363776;
        public static int value18 = 2131364285;
        public static int value19 = 2131364286;
        public static int value2 = 2131361910;
        public static int value20 = 2131364626;
        public static int value21 = 2131364627;
        public static int value22 = 2131364628;
        public static int value23 = 2131364629;
        public static int value24 = 2131364636;
        public static int value25 = 2131364639;
        public static int value26 = 2131364640;
        public static int value27 = 2131364641;
        public static int value28 = 2131364651;
        public static int value29 = 2131364652;
        public static int value3 = 2131361939;
        public static int value30 = 2131364709;
        public static int value31 = 2131364727;
        /**
         * value32 through value64 form one run of 33 values, stepping by one from 2131361841 to
         * 2131361873.
         */
        public static int value32 = 2131361841;
        public static int value33 = 2131361842;
        public static int value34 = 2131361843;
        public static int value35 = 2131361844;
        public static int value36 = 2131361845;
        public static int value37 = 2131361846;
        public static int value38 = 2131361847;
        public static int value39 = 2131361848;
        public static int value4 = 2131361945;
        public static int value40 = 2131361849;
        public static int value41 = 2131361850;
        public static int value42 = 2131361851;
        public static int value43 = 2131361852;
        public static int value44 = 2131361853;
        public static int value45 = 2131361854;
        public static int value46 = 2131361855;
        public static int value47 = 2131361856;
        public static int value48 = 2131361857;
        public static int value49 = 2131361858;
        public static int value5 = 2131362072;
        public static int value50 = 2131361859;
        public static int value51 = 2131361860;
        public static int value52 = 2131361861;
        public static int value53 = 2131361862;
        public static int value54 = 2131361863;
        public static int value55 = 2131361864;
        public static int value56 = 2131361865;
        public static int value57 = 2131361866;
        public static int value58 = 2131361867;
        public static int value59 = 2131361868;
        public static int value6 = 2131362171;
        public static int value60 = 2131361869;
        public static int value61 = 2131361870;
        public static int value62 = 2131361871;
        public static int value63 = 2131361872;
        public static int value64 = 2131361873;
        public static int value65 = 2131363244;
        public static int value66 = 2131363246;
        public static int value7 = 2131362459;
        public static int value8 = 2131362723;
        public static int value9 = 2131363104;
    }

    public static final class layout {
        public static int value0 = 2131427408;
    }

    public static final class string {
        public static int value0 = 2132020160;
    }

    /**
     * value0 to value4 lie within eight of each other, while value5 and value6 are an adjacent
     * pair far above them.
     */
    public static final class style {
        public static int value0 = 2132083331;
        public static int value1 = 2132083332;
        public static int value2 = 2132083334;
        public static int value3 = 2132083337;
        public static int value4 = 2132083339;
        public static int value5 = 2132083733;
        public static int value6 = 2132083734;
    }

    /**
     * Mixes two kinds of member: runs of small positions that restart at zero, and int arrays. The
     * five runs have lengths 12, 2, 5, 8 and 10. These equal the lengths of value40, value41,
     * value37, value38 and value39, so each run, read as positions into the array of the same
     * length, stays in bounds.
     */
    public static final class styleable {
        /**
         * Run of twelve, 0 to 11. value40 has the same count, so 11 is its last position.
         */
        public static int value0 = 0;
        public static int value1 = 1;
        public static int value2 = 2;
        public static int value3 = 3;
        public static int value4 = 4;
        public static int value5 = 5;
        public static int value6 = 6;
        public static int value7 = 7;
        public static int value8 = 8;
        public static int value9 = 9;
        public static int value10 = 10;
        public static int value11 = 11;
        /**
         * Run of two, 0 and 1, matching value41's two entries.
         */
        public static int value12 = 0;
        public static int value13 = 1;
        /**
         * Run of five, 0 to 4, matching value37's five entries.
         */
        public static int value14 = 0;
        public static int value15 = 1;
        public static int value16 = 2;
        public static int value17 = 3;
        public static int value18 = 4;
        /**
         * Run of eight, 0 to 7, matching value38's eight entries.
         */
        public static int value19 = 0;
        public static int value20 = 1;
        public static int value21 = 2;
        public static int value22 = 3;
        public static int value23 = 4;
        public static int value24 = 5;
        public static int value25 = 6;
        public static int value26 = 7;
        /**
         * Run of ten, 0 to 9, matching value39's ten entries.
         */
        public static int value27 = 0;
        public static int value28 = 1;
        public static int value29 = 2;
        public static int value30 = 3;
        public static int value31 = 4;
        public static int value32 = 5;
        public static int value33 = 6;
        public static int value34 = 7;
        public static int value35 = 8;
        public static int value36 = 9;
        /**
         * Every array here is in ascending numeric order. In this one, the first three entries are
         * below every attr value, and 2130968630 equals attr.value0.
         */
        public static int[] value37 = new int[]{
                16843173,
                16843551,
                16844359,
                2130968630,
                2130969689
        };
        /**
         * Holds attr.value2 to attr.value7 plus 2130969558 and 2130969563, which no attr field
         * carries. All eight are consecutive, starting from 2130969556.
         */
        public static int[] value38 = new int[]{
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
         * Five small values come first, then attr.value1, value8, value9, value10 and value11 in
         * numeric order, so value11 (2130970475) is last.
         */
        public static int[] value39 = new int[]{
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
         * Twelve entries, all below every attr value, and none of them repeats an entry of
         * value37.
         */
        public static int[] value40 = new int[]{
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
         * Two entries. 16843173 is also value37's first entry, so the same number appears in two
         * arrays.
         */
        public static int[] value41 = new int[]{
                16843173,
                16844052
        };
    }
}

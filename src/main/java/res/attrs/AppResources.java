/*
 * Holds int identifier values grouped into nested classes by kind, with StyleableResources pairing
 * attribute arrays with index fields. The fields are public static but not final, so they are not
 * compile-time constants and cannot serve as switch case labels or annotation values. Every
 * LayoutAttrs value reappears inside an attrIds array, which ties the two classes together:
 * changing one such value without the other breaks the match.
 */
package res.attrs;

public final class AppResources {
    /**
     * Seven values running consecutively from 2130772003 to 2130772009 with no gaps.
     */
    public static final class DimenAttrs {
        public static int dimenAttr1 = 2130772003;
        public static int dimenAttr2 = 2130772004;
        public static int dimenAttr3 = 2130772005;
        public static int dimenAttr4 = 2130772006;
        public static int dimenAttr5 = 2130772007;
        public static int dimenAttr6 = 2130772008;
        public static int dimenAttr7 = 2130772009;
    }


    /**
     * Every value here also appears in one attrIds array: layoutAttr1 in attrIds1, layoutAttr3 to
     * layoutAttr8 in attrIds2, and layoutAttr2 with layoutAttr9 to layoutAttr12 in attrIds3.
     */
    public static final class LayoutAttrs {
        /**
         * Sits at index 3 of attrIds1; in the first index run, styleableRes4 holds 3.
         */
        public static int layoutAttr1 = 2130968630;
        /**
         * Sits at index 5 of attrIds3; styleableRes19, the sixth field of the run starting at
         * styleableRes14, holds 5.
         */
        public static int layoutAttr2 = 2130969552;
        /**
         * Sits at index 0 of attrIds2, which also holds 2130969558 and 2130969563 with no field
         * here, so layoutAttr numbering does not follow array positions: layoutAttr5 is at index
         * 3, not 2.
         */
        public static int layoutAttr3 = 2130969556;
        public static int layoutAttr4 = 2130969557;
        public static int layoutAttr5 = 2130969559;
        public static int layoutAttr6 = 2130969560;
        public static int layoutAttr7 = 2130969561;
        public static int layoutAttr8 = 2130969562;
        public static int layoutAttr9 = 2130969564;
        public static int layoutAttr10 = 2130969565;
        public static int layoutAttr11 = 2130969566;
        public static int layoutAttr12 = 2130970475;
    }


    /**
     * Four ascending values; only the first two are adjacent.
     */
    public static final class BoolResources {
        public static int boolRes1 = 2131101411;
        public static int boolRes2 = 2131101412;
        public static int boolRes3 = 2131101442;
        public static int boolRes4 = 2131101445;
    }


    /**
     * Two consecutive runs: drawableRes1 to drawableRes7 cover 2131165283 to 2131165289, and
     * drawableRes8 to drawableRes22 cover 2131166070 to 2131166084.
     */
    public static final class DrawableResources {
        public static int drawableRes1 = 2131165283;
        public static int drawableRes2 = 2131165284;
        public static int drawableRes3 = 2131165285;
        public static int drawableRes4 = 2131165286;
        public static int drawableRes5 = 2131165287;
        public static int drawableRes6 = 2131165288;
        public static int drawableRes7 = 2131165289;
        public static int drawableRes8 = 2131166070;
        public static int drawableRes9 = 2131166071;
        public static int drawableRes10 = 2131166072;
        public static int drawableRes11 = 2131166073;
        public static int drawableRes12 = 2131166074;
        public static int drawableRes13 = 2131166075;
        public static int drawableRes14 = 2131166076;
        public static int drawableRes15 = 2131166077;
        public static int drawableRes16 = 2131166078;
        public static int drawableRes17 = 2131166079;
        public static int drawableRes18 = 2131166080;
        public static int drawableRes19 = 2131166081;
        public static int drawableRes20 = 2131166082;
        public static int drawableRes21 = 2131166083;
        public static int drawableRes22 = 2131166084;
    }


    /**
     * Ascending with 2131232097 and 2131232105 skipped, so colorRes2 is 2131232098 and colorRes9
     * is 2131232106.
     */
    public static final class ColorResources {
        public static int colorRes1 = 2131232096;
        public static int colorRes2 = 2131232098;
        public static int colorRes3 = 2131232099;
        public static int colorRes4 = 2131232100;
        public static int colorRes5 = 2131232101;
        public static int colorRes6 = 2131232102;
        public static int colorRes7 = 2131232103;
        public static int colorRes8 = 2131232104;
        public static int colorRes9 = 2131232106;
        public static int colorRes10 = 2131232107;
        public static int colorRes11 = 2131232108;
        public static int colorRes12 = 2131232109;
    }


    /**
     * idRes1 to idRes33 run consecutively from 2131361841 to 2131361873; from idRes34 on the
     * values stay ascending but are scattered.
     */
    public static final class IdResources {
        public static int idRes1 = 2131361841;
        public static int idRes2 = 2131361842;
        public static int idRes3 = 2131361843;
        public static int idRes4 = 2131361844;
        public static int idRes5 = 2131361845;
        public static int idRes6 = 2131361846;
        public static int idRes7 = 2131361847;
        public static int idRes8 = 2131361848;
        public static int idRes9 = 2131361849;
        public static int idRes10 = 2131361850;
        public static int idRes11 = 2131361851;
        public static int idRes12 = 2131361852;
        public static int idRes13 = 2131361853;
        public static int idRes14 = 2131361854;
        public static int idRes15 = 2131361855;
        public static int idRes16 = 2131361856;
        public static int idRes17 = 2131361857;
        public static int idRes18 = 2131361858;
        public static int idRes19 = 2131361859;
        public static int idRes20 = 2131361860;
        public static int idRes21 = 2131361861;
        public static int idRes22 = 2131361862;
        public static int idRes23 = 2131361863;
        public static int idRes24 = 2131361864;
        public static int idRes25 = 2131361865;
        public static int idRes26 = 2131361866;
        public static int idRes27 = 2131361867;
        public static int idRes28 = 2131361868;
        public static int idRes29 = 2131361869;
        public static int idRes30 = 2131361870;
        public static int idRes31 = 2131361871;
        public static int idRes32 = 2131361872;
        public static int idRes33 = 2131361873;
        public static int idRes34 = 2131361901;
        public static int idRes35 = 2131361905;
        public static int idRes36 = 2131361910;
        public static int idRes37 = 2131361939;
        public static int idRes38 = 2131361945;
        public static int idRes39 = 2131362072;
        public static int idRes40 = 2131362171;
        public static int idRes41 = 2131362459;
        public static int idRes42 = 2131362723;
        public static int idRes43 = 2131363104;
        public static int idRes44 = 2131363147;
        public static int idRes45 = 2131363244;
        public static int idRes46 = 2131363246;
        public static int idRes47 = 2131363308;
        public static int idRes48 = 2131363329;
        public static int idRes49 = 2131363400;
        public static int idRes50 = 2131363401;
        public static int idRes51 = 2131363770;
        public static int idRes52 = 2131363774;
        public static int idRes53 = 2131363775;
        public static int idRes54 = 2131363776;
        public static int idRes55 = 2131364285;
        public static int idRes56 = 2131364286;
        public static int idRes57 = 2131364626;
        public static int idRes58 = 2131364627;
        public static int idRes59 = 2131364628;
        public static int idRes60 = 2131364629;
        public static int idRes61 = 2131364636;
        public static int idRes62 = 2131364639;
        public static int idRes63 = 2131364640;
        public static int idRes64 = 2131364641;
        public static int idRes65 = 2131364651;
        public static int idRes66 = 2131364652;
        public static int idRes67 = 2131364709;
        public static int idRes68 = 2131364727;
        public static int idRes69 = 2131364926;
    }


    public static final class AnimResources {
        public static int animRes1 = 2131427408;
    }


    /**
     * Ascending, and after menuRes1 the values come in adjacent pairs.
     */
    public static final class MenuResources {
        public static int menuRes1 = 2131558510;
        public static int menuRes2 = 2131558863;
        public static int menuRes3 = 2131558864;
        public static int menuRes4 = 2131558871;
        public static int menuRes5 = 2131558872;
        public static int menuRes6 = 2131558876;
        public static int menuRes7 = 2131558877;
    }


    public static final class StringResources {
        public static int stringRes1 = 2132020160;
    }


    /**
     * Ascending; only styleRes1 with styleRes2 and styleRes6 with styleRes7 are adjacent.
     */
    public static final class StyleResources {
        public static int styleRes1 = 2132083331;
        public static int styleRes2 = 2132083332;
        public static int styleRes3 = 2132083334;
        public static int styleRes4 = 2132083337;
        public static int styleRes5 = 2132083339;
        public static int styleRes6 = 2132083733;
        public static int styleRes7 = 2132083734;
    }


    /**
     * Attribute arrays and the index of each attribute within its array.
     */
    public static final class StyleableResources {
        /**
         * Indices come in runs that restart at 0, and the run lengths match the arrays below in
         * order: 5, 8, 10, 3, 2, 12 and 2 entries for attrIds1 to attrIds7.
         */
        public static int styleableRes1 = 0;
        public static int styleableRes2 = 1;
        public static int styleableRes3 = 2;
        public static int styleableRes4 = 3;
        public static int styleableRes5 = 4;
        /**
         * Second run, 0 to 7, spans the eight entries of attrIds2; styleableRes11, holding 5,
         * lands on layoutAttr7's value there.
         */
        public static int styleableRes6 = 0;
        public static int styleableRes7 = 1;
        public static int styleableRes8 = 2;
        public static int styleableRes9 = 3;
        public static int styleableRes10 = 4;
        public static int styleableRes11 = 5;
        public static int styleableRes12 = 6;
        public static int styleableRes13 = 7;
        /**
         * Third run, 0 to 9, spans the ten entries of attrIds3.
         */
        public static int styleableRes14 = 0;
        public static int styleableRes15 = 1;
        public static int styleableRes16 = 2;
        public static int styleableRes17 = 3;
        public static int styleableRes18 = 4;
        public static int styleableRes19 = 5;
        public static int styleableRes20 = 6;
        public static int styleableRes21 = 7;
        public static int styleableRes22 = 8;
        public static int styleableRes23 = 9;
        /**
         * Runs of three and two for attrIds4 and attrIds5; their shared value 16842961 is index 2
         * in the first and index 1 in the second, so an index only means something with its own
         * array.
         */
        public static int styleableRes24 = 0;
        public static int styleableRes25 = 1;
        public static int styleableRes26 = 2;
        public static int styleableRes27 = 0;
        public static int styleableRes28 = 1;
        /**
         * Twelve indices, 0 to 11, for the twelve entries of attrIds6.
         */
        public static int styleableRes29 = 0;
        public static int styleableRes30 = 1;
        public static int styleableRes31 = 2;
        public static int styleableRes32 = 3;
        public static int styleableRes33 = 4;
        public static int styleableRes34 = 5;
        public static int styleableRes35 = 6;
        public static int styleableRes36 = 7;
        public static int styleableRes37 = 8;
        public static int styleableRes38 = 9;
        public static int styleableRes39 = 10;
        public static int styleableRes40 = 11;
        /**
         * Last run, 0 and 1, for the two entries of attrIds7.
         */
        public static int styleableRes41 = 0;
        public static int styleableRes42 = 1;
        /**
         * Each array is in ascending order and the index fields address entries by position, so
         * inserting or removing an entry shifts every later index in that array's run.
         */
        public static int[] attrIds1 = {16843173, 16843551, 16844359, 2130968630, 2130969689};
        /**
         * Eight consecutive values from 2130969556 to 2130969563.
         */
        public static int[] attrIds2 = {2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561,
                2130969562, 2130969563};
        /**
         * layoutAttr12 fills the last slot, index 9, which is why the matching run ends at
         * styleableRes23 holding 9.
         */
        public static int[] attrIds3 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969552, 2130969564,
                2130969565, 2130969566, 2130970475};
        public static int[] attrIds4 = {16842755, 16842960, 16842961};
        public static int[] attrIds5 = {16842755, 16842961};
        public static int[] attrIds6 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Its first value 16843173 is also the first entry of attrIds1, index 0 in both.
         */
        public static int[] attrIds7 = {16843173, 16844052};
    }
}

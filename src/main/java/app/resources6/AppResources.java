/*
 * Holds integer identifiers as public static int fields, grouped by kind into nested classes with
 * no methods, so callers read them by qualified name such as AppResources.ColorIds.colorUpperA.
 * The fields are not final, so they are not compile-time constants: each read goes to the field at
 * run time, any code can reassign them, and they cannot serve as switch case labels. StyleableIds
 * links to StyleAttrIds: its array holds eleven of the StyleAttrIds values, and its index fields
 * give positions in that array.
 */
package app.resources6;

/**
 * No constructor is declared, so Java supplies a public one; an instance carries no state, and the
 * nested classes are reached statically.
 */
public final class AppResources {
    /**
     * Color group: an upper series whose A to K values run one apart, then a lower series. Values
     * are kept exactly as given, so a new field's value cannot be worked out from its neighbours.
     */
    public static final class ColorIds {
        public static int colorUpperA = 2131101341;
        public static int colorUpperB = 2131101342;
        public static int colorUpperC = 2131101343;
        public static int colorUpperD = 2131101344;
        public static int colorUpperE = 2131101345;
        public static int colorUpperF = 2131101346;
        public static int colorUpperG = 2131101347;
        public static int colorUpperH = 2131101348;
        public static int colorUpperI = 2131101349;
        public static int colorUpperJ = 2131101350;
        public static int colorUpperK = 2131101351;
        /**
         * The upper series jumps here from 2131101351 to 2131101497, so letter order does not
         * imply consecutive values; L to R then run one apart again.
         */
        public static int colorUpperL = 2131101497;
        public static int colorUpperM = 2131101498;
        public static int colorUpperN = 2131101499;
        public static int colorUpperO = 2131101500;
        public static int colorUpperP = 2131101501;
        public static int colorUpperQ = 2131101502;
        public static int colorUpperR = 2131101503;
        public static int colorUpperS = 2131101529;
        public static int colorUpperT = 2131101549;
        /**
         * Every lower value is below every upper value. A and B stand apart, C to F run one apart,
         * and G to Z sit just beneath the upper series, ending at 2131101340, one less than
         * colorUpperA.
         */
        public static int colorLowerA = 2131100489;
        public static int colorLowerB = 2131100661;
        public static int colorLowerC = 2131100683;
        public static int colorLowerD = 2131100684;
        public static int colorLowerE = 2131100685;
        public static int colorLowerF = 2131100686;
        public static int colorLowerG = 2131101320;
        public static int colorLowerH = 2131101321;
        public static int colorLowerI = 2131101322;
        public static int colorLowerJ = 2131101323;
        public static int colorLowerK = 2131101324;
        public static int colorLowerL = 2131101325;
        public static int colorLowerM = 2131101326;
        public static int colorLowerN = 2131101327;
        public static int colorLowerO = 2131101328;
        /**
         * 2131101329 is skipped between colorLowerO and colorLowerP, so a loop over the range from
         * colorLowerG to colorLowerZ would meet one value that no field holds.
         */
        public static int colorLowerP = 2131101330;
        public static int colorLowerQ = 2131101331;
        public static int colorLowerR = 2131101332;
        public static int colorLowerS = 2131101333;
        public static int colorLowerT = 2131101334;
        public static int colorLowerU = 2131101335;
        public static int colorLowerV = 2131101336;
        public static int colorLowerW = 2131101337;
        public static int colorLowerX = 2131101338;
        public static int colorLowerY = 2131101339;
        public static int colorLowerZ = 2131101340;
    }
    /**
     * View group, in four runs of names: lower A to Z, lower A0 to Z0, upper A to Z and upper A0
     * to O0. The 0 suffix continues the lettering after Z and does not mark a zero value.
     */
    public static final class ViewIds {
        public static int viewLowerA = 2131361903;
        public static int viewLowerB = 2131361906;
        public static int viewLowerC = 2131361927;
        public static int viewLowerD = 2131361928;
        public static int viewLowerE = 2131361929;
        public static int viewLowerF = 2131361930;
        public static int viewLowerG = 2131362111;
        public static int viewLowerH = 2131362142;
        public static int viewLowerI = 2131362220;
        public static int viewLowerJ = 2131362296;
        public static int viewLowerK = 2131362301;
        public static int viewLowerL = 2131362302;
        public static int viewLowerM = 2131362319;
        public static int viewLowerN = 2131362507;
        public static int viewLowerO = 2131362606;
        public static int viewLowerP = 2131362725;
        public static int viewLowerQ = 2131362729;
        public static int viewLowerR = 2131362759;
        public static int viewLowerS = 2131362784;
        public static int viewLowerT = 2131362880;
        public static int viewLowerU = 2131362881;
        public static int viewLowerV = 2131362882;
        public static int viewLowerW = 2131362883;
        public static int viewLowerX = 2131362884;
        public static int viewLowerY = 2131363000;
        public static int viewLowerZ = 2131363155;
        /**
         * By value, the A0 run continues from the upper letters: viewUpperZ is 2131363276 and
         * viewLowerA0 is 2131363277, so value order and declaration order differ.
         */
        public static int viewLowerA0 = 2131363277;
        public static int viewLowerB0 = 2131363278;
        public static int viewLowerC0 = 2131363282;
        public static int viewLowerD0 = 2131363429;
        public static int viewLowerE0 = 2131363536;
        public static int viewLowerF0 = 2131363738;
        public static int viewLowerG0 = 2131363861;
        public static int viewLowerH0 = 2131363918;
        public static int viewLowerI0 = 2131363920;
        public static int viewLowerJ0 = 2131363997;
        public static int viewLowerK0 = 2131364024;
        public static int viewLowerL0 = 2131364026;
        public static int viewLowerM0 = 2131364083;
        public static int viewLowerN0 = 2131364175;
        public static int viewLowerO0 = 2131364177;
        public static int viewLowerP0 = 2131364371;
        public static int viewLowerQ0 = 2131364563;
        public static int viewLowerR0 = 2131364564;
        public static int viewLowerS0 = 2131364565;
        public static int viewLowerT0 = 2131364566;
        public static int viewLowerU0 = 2131364571;
        public static int viewLowerV0 = 2131364676;
        public static int viewLowerW0 = 2131364677;
        public static int viewLowerX0 = 2131364678;
        public static int viewLowerY0 = 2131364681;
        public static int viewLowerZ0 = 2131364682;
        /**
         * viewUpperA, 2131363157, falls between viewLowerZ and viewLowerA0, so sorting all view
         * fields by value interleaves the lower and upper runs.
         */
        public static int viewUpperA = 2131363157;
        public static int viewUpperB = 2131363181;
        public static int viewUpperC = 2131363192;
        public static int viewUpperD = 2131363193;
        public static int viewUpperE = 2131363204;
        public static int viewUpperF = 2131363205;
        public static int viewUpperG = 2131363253;
        public static int viewUpperH = 2131363254;
        public static int viewUpperI = 2131363255;
        public static int viewUpperJ = 2131363260;
        public static int viewUpperK = 2131363261;
        public static int viewUpperL = 2131363262;
        public static int viewUpperM = 2131363263;
        public static int viewUpperN = 2131363264;
        public static int viewUpperO = 2131363265;
        public static int viewUpperP = 2131363266;
        public static int viewUpperQ = 2131363267;
        public static int viewUpperR = 2131363268;
        public static int viewUpperS = 2131363269;
        public static int viewUpperT = 2131363270;
        public static int viewUpperU = 2131363271;
        public static int viewUpperV = 2131363272;
        public static int viewUpperW = 2131363273;
        public static int viewUpperX = 2131363274;
        public static int viewUpperY = 2131363275;
        public static int viewUpperZ = 2131363276;
        /**
         * The upper A0 run holds the largest view values, from 2131364694 upward, all above
         * viewLowerZ0 at 2131364682.
         */
        public static int viewUpperA0 = 2131364694;
        public static int viewUpperB0 = 2131364703;
        public static int viewUpperC0 = 2131364772;
        public static int viewUpperD0 = 2131364872;
        public static int viewUpperE0 = 2131364875;
        public static int viewUpperF0 = 2131364877;
        public static int viewUpperG0 = 2131364878;
        public static int viewUpperH0 = 2131364879;
        public static int viewUpperI0 = 2131364882;
        public static int viewUpperJ0 = 2131364895;
        public static int viewUpperK0 = 2131364896;
        public static int viewUpperL0 = 2131364897;
        public static int viewUpperM0 = 2131364898;
        public static int viewUpperN0 = 2131364907;
        public static int viewUpperO0 = 2131364908;
    }
    /**
     * String group: stringA to stringN run one apart from 2132019278 to 2132019291. stringO to
     * stringW are spread out, except for the pair P and Q and the run S to W.
     */
    public static final class StringIds {
        public static int stringA = 2132019278;
        public static int stringB = 2132019279;
        public static int stringC = 2132019280;
        public static int stringD = 2132019281;
        public static int stringE = 2132019282;
        public static int stringF = 2132019283;
        public static int stringG = 2132019284;
        public static int stringH = 2132019285;
        public static int stringI = 2132019286;
        public static int stringJ = 2132019287;
        public static int stringK = 2132019288;
        public static int stringL = 2132019289;
        public static int stringM = 2132019290;
        public static int stringN = 2132019291;
        public static int stringO = 2132019708;
        public static int stringP = 2132019772;
        public static int stringQ = 2132019773;
        public static int stringR = 2132020077;
        public static int stringS = 2132020174;
        public static int stringT = 2132020175;
        public static int stringU = 2132020176;
        public static int stringV = 2132020177;
        public static int stringW = 2132020178;
    }
    /**
     * Drawable group: by value, the lower names run on into the upper names, so drawableLowerZ at
     * 2131231989 is followed by drawableUpperA at 2131231990.
     */
    public static final class DrawableIds {
        public static int drawableLowerA = 2131230866;
        public static int drawableLowerB = 2131231633;
        public static int drawableLowerC = 2131231963;
        public static int drawableLowerD = 2131231964;
        public static int drawableLowerE = 2131231965;
        public static int drawableLowerF = 2131231966;
        public static int drawableLowerG = 2131231967;
        public static int drawableLowerH = 2131231968;
        public static int drawableLowerI = 2131231969;
        /**
         * Three values, 2131231970 to 2131231972, are skipped between drawableLowerI and
         * drawableLowerJ.
         */
        public static int drawableLowerJ = 2131231973;
        public static int drawableLowerK = 2131231974;
        public static int drawableLowerL = 2131231975;
        public static int drawableLowerM = 2131231976;
        public static int drawableLowerN = 2131231977;
        public static int drawableLowerO = 2131231978;
        public static int drawableLowerP = 2131231979;
        public static int drawableLowerQ = 2131231980;
        public static int drawableLowerR = 2131231981;
        public static int drawableLowerS = 2131231982;
        public static int drawableLowerT = 2131231983;
        public static int drawableLowerU = 2131231984;
        public static int drawableLowerV = 2131231985;
        public static int drawableLowerW = 2131231986;
        public static int drawableLowerX = 2131231987;
        public static int drawableLowerY = 2131231988;
        public static int drawableLowerZ = 2131231989;
        public static int drawableUpperA = 2131231990;
        public static int drawableUpperB = 2131231991;
        public static int drawableUpperC = 2131231992;
        public static int drawableUpperD = 2131231993;
        public static int drawableUpperE = 2131231994;
        public static int drawableUpperF = 2131231995;
        public static int drawableUpperG = 2131231996;
        public static int drawableUpperH = 2131231997;
        public static int drawableUpperI = 2131231998;
        public static int drawableUpperJ = 2131231999;
        public static int drawableUpperK = 2131232000;
        public static int drawableUpperL = 2131232001;
        public static int drawableUpperM = 2131232002;
        public static int drawableUpperN = 2131232003;
        public static int drawableUpperO = 2131232004;
        public static int drawableUpperP = 2131232005;
        public static int drawableUpperQ = 2131232006;
        /**
         * drawableUpperR and drawableUpperS break the run; both sit well above drawableUpperQ at
         * 2131232006.
         */
        public static int drawableUpperR = 2131232434;
        public static int drawableUpperS = 2131232493;
    }
    /**
     * Layout group of twelve fields, in ascending order; F to H and K to L are the only runs one
     * apart.
     */
    public static final class LayoutIds {
        public static int layoutA = 2131558451;
        public static int layoutB = 2131558558;
        public static int layoutC = 2131558622;
        public static int layoutD = 2131558628;
        public static int layoutE = 2131558644;
        public static int layoutF = 2131558671;
        public static int layoutG = 2131558672;
        public static int layoutH = 2131558673;
        public static int layoutI = 2131558736;
        public static int layoutJ = 2131558738;
        public static int layoutK = 2131558760;
        public static int layoutL = 2131558761;
    }
    /**
     * Four attribute fields one apart, 2130772033 to 2130772036; none of these values appears in
     * StyleableIds.styleableAttrs.
     */
    public static final class AttrIds {
        public static int attrOne = 2130772033;
        public static int attrTwo = 2130772034;
        public static int attrThree = 2130772035;
        public static int attrFour = 2130772036;
    }
    public static final class StyleIds {
        public static int styleA = 2131820544;
    }
    /**
     * Theme group: two pairs one apart, A with B and C with D, and a lone E.
     */
    public static final class ThemeIds {
        public static int themeA = 2132083099;
        public static int themeB = 2132083100;
        public static int themeC = 2132083525;
        public static int themeD = 2132083526;
        public static int themeE = 2132083655;
    }
    /**
     * Style attribute group, in ascending order by value; StyleableIds.styleableAttrs repeats
     * eleven of these nineteen values and leaves out B, C, H, I, J, Q, R and S.
     */
    public static final class StyleAttrIds {
        public static int styleAttrA = 2130968740;
        public static int styleAttrB = 2130969553;
        public static int styleAttrC = 2130969554;
        public static int styleAttrD = 2130969592;
        public static int styleAttrE = 2130969593;
        public static int styleAttrF = 2130969647;
        public static int styleAttrG = 2130969879;
        public static int styleAttrH = 2130969891;
        public static int styleAttrI = 2130969892;
        public static int styleAttrJ = 2130969893;
        public static int styleAttrK = 2130969901;
        public static int styleAttrL = 2130969907;
        public static int styleAttrM = 2130969984;
        public static int styleAttrN = 2130970041;
        public static int styleAttrO = 2130970089;
        public static int styleAttrP = 2130970120;
        public static int styleAttrQ = 2130970280;
        public static int styleAttrR = 2130970281;
        public static int styleAttrS = 2130970282;
    }
    /**
     * Pairs an attribute array with index fields. The value for a given index field is read as
     * styleableAttrs[indexN], and indexZero to indexTen cover all eleven positions, so any change
     * to the array's order or length must be matched in the index fields.
     */
    public static final class StyleableIds {
        /**
         * Entries are in ascending order and equal, in turn, styleAttrA, D, E, F, G, K, L, M, N, O
         * and P. The array object is shared, so a write to one element is seen by every reader.
         */
        public static int[] styleableAttrs = new int[] { 2130968740, 2130969592, 2130969593, 2130969647, 2130969879, 2130969901, 2130969907, 2130969984, 2130970041, 2130970089, 2130970120 };
        /**
         * Worked example: styleableAttrs[indexThree] is styleableAttrs[3], which is 2130969647,
         * the value of styleAttrF. indexTen reaches the last entry, styleAttrP, and any index from
         * 11 up throws ArrayIndexOutOfBoundsException.
         */
        public static int indexZero = 0;
        public static int indexOne = 1;
        public static int indexTwo = 2;
        public static int indexThree = 3;
        public static int indexFour = 4;
        public static int indexFive = 5;
        public static int indexSix = 6;
        public static int indexSeven = 7;
        public static int indexEight = 8;
        public static int indexNine = 9;
        public static int indexTen = 10;
    }
}

/*
 * Holds fixed integer identifiers in public static int fields, grouped into nested holder classes
 * that each set their values in their own static block. No code here computes or checks a value;
 * callers read the fields directly. StyleableIds also keeps int arrays whose entries repeat some
 * of the AttrIds values as literals, alongside small index numbers. Because the fields are not
 * final they are not compile-time constants: callers read them at run time, cannot use them as
 * switch case labels, and any code may reassign them.
 */
package app.res6;

/**
 * Serves only as a namespace for the nested classes; it has no fields or methods of its own, and
 * initializing it does not initialize any nested class.
 */
public final class AppResources {

    /**
     * Reading layoutA is what first runs this class's static block; each nested class is
     * initialized on its own first use, independently of the others.
     */
    public static final class LayoutIds {
        public static int layoutA;

        static {
            layoutA = 2131427408;
        }
    }

    /**
     * Every value here also appears as a literal in a StyleableIds array: attrA in frameAttrs,
     * attrB and attrI to attrL in textAttrs, and attrC to attrH in layoutAttrs. The arrays do not
     * refer to these fields, so changing a number here leaves the arrays unchanged; both places
     * need the same edit.
     */
    public static final class AttrIds {
        public static int attrA;
        public static int attrB;
        public static int attrC;
        public static int attrD;
        public static int attrE;
        public static int attrF;
        public static int attrG;
        public static int attrH;
        public static int attrI;
        public static int attrJ;
        public static int attrK;
        public static int attrL;

        static {
            // The values are not consecutive: layoutAttrs also holds 2130969558, which falls
            // between attrD and attrE, and 2130969563, which falls between attrH and attrI, and
            // neither has a field here.
            attrA = 2130968630;
            attrB = 2130969552;
            attrC = 2130969556;
            attrD = 2130969557;
            attrE = 2130969559;
            attrF = 2130969560;
            attrG = 2130969561;
            attrH = 2130969562;
            attrI = 2130969564;
            attrJ = 2130969565;
            attrK = 2130969566;
            attrL = 2130970475;
        }
    }

    /**
     * Values rise with the letter but have gaps, for example styleB 2132083332 then styleC
     * 2132083334, and a larger jump from styleE 2132083339 to styleF 2132083733; no field is
     * derived from another, so each can change on its own.
     */
    public static final class StyleIds {
        public static int styleA;
        public static int styleB;
        public static int styleC;
        public static int styleD;
        public static int styleE;
        public static int styleF;
        public static int styleG;

        static {
            styleA = 2132083331;
            styleB = 2132083332;
            styleC = 2132083334;
            styleD = 2132083337;
            styleE = 2132083339;
            styleF = 2132083733;
            styleG = 2132083734;
        }
    }

    /**
     * Fields ending in 0 exist only for viewLowerA to viewLowerO, fifteen in all; they are
     * separate fields, and their values have no arithmetic link to the field of the same letter
     * without the 0.
     */
    public static final class ViewIds {
        public static int viewLowerA;
        public static int viewLowerA0;
        public static int viewLowerB;
        public static int viewLowerB0;
        public static int viewLowerC;
        public static int viewLowerC0;
        public static int viewLowerD;
        public static int viewLowerD0;
        public static int viewLowerE;
        public static int viewLowerE0;
        public static int viewLowerF;
        public static int viewLowerF0;
        public static int viewLowerG;
        public static int viewLowerG0;
        public static int viewLowerH;
        public static int viewLowerH0;
        public static int viewLowerI;
        public static int viewLowerI0;
        public static int viewLowerJ;
        public static int viewLowerJ0;
        public static int viewLowerK;
        public static int viewLowerK0;
        public static int viewLowerL;
        public static int viewLowerL0;
        public static int viewLowerM;
        public static int viewLowerM0;
        public static int viewLowerN;
        public static int viewLowerN0;
        public static int viewLowerO;
        public static int viewLowerO0;
        public static int viewLowerP;
        public static int viewLowerQ;
        public static int viewLowerR;
        public static int viewLowerS;
        public static int viewLowerT;
        public static int viewLowerU;
        public static int viewLowerV;
        public static int viewLowerW;
        public static int viewLowerX;
        public static int viewLowerY;
        public static int viewLowerZ;
        public static int viewUpperA;
        public static int viewUpperB;
        public static int viewUpperC;
        public static int viewUpperD;
        public static int viewUpperE;
        public static int viewUpperF;
        public static int viewUpperG;
        public static int viewUpperH;
        public static int viewUpperI;
        public static int viewUpperJ;
        public static int viewUpperK;
        public static int viewUpperL;
        public static int viewUpperM;
        public static int viewUpperN;
        public static int viewUpperO;
        public static int viewUpperP;
        public static int viewUpperQ;
        public static int viewUpperR;
        public static int viewUpperS;
        public static int viewUpperT;
        public static int viewUpperU;
        public static int viewUpperV;
        public static int viewUpperW;
        public static int viewUpperX;
        public static int viewUpperY;
        public static int viewUpperZ;

        static {
            // Upper-case fields are assigned first, unlike the declaration order; each line is a
            // plain literal and none reads another field, so the order has no effect.
            viewUpperA = 2131361867;
            viewUpperB = 2131361868;
            viewUpperC = 2131361869;
            viewUpperD = 2131361870;
            viewUpperE = 2131361871;
            viewUpperF = 2131361872;
            viewUpperG = 2131361873;
            viewUpperH = 2131361901;
            viewUpperI = 2131361905;
            viewUpperJ = 2131361910;
            viewUpperK = 2131361939;
            viewUpperL = 2131361945;
            viewUpperM = 2131362072;
            viewUpperN = 2131362171;
            viewUpperO = 2131362459;
            viewUpperP = 2131362723;
            viewUpperQ = 2131363104;
            viewUpperR = 2131363244;
            viewUpperS = 2131363246;
            viewUpperT = 2131363308;
            viewUpperU = 2131363329;
            viewUpperV = 2131363400;
            viewUpperW = 2131363401;
            viewUpperX = 2131363770;
            viewUpperY = 2131363774;
            viewUpperZ = 2131363775;
            // viewLowerA to viewLowerZ run from 2131361841 to 2131361866 with no gap, and
            // viewUpperA to viewUpperG continue from 2131361867 to 2131361873, giving 33
            // consecutive values. From viewUpperH on, the numbers still rise but with gaps, and
            // viewUpperZ (2131363775) sits directly before viewLowerA0 (2131363776).
            viewLowerA = 2131361841;
            viewLowerA0 = 2131363776;
            viewLowerB = 2131361842;
            viewLowerB0 = 2131364285;
            viewLowerC = 2131361843;
            viewLowerC0 = 2131364286;
            viewLowerD = 2131361844;
            viewLowerD0 = 2131364626;
            viewLowerE = 2131361845;
            viewLowerE0 = 2131364627;
            viewLowerF = 2131361846;
            viewLowerF0 = 2131364628;
            viewLowerG = 2131361847;
            viewLowerG0 = 2131364629;
            viewLowerH = 2131361848;
            viewLowerH0 = 2131364636;
            viewLowerI = 2131361849;
            viewLowerI0 = 2131364639;
            viewLowerJ = 2131361850;
            viewLowerJ0 = 2131364640;
            viewLowerK = 2131361851;
            viewLowerK0 = 2131364641;
            viewLowerL = 2131361852;
            viewLowerL0 = 2131364651;
            viewLowerM = 2131361853;
            viewLowerM0 = 2131364652;
            viewLowerN = 2131361854;
            viewLowerN0 = 2131364709;
            viewLowerO = 2131361855;
            viewLowerO0 = 2131364727;
            viewLowerP = 2131361856;
            viewLowerQ = 2131361857;
            viewLowerR = 2131361858;
            viewLowerS = 2131361859;
            viewLowerT = 2131361860;
            viewLowerU = 2131361861;
            viewLowerV = 2131361862;
            viewLowerW = 2131361863;
            viewLowerX = 2131361864;
            viewLowerY = 2131361865;
            viewLowerZ = 2131361866;
        }
    }

    /**
     * Two runs without gaps: dimenA to dimenG take 2131165283 to 2131165289, seven values, and
     * dimenH to dimenV take 2131166070 to 2131166084, fifteen values for fifteen fields.
     */
    public static final class DimenIds {
        public static int dimenA;
        public static int dimenB;
        public static int dimenC;
        public static int dimenD;
        public static int dimenE;
        public static int dimenF;
        public static int dimenG;
        public static int dimenH;
        public static int dimenI;
        public static int dimenJ;
        public static int dimenK;
        public static int dimenL;
        public static int dimenM;
        public static int dimenN;
        public static int dimenO;
        public static int dimenP;
        public static int dimenQ;
        public static int dimenR;
        public static int dimenS;
        public static int dimenT;
        public static int dimenU;
        public static int dimenV;

        static {
            dimenA = 2131165283;
            dimenB = 2131165284;
            dimenC = 2131165285;
            dimenD = 2131165286;
            dimenE = 2131165287;
            dimenF = 2131165288;
            dimenG = 2131165289;
            dimenH = 2131166070;
            dimenI = 2131166071;
            dimenJ = 2131166072;
            dimenK = 2131166073;
            dimenL = 2131166074;
            dimenM = 2131166075;
            dimenN = 2131166076;
            dimenO = 2131166077;
            dimenP = 2131166078;
            dimenQ = 2131166079;
            dimenR = 2131166080;
            dimenS = 2131166081;
            dimenT = 2131166082;
            dimenU = 2131166083;
            dimenV = 2131166084;
        }
    }

    /**
     * Twelve fields spread over the fourteen numbers from 2131232096 to 2131232109; 2131232097 and
     * 2131232105 are skipped, so drawableB and drawableI each follow a gap.
     */
    public static final class DrawableIds {
        public static int drawableA;
        public static int drawableB;
        public static int drawableC;
        public static int drawableD;
        public static int drawableE;
        public static int drawableF;
        public static int drawableG;
        public static int drawableH;
        public static int drawableI;
        public static int drawableJ;
        public static int drawableK;
        public static int drawableL;

        static {
            drawableA = 2131232096;
            drawableB = 2131232098;
            drawableC = 2131232099;
            drawableD = 2131232100;
            drawableE = 2131232101;
            drawableF = 2131232102;
            drawableG = 2131232103;
            drawableH = 2131232104;
            drawableI = 2131232106;
            drawableJ = 2131232107;
            drawableK = 2131232108;
            drawableL = 2131232109;
        }
    }

    /**
     * One adjacent pair, stringA and stringB at 2131101411 and 2131101412, then stringC and
     * stringD further up, with a gap of three between them.
     */
    public static final class StringIds {
        public static int stringA;
        public static int stringB;
        public static int stringC;
        public static int stringD;

        static {
            stringA = 2131101411;
            stringB = 2131101412;
            stringC = 2131101442;
            stringD = 2131101445;
        }
    }

    /**
     * A single field, set once when RawIds is first used.
     */
    public static final class RawIds {
        public static int rawA;

        static {
            rawA = 2132020160;
        }
    }

    /**
     * menuA stands alone; the rest come in adjacent pairs, B and C, D and E, F and G, such as
     * 2131558863 and 2131558864.
     */
    public static final class MenuIds {
        public static int menuA;
        public static int menuB;
        public static int menuC;
        public static int menuD;
        public static int menuE;
        public static int menuF;
        public static int menuG;

        static {
            menuA = 2131558510;
            menuB = 2131558863;
            menuC = 2131558864;
            menuD = 2131558871;
            menuE = 2131558872;
            menuF = 2131558876;
            menuG = 2131558877;
        }
    }

    /**
     * Holds five int arrays together with 37 single int indices. The arrays are built from
     * literals in the static block and shared by reference, so a write into one of them is seen by
     * every other reader.
     */
    public static final class StyleableIds {
        public static int[] frameAttrs;
        public static int[] imageAttrs;
        public static int[] buttonAttrs;
        public static int[] textAttrs;
        public static int[] layoutAttrs;
        /**
         * The 37 index fields form five runs counting up from 0: styleIdxUpperB to M give 0 to 11,
         * styleIdxUpperO and P give 0 and 1, styleIdxLowerB to F give 0 to 4, styleIdxLowerH to O
         * give 0 to 7, and styleIdxLowerQ to Z give 0 to 9. The run sizes, 12, 2, 5, 8 and 10,
         * equal the lengths of buttonAttrs, imageAttrs, frameAttrs, layoutAttrs and textAttrs.
         */
        public static int styleIdxUpperB;
        public static int styleIdxUpperC;
        public static int styleIdxUpperD;
        public static int styleIdxUpperE;
        public static int styleIdxUpperF;
        public static int styleIdxUpperG;
        public static int styleIdxUpperH;
        public static int styleIdxUpperI;
        public static int styleIdxUpperJ;
        public static int styleIdxUpperK;
        public static int styleIdxUpperL;
        public static int styleIdxUpperM;
        public static int styleIdxUpperO;
        public static int styleIdxUpperP;
        public static int styleIdxLowerB;
        public static int styleIdxLowerC;
        public static int styleIdxLowerD;
        public static int styleIdxLowerE;
        public static int styleIdxLowerF;
        public static int styleIdxLowerH;
        public static int styleIdxLowerI;
        public static int styleIdxLowerJ;
        public static int styleIdxLowerK;
        public static int styleIdxLowerL;
        public static int styleIdxLowerM;
        public static int styleIdxLowerN;
        public static int styleIdxLowerO;
        public static int styleIdxLowerQ;
        public static int styleIdxLowerR;
        public static int styleIdxLowerS;
        public static int styleIdxLowerT;
        public static int styleIdxLowerU;
        public static int styleIdxLowerV;
        public static int styleIdxLowerW;
        public static int styleIdxLowerX;
        public static int styleIdxLowerY;
        public static int styleIdxLowerZ;

        static {
            // Each array lists its entries in ascending numeric order; inserting or removing an
            // entry shifts every later position, so any position recorded for that array has to
            // move with it.
            frameAttrs = new int[]{16843173, 16843551, 16844359, 2130968630, 2130969689};
            imageAttrs = new int[]{16843173, 16844052};
            buttonAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            textAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969552, 2130969564, 2130969565, 2130969566, 2130970475};
            layoutAttrs = new int[]{2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563};
            // Set in a shuffled order; each is a plain literal, so the order changes nothing. The
            // largest is 11, styleIdxUpperM, one less than the twelve entries of buttonAttrs, the
            // longest array.
            styleIdxLowerF = 4;
            styleIdxUpperP = 1;
            styleIdxUpperO = 0;
            styleIdxLowerJ = 2;
            styleIdxLowerZ = 9;
            styleIdxUpperC = 1;
            styleIdxLowerI = 1;
            styleIdxLowerD = 2;
            styleIdxLowerB = 0;
            styleIdxLowerT = 3;
            styleIdxLowerH = 0;
            styleIdxUpperG = 5;
            styleIdxUpperI = 7;
            styleIdxUpperK = 9;
            styleIdxUpperD = 2;
            styleIdxLowerW = 6;
            styleIdxUpperM = 11;
            styleIdxUpperE = 3;
            styleIdxLowerV = 5;
            styleIdxLowerK = 3;
            styleIdxLowerN = 6;
            styleIdxUpperB = 0;
            styleIdxUpperL = 10;
            styleIdxLowerC = 1;
            styleIdxUpperF = 4;
            styleIdxLowerL = 4;
            styleIdxUpperJ = 8;
            styleIdxLowerM = 5;
            styleIdxUpperH = 6;
            styleIdxLowerQ = 0;
            styleIdxLowerU = 4;
            styleIdxLowerX = 7;
            styleIdxLowerY = 8;
            styleIdxLowerS = 2;
            styleIdxLowerE = 3;
            styleIdxLowerR = 1;
            styleIdxLowerO = 7;
        }
    }
}

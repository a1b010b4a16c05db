/*
 * Groups named int values by kind in nested classes, plus int arrays in StyleableIds whose
 * companion index fields give the position of each entry. No field is final, so readers get the
 * value the field holds at run time rather than one fixed when they were compiled. Several array
 * entries repeat values also held in AttrIds, so a change to one must be matched in the other.
 */
package app.resources3;

public final class AppResources {

    /**
     * Twelve values; attrIdA appears in baseAttrs, attrIdB and attrIdI to attrIdL appear in
     * pagerAttrs, and attrIdC to attrIdH appear in spacingAttrs.
     */
    public static final class AttrIds {
        public static int attrIdA = 2130968630;
        public static int attrIdB = 2130969552;
        public static int attrIdC = 2130969556;
        public static int attrIdD = 2130969557;
        public static int attrIdE = 2130969559;
        public static int attrIdF = 2130969560;
        public static int attrIdG = 2130969561;
        public static int attrIdH = 2130969562;
        public static int attrIdI = 2130969564;
        public static int attrIdJ = 2130969565;
        public static int attrIdK = 2130969566;
        public static int attrIdL = 2130970475;
    }

    /**
     * Four values; nothing else in this class refers to them.
     */
    public static final class ColorIds {
        public static int colorA = 2131101411;
        public static int colorB = 2131101412;
        public static int colorC = 2131101442;
        public static int colorD = 2131101445;
    }

    /**
     * Twenty-two values in two runs of consecutive numbers, dimenA to dimenG and dimenH to dimenV.
     */
    public static final class DimenIds {
        public static int dimenA = 2131165283;
        public static int dimenB = 2131165284;
        public static int dimenC = 2131165285;
        public static int dimenD = 2131165286;
        public static int dimenE = 2131165287;
        public static int dimenF = 2131165288;
        public static int dimenG = 2131165289;
        public static int dimenH = 2131166070;
        public static int dimenI = 2131166071;
        public static int dimenJ = 2131166072;
        public static int dimenK = 2131166073;
        public static int dimenL = 2131166074;
        public static int dimenM = 2131166075;
        public static int dimenN = 2131166076;
        public static int dimenO = 2131166077;
        public static int dimenP = 2131166078;
        public static int dimenQ = 2131166079;
        public static int dimenR = 2131166080;
        public static int dimenS = 2131166081;
        public static int dimenT = 2131166082;
        public static int dimenU = 2131166083;
        public static int dimenV = 2131166084;
    }

    /**
     * Twelve values in ascending order, with gaps after drawableA and after drawableH.
     */
    public static final class DrawableIds {
        public static int drawableA = 2131232096;
        public static int drawableB = 2131232098;
        public static int drawableC = 2131232099;
        public static int drawableD = 2131232100;
        public static int drawableE = 2131232101;
        public static int drawableF = 2131232102;
        public static int drawableG = 2131232103;
        public static int drawableH = 2131232104;
        public static int drawableI = 2131232106;
        public static int drawableJ = 2131232107;
        public static int drawableK = 2131232108;
        public static int drawableL = 2131232109;
    }

    /**
     * Twenty-eight values in ascending order, viewA to viewZ followed by viewCapA and viewCapB.
     */
    public static final class ViewIds {
        public static int viewA = 2131361901;
        public static int viewB = 2131361905;
        public static int viewC = 2131361910;
        public static int viewD = 2131361939;
        public static int viewE = 2131361945;
        public static int viewF = 2131362072;
        public static int viewG = 2131362171;
        public static int viewH = 2131362459;
        public static int viewI = 2131363104;
        public static int viewJ = 2131363244;
        public static int viewK = 2131363246;
        public static int viewL = 2131363308;
        public static int viewM = 2131363329;
        public static int viewN = 2131363400;
        public static int viewO = 2131363401;
        public static int viewP = 2131363770;
        public static int viewQ = 2131363774;
        public static int viewR = 2131363775;
        public static int viewS = 2131363776;
        public static int viewT = 2131364285;
        public static int viewU = 2131364286;
        public static int viewV = 2131364639;
        public static int viewW = 2131364640;
        public static int viewX = 2131364641;
        public static int viewY = 2131364651;
        public static int viewZ = 2131364652;
        public static int viewCapA = 2131364709;
        public static int viewCapB = 2131364727;
    }

    public static final class LayoutIds {
        public static int layoutA = 2131427408;
    }

    /**
     * Six values forming three pairs of consecutive numbers.
     */
    public static final class MenuIds {
        public static int menuA = 2131558863;
        public static int menuB = 2131558864;
        public static int menuC = 2131558871;
        public static int menuD = 2131558872;
        public static int menuE = 2131558876;
        public static int menuF = 2131558877;
    }

    public static final class StringIds {
        public static int stringA = 2132020160;
    }

    /**
     * Seven values in ascending order, with styleF and styleG well above styleA to styleE.
     */
    public static final class StyleIds {
        public static int styleA = 2132083331;
        public static int styleB = 2132083332;
        public static int styleC = 2132083334;
        public static int styleD = 2132083337;
        public static int styleE = 2132083339;
        public static int styleF = 2132083733;
        public static int styleG = 2132083734;
    }

    /**
     * Each index field holds the position of one entry in its array, so baseAttrIndex3 is 3 and
     * selects baseAttrs[3]. Every array is in ascending order; inserting an entry shifts each
     * later position, so the index fields after it must be renumbered along with the array.
     */
    public static final class StyleableIds {
        /**
         * baseAttrs[3] holds the same value as AttrIds.attrIdA, and baseAttrs[0] holds the same
         * value as iconAttrs[0].
         */
        public static int[] baseAttrs = {16843173, 16843551, 16844359, 2130968630, 2130969689};
        public static int baseAttrIndex0 = 0;
        public static int baseAttrIndex1 = 1;
        public static int baseAttrIndex2 = 2;
        public static int baseAttrIndex3 = 3;
        public static int baseAttrIndex4 = 4;

        /**
         * Eight entries: six match attrIdC to attrIdH, while entries 2 and 7 have no AttrIds
         * counterpart.
         */
        public static int[] spacingAttrs = {2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563};
        public static int spacingAttrIndex0 = 0;
        public static int spacingAttrIndex1 = 1;
        public static int spacingAttrIndex2 = 2;
        public static int spacingAttrIndex3 = 3;
        public static int spacingAttrIndex4 = 4;
        public static int spacingAttrIndex5 = 5;
        public static int spacingAttrIndex6 = 6;
        public static int spacingAttrIndex7 = 7;

        /**
         * Ten entries: positions 5 to 9 match attrIdB, attrIdI, attrIdJ, attrIdK and attrIdL, in
         * that order.
         */
        public static int[] pagerAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969552, 2130969564, 2130969565, 2130969566, 2130970475};
        public static int pagerAttrIndex0 = 0;
        public static int pagerAttrIndex1 = 1;
        public static int pagerAttrIndex2 = 2;
        public static int pagerAttrIndex3 = 3;
        public static int pagerAttrIndex4 = 4;
        public static int pagerAttrIndex5 = 5;
        public static int pagerAttrIndex6 = 6;
        public static int pagerAttrIndex7 = 7;
        public static int pagerAttrIndex8 = 8;
        public static int pagerAttrIndex9 = 9;

        /**
         * Twelve entries, none shared with AttrIds, addressed by textAttrIndex0 to
         * textAttrIndex11.
         */
        public static int[] textAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int textAttrIndex0 = 0;
        public static int textAttrIndex1 = 1;
        public static int textAttrIndex2 = 2;
        public static int textAttrIndex3 = 3;
        public static int textAttrIndex4 = 4;
        public static int textAttrIndex5 = 5;
        public static int textAttrIndex6 = 6;
        public static int textAttrIndex7 = 7;
        public static int textAttrIndex8 = 8;
        public static int textAttrIndex9 = 9;
        public static int textAttrIndex10 = 10;
        public static int textAttrIndex11 = 11;

        public static int[] iconAttrs = {16843173, 16844052};
        public static int iconAttrIndex0 = 0;
        public static int iconAttrIndex1 = 1;
    }
}

/*
 * Groups integer resource identifiers by kind in nested classes, with one public static int per
 * entry, followed by styleable arrays and their index values. Nothing here is computed at runtime;
 * other code reads the fields directly. Every attribute id reappears inside a styleable array, so
 * a value in AttrIds and its copy in an array must change together.
 */
package app.res2;

public final class ResourceIds {

  /**
   * Each value here also appears in one styleable array below. For example, attrA 2130968630 is
   * the fourth entry of styleableArrayLowerA, and attrL is the only entry of styleableArrayQ.
   */
  public static final class AttrIds {

    public static int attrA = 2130968630;

    public static int attrB = 2130969552;

    public static int attrC = 2130969556;

    public static int attrD = 2130969557;

    public static int attrE = 2130969559;

    public static int attrF = 2130969560;

    public static int attrG = 2130969561;

    public static int attrH = 2130969562;

    public static int attrI = 2130969564;

    public static int attrJ = 2130969565;

    public static int attrK = 2130969566;

    public static int attrL = 2130970285;

    public static int attrM = 2130970475;
  }

  public static final class StringIds {

    public static int stringA = 2131101411;

    public static int stringB = 2131101412;

    public static int stringC = 2131101442;

    public static int stringD = 2131101445;
  }

  /**
   * The values form two consecutive runs: dimenA to dimenG go from 2131165283 to 2131165289, and
   * dimenH to dimenV go from 2131166070 to 2131166084. No single offset from dimenA reaches every
   * field.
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
   * There are gaps at 2131232097 and 2131232105, so drawableI is 2131232106 rather than drawableA
   * plus 8. Read each field instead of counting from the first.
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

  public static final class ViewIds {

    /**
     * The twenty-six ids viewLowerA to viewLowerZ run consecutively from 2131361841 to 2131361866.
     * The 0-suffixed ids lie in a separate range that has gaps.
     */
    public static int viewLowerA = 2131361841,
            viewLowerA0 = 2131363776,
            viewLowerB = 2131361842,
            viewLowerB0 = 2131364285,
            viewLowerC = 2131361843,
            viewLowerC0 = 2131364286,
            viewLowerD = 2131361844,
            viewLowerD0 = 2131364626,
            viewLowerE = 2131361845,
            viewLowerE0 = 2131364627,
            viewLowerF = 2131361846,
            viewLowerF0 = 2131364628,
            viewLowerG = 2131361847,
            viewLowerG0 = 2131364629,
            viewLowerH = 2131361848,
            viewLowerH0 = 2131364636,
            viewLowerI = 2131361849,
            viewLowerI0 = 2131364639,
            viewLowerJ = 2131361850,
            viewLowerJ0 = 2131364640,
            viewLowerK = 2131361851,
            viewLowerK0 = 2131364641,
            viewLowerL = 2131361852,
            viewLowerL0 = 2131364651,
            viewLowerM = 2131361853,
            viewLowerM0 = 2131364652,
            viewLowerN = 2131361854,
            viewLowerN0 = 2131364709,
            viewLowerO = 2131361855,
            viewLowerO0 = 2131364727,
            viewLowerP = 2131361856,
            viewLowerQ = 2131361857,
            viewLowerR = 2131361858,
            viewLowerS = 2131361859,
            viewLowerT = 2131361860,
            viewLowerU = 2131361861,
            viewLowerV = 2131361862,
            viewLowerW = 2131361863,
            viewLowerX = 2131361864,
            viewLowerY = 2131361865,
            viewLowerZ = 2131361866;

    /**
     * viewA to viewG continue the lowercase run one at a time, from 2131361867 to 2131361873. From
     * viewH onward the values jump, so they cannot be derived by counting.
     */
    public static int viewA = 2131361867;

    public static int viewB = 2131361868;

    public static int viewC = 2131361869;

    public static int viewD = 2131361870;

    public static int viewE = 2131361871;

    public static int viewF = 2131361872;

    public static int viewG = 2131361873;

    public static int viewH = 2131361901;

    public static int viewI = 2131361905;

    public static int viewJ = 2131361910;

    public static int viewK = 2131361939;

    public static int viewL = 2131361945;

    public static int viewM = 2131362072;

    public static int viewN = 2131362171;

    public static int viewO = 2131362459;

    public static int viewP = 2131362723;

    public static int viewQ = 2131363104;

    public static int viewR = 2131363244;

    public static int viewS = 2131363246;

    public static int viewT = 2131363308;

    public static int viewU = 2131363329;

    public static int viewV = 2131363400;

    public static int viewW = 2131363401;

    public static int viewX = 2131363770;

    public static int viewY = 2131363774;

    public static int viewZ = 2131363775;
  }

  public static final class LayoutIds {

    public static int layoutA = 2131427408;
  }

  public static final class RawIds {

    public static int rawA = 2131558510;

    public static int rawB = 2131558863;

    public static int rawC = 2131558864;

    public static int rawD = 2131558871;

    public static int rawE = 2131558872;

    public static int rawF = 2131558876;

    public static int rawG = 2131558877;
  }

  public static final class BoolIds {

    public static int boolA = 2132020160;
  }

  public static final class StyleIds {

    public static int styleA = 2132083331;

    public static int styleB = 2132083332;

    public static int styleC = 2132083334;

    public static int styleD = 2132083337;

    public static int styleE = 2132083339;

    public static int styleF = 2132083733;

    public static int styleG = 2132083734;
  }

  public static final class StyleableIds {

    /**
     * Each array is in ascending order. Four of them reuse AttrIds values: LowerG holds attrC to
     * attrH, with 2130969558 and 2130969563 between them, and LowerP holds attrB, attrI to attrK
     * and attrM. Reordering an array moves these entries to new positions.
     */
    public static int[]
            styleableArrayA = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                    16844048, 16844049, 16844050, 16844051},
            styleableArrayLowerA = {16843173, 16843551, 16844359, 2130968630, 2130969689},
            styleableArrayLowerG = {2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561,
                    2130969562, 2130969563},
            styleableArrayLowerP = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969552, 2130969564,
                    2130969565, 2130969566, 2130970475},
            styleableArrayN = {16843173, 16844052},
            styleableArrayQ = {2130970285};

    /**
     * A field with no initializer is 0 by default and starts a run that counts up by one. B to M
     * give 0 to 11, twelve values, matching styleableArrayA's length. O and P cover
     * styleableArrayN's two entries, and R covers Q's one. LowerB to LowerF, LowerH to LowerO and
     * LowerQ to LowerZ give five, eight and ten values, matching LowerA, LowerG and LowerP. For
     * example, styleableLowerE = 3 is the position of attrA in styleableArrayLowerA.
     */
    public static int
            styleableB,
            styleableC = 1,
            styleableD = 2,
            styleableE = 3,
            styleableF = 4,
            styleableG = 5,
            styleableH = 6,
            styleableI = 7,
            styleableJ = 8,
            styleableK = 9,
            styleableL = 10,
            styleableM = 11,
            styleableO,
            styleableP = 1,
            styleableR,
            styleableLowerB,
            styleableLowerC = 1,
            styleableLowerD = 2,
            styleableLowerE = 3,
            styleableLowerF = 4,
            styleableLowerH,
            styleableLowerI = 1,
            styleableLowerJ = 2,
            styleableLowerK = 3,
            styleableLowerL = 4,
            styleableLowerM = 5,
            styleableLowerN = 6,
            styleableLowerO = 7,
            styleableLowerQ,
            styleableLowerR = 1,
            styleableLowerS = 2,
            styleableLowerT = 3,
            styleableLowerU = 4,
            styleableLowerV = 5,
            styleableLowerW = 6,
            styleableLowerX = 7,
            styleableLowerY = 8,
            styleableLowerZ = 9;
  }
}

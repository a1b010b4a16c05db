/*
 * Holds integer identifiers grouped by kind into nested classes, plus attribute arrays whose
 * following int fields give positions inside them. Nothing here computes anything or calls
 * anything; callers read the static fields directly, and each nested class is initialized on its
 * own, the first time one of its fields is used. Each nested class keeps its values in a numeric
 * band that overlaps no other class's band, and the bands rise in declaration order from
 * IntegerIds to StyleIds. In StyleableIds each int[] repeats attribute numbers, several of them
 * also found in AttrIds, and the index fields after an array are only valid against that same
 * array.
 */
package app.resources8;

/**
 * Only a holder for nested classes: it has no fields or methods of its own, and being final it
 * cannot be subclassed. Its implicit public constructor still allows instances, but an instance
 * carries no state.
 */
public final class AppResources {
  /**
   * Holds the only value in the lowest band of the file. It sits below every AttrIds value, which
   * starts at 2130968622.
   */
  public static final class IntegerIds {
    /**
     * Declared static but not final, so it is not a compile-time constant. Java therefore rejects
     * it as a switch case label, and each read fetches the current field value at run time. Any
     * code may assign it, and every later reader then sees the new number. The same holds for
     * every field in this file.
     */
    public static int integera = 2130903056;
  }

  /**
   * Values run from 2130968622 (attra) up to 2130970507 (attrF0). Declaration order is not numeric
   * order; for example attrl (2130969364) is declared after attrz0 (2130970418). The styleable
   * arrays below repeat these numbers as literals rather than referring to these fields, so
   * reassigning a field here at run time leaves every array unchanged.
   */
  public static final class AttrIds {
    /**
     * 2130968622 is the first entry, index 0, in each of ButtonStyleableArray,
     * ToolbarStyleableArray, ViewStyleableArray and ThemeStyleableArray. No array includes a
     * smaller AttrIds value.
     */
    public static int attra = 2130968622;

    public static int attrA = 2130969564;

    public static int attra0 = 2130970080;

    public static int attrA0 = 2130970451;

    public static int attrb = 2130968623;

    public static int attrB = 2130969565;

    public static int attrb0 = 2130970083;

    public static int attrB0 = 2130970475;

    public static int attrc = 2130968630;

    public static int attrC = 2130969566;

    /**
     * A worked example of one number at different positions: 2130970102 is at index 7 of
     * ButtonStyleableArray (styleablet), 9 of ToolbarStyleableArray (styleableu0), 21 of
     * ViewStyleableArray (styleablee1) and 30 of ThemeStyleableArray (styleablee2). Each index
     * only works with its own array.
     */
    public static int attrc0 = 2130970102;

    public static int attrC0 = 2130970485;

    public static int attrd = 2130968641;

    public static int attrD = 2130969572;

    public static int attrd0 = 2130970103;

    public static int attrD0 = 2130970492;

    public static int attre = 2130968674;

    public static int attrE = 2130969573;

    public static int attre0 = 2130970104;

    public static int attrE0 = 2130970493;

    public static int attrf = 2130968686;

    public static int attrF = 2130969605;

    public static int attrf0 = 2130970105;

    public static int attrF0 = 2130970507;

    public static int attrg = 2130968698;

    public static int attrG = 2130969606;

    public static int attrg0 = 2130970106;

    public static int attrh = 2130968718;

    public static int attrH = 2130969636;

    public static int attrh0 = 2130970153;

    public static int attri = 2130968719;

    public static int attrI = 2130969685;

    public static int attri0 = 2130970165;

    public static int attrj = 2130968763;

    public static int attrJ = 2130969689;

    public static int attrj0 = 2130970166;

    public static int attrk = 2130969275;

    public static int attrK = 2130969704;

    public static int attrk0 = 2130970167;

    /**
     * 2130969969 appears in none of the styleable arrays below, unlike its neighbour attrM
     * (2130969971), which ViewStyleableArray and ThemeStyleableArray both contain.
     */
    public static int attrL = 2130969969;

    public static int attrl0 = 2130970168;

    public static int attrM = 2130969971;

    public static int attrm0 = 2130970169;

    public static int attrN = 2130970006;

    public static int attrn0 = 2130970170;

    public static int attrO = 2130970018;

    public static int attro0 = 2130970171;

    public static int attrP = 2130970019;

    public static int attrp0 = 2130970172;

    public static int attrQ = 2130970020;

    public static int attrq0 = 2130970173;

    public static int attrR = 2130970021;

    public static int attrr0 = 2130970175;

    public static int attrS = 2130970037;

    public static int attrs0 = 2130970176;

    public static int attrT = 2130970049;

    public static int attrt0 = 2130970177;

    public static int attrU = 2130970068;

    public static int attru0 = 2130970215;

    public static int attrV = 2130970074;

    public static int attrv0 = 2130970233;

    public static int attrW = 2130970075;

    public static int attrw0 = 2130970274;

    public static int attrX = 2130970076;

    public static int attrx0 = 2130970275;

    public static int attrY = 2130970077;

    public static int attry0 = 2130970283;

    /**
     * 2130970078 is the only entry of ChipStyleableArray, at index 0, and also index 28 of
     * ThemeStyleableArray.
     */
    public static int attrZ = 2130970078;

    public static int attrz0 = 2130970418;

    /**
     * 2130969364 appears in only one styleable array, ThemeStyleableArray, at index 9
     * (styleableJ1).
     */
    public static int attrl = 2130969364;

    /**
     * attrm through attrq hold five consecutive values, 2130969494 to 2130969498. They fill
     * indices 3 to 7 of WindowStyleableArray, styleableE2 through styleableI2, in the same order.
     */
    public static int attrm = 2130969494;

    public static int attrn = 2130969495;

    public static int attro = 2130969496;

    public static int attrp = 2130969497;

    public static int attrq = 2130969498;

    public static int attrr = 2130969499;

    public static int attrs = 2130969552;

    /**
     * attrt, attru, then attrv through attrz match SingleAttrArray entries 0, 1 and 3 to 7 in
     * declared order. Entry 2, 2130969558, lies between attru and attrv.
     */
    public static int attrt = 2130969556;

    public static int attru = 2130969557;

    public static int attrv = 2130969559;

    public static int attrw = 2130969560;

    public static int attrx = 2130969561;

    public static int attry = 2130969562;

    public static int attrz = 2130969563;
  }

  /**
   * Values fall between 2131099689 and 2131101445. None of them appears in any styleable array.
   */
  public static final class BoolIds {
    /**
     * boolA and boolB (2131099689 and 2131099690) are the only two values at the bottom of this
     * band; boolC continues much higher, at 2131100671.
     */
    public static int boolA = 2131099689;

    public static int boolB = 2131099690;

    public static int boolC = 2131100671;

    public static int boolD = 2131100672;

    public static int boolE = 2131100673;

    public static int boolF = 2131100674;

    public static int boolG = 2131100676;

    public static int boolH = 2131100677;

    public static int boolI = 2131100678;

    public static int boolJ = 2131101411;

    public static int boolK = 2131101412;

    public static int boolL = 2131101442;

    public static int boolM = 2131101445;
  }

  /**
   * Values run from 2131165283 (dimena) to 2131166084 (dimenk0). Fields are declared in groups of
   * a lowercase name, an uppercase name and a lowercase name with a 0 suffix, but the values in
   * each group are far apart.
   */
  public static final class DimenIds {
    /**
     * dimena through dimeng hold seven consecutive values, 2131165283 to 2131165289. The next
     * lowercase value, dimenh, jumps to 2131165381.
     */
    public static int dimena = 2131165283;

    public static int dimenA = 2131165400;

    public static int dimena0 = 2131166074;

    public static int dimenb = 2131165284;

    public static int dimenB = 2131165401;

    public static int dimenb0 = 2131166075;

    public static int dimenc = 2131165285;

    public static int dimenC = 2131165402;

    public static int dimenc0 = 2131166076;

    public static int dimend = 2131165286;

    public static int dimenD = 2131165403;

    public static int dimend0 = 2131166077;

    public static int dimene = 2131165287;

    public static int dimenE = 2131165404;

    public static int dimene0 = 2131166078;

    public static int dimenf = 2131165288;

    public static int dimenF = 2131165405;

    public static int dimenf0 = 2131166079;

    public static int dimeng = 2131165289;

    public static int dimenG = 2131165406;

    public static int dimeng0 = 2131166080;

    /**
     * dimenh through dimenz run consecutively from 2131165381 to 2131165399, and dimenA continues
     * the run at 2131165400.
     */
    public static int dimenh = 2131165381;

    public static int dimenH = 2131165407;

    public static int dimenh0 = 2131166081;

    public static int dimeni = 2131165382;

    public static int dimenI = 2131165408;

    public static int dimeni0 = 2131166082;

    public static int dimenj = 2131165383;

    public static int dimenJ = 2131165409;

    public static int dimenj0 = 2131166083;

    public static int dimenk = 2131165384;

    public static int dimenK = 2131165410;

    public static int dimenk0 = 2131166084;

    public static int dimenl = 2131165385;

    public static int dimenL = 2131165411;

    public static int dimenm = 2131165386;

    public static int dimenM = 2131165412;

    public static int dimenn = 2131165387;

    public static int dimenN = 2131165413;

    public static int dimeno = 2131165388;

    public static int dimenO = 2131165414;

    public static int dimenp = 2131165389;

    public static int dimenP = 2131165415;

    public static int dimenq = 2131165390;

    public static int dimenQ = 2131165417;

    public static int dimenr = 2131165391;

    public static int dimenR = 2131165418;

    public static int dimens = 2131165392;

    public static int dimenS = 2131165419;

    public static int diment = 2131165393;

    public static int dimenT = 2131165439;

    public static int dimenu = 2131165394;

    public static int dimenU = 2131165440;

    public static int dimenv = 2131165395;

    public static int dimenV = 2131165441;

    public static int dimenw = 2131165396;

    /**
     * dimenW through dimenZ hold 2131166070 to 2131166073, immediately below dimena0 at
     * 2131166074. The 0-suffixed fields continue from there to 2131166084.
     */
    public static int dimenW = 2131166070;

    public static int dimenx = 2131165397;

    public static int dimenX = 2131166071;

    public static int dimeny = 2131165398;

    public static int dimenY = 2131166072;

    public static int dimenz = 2131165399;

    public static int dimenZ = 2131166073;
  }

  /**
   * Values span 2131231187 to 2131232109. drawablea through drawablez hold 26 consecutive values,
   * 2131231187 to 2131231212. drawableA continues at 2131231213.
   */
  public static final class DrawableIds {
    public static int drawablea = 2131231187;

    public static int drawableA = 2131231213;

    public static int drawablea0 = 2131231242;

    public static int drawableb = 2131231188;

    public static int drawableB = 2131231214;

    public static int drawableb0 = 2131231243;

    public static int drawablec = 2131231189;

    public static int drawableC = 2131231215;

    public static int drawablec0 = 2131231244;

    public static int drawabled = 2131231190;

    public static int drawableD = 2131231216;

    public static int drawabled0 = 2131231245;

    public static int drawablee = 2131231191;

    public static int drawableE = 2131231217;

    public static int drawablee0 = 2131231246;

    public static int drawablef = 2131231192;

    public static int drawableF = 2131231218;

    public static int drawablef0 = 2131231247;

    public static int drawableg = 2131231193;

    public static int drawableG = 2131231219;

    public static int drawableg0 = 2131231248;

    public static int drawableh = 2131231194;

    public static int drawableH = 2131231220;

    public static int drawableh0 = 2131231249;

    public static int drawablei = 2131231195;

    public static int drawableI = 2131231221;

    public static int drawablei0 = 2131231250;

    public static int drawablej = 2131231196;

    public static int drawableJ = 2131231222;

    public static int drawablej0 = 2131231251;

    public static int drawablek = 2131231197;

    public static int drawableK = 2131231223;

    public static int drawablek0 = 2131231252;

    public static int drawablel = 2131231198;

    public static int drawableL = 2131231224;

    public static int drawablel0 = 2131231253;

    public static int drawablem = 2131231199;

    public static int drawableM = 2131231225;

    public static int drawablem0 = 2131231254;

    public static int drawablen = 2131231200;

    public static int drawableN = 2131231226;

    public static int drawablen0 = 2131231255;

    public static int drawableo = 2131231201;

    public static int drawableO = 2131231227;

    public static int drawableo0 = 2131231256;

    public static int drawablep = 2131231202;

    public static int drawableP = 2131231228;

    public static int drawablep0 = 2131231257;

    public static int drawableq = 2131231203;

    public static int drawableQ = 2131231229;

    public static int drawableq0 = 2131231258;

    public static int drawabler = 2131231204;

    public static int drawableR = 2131231230;

    public static int drawabler0 = 2131231259;

    public static int drawables = 2131231205;

    public static int drawableS = 2131231231;

    public static int drawables0 = 2131231260;

    public static int drawablet = 2131231206;

    public static int drawableT = 2131231232;

    public static int drawablet0 = 2131231261;

    public static int drawableu = 2131231207;

    public static int drawableU = 2131231233;

    public static int drawableu0 = 2131231262;

    public static int drawablev = 2131231208;

    public static int drawableV = 2131231234;

    public static int drawablev0 = 2131231263;

    public static int drawablew = 2131231209;

    /**
     * The uppercase run has a gap here: drawableV is 2131231234 and drawableW is 2131231238, so
     * the three values in between are not held by any field of this class.
     */
    public static int drawableW = 2131231238;

    public static int drawablew0 = 2131231264;

    public static int drawablex = 2131231210;

    public static int drawableX = 2131231239;

    public static int drawablex0 = 2131231265;

    public static int drawabley = 2131231211;

    public static int drawableY = 2131231240;

    public static int drawabley0 = 2131231266;

    public static int drawablez = 2131231212;

    public static int drawableZ = 2131231241;

    public static int drawablez0 = 2131231267;

    /**
     * drawableA0 to drawableC0 (2131231268 to 2131231270) directly follow drawablez0 at
     * 2131231267. drawableD0 starts a second cluster at 2131232096.
     */
    public static int drawableA0 = 2131231268;

    public static int drawableB0 = 2131231269;

    public static int drawableC0 = 2131231270;

    /**
     * From drawableD0 on, values sit in a separate cluster from 2131232096 to 2131232109, with
     * small gaps, for example none at 2131232097.
     */
    public static int drawableD0 = 2131232096;

    public static int drawableE0 = 2131232098;

    public static int drawableF0 = 2131232099;

    public static int drawableG0 = 2131232100;

    public static int drawableH0 = 2131232101;

    public static int drawableI0 = 2131232102;

    public static int drawableJ0 = 2131232103;

    public static int drawableK0 = 2131232104;

    public static int drawableL0 = 2131232106;

    public static int drawableM0 = 2131232107;

    public static int drawableN0 = 2131232108;

    public static int drawableO0 = 2131232109;
  }

  /**
   * Holds the single value of its band, 2131296260, between the DrawableIds and IdIds bands.
   */
  public static final class FractionIds {
    public static int fractiona = 2131296260;
  }

  /**
   * Values run from 2131361841 to 2131364971. Fields are declared in groups of four (uppercase,
   * lowercase, uppercase with 0, lowercase with 0), so the declaration order jumps back and forth
   * in value.
   */
  public static final class IdIds {
    public static int idA = 2131361867;

    /**
     * ida through idz hold 26 consecutive values, 2131361841 to 2131361866, and idA through idG
     * continue the run from 2131361867 to 2131361873.
     */
    public static int ida = 2131361841;

    public static int idA0 = 2131362974;

    /**
     * The lowercase 0-suffixed fields start at 2131362947, right after idZ (2131362946). They rise
     * by one up to idv0 (2131362968), then skip to idw0 at 2131362970.
     */
    public static int ida0 = 2131362947;

    public static int idB = 2131361868;

    public static int idb = 2131361842;

    public static int idB0 = 2131362975;

    public static int idb0 = 2131362948;

    public static int idC = 2131361869;

    public static int idc = 2131361843;

    public static int idC0 = 2131362976;

    public static int idc0 = 2131362949;

    public static int idD = 2131361870;

    public static int idd = 2131361844;

    public static int idD0 = 2131362978;

    public static int idd0 = 2131362950;

    public static int idE = 2131361871;

    public static int ide = 2131361845;

    public static int idE0 = 2131362979;

    public static int ide0 = 2131362951;

    public static int idF = 2131361872;

    public static int idf = 2131361846;

    public static int idF0 = 2131362980;

    public static int idf0 = 2131362952;

    public static int idG = 2131361873;

    public static int idg = 2131361847;

    public static int idG0 = 2131362981;

    public static int idg0 = 2131362953;

    public static int idH = 2131361901;

    public static int idh = 2131361848;

    public static int idH0 = 2131362982;

    public static int idh0 = 2131362954;

    public static int idI = 2131361905;

    public static int idi = 2131361849;

    public static int idI0 = 2131362983;

    public static int idi0 = 2131362955;

    public static int idJ = 2131361910;

    public static int idj = 2131361850;

    public static int idJ0 = 2131362984;

    public static int idj0 = 2131362956;

    public static int idK = 2131361939;

    public static int idk = 2131361851;

    public static int idK0 = 2131362985;

    public static int idk0 = 2131362957;

    public static int idL = 2131361945;

    public static int idl = 2131361852;

    public static int idL0 = 2131362986;

    public static int idl0 = 2131362958;

    public static int idM = 2131362002;

    public static int idm = 2131361853;

    public static int idM0 = 2131362987;

    public static int idm0 = 2131362959;

    public static int idN = 2131362072;

    public static int idn = 2131361854;

    public static int idN0 = 2131362988;

    public static int idn0 = 2131362960;

    public static int idO = 2131362171;

    public static int ido = 2131361855;

    public static int idO0 = 2131362989;

    public static int ido0 = 2131362961;

    public static int idP = 2131362190;

    public static int idp = 2131361856;

    public static int idP0 = 2131362990;

    public static int idp0 = 2131362962;

    public static int idQ = 2131362330;

    public static int idq = 2131361857;

    public static int idQ0 = 2131362991;

    public static int idq0 = 2131362963;

    public static int idR = 2131362459;

    public static int idr = 2131361858;

    public static int idR0 = 2131363049;

    public static int idr0 = 2131362964;

    public static int idS = 2131362723;

    public static int ids = 2131361859;

    public static int idS0 = 2131363078;

    public static int ids0 = 2131362965;

    public static int idT = 2131362940;

    public static int idt = 2131361860;

    public static int idT0 = 2131363086;

    public static int idt0 = 2131362966;

    public static int idU = 2131362941;

    public static int idu = 2131361861;

    public static int idU0 = 2131363087;

    public static int idu0 = 2131362967;

    public static int idV = 2131362942;

    public static int idv = 2131361862;

    public static int idV0 = 2131363104;

    public static int idv0 = 2131362968;

    public static int idW = 2131362943;

    public static int idw = 2131361863;

    public static int idW0 = 2131363244;

    public static int idw0 = 2131362970;

    public static int idX = 2131362944;

    public static int idx = 2131361864;

    public static int idX0 = 2131363246;

    public static int idx0 = 2131362971;

    public static int idY = 2131362945;

    public static int idy = 2131361865;

    public static int idY0 = 2131363308;

    public static int idy0 = 2131362972;

    public static int idZ = 2131362946;

    public static int idz = 2131361866;

    public static int idZ0 = 2131363329;

    public static int idz0 = 2131362973;

    /**
     * The 1-suffixed fields rise in declaration order from ida1 (2131363335) to idJ1 (2131364971),
     * the top of this band.
     */
    public static int ida1 = 2131363335;

    public static int idb1 = 2131363400;

    public static int idc1 = 2131363401;

    public static int idd1 = 2131363743;

    public static int ide1 = 2131363769;

    public static int idf1 = 2131363770;

    public static int idg1 = 2131363774;

    public static int idh1 = 2131363775;

    public static int idi1 = 2131363776;

    public static int idj1 = 2131363793;

    public static int idk1 = 2131364285;

    public static int idl1 = 2131364286;

    public static int idm1 = 2131364481;

    public static int idn1 = 2131364602;

    public static int ido1 = 2131364626;

    public static int idp1 = 2131364627;

    public static int idq1 = 2131364628;

    public static int idr1 = 2131364629;

    public static int ids1 = 2131364632;

    public static int idt1 = 2131364633;

    public static int idu1 = 2131364634;

    public static int idv1 = 2131364636;

    public static int idw1 = 2131364637;

    public static int idx1 = 2131364639;

    public static int idy1 = 2131364640;

    public static int idz1 = 2131364641;

    public static int idA1 = 2131364643;

    public static int idB1 = 2131364651;

    public static int idC1 = 2131364652;

    public static int idD1 = 2131364704;

    public static int idE1 = 2131364709;

    public static int idF1 = 2131364727;

    public static int idG1 = 2131364876;

    public static int idH1 = 2131364912;

    public static int idI1 = 2131364952;

    public static int idJ1 = 2131364971;
  }

  /**
   * Three values: layouta and layoutb are consecutive, 2131427342 and 2131427343, and layoutc is
   * higher at 2131427408.
   */
  public static final class LayoutIds {
    public static int layouta = 2131427342;

    public static int layoutb = 2131427343;

    public static int layoutc = 2131427408;
  }

  /**
   * Values rise in declaration order from menua (2131558510) to menuq (2131558877).
   */
  public static final class MenuIds {
    public static int menua = 2131558510;

    public static int menub = 2131558572;

    public static int menuc = 2131558573;

    public static int menud = 2131558575;

    public static int menue = 2131558576;

    public static int menuf = 2131558577;

    public static int menug = 2131558578;

    public static int menuh = 2131558583;

    public static int menui = 2131558584;

    public static int menuj = 2131558585;

    public static int menuk = 2131558586;

    public static int menul = 2131558863;

    public static int menum = 2131558864;

    public static int menun = 2131558871;

    public static int menuo = 2131558872;

    public static int menup = 2131558876;

    public static int menuq = 2131558877;
  }

  /**
   * Two consecutive values, 2131886087 and 2131886088.
   */
  public static final class PluralIds {
    public static int pluralA = 2131886087;

    public static int pluralB = 2131886088;
  }

  /**
   * Values run from 2132018750 (stringa) to 2132020160 (stringR). The lowercase fields are
   * consecutive except for one step from stringm (2132018762) to stringn (2132018764).
   */
  public static final class StringIds {
    public static int stringa = 2132018750;

    public static int stringA = 2132018786;

    public static int stringb = 2132018751;

    public static int stringB = 2132018790;

    public static int stringc = 2132018752;

    public static int stringC = 2132018791;

    public static int stringd = 2132018753;

    public static int stringD = 2132018792;

    public static int stringe = 2132018754;

    public static int stringE = 2132018793;

    public static int stringf = 2132018755;

    public static int stringF = 2132018794;

    public static int stringg = 2132018756;

    public static int stringG = 2132018795;

    public static int stringh = 2132018757;

    public static int stringH = 2132018796;

    public static int stringi = 2132018758;

    public static int stringI = 2132018797;

    public static int stringj = 2132018759;

    public static int stringJ = 2132018798;

    public static int stringk = 2132018760;

    public static int stringK = 2132018799;

    public static int stringl = 2132018761;

    public static int stringL = 2132018802;

    public static int stringm = 2132018762;

    public static int stringM = 2132018803;

    public static int stringn = 2132018764;

    public static int stringN = 2132018804;

    public static int stringo = 2132018765;

    public static int stringO = 2132018805;

    public static int stringp = 2132018766;

    public static int stringP = 2132018806;

    public static int stringq = 2132018767;

    public static int stringQ = 2132018807;

    public static int stringr = 2132018768;

    /**
     * stringR is the largest value in this class, 2132020160, well above stringQ (2132018807).
     */
    public static int stringR = 2132020160;

    public static int strings = 2132018769;

    public static int stringt = 2132018770;

    public static int stringu = 2132018771;

    public static int stringv = 2132018772;

    public static int stringw = 2132018773;

    public static int stringx = 2132018774;

    public static int stringy = 2132018775;

    public static int stringz = 2132018776;
  }

  /**
   * Values run from 2132083038 (stylea) to 2132083734 (styleM). stylea through stylez hold 26
   * consecutive values, and styleA continues the run at 2132083064.
   */
  public static final class StyleIds {
    public static int stylea = 2132083038;

    public static int styleA = 2132083064;

    public static int styleb = 2132083039;

    public static int styleB = 2132083066;

    public static int stylec = 2132083040;

    public static int styleC = 2132083067;

    public static int styled = 2132083041;

    public static int styleD = 2132083068;

    public static int stylee = 2132083042;

    public static int styleE = 2132083069;

    public static int stylef = 2132083043;

    public static int styleF = 2132083070;

    public static int styleg = 2132083044;

    /**
     * From styleG on, the uppercase values leave the run, starting at 2132083331, while the
     * lowercase values continue to rise by one.
     */
    public static int styleG = 2132083331;

    public static int styleh = 2132083045;

    public static int styleH = 2132083332;

    public static int stylei = 2132083046;

    public static int styleI = 2132083334;

    public static int stylej = 2132083047;

    public static int styleJ = 2132083337;

    public static int stylek = 2132083048;

    public static int styleK = 2132083339;

    public static int stylel = 2132083049;

    public static int styleL = 2132083733;

    public static int stylem = 2132083050;

    public static int styleM = 2132083734;

    public static int stylen = 2132083051;

    public static int styleo = 2132083052;

    public static int stylep = 2132083053;

    public static int styleq = 2132083054;

    public static int styler = 2132083055;

    public static int styles = 2132083056;

    public static int stylet = 2132083057;

    public static int styleu = 2132083058;

    public static int stylev = 2132083059;

    public static int stylew = 2132083060;

    public static int stylex = 2132083061;

    public static int styley = 2132083062;

    public static int stylez = 2132083063;
  }

  // Each attribute array is followed by the indices of its entries.
  public static final class StyleableIds {
    /**
     * Holds one entry, the same number as attrZ. Like every array field here, the reference is
     * public and non-final and the elements can be written. Any change is visible to every reader
     * of the shared array.
     */
    public static int[] ChipStyleableArray = new int[] { 
        2130970078
      };

    /**
     * Index 0, so ChipStyleableArray[styleableb] reads 2130970078. An index at or beyond the array
     * length makes the read throw ArrayIndexOutOfBoundsException.
     */
    public static int styleableb = 0;

    /**
     * Two entries in ascending order: attrT's value 2130970049, then attrh0's value 2130970153.
     */
    public static int[] PairAttrArray = new int[] { 
        2130970049, 
        2130970153
      };

    /**
     * Index 0 of PairAttrArray, where 2130970049 is stored.
     */
    public static int styleabled = 0;

    /**
     * Index 1, the last valid index of the two-entry PairAttrArray, which holds 2130970153.
     */
    public static int styleablee = 1;

    /**
     * Five ascending entries. The first three sit far below the AttrIds band, so no field in this
     * file holds them. The last two equal attrc (2130968630) and attrJ (2130969689).
     */
    public static int[] ColorStateArray = new int[] { 
        16843173, 16843551, 16844359, 2130968630, 
        2130969689
      };

    /**
     * ColorStateArray[0] is 16843173, the same number that PaddingStyleableArray holds at index 0.
     * Each array still needs its own index field.
     */
    public static int styleableg = 0;

    public static int styleableh = 1;

    public static int styleablei = 2;

    public static int styleablej = 3;

    /**
     * Index 3 reads 2130968630, the value of attrc.
     */
    public static int styleablek = 4;

    /**
     * Fourteen ascending entries, all in the AttrIds band. The fields styleablem through
     * styleablez that follow map one to one onto indices 0 to 13. Inserting an entry in the middle
     * would require shifting every later index field by one.
     */
    public static int[] ButtonStyleableArray = new int[] { 
        2130968622, 2130968623, 2130968718, 2130968719, 
        2130968763, 2130970019, 2130970020, 2130970102, 
        2130970103, 2130970104, 2130970105, 2130970106, 
        2130970451, 2130970485
      };

    public static int styleablem = 0;

    public static int styleablen = 1;

    public static int styleableo = 2;

    public static int styleablep = 3;

    public static int styleableq = 4;

    /**
     * Index 5 reads 2130970019, attrP's value. The same number is at index 6 in
     * ToolbarStyleableArray because attrk is inserted before it there.
     */
    public static int styleabler = 5;

    public static int styleables = 6;

    public static int styleablet = 7;

    public static int styleableu = 8;

    public static int styleablev = 9;

    public static int styleablew = 10;

    public static int styleablex = 11;

    public static int styleabley = 12;

    /**
     * 13 is the last valid index of this 14-entry array and reads 2130970485, attrC0's value.
     */
    public static int styleablez = 13;

    /**
     * Eight consecutive values, 2130969556 to 2130969563. Index fields styleableB through
     * styleableI give 0 to 7 in order.
     */
    public static int[] SingleAttrArray = new int[] { 
        2130969556, 2130969557, 2130969558, 2130969559, 
        2130969560, 2130969561, 2130969562, 2130969563
      };

    public static int styleableB = 0;

    public static int styleableC = 1;

    /**
     * Index 2 reads 2130969558, the value between attru and attrv.
     */
    public static int styleableD = 2;

    public static int styleableE = 3;

    public static int styleableF = 4;

    public static int styleableG = 5;

    public static int styleableH = 6;

    public static int styleableI = 7;

    /**
     * Ten ascending entries: five below the AttrIds band, then attrs, attrA, attrB and attrC, and
     * attrB0 last. Indices 0 to 9 follow as styleableK through styleableT.
     */
    public static int[] ImageStyleableArray = new int[] { 
        16844082, 16844083, 16844095, 16844143, 
        16844144, 2130969552, 2130969564, 2130969565, 
        2130969566, 2130970475
      };

    public static int styleableK = 0;

    public static int styleableL = 1;

    public static int styleableM = 2;

    public static int styleableN = 3;

    public static int styleableO = 4;

    /**
     * Index 5 is the first entry from the AttrIds band, 2130969552 (attrs). Indices 0 to 4 hold
     * the lower numbers.
     */
    public static int styleableP = 5;

    public static int styleableQ = 6;

    public static int styleableR = 7;

    public static int styleableS = 8;

    /**
     * Last valid index, 9, reading 2130970475, attrB0's value.
     */
    public static int styleableT = 9;

    /**
     * Twelve ascending entries, all below the AttrIds band. Indices 0 to 11 follow as styleableV
     * through styleableg0.
     */
    public static int[] TextStyleableArray = new int[] { 
        16843165, 16843166, 16843169, 16843170, 16843171, 
        16843172, 16843265, 16843275, 16844048, 
        16844049, 16844050, 16844051
      };

    public static int styleableV = 0;

    public static int styleableW = 1;

    public static int styleableX = 2;

    public static int styleableY = 3;

    public static int styleableZ = 4;

    /**
     * Index 5 reads 16843172, the last entry of the first source row.
     */
    public static int styleablea0 = 5;

    public static int styleableb0 = 6;

    public static int styleablec0 = 7;

    public static int styleabled0 = 8;

    public static int styleablee0 = 9;

    public static int styleablef0 = 10;

    /**
     * Index 11 is the last valid position and reads 16844051.
     */
    public static int styleableg0 = 11;

    /**
     * Two ascending entries. Index fields styleablei0 and styleablej0 give 0 and 1.
     */
    public static int[] PaddingStyleableArray = new int[] { 
        16843173, 16844052
      };

    public static int styleablei0 = 0;

    public static int styleablej0 = 1;

    /**
     * Twenty-three ascending entries. They contain all fourteen ButtonStyleableArray numbers, plus
     * attrk, attrY, attrj0 through attrn0, attrp0 and attrz0. Shared numbers therefore sit at
     * different indices in the two arrays.
     */
    public static int[] ToolbarStyleableArray = new int[] { 
        2130968622, 2130968623, 2130968718, 2130968719, 
        2130968763, 2130969275, 2130970019, 2130970020, 
        2130970077, 2130970102, 2130970103, 2130970104, 
        2130970105, 2130970106, 2130970166, 2130970167, 
        2130970168, 2130970169, 2130970170, 2130970172, 
        2130970418, 2130970451, 2130970485
      };

    public static int styleablel0 = 0;

    public static int styleablem0 = 1;

    public static int styleablen0 = 2;

    public static int styleableo0 = 3;

    public static int styleablep0 = 4;

    /**
     * Index 5 reads 2130969275 (attrk). This is the first entry missing from ButtonStyleableArray,
     * and from here on positions differ between the two arrays.
     */
    public static int styleableq0 = 5;

    public static int styleabler0 = 6;

    public static int styleables0 = 7;

    public static int styleablet0 = 8;

    public static int styleableu0 = 9;

    public static int styleablev0 = 10;

    public static int styleablew0 = 11;

    public static int styleablex0 = 12;

    public static int styleabley0 = 13;

    public static int styleablez0 = 14;

    public static int styleableA0 = 15;

    public static int styleableB0 = 16;

    public static int styleableC0 = 17;

    public static int styleableD0 = 18;

    public static int styleableE0 = 19;

    public static int styleableF0 = 20;

    public static int styleableG0 = 21;

    /**
     * Index 22 is the last valid position of this 23-entry array and reads 2130970485 (attrC0).
     */
    public static int styleableH0 = 22;

    /**
     * Forty-two ascending entries, all from the AttrIds band. styleableJ0 through styleabley1
     * cover indices 0 to 41, in the same order as the entries.
     */
    public static int[] ViewStyleableArray = new int[] { 
        2130968622, 2130968623, 2130968641, 2130968718, 
        2130968719, 2130968763, 2130969275, 2130969499, 
        2130969572, 2130969573, 2130969971, 2130970006, 
        2130970018, 2130970019, 2130970020, 2130970037, 
        2130970074, 2130970075, 2130970076, 2130970077, 
        2130970083, 2130970102, 2130970103, 2130970104, 
        2130970105, 2130970106, 2130970166, 2130970167, 
        2130970168, 2130970169, 2130970170, 2130970171, 
        2130970172, 2130970173, 2130970175, 2130970176, 
        2130970274, 2130970275, 2130970418, 2130970451, 
        2130970485, 2130970507
      };

    public static int styleableJ0 = 0;

    public static int styleableK0 = 1;

    public static int styleableL0 = 2;

    public static int styleableM0 = 3;

    public static int styleableN0 = 4;

    public static int styleableO0 = 5;

    public static int styleableP0 = 6;

    /**
     * Index 7 reads 2130969499, attrr's value, which lies between attrk and attrD here.
     */
    public static int styleableQ0 = 7;

    public static int styleableR0 = 8;

    public static int styleableS0 = 9;

    public static int styleableT0 = 10;

    public static int styleableU0 = 11;

    public static int styleableV0 = 12;

    public static int styleableW0 = 13;

    public static int styleableX0 = 14;

    public static int styleableY0 = 15;

    public static int styleableZ0 = 16;

    public static int styleablea1 = 17;

    public static int styleableb1 = 18;

    public static int styleablec1 = 19;

    public static int styleabled1 = 20;

    /**
     * Index 21 reads 2130970102 (attrc0). It is counted as 0 attra, 1 attrb, 2 attrd, 3 attrh, and
     * on through 20 attrb0.
     */
    public static int styleablee1 = 21;

    public static int styleablef1 = 22;

    public static int styleableg1 = 23;

    public static int styleableh1 = 24;

    public static int styleablei1 = 25;

    public static int styleablej1 = 26;

    public static int styleablek1 = 27;

    public static int styleablel1 = 28;

    public static int styleablem1 = 29;

    public static int styleablen1 = 30;

    public static int styleableo1 = 31;

    public static int styleablep1 = 32;

    public static int styleableq1 = 33;

    public static int styleabler1 = 34;

    public static int styleables1 = 35;

    public static int styleablet1 = 36;

    public static int styleableu1 = 37;

    public static int styleablev1 = 38;

    public static int styleablew1 = 39;

    public static int styleablex1 = 40;

    /**
     * Index 41 is the last valid position and reads 2130970507 (attrF0).
     */
    public static int styleabley1 = 41;

    /**
     * Fifty-two ascending entries from the AttrIds band, the largest array here. styleableA1
     * through styleablez2 cover indices 0 to 51.
     */
    public static int[] ThemeStyleableArray = new int[] { 
        2130968622, 2130968623, 2130968641, 2130968674, 
        2130968686, 2130968718, 2130968719, 2130968763, 
        2130969275, 2130969364, 2130969499, 2130969572, 
        2130969573, 2130969605, 2130969606, 2130969636, 
        2130969685, 2130969971, 2130970006, 2130970018, 
        2130970019, 2130970020, 2130970021, 2130970037, 
        2130970074, 2130970075, 2130970076, 2130970077, 
        2130970078, 2130970083, 2130970102, 2130970103, 
        2130970104, 2130970105, 2130970106, 2130970165, 
        2130970170, 2130970171, 2130970172, 2130970173, 
        2130970175, 2130970176, 2130970177, 2130970274, 
        2130970275, 2130970283, 2130970418, 2130970451, 
        2130970485, 2130970492, 2130970493, 2130970507
      };

    public static int styleableA1 = 0;

    public static int styleableB1 = 1;

    public static int styleableC1 = 2;

    public static int styleableD1 = 3;

    public static int styleableE1 = 4;

    public static int styleableF1 = 5;

    public static int styleableG1 = 6;

    public static int styleableH1 = 7;

    public static int styleableI1 = 8;

    /**
     * Index 9 reads 2130969364, attrl's value, which appears in no other array.
     */
    public static int styleableJ1 = 9;

    public static int styleableK1 = 10;

    public static int styleableL1 = 11;

    public static int styleableM1 = 12;

    public static int styleableN1 = 13;

    public static int styleableO1 = 14;

    public static int styleableP1 = 15;

    public static int styleableQ1 = 16;

    public static int styleableR1 = 17;

    public static int styleableS1 = 18;

    public static int styleableT1 = 19;

    public static int styleableU1 = 20;

    public static int styleableV1 = 21;

    public static int styleableW1 = 22;

    public static int styleableX1 = 23;

    public static int styleableY1 = 24;

    public static int styleableZ1 = 25;

    public static int styleablea2 = 26;

    public static int styleableb2 = 27;

    public static int styleablec2 = 28;

    public static int styleabled2 = 29;

    /**
     * Index 30 reads 2130970102 (attrc0). The number is higher than in ViewStyleableArray because
     * attre, attrf, attrl and others come before it here.
     */
    public static int styleablee2 = 30;

    public static int styleablef2 = 31;

    public static int styleableg2 = 32;

    public static int styleableh2 = 33;

    public static int styleablei2 = 34;

    public static int styleablej2 = 35;

    public static int styleablek2 = 36;

    public static int styleablel2 = 37;

    public static int styleablem2 = 38;

    public static int styleablen2 = 39;

    public static int styleableo2 = 40;

    public static int styleablep2 = 41;

    public static int styleableq2 = 42;

    public static int styleabler2 = 43;

    public static int styleables2 = 44;

    public static int styleablet2 = 45;

    public static int styleableu2 = 46;

    public static int styleablev2 = 47;

    public static int styleablew2 = 48;

    public static int styleablex2 = 49;

    public static int styleabley2 = 50;

    /**
     * Index 51 is the last valid position and reads 2130970507, the same number that ends
     * ViewStyleableArray.
     */
    public static int styleablez2 = 51;

    /**
     * Twelve ascending entries: three below the AttrIds band, then attrm through attrq, attrK,
     * attra0, attru0 and attrv0. styleableB2 through styleableM2 cover indices 0 to 11.
     */
    public static int[] WindowStyleableArray = new int[] { 
        16842948, 16842987, 16842993, 2130969494, 
        2130969495, 2130969496, 2130969497, 2130969498, 
        2130969704, 2130970080, 2130970215, 2130970233
      };

    public static int styleableB2 = 0;

    public static int styleableC2 = 1;

    public static int styleableD2 = 2;

    /**
     * Index 3 reads 2130969494 (attrm), the first entry from the AttrIds band.
     */
    public static int styleableE2 = 3;

    public static int styleableF2 = 4;

    public static int styleableG2 = 5;

    public static int styleableH2 = 6;

    public static int styleableI2 = 7;

    public static int styleableJ2 = 8;

    public static int styleableK2 = 9;

    public static int styleableL2 = 10;

    /**
     * Index 11 is the last valid position of WindowStyleableArray and reads 2130970233 (attrv0).
     */
    public static int styleableM2 = 11;
  }
}

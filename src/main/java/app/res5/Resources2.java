/*
 * Publishes fixed int values grouped by kind into static nested classes that have no methods, so
 * callers simply read fields and nothing is computed or ordered at run time. Within each of the
 * twelve nested classes before Styleables, every value starts with a hex prefix used by that class
 * alone, so a value from one of them never equals a value from another. Styleables adds two kinds
 * of members: small ints from 0 to 51, and int arrays whose entries include many values also
 * declared in Attrs. No field is final, so each read fetches the current value rather than a
 * constant copied into the caller when it is compiled.
 */
package app.res5;

/**
 * Only static members are declared here, so there is nothing to build. The public no-argument
 * constructor that Java supplies would give an object carrying no state of its own. Every field
 * reached through any instance is the same static field.
 */
public final class Resources2 {
    /**
     * The two values share the prefix 0x7f03 and sit one apart, at 0x7f030011 and 0x7f030012.
     * Because the fields are mutable statics and not constant expressions, they can't be used as
     * case labels in a switch statement.
     */
    public static final class Dimens {
        public static int dimena = 0x7f030011;
        public static int dimenb = 0x7f030012;
    }

    /**
     * Every value here starts with 0x7f04. Declaration order does not follow value order. Sorted
     * by value, the fields run attra–attrz (0x7f04002e–0x7f0403dd), then attrA–attrZ
     * (0x7f0403de–0x7f040639), then attra0–attrn0 (0x7f04063a–0x7f04077d), each group strictly
     * increasing. The group edges touch: attrz 0x7f0403dd is followed by attrA 0x7f0403de, and
     * attrZ 0x7f040639 by attra0 0x7f04063a. Many of these values reappear inside the Styleables
     * arrays, so changing one here doesn't change those copies.
     */
    public static final class Attrs {
        /**
         * attrA (0x7f0403de) appears in styleableJ, at position 8 of its 10 entries.
         */
        public static int attrA = 0x7f0403de;
        public static int attrB = 0x7f040405;
        public static int attrC = 0x7f040406;
        public static int attrD = 0x7f040455;
        public static int attrE = 0x7f040459;
        public static int attrF = 0x7f040468;
        public static int attrG = 0x7f040571;
        public static int attrH = 0x7f0405a3;
        public static int attrI = 0x7f0405a4;
        public static int attrJ = 0x7f0405a5;
        /**
         * attrK (0x7f0405c1) is the first of the two entries of styleablec. attrU (0x7f040629) is
         * the second.
         */
        public static int attrK = 0x7f0405c1;
        public static int attrL = 0x7f0405d4;
        public static int attrM = 0x7f0405dd;
        /**
         * attrN (0x7f0405de) is the single entry of styleablea. It is also in styleableb1 and
         * styleableQ2.
         */
        public static int attrN = 0x7f0405de;
        public static int attrO = 0x7f0405e0;
        public static int attrP = 0x7f0405f6;
        public static int attrQ = 0x7f0405f7;
        public static int attrR = 0x7f0405f8;
        public static int attrS = 0x7f0405f9;
        public static int attrT = 0x7f0405fa;
        public static int attrU = 0x7f040629;
        public static int attrV = 0x7f040635;
        public static int attrW = 0x7f040636;
        public static int attrX = 0x7f040637;
        public static int attrY = 0x7f040638;
        public static int attrZ = 0x7f040639;
        /**
         * attra holds the lowest value in this class, 0x7f04002e. It is the first entry of
         * styleablel, styleablek0, styleableb1, styleablep2 and styleableQ2, because each of those
         * arrays is in ascending order.
         */
        public static int attra = 0x7f04002e;
        /**
         * attra0 (0x7f04063a) is the next value after attrZ (0x7f040639), even though it is
         * declared in a different place.
         */
        public static int attra0 = 0x7f04063a;
        public static int attrb = 0x7f04002f;
        public static int attrb0 = 0x7f04063b;
        public static int attrc = 0x7f040036;
        public static int attrc0 = 0x7f04063c;
        public static int attrd = 0x7f040041;
        public static int attrd0 = 0x7f04063d;
        public static int attre = 0x7f04006e;
        public static int attre0 = 0x7f040641;
        public static int attrf = 0x7f04007a;
        public static int attrf0 = 0x7f040667;
        public static int attrg = 0x7f04008e;
        public static int attrg0 = 0x7f040679;
        public static int attrh = 0x7f04008f;
        public static int attrh0 = 0x7f0406ab;
        public static int attri = 0x7f0400bb;
        public static int attri0 = 0x7f040732;
        public static int attrj = 0x7f0402bb;
        public static int attrj0 = 0x7f040753;
        public static int attrk = 0x7f040314;
        public static int attrk0 = 0x7f04076b;
        public static int attrl = 0x7f040396;
        public static int attrl0 = 0x7f040775;
        /**
         * attrl through attrp hold the five consecutive values 0x7f040396–0x7f04039a. They fill
         * positions 3 to 7 of styleablec2, after its three 0x0101-prefixed entries.
         */
        public static int attrm = 0x7f040397;
        public static int attrm0 = 0x7f04077c;
        public static int attrn = 0x7f040398;
        public static int attrn0 = 0x7f04077d;
        public static int attro = 0x7f040399;
        public static int attrp = 0x7f04039a;
        /**
         * attrq (0x7f0403d0) appears in styleableJ. The next field, attrr, starts at 0x7f0403d4,
         * so 0x7f0403d1–0x7f0403d3 have no field in this class.
         */
        public static int attrq = 0x7f0403d0;
        /**
         * attrr through attrx (0x7f0403d4, 0x7f0403d5, 0x7f0403d7–0x7f0403db) make up seven of the
         * eight entries of styleableA. The eighth entry, 0x7f0403d6, falls between attrs and attrt
         * and has no field here.
         */
        public static int attrr = 0x7f0403d4;
        public static int attrs = 0x7f0403d5;
        public static int attrt = 0x7f0403d7;
        public static int attru = 0x7f0403d8;
        public static int attrv = 0x7f0403d9;
        public static int attrw = 0x7f0403da;
        public static int attrx = 0x7f0403db;
        public static int attry = 0x7f0403dc;
        public static int attrz = 0x7f0403dd;
    }

    /**
     * All values start with 0x7f06 and rise in declaration order, in three runs: colora–colorb
     * (0x7f060029–0x7f06002a), colorc–colorj (0x7f0603ff–0x7f060406) and colork–colorq
     * (0x7f0606e3–0x7f060705). Inside the last run, 0x7f0606e6–0x7f0606ee and 0x7f060703 are
     * skipped.
     */
    public static final class Colors {
        public static int colora = 0x7f060029;
        public static int colorb = 0x7f06002a;
        public static int colorc = 0x7f0603ff;
        public static int colord = 0x7f060400;
        public static int colore = 0x7f060401;
        public static int colorf = 0x7f060402;
        public static int colorg = 0x7f060403;
        public static int colorh = 0x7f060404;
        public static int colori = 0x7f060405;
        public static int colorj = 0x7f060406;
        public static int colork = 0x7f0606e3;
        public static int colorl = 0x7f0606e4;
        public static int colorm = 0x7f0606e5;
        public static int colorn = 0x7f0606ef;
        public static int coloro = 0x7f060702;
        public static int colorp = 0x7f060704;
        public static int colorq = 0x7f060705;
    }

    /**
     * All values start with 0x7f07. Sorted by value, the order is drawablea–drawableg
     * (0x7f070063–0x7f070069), drawableh–drawablez (0x7f0700c5–0x7f0700d7), drawableA–drawableV,
     * drawableW–drawableZ (0x7f070376–0x7f070379), then drawablea0–drawablek0
     * (0x7f07037a–0x7f070384). drawablez 0x7f0700d7 is followed directly by drawableA 0x7f0700d8.
     */
    public static final class Drawables {
        public static int drawableA = 0x7f0700d8;
        public static int drawableB = 0x7f0700d9;
        public static int drawableC = 0x7f0700da;
        public static int drawableD = 0x7f0700db;
        public static int drawableE = 0x7f0700dc;
        public static int drawableF = 0x7f0700dd;
        public static int drawableG = 0x7f0700de;
        public static int drawableH = 0x7f0700df;
        public static int drawableI = 0x7f0700e0;
        public static int drawableJ = 0x7f0700e1;
        public static int drawableK = 0x7f0700e2;
        public static int drawableL = 0x7f0700e3;
        public static int drawableM = 0x7f0700e4;
        public static int drawableN = 0x7f0700e5;
        public static int drawableO = 0x7f0700e6;
        public static int drawableP = 0x7f0700e7;
        /**
         * drawableQ is 0x7f0700e9, so 0x7f0700e8, between drawableP and drawableQ, has no field.
         */
        public static int drawableQ = 0x7f0700e9;
        public static int drawableR = 0x7f0700ea;
        public static int drawableS = 0x7f0700eb;
        /**
         * drawableT–drawableV (0x7f0700ff–0x7f070101) jump past 0x7f0700ec–0x7f0700fe. drawableW
         * then jumps again to 0x7f070376.
         */
        public static int drawableT = 0x7f0700ff;
        public static int drawableU = 0x7f070100;
        public static int drawableV = 0x7f070101;
        public static int drawableW = 0x7f070376;
        public static int drawableX = 0x7f070377;
        public static int drawableY = 0x7f070378;
        public static int drawableZ = 0x7f070379;
        public static int drawablea = 0x7f070063;
        public static int drawablea0 = 0x7f07037a;
        public static int drawableb = 0x7f070064;
        public static int drawableb0 = 0x7f07037b;
        public static int drawablec = 0x7f070065;
        public static int drawablec0 = 0x7f07037c;
        public static int drawabled = 0x7f070066;
        public static int drawabled0 = 0x7f07037d;
        public static int drawablee = 0x7f070067;
        public static int drawablee0 = 0x7f07037e;
        public static int drawablef = 0x7f070068;
        public static int drawablef0 = 0x7f07037f;
        public static int drawableg = 0x7f070069;
        public static int drawableg0 = 0x7f070380;
        public static int drawableh = 0x7f0700c5;
        public static int drawableh0 = 0x7f070381;
        public static int drawablei = 0x7f0700c6;
        public static int drawablei0 = 0x7f070382;
        public static int drawablej = 0x7f0700c7;
        public static int drawablej0 = 0x7f070383;
        public static int drawablek = 0x7f0700c8;
        public static int drawablek0 = 0x7f070384;
        public static int drawablel = 0x7f0700c9;
        public static int drawablem = 0x7f0700ca;
        public static int drawablen = 0x7f0700cb;
        public static int drawableo = 0x7f0700cc;
        public static int drawablep = 0x7f0700cd;
        public static int drawableq = 0x7f0700ce;
        public static int drawabler = 0x7f0700cf;
        public static int drawables = 0x7f0700d0;
        public static int drawablet = 0x7f0700d1;
        public static int drawableu = 0x7f0700d2;
        public static int drawablev = 0x7f0700d3;
        public static int drawablew = 0x7f0700d4;
        public static int drawablex = 0x7f0700d5;
        public static int drawabley = 0x7f0700d6;
        public static int drawablez = 0x7f0700d7;
    }

    /**
     * All values start with 0x7f08. Fields are declared in pairs (A with A0, a with a0), but by
     * value the order is mipmapa–mipmapz (0x7f0801c5–0x7f0801de), mipmapA–mipmapV
     * (0x7f0801df–0x7f0801f4), mipmapW–mipmapZ (0x7f080206–0x7f080209), mipmapa0–mipmapz0
     * (0x7f08020a–0x7f080225), mipmapA0 (0x7f080226), then mipmapB0–mipmapM0
     * (0x7f080560–0x7f08056d).
     */
    public static final class Mipmaps {
        public static int mipmapA = 0x7f0801df;
        public static int mipmapA0 = 0x7f080226;
        public static int mipmapB = 0x7f0801e0;
        /**
         * mipmapB0 starts the highest run at 0x7f080560. mipmapC0 is 0x7f080562 and mipmapJ0 is
         * 0x7f08056a, so 0x7f080561 and 0x7f080569 have no field.
         */
        public static int mipmapB0 = 0x7f080560;
        public static int mipmapC = 0x7f0801e1;
        public static int mipmapC0 = 0x7f080562;
        public static int mipmapD = 0x7f0801e2;
        public static int mipmapD0 = 0x7f080563;
        public static int mipmapE = 0x7f0801e3;
        public static int mipmapE0 = 0x7f080564;
        public static int mipmapF = 0x7f0801e4;
        public static int mipmapF0 = 0x7f080565;
        public static int mipmapG = 0x7f0801e5;
        public static int mipmapG0 = 0x7f080566;
        public static int mipmapH = 0x7f0801e6;
        public static int mipmapH0 = 0x7f080567;
        public static int mipmapI = 0x7f0801e7;
        public static int mipmapI0 = 0x7f080568;
        public static int mipmapJ = 0x7f0801e8;
        public static int mipmapJ0 = 0x7f08056a;
        public static int mipmapK = 0x7f0801e9;
        public static int mipmapK0 = 0x7f08056b;
        public static int mipmapL = 0x7f0801ea;
        public static int mipmapL0 = 0x7f08056c;
        public static int mipmapM = 0x7f0801eb;
        public static int mipmapM0 = 0x7f08056d;
        public static int mipmapN = 0x7f0801ec;
        public static int mipmapO = 0x7f0801ed;
        public static int mipmapP = 0x7f0801ee;
        public static int mipmapQ = 0x7f0801ef;
        public static int mipmapR = 0x7f0801f0;
        public static int mipmapS = 0x7f0801f1;
        public static int mipmapT = 0x7f0801f2;
        public static int mipmapU = 0x7f0801f3;
        public static int mipmapV = 0x7f0801f4;
        public static int mipmapW = 0x7f080206;
        public static int mipmapX = 0x7f080207;
        public static int mipmapY = 0x7f080208;
        public static int mipmapZ = 0x7f080209;
        public static int mipmapa = 0x7f0801c5;
        public static int mipmapa0 = 0x7f08020a;
        public static int mipmapb = 0x7f0801c6;
        public static int mipmapb0 = 0x7f08020b;
        public static int mipmapc = 0x7f0801c7;
        public static int mipmapc0 = 0x7f08020c;
        public static int mipmapd = 0x7f0801c8;
        public static int mipmapd0 = 0x7f08020d;
        public static int mipmape = 0x7f0801c9;
        public static int mipmape0 = 0x7f08020e;
        public static int mipmapf = 0x7f0801ca;
        public static int mipmapf0 = 0x7f08020f;
        public static int mipmapg = 0x7f0801cb;
        public static int mipmapg0 = 0x7f080210;
        public static int mipmaph = 0x7f0801cc;
        public static int mipmaph0 = 0x7f080211;
        public static int mipmapi = 0x7f0801cd;
        public static int mipmapi0 = 0x7f080212;
        public static int mipmapj = 0x7f0801ce;
        public static int mipmapj0 = 0x7f080213;
        public static int mipmapk = 0x7f0801cf;
        public static int mipmapk0 = 0x7f080214;
        public static int mipmapl = 0x7f0801d0;
        public static int mipmapl0 = 0x7f080215;
        public static int mipmapm = 0x7f0801d1;
        public static int mipmapm0 = 0x7f080216;
        public static int mipmapn = 0x7f0801d2;
        public static int mipmapn0 = 0x7f080217;
        public static int mipmapo = 0x7f0801d3;
        public static int mipmapo0 = 0x7f080218;
        public static int mipmapp = 0x7f0801d4;
        public static int mipmapp0 = 0x7f080219;
        public static int mipmapq = 0x7f0801d5;
        public static int mipmapq0 = 0x7f08021a;
        public static int mipmapr = 0x7f0801d6;
        public static int mipmapr0 = 0x7f08021b;
        public static int mipmaps = 0x7f0801d7;
        public static int mipmaps0 = 0x7f08021c;
        public static int mipmapt = 0x7f0801d8;
        public static int mipmapt0 = 0x7f08021d;
        public static int mipmapu = 0x7f0801d9;
        public static int mipmapu0 = 0x7f08021e;
        public static int mipmapv = 0x7f0801da;
        public static int mipmapv0 = 0x7f08021f;
        public static int mipmapw = 0x7f0801db;
        /**
         * mipmapw0 is 0x7f080220 and mipmapx0 is 0x7f080223, so this run skips 0x7f080221 and
         * 0x7f080222.
         */
        public static int mipmapw0 = 0x7f080220;
        public static int mipmapx = 0x7f0801dc;
        public static int mipmapx0 = 0x7f080223;
        public static int mipmapy = 0x7f0801dd;
        public static int mipmapy0 = 0x7f080224;
        public static int mipmapz = 0x7f0801de;
        public static int mipmapz0 = 0x7f080225;
    }

    /**
     * A single value with the prefix 0x7f09.
     */
    public static final class Fonts {
        public static int fontA = 0x7f090004;
    }

    /**
     * All values start with 0x7f0a and fall into six value tiers, declared interleaved: ida–idz
     * (0x7f0a0031–0x7f0a004a), idA–idZ (0x7f0a004b–0x7f0a047f), ida0–idz0 (from 0x7f0a0480),
     * idA0–idZ0 (from 0x7f0a049c), ida1–idz1 (0x7f0a05ec–0x7f0a0b1c) and idA1–idN1
     * (0x7f0a0b1d–0x7f0a0c6b). For example, idZ 0x7f0a047f is followed directly by ida0
     * 0x7f0a0480, declared many lines below it.
     */
    public static final class Ids {
        public static int idA = 0x7f0a004b;
        public static int idA0 = 0x7f0a049c;
        public static int idA1 = 0x7f0a0b1d;
        public static int idB = 0x7f0a004c;
        public static int idB0 = 0x7f0a049d;
        public static int idB1 = 0x7f0a0b1f;
        public static int idC = 0x7f0a004d;
        public static int idC0 = 0x7f0a049e;
        public static int idC1 = 0x7f0a0b20;
        public static int idD = 0x7f0a004e;
        public static int idD0 = 0x7f0a049f;
        public static int idD1 = 0x7f0a0b21;
        public static int idE = 0x7f0a004f;
        public static int idE0 = 0x7f0a04a0;
        public static int idE1 = 0x7f0a0b23;
        public static int idF = 0x7f0a0050;
        public static int idF0 = 0x7f0a04a2;
        public static int idF1 = 0x7f0a0b2b;
        public static int idG = 0x7f0a0051;
        public static int idG0 = 0x7f0a04a3;
        public static int idG1 = 0x7f0a0b2c;
        /**
         * From idH (0x7f0a0056) up to idW (0x7f0a047c), the uppercase tier is sparse, with wide
         * gaps between neighbours. idA–idG and idW–idZ are each consecutive.
         */
        public static int idH = 0x7f0a0056;
        public static int idH0 = 0x7f0a04a4;
        public static int idH1 = 0x7f0a0b60;
        public static int idI = 0x7f0a006d;
        public static int idI0 = 0x7f0a04a5;
        public static int idI1 = 0x7f0a0b65;
        public static int idJ = 0x7f0a0071;
        public static int idJ0 = 0x7f0a04a6;
        public static int idJ1 = 0x7f0a0b77;
        public static int idK = 0x7f0a0076;
        public static int idK0 = 0x7f0a04a7;
        public static int idK1 = 0x7f0a0c0c;
        public static int idL = 0x7f0a0093;
        public static int idL0 = 0x7f0a04a8;
        public static int idL1 = 0x7f0a0c30;
        public static int idM = 0x7f0a0099;
        public static int idM0 = 0x7f0a04a9;
        public static int idM1 = 0x7f0a0c58;
        public static int idN = 0x7f0a00d2;
        public static int idN0 = 0x7f0a04aa;
        public static int idN1 = 0x7f0a0c6b;
        public static int idO = 0x7f0a0118;
        public static int idO0 = 0x7f0a04ab;
        public static int idP = 0x7f0a017b;
        public static int idP0 = 0x7f0a04ac;
        public static int idQ = 0x7f0a018e;
        public static int idQ0 = 0x7f0a04ad;
        public static int idR = 0x7f0a0201;
        public static int idR0 = 0x7f0a04ae;
        public static int idS = 0x7f0a021a;
        public static int idS0 = 0x7f0a04af;
        public static int idT = 0x7f0a029b;
        public static int idT0 = 0x7f0a04e9;
        public static int idU = 0x7f0a03a3;
        public static int idU0 = 0x7f0a0506;
        public static int idV = 0x7f0a0459;
        public static int idV0 = 0x7f0a050e;
        public static int idW = 0x7f0a047c;
        public static int idW0 = 0x7f0a050f;
        public static int idX = 0x7f0a047d;
        public static int idX0 = 0x7f0a0520;
        public static int idY = 0x7f0a047e;
        public static int idY0 = 0x7f0a05ac;
        public static int idZ = 0x7f0a047f;
        public static int idZ0 = 0x7f0a05ae;
        public static int ida = 0x7f0a0031;
        public static int ida0 = 0x7f0a0480;
        public static int ida1 = 0x7f0a05ec;
        public static int idb = 0x7f0a0032;
        public static int idb0 = 0x7f0a0481;
        public static int idb1 = 0x7f0a0601;
        public static int idc = 0x7f0a0033;
        public static int idc0 = 0x7f0a0482;
        public static int idc1 = 0x7f0a0607;
        public static int idd = 0x7f0a0034;
        public static int idd0 = 0x7f0a0483;
        public static int idd1 = 0x7f0a0648;
        public static int ide = 0x7f0a0035;
        public static int ide0 = 0x7f0a0484;
        public static int ide1 = 0x7f0a0649;
        public static int idf = 0x7f0a0036;
        public static int idf0 = 0x7f0a0485;
        public static int idf1 = 0x7f0a06c3;
        public static int idg = 0x7f0a0037;
        public static int idg0 = 0x7f0a0486;
        public static int idg1 = 0x7f0a06c5;
        public static int idh = 0x7f0a0038;
        public static int idh0 = 0x7f0a0487;
        public static int idh1 = 0x7f0a079f;
        public static int idi = 0x7f0a0039;
        public static int idi0 = 0x7f0a0488;
        public static int idi1 = 0x7f0a07b9;
        public static int idj = 0x7f0a003a;
        public static int idj0 = 0x7f0a0489;
        public static int idj1 = 0x7f0a07ba;
        public static int idk = 0x7f0a003b;
        public static int idk0 = 0x7f0a048a;
        public static int idk1 = 0x7f0a07be;
        public static int idl = 0x7f0a003c;
        public static int idl0 = 0x7f0a048b;
        public static int idl1 = 0x7f0a07bf;
        public static int idm = 0x7f0a003d;
        public static int idm0 = 0x7f0a048c;
        public static int idm1 = 0x7f0a07c0;
        public static int idn = 0x7f0a003e;
        public static int idn0 = 0x7f0a048d;
        public static int idn1 = 0x7f0a09bd;
        public static int ido = 0x7f0a003f;
        public static int ido0 = 0x7f0a048e;
        public static int ido1 = 0x7f0a09be;
        public static int idp = 0x7f0a0040;
        public static int idp0 = 0x7f0a048f;
        public static int idp1 = 0x7f0a0a81;
        public static int idq = 0x7f0a0041;
        /**
         * idq0 is 0x7f0a0491, two above idp0's 0x7f0a048f, so 0x7f0a0490 has no field. idy0
         * likewise skips 0x7f0a0499.
         */
        public static int idq0 = 0x7f0a0491;
        public static int idq1 = 0x7f0a0ac3;
        public static int idr = 0x7f0a0042;
        public static int idr0 = 0x7f0a0492;
        public static int idr1 = 0x7f0a0afa;
        public static int ids = 0x7f0a0043;
        public static int ids0 = 0x7f0a0493;
        public static int ids1 = 0x7f0a0b12;
        public static int idt = 0x7f0a0044;
        public static int idt0 = 0x7f0a0494;
        public static int idt1 = 0x7f0a0b13;
        public static int idu = 0x7f0a0045;
        public static int idu0 = 0x7f0a0495;
        public static int idu1 = 0x7f0a0b14;
        public static int idv = 0x7f0a0046;
        public static int idv0 = 0x7f0a0496;
        public static int idv1 = 0x7f0a0b15;
        public static int idw = 0x7f0a0047;
        public static int idw0 = 0x7f0a0497;
        public static int idw1 = 0x7f0a0b18;
        public static int idx = 0x7f0a0048;
        public static int idx0 = 0x7f0a0498;
        public static int idx1 = 0x7f0a0b19;
        public static int idy = 0x7f0a0049;
        public static int idy0 = 0x7f0a049a;
        public static int idy1 = 0x7f0a0b1a;
        public static int idz = 0x7f0a004a;
        public static int idz0 = 0x7f0a049b;
        public static int idz1 = 0x7f0a0b1c;
    }

    /**
     * The four values start with 0x7f0b and rise in declaration order, with gaps: 0x7f0b0004,
     * 0x7f0b000e, 0x7f0b000f, 0x7f0b0050.
     */
    public static final class Integers {
        public static int integera = 0x7f0b0004;
        public static int integerb = 0x7f0b000e;
        public static int integerc = 0x7f0b000f;
        public static int integerd = 0x7f0b0050;
    }

    /**
     * All values start with 0x7f0d. layoutA is declared second but holds the highest value,
     * 0x7f0d01dd, one above layoutz's 0x7f0d01dc. Sorted by value, the order is layouta
     * (0x7f0d006e), layoutb (0x7f0d00ad), layoutc–layoutl (0x7f0d00b1–0x7f0d00ba), layoutm–layoutz
     * (0x7f0d01cf–0x7f0d01dc), then layoutA.
     */
    public static final class Layouts {
        public static int layouta = 0x7f0d006e;
        public static int layoutA = 0x7f0d01dd;
        public static int layoutb = 0x7f0d00ad;
        public static int layoutc = 0x7f0d00b1;
        public static int layoutd = 0x7f0d00b2;
        public static int layoute = 0x7f0d00b3;
        public static int layoutf = 0x7f0d00b4;
        public static int layoutg = 0x7f0d00b5;
        public static int layouth = 0x7f0d00b6;
        public static int layouti = 0x7f0d00b7;
        public static int layoutj = 0x7f0d00b8;
        public static int layoutk = 0x7f0d00b9;
        public static int layoutl = 0x7f0d00ba;
        public static int layoutm = 0x7f0d01cf;
        public static int layoutn = 0x7f0d01d0;
        public static int layouto = 0x7f0d01d1;
        public static int layoutp = 0x7f0d01d2;
        public static int layoutq = 0x7f0d01d3;
        public static int layoutr = 0x7f0d01d4;
        public static int layouts = 0x7f0d01d5;
        public static int layoutt = 0x7f0d01d6;
        public static int layoutu = 0x7f0d01d7;
        public static int layoutv = 0x7f0d01d8;
        public static int layoutw = 0x7f0d01d9;
        public static int layoutx = 0x7f0d01da;
        public static int layouty = 0x7f0d01db;
        public static int layoutz = 0x7f0d01dc;
    }

    /**
     * The two values share the prefix 0x7f12 and are adjacent: 0x7f120007 and 0x7f120008.
     */
    public static final class Animations {
        public static int animationa = 0x7f120007;
        public static int animationb = 0x7f120008;
    }

    /**
     * All values start with 0x7f14. Sorted by value, the order is stringa–stringz
     * (0x7f14063e–0x7f140657), stringA–stringK (0x7f140658–0x7f140662), stringL–stringZ
     * (0x7f140666–0x7f140674), stringa0 and stringb0 (0x7f140675, 0x7f140676), then stringc0.
     * stringz 0x7f140657 is followed directly by stringA 0x7f140658.
     */
    public static final class Strings {
        public static int stringA = 0x7f140658;
        public static int stringB = 0x7f140659;
        public static int stringC = 0x7f14065a;
        public static int stringD = 0x7f14065b;
        public static int stringE = 0x7f14065c;
        public static int stringF = 0x7f14065d;
        public static int stringG = 0x7f14065e;
        public static int stringH = 0x7f14065f;
        public static int stringI = 0x7f140660;
        public static int stringJ = 0x7f140661;
        public static int stringK = 0x7f140662;
        /**
         * stringL is 0x7f140666, so 0x7f140663–0x7f140665, after stringK, have no field.
         */
        public static int stringL = 0x7f140666;
        public static int stringM = 0x7f140667;
        public static int stringN = 0x7f140668;
        public static int stringO = 0x7f140669;
        public static int stringP = 0x7f14066a;
        public static int stringQ = 0x7f14066b;
        public static int stringR = 0x7f14066c;
        public static int stringS = 0x7f14066d;
        public static int stringT = 0x7f14066e;
        public static int stringU = 0x7f14066f;
        public static int stringV = 0x7f140670;
        public static int stringW = 0x7f140671;
        public static int stringX = 0x7f140672;
        public static int stringY = 0x7f140673;
        public static int stringZ = 0x7f140674;
        public static int stringa = 0x7f14063e;
        public static int stringa0 = 0x7f140675;
        public static int stringb = 0x7f14063f;
        public static int stringb0 = 0x7f140676;
        public static int stringc = 0x7f140640;
        /**
         * stringc0 (0x7f140bc0) lies far above every other value in this class. It does not
         * continue the run that ends at stringb0.
         */
        public static int stringc0 = 0x7f140bc0;
        public static int stringd = 0x7f140641;
        public static int stringe = 0x7f140642;
        public static int stringf = 0x7f140643;
        public static int stringg = 0x7f140644;
        public static int stringh = 0x7f140645;
        public static int stringi = 0x7f140646;
        public static int stringj = 0x7f140647;
        public static int stringk = 0x7f140648;
        public static int stringl = 0x7f140649;
        public static int stringm = 0x7f14064a;
        public static int stringn = 0x7f14064b;
        public static int stringo = 0x7f14064c;
        public static int stringp = 0x7f14064d;
        public static int stringq = 0x7f14064e;
        public static int stringr = 0x7f14064f;
        public static int strings = 0x7f140650;
        public static int stringt = 0x7f140651;
        public static int stringu = 0x7f140652;
        public static int stringv = 0x7f140653;
        public static int stringw = 0x7f140654;
        public static int stringx = 0x7f140655;
        public static int stringy = 0x7f140656;
        public static int stringz = 0x7f140657;
    }

    /**
     * All values start with 0x7f15. Sorted by value, the order is stylea–stylej
     * (0x7f15015e–0x7f150167), stylel–stylez (0x7f150168–0x7f150176), styleA and styleB
     * (0x7f150177, 0x7f150178), stylek (0x7f150179), styleC–styleG (0x7f15017a–0x7f15017e),
     * styleH–styleQ (0x7f150283–0x7f15028c), then styleR and styleS (0x7f150415, 0x7f150416).
     */
    public static final class Styles {
        public static int styleA = 0x7f150177;
        public static int styleB = 0x7f150178;
        public static int styleC = 0x7f15017a;
        public static int styleD = 0x7f15017b;
        public static int styleE = 0x7f15017c;
        public static int styleF = 0x7f15017d;
        public static int styleG = 0x7f15017e;
        public static int styleH = 0x7f150283;
        public static int styleI = 0x7f150284;
        public static int styleJ = 0x7f150285;
        public static int styleK = 0x7f150286;
        public static int styleL = 0x7f150287;
        public static int styleM = 0x7f150288;
        public static int styleN = 0x7f150289;
        public static int styleO = 0x7f15028a;
        public static int styleP = 0x7f15028b;
        public static int styleQ = 0x7f15028c;
        public static int styleR = 0x7f150415;
        public static int styleS = 0x7f150416;
        public static int stylea = 0x7f15015e;
        public static int styleb = 0x7f15015f;
        public static int stylec = 0x7f150160;
        public static int styled = 0x7f150161;
        public static int stylee = 0x7f150162;
        public static int stylef = 0x7f150163;
        public static int styleg = 0x7f150164;
        public static int styleh = 0x7f150165;
        public static int stylei = 0x7f150166;
        public static int stylej = 0x7f150167;
        /**
         * stylek (0x7f150179) is declared among the lowercase fields, but its value sits between
         * styleB and styleC rather than between stylej and stylel.
         */
        public static int stylek = 0x7f150179;
        public static int stylel = 0x7f150168;
        public static int stylem = 0x7f150169;
        public static int stylen = 0x7f15016a;
        public static int styleo = 0x7f15016b;
        public static int stylep = 0x7f15016c;
        public static int styleq = 0x7f15016d;
        public static int styler = 0x7f15016e;
        public static int styles = 0x7f15016f;
        public static int stylet = 0x7f150170;
        public static int styleu = 0x7f150171;
        public static int stylev = 0x7f150172;
        public static int stylew = 0x7f150173;
        public static int stylex = 0x7f150174;
        public static int styley = 0x7f150175;
        public static int stylez = 0x7f150176;
    }

    /**
     * Holds two kinds of fields. The plain ints are small, from 0 to 51, with many repeats; for
     * example 0 is held by styleableB, styleableK, styleableV and others. The int arrays are each
     * in ascending order. They mix values with the prefix 0x0101, which no class here declares,
     * and values with the prefix 0x7f04, many of which equal Attrs fields. Code that reads an
     * array at a fixed position depends on that order: inserting one entry moves every later entry
     * up by one place.
     */
    public static final class Styleables {
        /**
         * No int field is named styleableA, because that name belongs to an array declared below.
         * Java lets only one field of a class use a given name, which is also why there is no int
         * styleableJ, styleableU, styleablea, styleablec, styleablef, styleablel, styleableh0,
         * styleablek0, styleableb1, styleablec2, styleablep2 or styleableQ2.
         */
        public static int styleableA0 = 15;
        /**
         * styleableA1 through styleablea2 hold 24 through 50 in order of their names. Each step
         * from one letter to the next adds 1, so adding a field inside that run would leave the
         * names and values out of step.
         */
        public static int styleableA1 = 24;
        public static int styleableA2 = 10;
        /**
         * styleableB–styleableI hold 0–7 and styleableK–styleableT hold 0–9. The numbering
         * restarts at 0 for some runs of names, so a value means something only together with the
         * field it came from.
         */
        public static int styleableB = 0;
        public static int styleableB0 = 16;
        public static int styleableB1 = 25;
        public static int styleableB2 = 11;
        public static int styleableC = 1;
        public static int styleableC0 = 17;
        public static int styleableC1 = 26;
        public static int styleableC2 = 12;
        public static int styleableD = 2;
        public static int styleableD0 = 18;
        public static int styleableD1 = 27;
        public static int styleableD2 = 13;
        public static int styleableE = 3;
        public static int styleableE0 = 19;
        public static int styleableE1 = 28;
        public static int styleableE2 = 14;
        public static int styleableF = 4;
        public static int styleableF0 = 20;
        public static int styleableF1 = 29;
        public static int styleableF2 = 15;
        public static int styleableG = 5;
        public static int styleableG0 = 21;
        public static int styleableG1 = 30;
        public static int styleableG2 = 16;
        public static int styleableH = 6;
        public static int styleableH0 = 22;
        public static int styleableH1 = 31;
        public static int styleableH2 = 17;
        public static int styleableI = 7;
        public static int styleableI0 = 23;
        public static int styleableI1 = 32;
        public static int styleableI2 = 18;
        public static int styleableJ0 = 24;
        public static int styleableJ1 = 33;
        public static int styleableJ2 = 19;
        public static int styleableK = 0;
        public static int styleableK0 = 25;
        public static int styleableK1 = 34;
        public static int styleableK2 = 20;
        public static int styleableL = 1;
        public static int styleableL0 = 26;
        public static int styleableL1 = 35;
        public static int styleableL2 = 21;
        public static int styleableM = 2;
        public static int styleableM0 = 27;
        public static int styleableM1 = 36;
        public static int styleableM2 = 22;
        public static int styleableN = 3;
        public static int styleableN0 = 28;
        public static int styleableN1 = 37;
        public static int styleableN2 = 23;
        public static int styleableO = 4;
        public static int styleableO0 = 29;
        public static int styleableO1 = 38;
        public static int styleableO2 = 24;
        public static int styleableP = 5;
        public static int styleableP0 = 30;
        public static int styleableP1 = 39;
        public static int styleableP2 = 25;
        public static int styleableQ = 6;
        public static int styleableQ0 = 31;
        public static int styleableQ1 = 40;
        public static int styleableR = 7;
        public static int styleableR0 = 32;
        public static int styleableR1 = 41;
        /**
         * styleableR2 starts another run at 0, which climbs through styleableS2, styleableT2 and
         * onward to styleablea3 at 9.
         */
        public static int styleableR2 = 0;
        public static int styleableS = 8;
        public static int styleableS0 = 33;
        public static int styleableS1 = 42;
        public static int styleableS2 = 1;
        public static int styleableT = 9;
        public static int styleableT0 = 34;
        public static int styleableT1 = 43;
        public static int styleableT2 = 2;
        public static int styleableU0 = 35;
        public static int styleableU1 = 44;
        public static int styleableU2 = 3;
        public static int styleableV = 0;
        public static int styleableV0 = 36;
        public static int styleableV1 = 45;
        public static int styleableV2 = 4;
        public static int styleableW = 1;
        public static int styleableW0 = 37;
        public static int styleableW1 = 46;
        public static int styleableW2 = 5;
        public static int styleableX = 2;
        public static int styleableX0 = 38;
        public static int styleableX1 = 47;
        public static int styleableX2 = 6;
        public static int styleableY = 3;
        public static int styleableY0 = 39;
        public static int styleableY1 = 48;
        public static int styleableY2 = 7;
        public static int styleableZ = 4;
        public static int styleableZ0 = 40;
        public static int styleableZ1 = 49;
        public static int styleableZ2 = 8;
        public static int styleablea0 = 5;
        public static int styleablea1 = 41;
        public static int styleablea2 = 50;
        public static int styleablea3 = 9;
        public static int styleableb = 0;
        public static int styleableb0 = 6;
        /**
         * styleableb2 holds 51, the largest int in this class. The largest array, styleableb1, has
         * 52 entries, so 51 is its last position, which holds 0x7f04078b. No int here exceeds any
         * position that array has.
         */
        public static int styleableb2 = 51;
        public static int styleableb3 = 10;
        public static int styleablec0 = 7;
        public static int styleablec1 = 0;
        public static int styleablec3 = 11;
        public static int styleabled = 0;
        public static int styleabled0 = 8;
        public static int styleabled1 = 1;
        public static int styleabled2 = 0;
        public static int styleabled3 = 12;
        public static int styleablee = 1;
        public static int styleablee0 = 9;
        public static int styleablee1 = 2;
        public static int styleablee2 = 1;
        public static int styleablee3 = 13;
        public static int styleablef0 = 10;
        public static int styleablef1 = 3;
        public static int styleablef2 = 2;
        public static int styleablef3 = 14;
        public static int styleableg = 0;
        public static int styleableg0 = 11;
        public static int styleableg1 = 4;
        public static int styleableg2 = 3;
        public static int styleableg3 = 15;
        public static int styleableh = 1;
        public static int styleableh1 = 5;
        public static int styleableh2 = 4;
        public static int styleableh3 = 16;
        public static int styleablei = 2;
        public static int styleablei0 = 0;
        public static int styleablei1 = 6;
        public static int styleablei2 = 5;
        public static int styleablei3 = 17;
        public static int styleablej = 3;
        public static int styleablej0 = 1;
        public static int styleablej1 = 7;
        public static int styleablej2 = 6;
        public static int styleablej3 = 18;
        public static int styleablek = 4;
        public static int styleablek1 = 8;
        public static int styleablek2 = 7;
        public static int styleablek3 = 19;
        public static int styleablel0 = 0;
        public static int styleablel1 = 9;
        public static int styleablel2 = 8;
        public static int styleablel3 = 20;
        public static int styleablem = 0;
        public static int styleablem0 = 1;
        public static int styleablem1 = 10;
        public static int styleablem2 = 9;
        public static int styleablem3 = 21;
        public static int styleablen = 1;
        public static int styleablen0 = 2;
        public static int styleablen1 = 11;
        public static int styleablen2 = 10;
        public static int styleablen3 = 22;
        public static int styleableo = 2;
        public static int styleableo0 = 3;
        public static int styleableo1 = 12;
        public static int styleableo2 = 11;
        public static int styleableo3 = 23;
        public static int styleablep = 3;
        public static int styleablep0 = 4;
        public static int styleablep1 = 13;
        public static int styleablep3 = 24;
        public static int styleableq = 4;
        public static int styleableq0 = 5;
        public static int styleableq1 = 14;
        public static int styleableq2 = 0;
        public static int styleableq3 = 25;
        public static int styleabler = 5;
        public static int styleabler0 = 6;
        public static int styleabler1 = 15;
        public static int styleabler2 = 1;
        public static int styleabler3 = 26;
        public static int styleables = 6;
        public static int styleables0 = 7;
        public static int styleables1 = 16;
        public static int styleables2 = 2;
        public static int styleables3 = 27;
        public static int styleablet = 7;
        public static int styleablet0 = 8;
        public static int styleablet1 = 17;
        public static int styleablet2 = 3;
        public static int styleablet3 = 28;
        public static int styleableu = 8;
        public static int styleableu0 = 9;
        public static int styleableu1 = 18;
        public static int styleableu2 = 4;
        public static int styleableu3 = 29;
        public static int styleablev = 9;
        public static int styleablev0 = 10;
        public static int styleablev1 = 19;
        public static int styleablev2 = 5;
        public static int styleablev3 = 30;
        public static int styleablew = 10;
        public static int styleablew0 = 11;
        public static int styleablew1 = 20;
        public static int styleablew2 = 6;
        public static int styleablew3 = 31;
        public static int styleablex = 11;
        public static int styleablex0 = 12;
        public static int styleablex1 = 21;
        public static int styleablex2 = 7;
        public static int styleablex3 = 32;
        public static int styleabley = 12;
        public static int styleabley0 = 13;
        public static int styleabley1 = 22;
        public static int styleabley2 = 8;
        public static int styleabley3 = 33;
        public static int styleablez = 13;
        public static int styleablez0 = 14;
        public static int styleablez1 = 23;
        public static int styleablez2 = 9;
        /**
         * A one-entry array whose only value, 0x7f0405de, equals attrN.
         */
        public static int[] styleablea = new int[]{0x7f0405de};
        /**
         * Two entries, equal to attrK (0x7f0405c1) and attrU (0x7f040629), kept in ascending
         * order.
         */
        public static int[] styleablec = new int[]{0x7f0405c1, 0x7f040629};
        /**
         * Five entries: three with the prefix 0x0101, then 0x7f040036 (attrc) and 0x7f040459
         * (attrE). Its first entry, 0x010101a5, is also the first entry of styleableh0.
         */
        public static int[] styleablef = new int[]{0x010101a5, 0x0101031f, 0x01010647, 0x7f040036, 0x7f040459};
        /**
         * Fourteen entries, each equal to a value declared in Attrs: attra, attrb, attrg, attrh,
         * attri, attrH, attrI, attrP through attrT, attrj0 and attrl0. Sorting by value puts the
         * lowercase fields first, because they hold lower values.
         */
        public static int[] styleablel = new int[]{0x7f04002e, 0x7f04002f, 0x7f04008e, 0x7f04008f, 0x7f0400bb, 0x7f0405a3,
                0x7f0405a4, 0x7f0405f6, 0x7f0405f7, 0x7f0405f8, 0x7f0405f9, 0x7f0405fa, 0x7f040753, 0x7f040775};
        /**
         * Eight entries from 0x7f0403d4 to 0x7f0403db. Seven match attrr, attrs and attrt–attrx.
         * The entry at position 2, 0x7f0403d6, has no Attrs field.
         */
        public static int[] styleableA = new int[]{0x7f0403d4, 0x7f0403d5, 0x7f0403d6, 0x7f0403d7, 0x7f0403d8, 0x7f0403d9,
                0x7f0403da, 0x7f0403db};
        /**
         * Ten entries: five with the prefix 0x0101, then attrq (0x7f0403d0), attry, attrz, attrA
         * and attrk0 (0x7f04076b). The 0x0101 values come first because they are smaller than
         * every 0x7f04 value.
         */
        public static int[] styleableJ = new int[]{0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0403d0,
                0x7f0403dc, 0x7f0403dd, 0x7f0403de, 0x7f04076b};
        /**
         * Twelve entries, all with the prefix 0x0101. None of them equals a field of Attrs.
         */
        public static int[] styleableU = new int[]{0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
                0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
        /**
         * Two entries, both with the prefix 0x0101: 0x010101a5, shared with styleablef, and
         * 0x01010514.
         */
        public static int[] styleableh0 = new int[]{0x010101a5, 0x01010514};
        /**
         * Forty-two entries, ending at 0x7f04078b. Several of them, such as 0x7f04039b,
         * 0x7f0403e4, 0x7f040573 and 0x7f04078b, have no matching field in Attrs. Every entry of
         * styleablep2 also appears here.
         */
        public static int[] styleablek0 = new int[]{0x7f04002e, 0x7f04002f, 0x7f040041, 0x7f04008e, 0x7f04008f, 0x7f0400bb,
                0x7f0402bb, 0x7f04039b, 0x7f0403e4, 0x7f0403e5, 0x7f040573, 0x7f040596, 0x7f0405a2, 0x7f0405a3, 0x7f0405a4,
                0x7f0405b5, 0x7f0405da, 0x7f0405db, 0x7f0405dc, 0x7f0405dd, 0x7f0405e3, 0x7f0405f6, 0x7f0405f7, 0x7f0405f8,
                0x7f0405f9, 0x7f0405fa, 0x7f040636, 0x7f040637, 0x7f040638, 0x7f040639, 0x7f04063a, 0x7f04063b, 0x7f04063c,
                0x7f04063d, 0x7f04063f, 0x7f040640, 0x7f0406a2, 0x7f0406a3, 0x7f040732, 0x7f040753, 0x7f040775,
                0x7f04078b};
        /**
         * Fifty-two entries, the longest array here, covering positions 0 to 51. Every entry of
         * styleableQ2 also appears here, along with others such as 0x7f040062, 0x7f040424 and
         * 0x7f04063f that Attrs does not declare.
         */
        public static int[] styleableb1 = new int[]{0x7f04002e, 0x7f04002f, 0x7f040041, 0x7f040062, 0x7f04006e, 0x7f04008e,
                0x7f04008f, 0x7f0400bb, 0x7f0402bb, 0x7f040314, 0x7f04039b, 0x7f0403e4, 0x7f0403e5, 0x7f040405, 0x7f040406,
                0x7f040424, 0x7f040455, 0x7f040573, 0x7f040596, 0x7f0405a2, 0x7f0405a3, 0x7f0405a4, 0x7f0405a5, 0x7f0405b5,
                0x7f0405da, 0x7f0405db, 0x7f0405dc, 0x7f0405dd, 0x7f0405de, 0x7f0405e3, 0x7f0405f6, 0x7f0405f7, 0x7f0405f8,
                0x7f0405f9, 0x7f0405fa, 0x7f040635, 0x7f04063a, 0x7f04063b, 0x7f04063c, 0x7f04063d, 0x7f04063f, 0x7f040640,
                0x7f040641, 0x7f0406a2, 0x7f0406a3, 0x7f0406ab, 0x7f040732, 0x7f040753, 0x7f040775, 0x7f04077c, 0x7f04077d,
                0x7f04078b};
        /**
         * Twelve entries: three with the prefix 0x0101, then the five consecutive values of
         * attrl–attrp, then attrF (0x7f040468), attrO (0x7f0405e0), attrf0 (0x7f040667) and attrg0
         * (0x7f040679).
         */
        public static int[] styleablec2 = new int[]{0x010100c4, 0x010100eb, 0x010100f1, 0x7f040396, 0x7f040397, 0x7f040398,
                0x7f040399, 0x7f04039a, 0x7f040468, 0x7f0405e0, 0x7f040667, 0x7f040679};
        /**
         * Twenty-six entries, each also present in styleablek0 and in the same relative order. Its
         * positions differ from that array's, however, because it leaves out some of styleablek0's
         * entries.
         */
        public static int[] styleablep2 = new int[]{0x7f04002e, 0x7f04002f, 0x7f040041, 0x7f04008e, 0x7f04008f, 0x7f0400bb,
                0x7f0402bb, 0x7f0405a3, 0x7f0405a4, 0x7f0405dd, 0x7f0405f6, 0x7f0405f7, 0x7f0405f8, 0x7f0405f9, 0x7f0405fa,
                0x7f040636, 0x7f040637, 0x7f040638, 0x7f040639, 0x7f04063a, 0x7f04063b, 0x7f04063c, 0x7f04063d, 0x7f040732,
                0x7f040753, 0x7f040775};
        /**
         * Thirty-four entries, each also present in styleableb1 and in the same relative order.
         * For example, 0x7f04006e sits at position 3 here but at position 4 in styleableb1,
         * because styleableb1 also holds 0x7f040062 just before it.
         */
        public static int[] styleableQ2 = new int[]{0x7f04002e, 0x7f04002f, 0x7f040041, 0x7f04006e, 0x7f04008e, 0x7f04008f,
                0x7f0400bb, 0x7f0402bb, 0x7f040314, 0x7f040405, 0x7f040406, 0x7f040455, 0x7f0405a3, 0x7f0405a4, 0x7f0405a5,
                0x7f0405dd, 0x7f0405de, 0x7f0405f6, 0x7f0405f7, 0x7f0405f8, 0x7f0405f9, 0x7f0405fa, 0x7f040635, 0x7f04063a,
                0x7f04063b, 0x7f04063c, 0x7f04063d, 0x7f040641, 0x7f0406ab, 0x7f040732, 0x7f040753, 0x7f040775, 0x7f04077c,
                0x7f04077d};
    }
}

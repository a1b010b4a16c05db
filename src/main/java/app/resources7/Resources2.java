/*
 * Holds groups of integer constants, one nested class per kind, that other code reads by field
 * name. Most groups are plain numbered values. Styleable also pairs each int array with index
 * fields whose values are positions in that array, and many of its array entries repeat values
 * defined in Attr. Every field is a public static int or int[] whose value is written out here;
 * nothing in the class computes them.
 */
package app.resources7;

public final class Resources2 {

    /**
     * The values fall in two consecutive runs: a to g cover 2131165283 through 2131165289, and h
     * to v cover 2131166070 through 2131166084, so each field is one more than the one before it
     * within a run.
     */
    public static final class Color2 {
        public static int a = 2131165283;
        public static int b = 2131165284;
        public static int c = 2131165285;
        public static int d = 2131165286;
        public static int e = 2131165287;
        public static int f = 2131165288;
        public static int g = 2131165289;
        public static int h = 2131166070;
        public static int i = 2131166071;
        public static int j = 2131166072;
        public static int k = 2131166073;
        public static int l = 2131166074;
        public static int m = 2131166075;
        public static int n = 2131166076;
        public static int o = 2131166077;
        public static int p = 2131166078;
        public static int q = 2131166079;
        public static int r = 2131166080;
        public static int s = 2131166081;
        public static int t = 2131166082;
        public static int u = 2131166083;
        public static int v = 2131166084;

    }

    /**
     * Same pattern: a to f are consecutive, then g stands alone, and h to s are consecutive;
     * 2131232097, between g and h, has no field.
     */
    public static final class Drawable2 {
        public static int a = 2131231468;

        public static int b = 2131231469;

        public static int c = 2131231470;
        public static int d = 2131231471;

        public static int e = 2131231472;
        public static int f = 2131231473;
        public static int g = 2131232096;
        public static int h = 2131232098;

        public static int i = 2131232099;
        public static int j = 2131232100;
        public static int k = 2131232101;
        public static int l = 2131232102;
        public static int m = 2131232103;
        public static int n = 2131232104;
        public static int o = 2131232105;
        public static int p = 2131232106;
        public static int q = 2131232107;
        public static int r = 2131232108;
        public static int s = 2131232109;
    }

    /**
     * Fields are named in ascending value order, with b and c, d and e, f and g, and h and i each
     * adjacent pairs.
     */
    public static final class Raw {

        public static int a = 2131558510;
        public static int b = 2131558679;
        public static int c = 2131558680;

        public static int d = 2131558863;
        public static int e = 2131558864;

        public static int f = 2131558871;
        public static int g = 2131558872;

        public static int h = 2131558876;
        public static int i = 2131558877;
    }

    /**
     * Three adjacent pairs: a and b, c and d, e and f.
     */
    public static final class Bool {
        public static int a = 2131099689;

        public static int b = 2131099690;

        public static int c = 2131099804;
        public static int d = 2131099805;

        public static int e = 2131101411;

        public static int f = 2131101412;

    }

    /**
     * Names run a to z, then A to Z, then a0 to x0 once single letters are used up, and values
     * ascend with the names: consecutive from a through G, sparse after that. Java names are
     * case-sensitive, so a and A are different constants.
     */
    public static final class Id {

        public static int a = 2131361841;
        public static int b = 2131361842;
        public static int c = 2131361843;
        public static int d = 2131361844;
        public static int e = 2131361845;

        public static int f = 2131361846;
        public static int g = 2131361847;
        public static int h = 2131361848;
        public static int i = 2131361849;
        public static int j = 2131361850;
        public static int k = 2131361851;
        public static int l = 2131361852;
        public static int m = 2131361853;
        public static int n = 2131361854;
        public static int o = 2131361855;
        public static int p = 2131361856;
        public static int q = 2131361857;
        public static int r = 2131361858;

        public static int s = 2131361859;
        public static int t = 2131361860;
        public static int u = 2131361861;
        public static int v = 2131361862;
        public static int w = 2131361863;
        public static int x = 2131361864;
        public static int y = 2131361865;
        public static int z = 2131361866;

        public static int A = 2131361867;
        public static int B = 2131361868;
        public static int C = 2131361869;
        public static int D = 2131361870;
        public static int E = 2131361871;
        public static int F = 2131361872;
        public static int G = 2131361873;
        public static int H = 2131361901;
        public static int I = 2131361905;
        public static int J = 2131361910;

        public static int K = 2131361939;
        public static int L = 2131361945;
        public static int M = 2131362072;

        public static int N = 2131362171;
        public static int O = 2131362459;
        public static int P = 2131362723;
        public static int Q = 2131362851;
        public static int R = 2131363104;

        public static int S = 2131363223;
        public static int T = 2131363244;
        public static int U = 2131363246;
        public static int V = 2131363308;
        public static int W = 2131363329;

        public static int X = 2131363400;
        public static int Y = 2131363401;
        public static int Z = 2131363770;
        public static int a0 = 2131363774;
        public static int b0 = 2131363775;
        public static int c0 = 2131363776;
        public static int d0 = 2131364285;
        public static int e0 = 2131364286;
        public static int f0 = 2131364626;

        public static int g0 = 2131364627;
        public static int h0 = 2131364628;
        public static int i0 = 2131364629;
        public static int j0 = 2131364630;
        public static int k0 = 2131364632;
        public static int l0 = 2131364633;
        public static int m0 = 2131364634;
        public static int n0 = 2131364636;
        public static int o0 = 2131364637;
        public static int p0 = 2131364638;
        public static int q0 = 2131364639;
        public static int r0 = 2131364640;
        public static int s0 = 2131364641;

        public static int t0 = 2131364643;
        public static int u0 = 2131364651;
        public static int v0 = 2131364652;
        public static int w0 = 2131364709;

        public static int x0 = 2131364727;
    }

    /**
     * Values ascend with the names but skip some numbers; for example, 2132083333 between b and c
     * has no field.
     */
    public static final class Styles {
        public static int a = 2132083331;
        public static int b = 2132083332;
        public static int c = 2132083334;
        public static int d = 2132083337;
        public static int e = 2132083339;
        public static int f = 2132083733;
        public static int g = 2132083734;
    }

    public static final class Layout2 {
        public static int a = 2131427408;
    }

    /**
     * a to g are consecutive; h stands apart.
     */
    public static final class Strings {
        public static int a = 2132017494;
        public static int b = 2132017495;
        public static int c = 2132017496;
        public static int d = 2132017497;
        public static int e = 2132017498;
        public static int f = 2132017499;
        public static int g = 2132017500;
        public static int h = 2132020160;
    }

    /**
     * Most of these values reappear inside Styleable arrays: c through j form Styleable.j in
     * order, p and q form Styleable.a, a and n end Styleable.d, and b, k, l, m and r close
     * Styleable.s, while o is in none of them. Changing a value here does not update those copies.
     */
    public static final class Attr {
        public static int a = 2130968630;
        public static int b = 2130969552;
        public static int c = 2130969556;
        public static int d = 2130969557;
        public static int e = 2130969558;
        public static int f = 2130969559;
        public static int g = 2130969560;
        public static int h = 2130969561;
        public static int i = 2130969562;
        public static int j = 2130969563;
        public static int k = 2130969564;
        public static int l = 2130969565;
        public static int m = 2130969566;
        public static int n = 2130969689;
        public static int o = 2130969969;
        public static int p = 2130970049;
        public static int q = 2130970153;
        public static int r = 2130970475;
    }

    /**
     * Each int array sits beside int fields that give positions in it, named with the letters
     * after the array's own name: a has b=0 and c=1, d has e to i, j has k to r, s has t to C, D
     * has E to P, and Q has R and S. An index only has meaning with its own array. Every array
     * lists its values in ascending order, so inserting a value means renumbering each later
     * index.
     */
    public static final class Styleable {

        public static int E = 0;

        /**
         * Twelve entries, indexed E=0 through P=11; none of them is an Attr value.
         */
        public static int[] D = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int F = 1;
        public static int G = 2;
        public static int H = 3;
        public static int I = 4;
        public static int J = 5;
        public static int K = 6;
        public static int L = 7;
        public static int M = 8;
        public static int N = 9;
        public static int O = 10;
        public static int P = 11;

        public static int b = 0;
        public static int c = 1;

        /**
         * Holds Attr.p then Attr.q, so a[c] with c=1 equals Attr.q.
         */
        public static int[] a = new int[]{2130970049, 2130970153};

        public static int e = 0;
        public static int f = 1;
        public static int g = 2;
        public static int h = 3;
        public static int i = 4;

        /**
         * Five entries indexed e=0 to i=4; d[h] is Attr.a and d[i] is Attr.n, while the first
         * three values have no field in Attr.
         */
        public static int[] d = new int[]{16843173, 16843551, 16844359, 2130968630, 2130969689};

        public static int k = 0;

        /**
         * Exactly Attr.c through Attr.j in order, so index k=0 gives Attr.c and r=7 gives Attr.j.
         */
        public static int[] j = new int[]{2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563};
        public static int l = 1;
        public static int m = 2;
        public static int n = 3;
        public static int o = 4;
        public static int p = 5;
        public static int q = 6;
        public static int r = 7;

        public static int t = 0;

        public static int R = 0;

        /**
         * Two entries, R=0 and S=1; the first value, 16843173, is also d[e], the first entry of
         * array d.
         */
        public static int[] Q = new int[]{16843173, 16844052};

        public static int S = 1;

        /**
         * Ten entries indexed t=0 to C=9; the last five are Attr.b, Attr.k, Attr.l, Attr.m and
         * Attr.r, so s[y] with y=5 is Attr.b.
         */
        public static int[] s = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969552, 2130969564, 2130969565, 2130969566, 2130970475};
        public static int u = 1;
        public static int v = 2;
        public static int w = 3;
        public static int x = 4;
        public static int y = 5;
        public static int z = 6;
        public static int A = 7;
        public static int B = 8;
        public static int C = 9;
    }
}

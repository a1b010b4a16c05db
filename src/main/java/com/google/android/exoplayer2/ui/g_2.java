/*
 * Holds only public static int and int[] fields, grouped into nested classes, with no methods,
 * constructors or logic. Most nested classes simply map a short field name to one large integer
 * that callers read by name. m_2 is different: it pairs thirteen int arrays with small int fields
 * whose values are slot positions inside those arrays. Several numbers in b_2 reappear literally
 * inside m_2's arrays, so the two classes must be kept in step by hand. No field is final, so no
 * value is inlined into callers: every read goes to these fields at run time, and any code may
 * reassign them.
 */
package com.google.android.exoplayer2.ui;

/**
 * An outer holder only. It declares no fields of its own, and its nested classes share no state
 * with one another.
 */
public final class g_2 {
    /**
     * Two adjacent values. Like every holder here except m_2, callers use each field's number
     * directly rather than as a position in an array.
     */
    public static final class a_2 {
        public static int a = 2130903057;
        public static int b = 2130903058;
    }

    /**
     * Four values with gaps between them. No other class in this file repeats these numbers, so
     * they can be edited without touching anything else here.
     */
    public static final class h_2 {
        public static int a = 2131427332;
        public static int b = 2131427342;
        public static int c = 2131427343;
        public static int d = 2131427408;
    }

    /**
     * Pairs each int[] with the int fields that index into it. For every array, one field left at
     * Java's default of 0 names its first slot, and the following names count up by one to the
     * array's last slot. Names run in the sequence a to z, A to Z, a0 to z0, A0 to Z0, a1 and
     * onward, so each array name is followed by its own index names. The declarations interleave
     * several groups, so read a field's value together with the array it belongs to, as the notes
     * on each array show.
     */
    public static final class m_2 {
        /**
         * A0, A1 and A2 show the interleaving. A0 = 15 is a slot in k0, A1 = 24 is a slot in b1
         * and A2 = 10 is a slot in p2, so fields with the same letter on neighbouring lines do not
         * index the same array.
         */
        public static int A0 = 15;
        public static int A1 = 24;
        public static int A2 = 10;
        /**
         * B has no initializer, so it holds 0 and names slot 0 of A. Each of the thirteen arrays
         * has exactly one such uninitialized index field: B, K, V, b, d, g, m, i0, l0, c1, d2, q2
         * and R2. Giving any of them a value would move it off its array's first slot.
         */
        public static int B;
        public static int B0 = 16;
        public static int B1 = 25;
        public static int B2 = 11;
        public static int C = 1;
        public static int C0 = 17;
        public static int C1 = 26;
        public static int C2 = 12;
        public static int D = 2;
        public static int D0 = 18;
        public static int D1 = 27;
        public static int D2 = 13;
        public static int E = 3;
        public static int E0 = 19;
        public static int E1 = 28;
        public static int E2 = 14;
        public static int F = 4;
        public static int F0 = 20;
        public static int F1 = 29;
        public static int F2 = 15;
        public static int G = 5;
        public static int G0 = 21;
        public static int G1 = 30;
        public static int G2 = 16;
        public static int H = 6;
        public static int H0 = 22;
        public static int H1 = 31;
        public static int H2 = 17;
        public static int I = 7;
        public static int I0 = 23;
        public static int I1 = 32;
        public static int I2 = 18;
        public static int J0 = 24;
        public static int J1 = 33;
        public static int J2 = 19;
        public static int K;
        public static int K0 = 25;
        public static int K1 = 34;
        public static int K2 = 20;
        public static int L = 1;
        public static int L0 = 26;
        public static int L1 = 35;
        public static int L2 = 21;
        public static int M = 2;
        public static int M0 = 27;
        public static int M1 = 36;
        public static int M2 = 22;
        public static int N = 3;
        public static int N0 = 28;
        public static int N1 = 37;
        public static int N2 = 23;
        public static int O = 4;
        public static int O0 = 29;
        public static int O1 = 38;
        public static int O2 = 24;
        public static int P = 5;
        public static int P0 = 30;
        public static int P1 = 39;
        public static int P2 = 25;
        public static int Q = 6;
        public static int Q0 = 31;
        public static int Q1 = 40;
        public static int R = 7;
        public static int R0 = 32;
        public static int R1 = 41;
        public static int R2;
        public static int S = 8;
        public static int S0 = 33;
        public static int S1 = 42;
        public static int S2 = 1;
        public static int T = 9;
        public static int T0 = 34;
        public static int T1 = 43;
        public static int T2 = 2;
        public static int U0 = 35;
        public static int U1 = 44;
        public static int U2 = 3;
        public static int V;
        public static int V0 = 36;
        public static int V1 = 45;
        public static int V2 = 4;
        public static int W = 1;
        public static int W0 = 37;
        public static int W1 = 46;
        public static int W2 = 5;
        public static int X = 2;
        public static int X0 = 38;
        public static int X1 = 47;
        public static int X2 = 6;
        public static int Y = 3;
        public static int Y0 = 39;
        public static int Y1 = 48;
        public static int Y2 = 7;
        public static int Z = 4;
        public static int Z0 = 40;
        public static int Z1 = 49;
        public static int Z2 = 8;
        public static int a0 = 5;
        public static int a1 = 41;
        public static int a2 = 50;
        public static int a3 = 9;
        /**
         * Left at 0, which is the only valid slot in the one-entry array a.
         */
        public static int b;
        public static int b0 = 6;
        public static int b2 = 51;
        public static int b3 = 10;
        public static int c0 = 7;
        /**
         * Left at 0 as b1's first slot. b1[c1] is 2130968622, which is also l[m], k0[l0], p2[q2],
         * Q2[R2] and b_2.a: the one number that all five long arrays start with.
         */
        public static int c1;
        public static int c3 = 11;
        public static int d;
        public static int d0 = 8;
        public static int d1 = 1;
        public static int d2;
        public static int d3 = 12;
        public static int e = 1;
        public static int e0 = 9;
        public static int e1 = 2;
        public static int e2 = 1;
        public static int e3 = 13;
        public static int f0 = 10;
        public static int f1 = 3;
        public static int f2 = 2;
        public static int f3 = 14;
        public static int g;
        public static int g0 = 11;
        public static int g1 = 4;
        public static int g2 = 3;
        public static int g3 = 15;
        public static int h = 1;
        public static int h1 = 5;
        public static int h2 = 4;
        public static int h3 = 16;
        public static int i = 2;
        public static int i0;
        public static int i1 = 6;
        public static int i2 = 5;
        public static int i3 = 17;
        public static int j = 3;
        public static int j0 = 1;
        public static int j1 = 7;
        public static int j2 = 6;
        public static int j3 = 18;
        public static int k = 4;
        public static int k1 = 8;
        public static int k2 = 7;
        public static int k3 = 19;
        public static int l0;
        public static int l1 = 9;
        public static int l2 = 8;
        public static int l3 = 20;
        public static int m;
        public static int m0 = 1;
        public static int m1 = 10;
        public static int m2 = 9;
        public static int m3 = 21;
        /**
         * Example: n = 1 reads l[1] = 2130968623, the same number as b_2.b.
         */
        public static int n = 1;
        public static int n0 = 2;
        public static int n1 = 11;
        public static int n2 = 10;
        public static int n3 = 22;
        public static int o = 2;
        public static int o0 = 3;
        public static int o1 = 12;
        public static int o2 = 11;
        public static int o3 = 23;
        public static int p = 3;
        public static int p0 = 4;
        public static int p1 = 13;
        public static int p3 = 24;
        public static int q = 4;
        public static int q0 = 5;
        public static int q1 = 14;
        public static int q2;
        public static int q3 = 25;
        public static int r = 5;
        public static int r0 = 6;
        public static int r1 = 15;
        public static int r2 = 1;
        public static int r3 = 26;
        public static int s = 6;
        public static int s0 = 7;
        public static int s1 = 16;
        public static int s2 = 2;
        public static int s3 = 27;
        public static int t = 7;
        public static int t0 = 8;
        public static int t1 = 17;
        public static int t2 = 3;
        public static int t3 = 28;
        public static int u = 8;
        public static int u0 = 9;
        public static int u1 = 18;
        public static int u2 = 4;
        public static int u3 = 29;
        public static int v = 9;
        public static int v0 = 10;
        public static int v1 = 19;
        public static int v2 = 5;
        public static int v3 = 30;
        public static int w = 10;
        public static int w0 = 11;
        public static int w1 = 20;
        public static int w2 = 6;
        public static int w3 = 31;
        public static int x = 11;
        public static int x0 = 12;
        public static int x1 = 21;
        public static int x2 = 7;
        public static int x3 = 32;
        public static int y = 12;
        public static int y0 = 13;
        public static int y1 = 22;
        public static int y2 = 8;
        public static int y3 = 33;
        public static int z = 13;
        public static int z0 = 14;
        public static int z1 = 23;
        public static int z2 = 9;
        /**
         * A single-entry array indexed only by b (0). Its one entry is the same number as b_2.N,
         * so the two literals have to change together.
         */
        public static int[] a = {2130970078};
        /**
         * Indexed by d = 0 and e = 1. c[d] equals b_2.K and c[e] equals b_2.U, so reordering these
         * entries requires swapping the index fields as well.
         */
        public static int[] c = {2130970049, 2130970153};
        /**
         * Five entries, indexed by g through k (0 to 4). Worked example: k = 4 selects f[4] =
         * 2130969689, the value of b_2.E, and j = 3 selects f[3], the value of b_2.c. Entries in
         * every array here are in ascending numeric order. Inserting a value therefore shifts
         * every later slot, and each index field from that slot on must be raised by one to keep
         * pointing at the same entry.
         */
        public static int[] f = {16843173, 16843551, 16844359, 2130968630, 2130969689};
        /**
         * Fourteen entries, indexed by m through z (0 to 13). Every entry of l also appears in k0,
         * b1, p2 and Q2, but at different slots: 2130968718 is l[2] yet k0[3]. An index field from
         * one array therefore selects the wrong entry when applied to another.
         */
        public static int[] l = {2130968622, 2130968623, 2130968718, 2130968719, 2130968763, 2130970019, 2130970020,
                2130970102, 2130970103, 2130970104, 2130970105, 2130970106, 2130970451, 2130970485};
        /**
         * Eight entries, indexed by B through I (0 to 7). Slots 0 and 1 match b_2.r and b_2.s, and
         * slots 3 to 7 match b_2.t through b_2.x in order. Slot 2 has no counterpart in b_2.
         */
        public static int[] A = {2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562,
                2130969563};
        /**
         * Ten entries, indexed by K through T (0 to 9). Ascending order puts the five smaller
         * numbers first, and slots 5 to 9 match b_2.q, y, z, A and k0. Example: T = 9 reads J[9] =
         * 2130970475, which is b_2.k0.
         */
        public static int[] J = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969552, 2130969564, 2130969565,
                2130969566, 2130970475};
        /**
         * Twelve entries, indexed by V, W, X, Y, Z and a0 through g0 (0 to 11). None of these
         * values is repeated in b_2, so only the index fields depend on their order.
         */
        public static int[] U = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        /**
         * Two entries, indexed by i0 = 0 and j0 = 1. h0[i0] is the same number as f[g], f's first
         * entry.
         */
        public static int[] h0 = {16843173, 16844052};
        /**
         * Forty-two entries, indexed by l0 = 0, m0 through z0 (1 to 14), A0 through Z0 (15 to 40)
         * and a1 = 41. Example: A0 = 15 reads k0[15] = 2130970037. Nothing here checks bounds, so
         * an index field above 41 would only throw ArrayIndexOutOfBoundsException once a caller
         * applies it to k0.
         */
        public static int[] k0 = {2130968622, 2130968623, 2130968641, 2130968718, 2130968719, 2130968763, 2130969275,
                2130969499, 2130969572, 2130969573, 2130969971, 2130970006, 2130970018, 2130970019, 2130970020,
                2130970037, 2130970074, 2130970075, 2130970076, 2130970077, 2130970083, 2130970102, 2130970103,
                2130970104, 2130970105, 2130970106, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170,
                2130970171, 2130970172, 2130970173, 2130970175, 2130970176, 2130970274, 2130970275, 2130970418,
                2130970451, 2130970485, 2130970507};
        /**
         * The largest array, with 52 entries, indexed by c1 = 0, d1 through z1 (1 to 23), A1
         * through Z1 (24 to 49), a2 = 50 and b2 = 51. Example: a2 = 50 reads b1[50] = 2130970493,
         * the value of b_2.n0, and b2 = 51 reads the last entry.
         */
        public static int[] b1 = {2130968622, 2130968623, 2130968641, 2130968674, 2130968686, 2130968718, 2130968719,
                2130968763, 2130969275, 2130969364, 2130969499, 2130969572, 2130969573, 2130969605, 2130969606,
                2130969636, 2130969685, 2130969971, 2130970006, 2130970018, 2130970019, 2130970020, 2130970021,
                2130970037, 2130970074, 2130970075, 2130970076, 2130970077, 2130970078, 2130970083, 2130970102,
                2130970103, 2130970104, 2130970105, 2130970106, 2130970165, 2130970170, 2130970171, 2130970172,
                2130970173, 2130970175, 2130970176, 2130970177, 2130970274, 2130970275, 2130970283, 2130970418,
                2130970451, 2130970485, 2130970492, 2130970493, 2130970507};
        /**
         * Twelve entries, indexed by d2 through o2 (0 to 11). Slots 3 to 11 match b_2.l through
         * b_2.p, then b_2.F, b_2.O, b_2.f0 and b_2.g0, in that order. For example, h2 = 4 reads
         * c2[4] = 2130969495, which is b_2.m.
         */
        public static int[] c2 = {16842948, 16842987, 16842993, 2130969494, 2130969495, 2130969496, 2130969497,
                2130969498, 2130969704, 2130970080, 2130970215, 2130970233};
        /**
         * Twenty-six entries, indexed by q2 = 0, r2 through z2 (1 to 9) and A2 through P2 (10 to
         * 25). P2 = 25 reads the last entry, 2130970485, which is also l[z] and b_2.l0.
         */
        public static int[] p2 = {2130968622, 2130968623, 2130968641, 2130968718, 2130968719, 2130968763, 2130969275,
                2130970019, 2130970020, 2130970077, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106,
                2130970166, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171, 2130970172, 2130970173,
                2130970418, 2130970451, 2130970485};
        /**
         * Thirty-four entries, indexed by R2 = 0, S2 through Z2 (1 to 8), a3 = 9 and b3 through y3
         * (10 to 33). Example: y3 = 33 reads Q2[33] = 2130970493, the same number that b1[a2]
         * holds, even though the two arrays differ in length and contents.
         */
        public static int[] Q2 = {2130968622, 2130968623, 2130968641, 2130968686, 2130968718, 2130968719, 2130968763,
                2130969275, 2130969364, 2130969605, 2130969606, 2130969685, 2130970019, 2130970020, 2130970021,
                2130970077, 2130970078, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106, 2130970165,
                2130970170, 2130970171, 2130970172, 2130970173, 2130970177, 2130970283, 2130970418, 2130970451,
                2130970485, 2130970492, 2130970493};
    }

    /**
     * Two consecutive values that no other class repeats. Callers use the numbers directly.
     */
    public static final class j_2 {
        public static int a = 2131886087;
        public static int b = 2131886088;
    }

    /**
     * A single value. Because it is not final, callers read it from here at run time instead of
     * holding a compiled-in copy.
     */
    public static final class f_2 {
        public static int a = 2131296260;
    }

    /**
     * Values come in consecutive blocks. a through z and then A through K form one unbroken run, L
     * through b0 start a new run four above K, and c0 stands well apart from all of them. Numeric
     * order follows the name sequence, not the order of declaration.
     */
    public static final class k_2 {
        public static int A = 2132018776;
        public static int B = 2132018777;
        public static int C = 2132018778;
        public static int D = 2132018779;
        public static int E = 2132018780;
        public static int F = 2132018781;
        public static int G = 2132018782;
        public static int H = 2132018783;
        public static int I = 2132018784;
        public static int J = 2132018785;
        public static int K = 2132018786;
        public static int L = 2132018790;
        public static int M = 2132018791;
        public static int N = 2132018792;
        public static int O = 2132018793;
        public static int P = 2132018794;
        public static int Q = 2132018795;
        public static int R = 2132018796;
        public static int S = 2132018797;
        public static int T = 2132018798;
        public static int U = 2132018799;
        public static int V = 2132018800;
        public static int W = 2132018801;
        public static int X = 2132018802;
        public static int Y = 2132018803;
        public static int Z = 2132018804;
        public static int a = 2132018750;
        public static int a0 = 2132018805;
        public static int b = 2132018751;
        public static int b0 = 2132018806;
        public static int c = 2132018752;
        public static int c0 = 2132020160;
        public static int d = 2132018753;
        public static int e = 2132018754;
        public static int f = 2132018755;
        public static int g = 2132018756;
        public static int h = 2132018757;
        public static int i = 2132018758;
        public static int j = 2132018759;
        public static int k = 2132018760;
        public static int l = 2132018761;
        public static int m = 2132018762;
        public static int n = 2132018763;
        public static int o = 2132018764;
        public static int p = 2132018765;
        public static int q = 2132018766;
        public static int r = 2132018767;
        public static int s = 2132018768;
        public static int t = 2132018769;
        public static int u = 2132018770;
        public static int v = 2132018771;
        public static int w = 2132018772;
        public static int x = 2132018773;
        public static int y = 2132018774;
        public static int z = 2132018775;
    }

    /**
     * Values rise with the name sequence a to z and then A, although A is declared first. c
     * through l and m through A are each unbroken runs, while a and b stand apart, so no value can
     * be inferred from its neighbour.
     */
    public static final class i_2 {
        public static int A = 2131558877;
        public static int a = 2131558510;
        public static int b = 2131558573;
        public static int c = 2131558577;
        public static int d = 2131558578;
        public static int e = 2131558579;
        public static int f = 2131558580;
        public static int g = 2131558581;
        public static int h = 2131558582;
        public static int i = 2131558583;
        public static int j = 2131558584;
        public static int k = 2131558585;
        public static int l = 2131558586;
        public static int m = 2131558863;
        public static int n = 2131558864;
        public static int o = 2131558865;
        public static int p = 2131558866;
        public static int q = 2131558867;
        public static int r = 2131558868;
        public static int s = 2131558869;
        public static int t = 2131558870;
        public static int u = 2131558871;
        public static int v = 2131558872;
        public static int w = 2131558873;
        public static int x = 2131558874;
        public static int y = 2131558875;
        public static int z = 2131558876;
    }

    /**
     * Values increase along the name sequence a to z, A to Z, a0 to z0, A0 to Z0, a1 to z1 and A1
     * to N1, while the declarations interleave them. Some stretches are consecutive, such as a
     * through G; others have gaps. A field's number must therefore be read, never computed from an
     * adjacent one.
     */
    public static final class g_3 {
        public static int A = 2131361867;
        public static int A0 = 2131362972;
        public static int A1 = 2131364637;
        public static int B = 2131361868;
        public static int B0 = 2131362973;
        public static int B1 = 2131364639;
        public static int C = 2131361869;
        public static int C0 = 2131362974;
        public static int C1 = 2131364640;
        public static int D = 2131361870;
        public static int D0 = 2131362975;
        public static int D1 = 2131364641;
        public static int E = 2131361871;
        public static int E0 = 2131362976;
        public static int E1 = 2131364643;
        public static int F = 2131361872;
        public static int F0 = 2131362978;
        public static int F1 = 2131364651;
        public static int G = 2131361873;
        public static int G0 = 2131362979;
        public static int G1 = 2131364652;
        public static int H = 2131361878;
        public static int H0 = 2131362980;
        public static int H1 = 2131364704;
        public static int I = 2131361901;
        public static int I0 = 2131362981;
        public static int I1 = 2131364709;
        public static int J = 2131361905;
        public static int J0 = 2131362982;
        public static int J1 = 2131364727;
        public static int K = 2131361910;
        public static int K0 = 2131362983;
        public static int K1 = 2131364876;
        public static int L = 2131361939;
        public static int L0 = 2131362984;
        public static int L1 = 2131364912;
        public static int M = 2131361945;
        public static int M0 = 2131362985;
        public static int M1 = 2131364952;
        public static int N = 2131362002;
        public static int N0 = 2131362986;
        public static int N1 = 2131364971;
        public static int O = 2131362072;
        public static int O0 = 2131362987;
        public static int P = 2131362171;
        public static int P0 = 2131362988;
        public static int Q = 2131362190;
        public static int Q0 = 2131362989;
        public static int R = 2131362305;
        public static int R0 = 2131362990;
        public static int S = 2131362330;
        public static int S0 = 2131362991;
        public static int T = 2131362459;
        public static int T0 = 2131363049;
        public static int U = 2131362723;
        public static int U0 = 2131363078;
        public static int V = 2131362905;
        public static int V0 = 2131363086;
        public static int W = 2131362940;
        public static int W0 = 2131363087;
        public static int X = 2131362941;
        public static int X0 = 2131363104;
        public static int Y = 2131362942;
        public static int Y0 = 2131363244;
        public static int Z = 2131362943;
        public static int Z0 = 2131363246;
        public static int a = 2131361841;
        public static int a0 = 2131362944;
        public static int a1 = 2131363308;
        public static int b = 2131361842;
        public static int b0 = 2131362945;
        public static int b1 = 2131363329;
        public static int c = 2131361843;
        public static int c0 = 2131362946;
        public static int c1 = 2131363335;
        public static int d = 2131361844;
        public static int d0 = 2131362947;
        public static int d1 = 2131363400;
        public static int e = 2131361845;
        public static int e0 = 2131362948;
        public static int e1 = 2131363401;
        public static int f = 2131361846;
        public static int f0 = 2131362949;
        public static int f1 = 2131363523;
        public static int g = 2131361847;
        public static int g0 = 2131362950;
        public static int g1 = 2131363525;
        public static int h = 2131361848;
        public static int h0 = 2131362951;
        public static int h1 = 2131363743;
        public static int i = 2131361849;
        public static int i0 = 2131362952;
        public static int i1 = 2131363769;
        public static int j = 2131361850;
        public static int j0 = 2131362953;
        public static int j1 = 2131363770;
        public static int k = 2131361851;
        public static int k0 = 2131362954;
        public static int k1 = 2131363774;
        public static int l = 2131361852;
        public static int l0 = 2131362955;
        public static int l1 = 2131363775;
        public static int m = 2131361853;
        public static int m0 = 2131362956;
        public static int m1 = 2131363776;
        public static int n = 2131361854;
        public static int n0 = 2131362957;
        public static int n1 = 2131364285;
        public static int o = 2131361855;
        public static int o0 = 2131362958;
        public static int o1 = 2131364286;
        public static int p = 2131361856;
        public static int p0 = 2131362959;
        public static int p1 = 2131364481;
        public static int q = 2131361857;
        public static int q0 = 2131362961;
        public static int q1 = 2131364547;
        public static int r = 2131361858;
        public static int r0 = 2131362962;
        public static int r1 = 2131364602;
        public static int s = 2131361859;
        public static int s0 = 2131362963;
        public static int s1 = 2131364626;
        public static int t = 2131361860;
        public static int t0 = 2131362964;
        public static int t1 = 2131364627;
        public static int u = 2131361861;
        public static int u0 = 2131362965;
        public static int u1 = 2131364628;
        public static int v = 2131361862;
        public static int v0 = 2131362966;
        public static int v1 = 2131364629;
        public static int w = 2131361863;
        public static int w0 = 2131362967;
        public static int w1 = 2131364632;
        public static int x = 2131361864;
        public static int x0 = 2131362968;
        public static int x1 = 2131364633;
        public static int y = 2131361865;
        public static int y0 = 2131362970;
        public static int y1 = 2131364634;
        public static int z = 2131361866;
        public static int z0 = 2131362971;
        public static int z1 = 2131364636;
    }

    /**
     * a through V form one unbroken run. After a gap, W through w0 form a second run, then x0
     * through A0 a third. B0 through M0 sit in a separate, much higher block, with one more gap
     * between I0 and J0.
     */
    public static final class e_2 {
        public static int A = 2131231199;
        public static int A0 = 2131231270;
        public static int B = 2131231200;
        public static int B0 = 2131232096;
        public static int C = 2131231201;
        public static int C0 = 2131232098;
        public static int D = 2131231202;
        public static int D0 = 2131232099;
        public static int E = 2131231203;
        public static int E0 = 2131232100;
        public static int F = 2131231204;
        public static int F0 = 2131232101;
        public static int G = 2131231205;
        public static int G0 = 2131232102;
        public static int H = 2131231206;
        public static int H0 = 2131232103;
        public static int I = 2131231207;
        public static int I0 = 2131232104;
        public static int J = 2131231208;
        public static int J0 = 2131232106;
        public static int K = 2131231209;
        public static int K0 = 2131232107;
        public static int L = 2131231210;
        public static int L0 = 2131232108;
        public static int M = 2131231211;
        public static int M0 = 2131232109;
        public static int N = 2131231212;
        public static int O = 2131231213;
        public static int P = 2131231214;
        public static int Q = 2131231215;
        public static int R = 2131231216;
        public static int S = 2131231217;
        public static int T = 2131231218;
        public static int U = 2131231219;
        public static int V = 2131231220;
        public static int W = 2131231238;
        public static int X = 2131231239;
        public static int Y = 2131231240;
        public static int Z = 2131231241;
        public static int a = 2131231173;
        public static int a0 = 2131231242;
        public static int b = 2131231174;
        public static int b0 = 2131231243;
        public static int c = 2131231175;
        public static int c0 = 2131231244;
        public static int d = 2131231176;
        public static int d0 = 2131231245;
        public static int e = 2131231177;
        public static int e0 = 2131231246;
        public static int f = 2131231178;
        public static int f0 = 2131231247;
        public static int g = 2131231179;
        public static int g0 = 2131231248;
        public static int h = 2131231180;
        public static int h0 = 2131231249;
        public static int i = 2131231181;
        public static int i0 = 2131231250;
        public static int j = 2131231182;
        public static int j0 = 2131231251;
        public static int k = 2131231183;
        public static int k0 = 2131231252;
        public static int l = 2131231184;
        public static int l0 = 2131231253;
        public static int m = 2131231185;
        public static int m0 = 2131231254;
        public static int n = 2131231186;
        public static int n0 = 2131231255;
        public static int o = 2131231187;
        public static int o0 = 2131231256;
        public static int p = 2131231188;
        public static int p0 = 2131231257;
        public static int q = 2131231189;
        public static int q0 = 2131231258;
        public static int r = 2131231190;
        public static int r0 = 2131231259;
        public static int s = 2131231191;
        public static int s0 = 2131231260;
        public static int t = 2131231192;
        public static int t0 = 2131231261;
        public static int u = 2131231193;
        public static int u0 = 2131231262;
        public static int v = 2131231194;
        public static int v0 = 2131231263;
        public static int w = 2131231195;
        public static int w0 = 2131231264;
        public static int x = 2131231196;
        public static int x0 = 2131231267;
        public static int y = 2131231197;
        public static int y0 = 2131231268;
        public static int z = 2131231198;
        public static int z0 = 2131231269;
    }

    /**
     * Values are looked up by name only; nothing in this file maps a number back to its field. The
     * runs are a to g, then h through P, then Q to S after a small gap, then T to V, and finally W
     * through k0 in a higher block.
     */
    public static final class d_2 {
        public static int A = 2131165400;
        public static int B = 2131165401;
        public static int C = 2131165402;
        public static int D = 2131165403;
        public static int E = 2131165404;
        public static int F = 2131165405;
        public static int G = 2131165406;
        public static int H = 2131165407;
        public static int I = 2131165408;
        public static int J = 2131165409;
        public static int K = 2131165410;
        public static int L = 2131165411;
        public static int M = 2131165412;
        public static int N = 2131165413;
        public static int O = 2131165414;
        public static int P = 2131165415;
        public static int Q = 2131165417;
        public static int R = 2131165418;
        public static int S = 2131165419;
        public static int T = 2131165439;
        public static int U = 2131165440;
        public static int V = 2131165441;
        public static int W = 2131166070;
        public static int X = 2131166071;
        public static int Y = 2131166072;
        public static int Z = 2131166073;
        public static int a = 2131165283;
        public static int a0 = 2131166074;
        public static int b = 2131165284;
        public static int b0 = 2131166075;
        public static int c = 2131165285;
        public static int c0 = 2131166076;
        public static int d = 2131165286;
        public static int d0 = 2131166077;
        public static int e = 2131165287;
        public static int e0 = 2131166078;
        public static int f = 2131165288;
        public static int f0 = 2131166079;
        public static int g = 2131165289;
        public static int g0 = 2131166080;
        public static int h = 2131165381;
        public static int h0 = 2131166081;
        public static int i = 2131165382;
        public static int i0 = 2131166082;
        public static int j = 2131165383;
        public static int j0 = 2131166083;
        public static int k = 2131165384;
        public static int k0 = 2131166084;
        public static int l = 2131165385;
        public static int m = 2131165386;
        public static int n = 2131165387;
        public static int o = 2131165388;
        public static int p = 2131165389;
        public static int q = 2131165390;
        public static int r = 2131165391;
        public static int s = 2131165392;
        public static int t = 2131165393;
        public static int u = 2131165394;
        public static int v = 2131165395;
        public static int w = 2131165396;
        public static int x = 2131165397;
        public static int y = 2131165398;
        public static int z = 2131165399;
    }

    /**
     * Values follow name order except k, whose number 2132083065 falls between B and C rather than
     * between j and l. H through Q form one later run, and R and S form another.
     */
    public static final class l_2 {
        public static int A = 2132083063;
        public static int B = 2132083064;
        public static int C = 2132083066;
        public static int D = 2132083067;
        public static int E = 2132083068;
        public static int F = 2132083069;
        public static int G = 2132083070;
        public static int H = 2132083331;
        public static int I = 2132083332;
        public static int J = 2132083333;
        public static int K = 2132083334;
        public static int L = 2132083335;
        public static int M = 2132083336;
        public static int N = 2132083337;
        public static int O = 2132083338;
        public static int P = 2132083339;
        public static int Q = 2132083340;
        public static int R = 2132083733;
        public static int S = 2132083734;
        public static int a = 2132083038;
        public static int b = 2132083039;
        public static int c = 2132083040;
        public static int d = 2132083041;
        public static int e = 2132083042;
        public static int f = 2132083043;
        public static int g = 2132083044;
        public static int h = 2132083045;
        public static int i = 2132083046;
        public static int j = 2132083047;
        public static int k = 2132083065;
        public static int l = 2132083048;
        public static int m = 2132083049;
        public static int n = 2132083050;
        public static int o = 2132083051;
        public static int p = 2132083052;
        public static int q = 2132083053;
        public static int r = 2132083054;
        public static int s = 2132083055;
        public static int t = 2132083056;
        public static int u = 2132083057;
        public static int v = 2132083058;
        public static int w = 2132083059;
        public static int x = 2132083060;
        public static int y = 2132083061;
        public static int z = 2132083062;
    }

    /**
     * Seventeen values, a through q, in short runs: a and b, c to j, and k to m, with n, o and the
     * pair p, q standing apart.
     */
    public static final class c_2 {
        public static int a = 2131099689;
        public static int b = 2131099690;
        public static int c = 2131100671;
        public static int d = 2131100672;
        public static int e = 2131100673;
        public static int f = 2131100674;
        public static int g = 2131100675;
        public static int h = 2131100676;
        public static int i = 2131100677;
        public static int j = 2131100678;
        public static int k = 2131101411;
        public static int l = 2131101412;
        public static int m = 2131101413;
        public static int n = 2131101423;
        public static int o = 2131101442;
        public static int p = 2131101444;
        public static int q = 2131101445;
    }

    /**
     * Many of these numbers are repeated literally in m_2's arrays: N is a[0], K and U are c[0]
     * and c[1], and r is A[0]. Nothing in the code links the copies, so changing a number here
     * without changing the matching array entry leaves the two out of agreement. Some values, such
     * as f, G and L, appear in none of m_2's arrays.
     */
    public static final class b_2 {
        /**
         * The same number as J[8], which m_2.S selects.
         */
        public static int A = 2130969566;
        public static int B = 2130969605;
        public static int C = 2130969606;
        public static int D = 2130969685;
        public static int E = 2130969689;
        public static int F = 2130969704;
        public static int G = 2130969969;
        public static int H = 2130970019;
        public static int I = 2130970020;
        public static int J = 2130970021;
        public static int K = 2130970049;
        public static int L = 2130970068;
        public static int M = 2130970077;
        public static int N = 2130970078;
        public static int O = 2130970080;
        public static int P = 2130970102;
        public static int Q = 2130970103;
        public static int R = 2130970104;
        public static int S = 2130970105;
        public static int T = 2130970106;
        public static int U = 2130970153;
        public static int V = 2130970165;
        public static int W = 2130970166;
        public static int X = 2130970167;
        public static int Y = 2130970168;
        public static int Z = 2130970169;
        public static int a = 2130968622;
        public static int a0 = 2130970170;
        public static int b = 2130968623;
        public static int b0 = 2130970171;
        public static int c = 2130968630;
        public static int c0 = 2130970172;
        public static int d = 2130968641;
        public static int d0 = 2130970173;
        public static int e = 2130968686;
        public static int e0 = 2130970177;
        /**
         * 2130968698 occurs in no array of m_2, so it can change without affecting any index
         * field.
         */
        public static int f = 2130968698;
        public static int f0 = 2130970215;
        public static int g = 2130968718;
        public static int g0 = 2130970233;
        public static int h = 2130968719;
        public static int h0 = 2130970283;
        public static int i = 2130968763;
        public static int i0 = 2130970418;
        public static int j = 2130969275;
        public static int j0 = 2130970451;
        public static int k = 2130969364;
        /**
         * The same number as J[9], which m_2.T selects.
         */
        public static int k0 = 2130970475;
        public static int l = 2130969494;
        public static int l0 = 2130970485;
        public static int m = 2130969495;
        public static int m0 = 2130970492;
        public static int n = 2130969496;
        public static int n0 = 2130970493;
        public static int o = 2130969497;
        public static int p = 2130969498;
        public static int q = 2130969552;
        public static int r = 2130969556;
        public static int s = 2130969557;
        public static int t = 2130969559;
        public static int u = 2130969560;
        public static int v = 2130969561;
        public static int w = 2130969562;
        public static int x = 2130969563;
        public static int y = 2130969564;
        public static int z = 2130969565;
    }
}

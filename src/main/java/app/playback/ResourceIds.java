/*
 * Holds integer identifiers, grouped into nested holder classes, plus int arrays with index fields
 * in Styleable. There are no methods, and other code reads the public static fields directly.
 * Nothing here computes or checks these values. The only links between them are Styleable's index
 * fields, which name positions in the array declared just before them, and array entries that
 * repeat Attr values. Every value is written out by hand, so any change must keep the Styleable
 * arrays and their indexes in step.
 */
package app.playback;

/**
 * Not being final, none of the fields below is a compile-time constant, so none can be used as a
 * switch case label, and a reassignment anywhere is seen by every reader.
 */
public final class ResourceIds {

	/**
	 * Values rise with the field names from a to q, and several reappear inside Styleable arrays;
	 * for example, c through i equal the first, second and fourth to eighth entries of
	 * Styleable.j.
	 */
	public static final class Attr {

		/**
		 * Together with m, this value also appears as the fourth and fifth entries of Styleable.d,
		 * at indexes h=3 and i=4.
		 */
		public static int a = 0x7f040036;
		public static int b = 0x7f0403d0;
		public static int c = 0x7f0403d4;
		public static int d = 0x7f0403d5;
		public static int e = 0x7f0403d7;
		public static int f = 0x7f0403d8;
		public static int g = 0x7f0403d9;
		public static int h = 0x7f0403da;
		public static int i = 0x7f0403db;
		public static int j = 0x7f0403dc;
		public static int k = 0x7f0403dd;
		public static int l = 0x7f0403de;
		public static int m = 0x7f040459;
		public static int n = 0x7f040571;
		/**
		 * o and p, in that order, make up Styleable.a, where Styleable.b and Styleable.c index
		 * them.
		 */
		public static int o = 0x7f0405c1;
		public static int p = 0x7f040629;
		public static int q = 0x7f04076b;

	}

	public static final class Bool {

		public static int a = 0x7f060029;
		public static int b = 0x7f06002a;
		public static int c = 0x7f0606e3;
		public static int d = 0x7f0606e4;

	}

	/**
	 * a to g form one run of seven consecutive values, and h to v form a separate run of fifteen
	 * consecutive values.
	 */
	public static final class Dimen {

		public static int a = 0x7f070063;
		public static int b = 0x7f070064;
		public static int c = 0x7f070065;
		public static int d = 0x7f070066;
		public static int e = 0x7f070067;
		public static int f = 0x7f070068;
		public static int g = 0x7f070069;
		public static int h = 0x7f070376;
		public static int i = 0x7f070377;
		public static int j = 0x7f070378;
		public static int k = 0x7f070379;
		public static int l = 0x7f07037a;
		public static int m = 0x7f07037b;
		public static int n = 0x7f07037c;
		public static int o = 0x7f07037d;
		public static int p = 0x7f07037e;
		public static int q = 0x7f07037f;
		public static int r = 0x7f070380;
		public static int s = 0x7f070381;
		public static int t = 0x7f070382;
		public static int u = 0x7f070383;
		public static int v = 0x7f070384;

	}

	/**
	 * Values run nearly consecutively, but 0x7f080561 and 0x7f080569 are skipped, so a is not one
	 * below b and h is not one below i.
	 */
	public static final class Drawable2 {

		public static int a = 0x7f080560;
		public static int b = 0x7f080562;
		public static int c = 0x7f080563;
		public static int d = 0x7f080564;
		public static int e = 0x7f080565;
		public static int f = 0x7f080566;
		public static int g = 0x7f080567;
		public static int h = 0x7f080568;
		public static int i = 0x7f08056a;
		public static int j = 0x7f08056b;
		public static int k = 0x7f08056c;
		public static int l = 0x7f08056d;

	}

	/**
	 * Fields are declared in name order, capitals first, which is not value order: a to z followed
	 * by A to G form one unbroken run from 0x7f0a0031 to 0x7f0a0051, while H to Z and then a0 to
	 * u0 climb with gaps.
	 */
	public static final class Id {

		public static int A = 0x7f0a004b;
		public static int B = 0x7f0a004c;
		public static int C = 0x7f0a004d;
		public static int D = 0x7f0a004e;
		public static int E = 0x7f0a004f;
		public static int F = 0x7f0a0050;
		public static int G = 0x7f0a0051;
		public static int H = 0x7f0a006d;
		public static int I = 0x7f0a0071;
		public static int J = 0x7f0a0076;
		public static int K = 0x7f0a0093;
		public static int L = 0x7f0a0099;
		public static int M = 0x7f0a0118;
		public static int N = 0x7f0a017b;
		public static int O = 0x7f0a029b;
		public static int P = 0x7f0a03a3;
		public static int Q = 0x7f0a0520;
		public static int R = 0x7f0a05ac;
		public static int S = 0x7f0a05ae;
		public static int T = 0x7f0a05ec;
		public static int U = 0x7f0a0601;
		public static int V = 0x7f0a0648;
		public static int W = 0x7f0a0649;
		public static int X = 0x7f0a07ba;
		public static int Y = 0x7f0a07be;
		public static int Z = 0x7f0a07bf;
		public static int a = 0x7f0a0031;
		public static int a0 = 0x7f0a07c0;
		public static int b = 0x7f0a0032;
		public static int b0 = 0x7f0a09bd;
		public static int c = 0x7f0a0033;
		public static int c0 = 0x7f0a09be;
		public static int d = 0x7f0a0034;
		public static int d0 = 0x7f0a0b12;
		public static int e = 0x7f0a0035;
		public static int e0 = 0x7f0a0b13;
		public static int f = 0x7f0a0036;
		public static int f0 = 0x7f0a0b14;
		public static int g = 0x7f0a0037;
		public static int g0 = 0x7f0a0b15;
		public static int h = 0x7f0a0038;
		public static int h0 = 0x7f0a0b18;
		public static int i = 0x7f0a0039;
		public static int i0 = 0x7f0a0b19;
		public static int j = 0x7f0a003a;
		public static int j0 = 0x7f0a0b1a;
		public static int k = 0x7f0a003b;
		public static int k0 = 0x7f0a0b1c;
		public static int l = 0x7f0a003c;
		public static int l0 = 0x7f0a0b1d;
		public static int m = 0x7f0a003d;
		public static int m0 = 0x7f0a0b1f;
		public static int n = 0x7f0a003e;
		public static int n0 = 0x7f0a0b20;
		public static int o = 0x7f0a003f;
		public static int o0 = 0x7f0a0b21;
		public static int p = 0x7f0a0040;
		public static int p0 = 0x7f0a0b23;
		public static int q = 0x7f0a0041;
		public static int q0 = 0x7f0a0b2b;
		public static int r = 0x7f0a0042;
		public static int r0 = 0x7f0a0b2c;
		public static int s = 0x7f0a0043;
		public static int s0 = 0x7f0a0b65;
		public static int t = 0x7f0a0044;
		public static int t0 = 0x7f0a0b77;
		public static int u = 0x7f0a0045;
		public static int u0 = 0x7f0a0c30;
		public static int v = 0x7f0a0046;
		public static int w = 0x7f0a0047;
		public static int x = 0x7f0a0048;
		public static int y = 0x7f0a0049;
		public static int z = 0x7f0a004a;

	}

	public static final class Layout2 {

		public static int a = 0x7f0b0050;

	}

	public static final class Raw {

		public static int a = 0x7f0d006e;
		public static int b = 0x7f0d01cf;
		public static int c = 0x7f0d01d0;
		public static int d = 0x7f0d01d7;
		public static int e = 0x7f0d01d8;
		public static int f = 0x7f0d01dc;
		public static int g = 0x7f0d01dd;

	}

	/**
	 * a to i are nine consecutive values, and j stands well apart from them.
	 */
	public static final class Strings {

		public static int a = 0x7f140659;
		public static int b = 0x7f14065a;
		public static int c = 0x7f14065b;
		public static int d = 0x7f14065c;
		public static int e = 0x7f14065d;
		public static int f = 0x7f14065e;
		public static int g = 0x7f14065f;
		public static int h = 0x7f140660;
		public static int i = 0x7f140661;
		public static int j = 0x7f140bc0;

	}

	public static final class Style {

		public static int a = 0x7f150283;
		public static int b = 0x7f150284;
		public static int c = 0x7f150286;
		public static int d = 0x7f150289;
		public static int e = 0x7f15028b;
		public static int f = 0x7f150415;
		public static int g = 0x7f150416;

	}

	/**
	 * Each int array is followed by int fields numbered from 0 upward, one per element, naming
	 * positions in that array; for d, e=0 through i=4 cover its five entries, so d[i] is its last.
	 * Every array lists its entries in ascending numeric order, and inserting, removing or
	 * reordering an entry shifts each later index.
	 */
	public static final class Styleable {

		/**
		 * b=0 and c=1 index this two-element array, so a[c] holds the same value as Attr.p.
		 */
		public static int[] a = { 0x7f0405c1, 0x7f040629 };
		public static int b = 0;
		public static int c = 1;
		public static int[] d = {
		0x010101a5, 0x0101031f, 0x01010647, 0x7f040036, 0x7f040459
		};
		public static int e = 0;
		public static int f = 1;
		public static int g = 2;
		public static int h = 3;
		public static int i = 4;
		/**
		 * This array holds 0x7f0403d6, which no Attr field carries, between Attr.d and Attr.e, and
		 * index m=2 points at it.
		 */
		public static int[] j = {
		0x7f0403d4, 0x7f0403d5, 0x7f0403d6, 0x7f0403d7, 0x7f0403d8, 0x7f0403d9, 0x7f0403da, 0x7f0403db
		};
		public static int k = 0;
		public static int l = 1;
		public static int m = 2;
		public static int n = 3;
		public static int o = 4;
		public static int p = 5;
		public static int q = 6;
		public static int r = 7;
		/**
		 * The five 0x7f04 entries here equal Attr.b, j, k, l and q, reached through indexes y to
		 * C, that is 5 to 9.
		 */
		public static int[] s = {
		0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0403d0, 0x7f0403dc, 0x7f0403dd,
		0x7f0403de, 0x7f04076b
		};
		public static int t = 0;
		public static int u = 1;
		public static int v = 2;
		public static int w = 3;
		public static int x = 4;
		public static int y = 5;
		public static int z = 6;
		public static int A = 7;
		public static int B = 8;
		public static int C = 9;
		/**
		 * None of these twelve entries matches an Attr value, and E through P give the indexes 0
		 * to 11.
		 */
		public static int[] D = {
		0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
		0x01010510, 0x01010511, 0x01010512, 0x01010513
		};
		public static int E = 0;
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
		/**
		 * The first entry equals d's first entry, 0x010101a5, but each array has its own index
		 * fields, here R=0 and S=1, so an index from one array should not be applied to another.
		 */
		public static int[] Q = { 0x010101a5, 0x01010514 };
		public static int R = 0;
		public static int S = 1;

	}

}

/*
 * Groups integer constants into nested holder classes, one per kind of value, with position
 * constants and int arrays under StyleableResources. Every field is public static and not final,
 * so none is a compile-time constant; each use reads the field, and any code may reassign it for
 * all readers. Each of the twelve ThemeAttributes values also appears as an entry in a
 * StyleableResources array, so reassigning one of these fields leaves the matching array entry
 * unchanged.
 */
package app.res7;

/**
 * Holds only nested classes and no members of its own.
 */
public final class AppResources
{
	/**
	 * Seven values, each exactly one more than the one before, from attr1 to attr7.
	 */
	public static final class StyleAttributes
	{
		public static int attr1 = 2130772003;
		public static int attr2 = 2130772004;
		public static int attr3 = 2130772005;
		public static int attr4 = 2130772006;
		public static int attr5 = 2130772007;
		public static int attr6 = 2130772008;
		public static int attr7 = 2130772009;
	}
	
	/**
	 * Values ascend with gaps between them. themeAttr1 is an entry of styleable43, themeAttr3 to
	 * themeAttr8 are entries of styleable44, and themeAttr2 and themeAttr9 to themeAttr12 are
	 * entries of styleable45.
	 */
	public static final class ThemeAttributes
	{
		public static int themeAttr1 = 2130968630;
		public static int themeAttr2 = 2130969552;
		public static int themeAttr3 = 2130969556;
		public static int themeAttr4 = 2130969557;
		public static int themeAttr5 = 2130969559;
		public static int themeAttr6 = 2130969560;
		public static int themeAttr7 = 2130969561;
		public static int themeAttr8 = 2130969562;
		public static int themeAttr9 = 2130969564;
		public static int themeAttr10 = 2130969565;
		public static int themeAttr11 = 2130969566;
		public static int themeAttr12 = 2130970475;
	}
	
	/**
	 * Four ascending values; only boolRes1 and boolRes2 are adjacent.
	 */
	public static final class BoolResources
	{
		public static int boolRes1 = 2131101411;
		public static int boolRes2 = 2131101412;
		public static int boolRes3 = 2131101442;
		public static int boolRes4 = 2131101445;
	}

	/**
	 * Twenty-two values in two runs, each value one step above the last: dimen1 to dimen7, then
	 * dimen8 to dimen22.
	 */
	public static final class DimenResources
	{
		public static int dimen1 = 2131165283;
		public static int dimen2 = 2131165284;
		public static int dimen3 = 2131165285;
		public static int dimen4 = 2131165286;
		public static int dimen5 = 2131165287;
		public static int dimen6 = 2131165288;
		public static int dimen7 = 2131165289;

		public static int dimen8 = 2131166070;
		public static int dimen9 = 2131166071;
		public static int dimen10 = 2131166072;
		public static int dimen11 = 2131166073;
		public static int dimen12 = 2131166074;
		public static int dimen13 = 2131166075;

		/**
		 * The blank line above does not break the run; dimen14 is one more than dimen13.
		 */
		public static int dimen14 = 2131166076;
		public static int dimen15 = 2131166077;
		public static int dimen16 = 2131166078;
		public static int dimen17 = 2131166079;
		public static int dimen18 = 2131166080;
		public static int dimen19 = 2131166081;
		public static int dimen20 = 2131166082;
		public static int dimen21 = 2131166083;
		public static int dimen22 = 2131166084;
	}

	/**
	 * Twelve ascending values that step by one, except after drawable1 and after drawable8, where
	 * the step is two.
	 */
	public static final class DrawableResources
	{
		public static int drawable1 = 2131232096;
		public static int drawable2 = 2131232098;
		public static int drawable3 = 2131232099;
		public static int drawable4 = 2131232100;
		public static int drawable5 = 2131232101;
		public static int drawable6 = 2131232102;
		public static int drawable7 = 2131232103;
		public static int drawable8 = 2131232104;
		public static int drawable9 = 2131232106;
		public static int drawable10 = 2131232107;
		public static int drawable11 = 2131232108;
		public static int drawable12 = 2131232109;
	}
	
	/**
	 * Seven ascending values, of which only the pairs layout2 and layout3, layout4 and layout5,
	 * and layout6 and layout7 are adjacent.
	 */
	public static final class LayoutResources
	{
		public static int layout1 = 2131558510;
		public static int layout2 = 2131558863;
		public static int layout3 = 2131558864;
		public static int layout4 = 2131558871;
		public static int layout5 = 2131558872;
		public static int layout6 = 2131558876;
		public static int layout7 = 2131558877;
	}

	/**
	 * Holds a single value.
	 */
	public static final class TextResources
	{
		public static int text1 = 2132020160;
	}

	public static final class StringResources
	{
		public static int string1 = 2132083331;
		public static int string2 = 2132083332;
		public static int string3 = 2132083334;
		public static int string4 = 2132083337;
		public static int string5 = 2132083339;
		public static int string6 = 2132083733;
		public static int string7 = 2132083734;
	}
	
	/**
	 * Holds a single value.
	 */
	public static final class IntegerResources
	{
		public static int integer1 = 2131427408;
	}

	/**
	 * Seventy-three values whose numeric order differs from their names: sorted by value, they run
	 * viewId27, viewId29 and so on up to viewId69, then viewId70 to viewId73, then viewId1 to
	 * viewId26, then the even names from viewId28 to viewId68.
	 */
	public static final class ViewIds
	{
		public static int viewId1 = 2131361867;
		public static int viewId2 = 2131361868;
		public static int viewId3 = 2131361869;
		public static int viewId4 = 2131361870;
		public static int viewId5 = 2131361871;
		public static int viewId6 = 2131361872;
		public static int viewId7 = 2131361873;
		public static int viewId8 = 2131361901;
		public static int viewId9 = 2131361905;
		public static int viewId10 = 2131361910;
		public static int viewId11 = 2131361939;
		public static int viewId12 = 2131361945;
		public static int viewId13 = 2131362072;
		public static int viewId14 = 2131362171;
		public static int viewId15 = 2131362459;
		public static int viewId16 = 2131362723;
		public static int viewId17 = 2131363104;
		public static int viewId18 = 2131363147;
		public static int viewId19 = 2131363244;
		public static int viewId20 = 2131363246;
		public static int viewId21 = 2131363308;
		public static int viewId22 = 2131363329;
		public static int viewId23 = 2131363400;
		public static int viewId24 = 2131363401;
		public static int viewId25 = 2131363770;
		public static int viewId26 = 2131363774;
		/**
		 * From here, odd names take the next value of the low run that ends at viewId73, and even
		 * names continue the ascending run after viewId26.
		 */
		public static int viewId27 = 2131361841;
		public static int viewId28 = 2131363775;
		public static int viewId29 = 2131361842;
		public static int viewId30 = 2131363776;
		public static int viewId31 = 2131361843;
		public static int viewId32 = 2131364285;
		public static int viewId33 = 2131361844;
		public static int viewId34 = 2131364286;
		public static int viewId35 = 2131361845;
		public static int viewId36 = 2131364480;
		public static int viewId37 = 2131361846;
		public static int viewId38 = 2131364626;
		public static int viewId39 = 2131361847;
		public static int viewId40 = 2131364627;
		public static int viewId41 = 2131361848;
		public static int viewId42 = 2131364628;
		public static int viewId43 = 2131361849;
		public static int viewId44 = 2131364629;
		public static int viewId45 = 2131361850;
		public static int viewId46 = 2131364636;
		public static int viewId47 = 2131361851;
		public static int viewId48 = 2131364639;
		public static int viewId49 = 2131361852;
		public static int viewId50 = 2131364640;
		public static int viewId51 = 2131361853;
		public static int viewId52 = 2131364641;
		public static int viewId53 = 2131361854;
		public static int viewId54 = 2131364651;
		public static int viewId55 = 2131361855;
		public static int viewId56 = 2131364652;
		public static int viewId57 = 2131361856;
		public static int viewId58 = 2131364709;
		public static int viewId59 = 2131361857;
		public static int viewId60 = 2131364727;
		public static int viewId61 = 2131361858;
		public static int viewId62 = 2131364912;
		public static int viewId63 = 2131361859;
		public static int viewId64 = 2131364914;
		public static int viewId65 = 2131361860;
		public static int viewId66 = 2131364915;
		public static int viewId67 = 2131361861;
		public static int viewId68 = 2131364926;
		public static int viewId69 = 2131361862;
		/**
		 * These four take the low values directly below viewId1.
		 */
		public static int viewId70 = 2131361863;
		public static int viewId71 = 2131361864;
		public static int viewId72 = 2131361865;
		public static int viewId73 = 2131361866;
	}

	/**
	 * The scalar fields restart at 0 in seven runs of lengths 3, 2, 12, 2, 5, 8 and 10. The seven
	 * arrays have lengths 5, 8, 10, 3, 2, 12 and 2, which is the same set of lengths in a
	 * different order. Array fields, like the rest, are not final, and their elements can be
	 * changed in place.
	 */
	public static final class StyleableResources
	{
		/**
		 * The first run, 0 to 2.
		 */
		public static int styleable1 = 0;
		public static int styleable2 = 1;
		public static int styleable3 = 2;
		public static int styleable4 = 0;
		public static int styleable5 = 1;
		/**
		 * The longest run, 0 to 11, with twelve values.
		 */
		public static int styleable6 = 0;
		public static int styleable7 = 1;
		public static int styleable8 = 2;
		public static int styleable9 = 3;
		public static int styleable10 = 4;
		public static int styleable11 = 5;
		public static int styleable12 = 6;
		public static int styleable13 = 7;
		public static int styleable14 = 8;
		public static int styleable15 = 9;
		public static int styleable16 = 10;
		public static int styleable17 = 11;
		public static int styleable18 = 0;
		public static int styleable19 = 1;
		/**
		 * A run of five values, 0 to 4.
		 */
		public static int styleable20 = 0;
		public static int styleable21 = 1;
		public static int styleable22 = 2;
		public static int styleable23 = 3;
		public static int styleable24 = 4;
		/**
		 * A run of eight values, 0 to 7.
		 */
		public static int styleable25 = 0;
		public static int styleable26 = 1;
		public static int styleable27 = 2;
		public static int styleable28 = 3;
		public static int styleable29 = 4;
		public static int styleable30 = 5;
		public static int styleable31 = 6;
		public static int styleable32 = 7;
		/**
		 * The last run, 0 to 9, with ten values.
		 */
		public static int styleable33 = 0;
		public static int styleable34 = 1;
		public static int styleable35 = 2;
		public static int styleable36 = 3;
		public static int styleable37 = 4;
		public static int styleable38 = 5;
		public static int styleable39 = 6;
		public static int styleable40 = 7;
		public static int styleable41 = 8;
		public static int styleable42 = 9;

		/**
		 * Every array below lists its entries in ascending order. Here, the fourth entry equals
		 * themeAttr1, and the fifth equals no field above.
		 */
		public static int[] styleable43 = {
			16843173, 16843551, 16844359,
			2130968630, 2130969689
		};

		/**
		 * Six of these eight entries equal themeAttr3 to themeAttr8; the third and the last
		 * entries equal no field above.
		 */
		public static int[] styleable44 = {
			2130969556, 2130969557, 2130969558,
			2130969559, 2130969560, 2130969561,
			2130969562, 2130969563
		};

		/**
		 * The last five entries equal themeAttr2 and themeAttr9 to themeAttr12, in that order.
		 */
		public static int[] styleable45 = {
			16844082, 16844083, 16844095,
			16844143, 16844144, 2130969552,
			2130969564, 2130969565, 2130969566,
			2130970475
		};

		/**
		 * Shares its first and last entries with styleable47, which lacks only this middle entry.
		 */
		public static int[] styleable46 = {
			16842755, 16842960, 16842961
		};

		public static int[] styleable47 = {
			16842755, 16842961
		};

		/**
		 * With twelve entries, this is the longest array, and none of its entries equals a field
		 * above.
		 */
		public static int[] styleable48 = {
			16843165, 16843166,
			16843169, 16843170,
			16843171, 16843172,
			16843265, 16843275,
			16844048, 16844049,
			16844050, 16844051
		};

		/**
		 * Its first entry is the same as the first entry of styleable43.
		 */
		public static int[] styleable49 = {
			16843173, 16844052
		};
	}
}

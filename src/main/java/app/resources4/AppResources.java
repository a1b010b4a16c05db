/*
 * Groups integer identifiers into nested holder classes, one per kind such as dimensions, strings,
 * layouts or attribute sets, so other code can refer to a value by a field name instead of a bare
 * number. None of the classes has methods. Each holds only static fields, whose values come from
 * literal initializers or, where an initializer is absent, from Java's default of zero. Those
 * values are set when the nested class holding them is first initialized. Styleable is the only
 * class whose fields depend on each other: its int arrays are attribute sets, and its numbered int
 * fields are positions within those arrays.
 */
package app.resources4;

/**
 * The outer class has no fields, constructors or methods of its own and acts only as a namespace,
 * so callers reach a value through two names, for example AppResources.Dimen.dimen2131165210. Each
 * nested class is static, so no outer instance is needed. The JVM initializes each nested class
 * separately, on first use of one of its fields, not when AppResources itself is loaded. Declaring
 * the outer class final stops subclassing but not construction, because Java supplies a public
 * no-argument constructor when none is written.
 */
public final class AppResources {
    /**
     * Resource sub class
     */
    public static final class Dimen {
        /**
         * In every class except Styleable, each field's value is the decimal number that follows
         * the prefix in its name, so dimen2131165210 holds 2131165210. Since Java forbids two
         * fields with one name in a class, no two fields within one of these classes share a
         * value. The fields are static but not final, so they are not compile-time constants:
         * other classes read them at run time instead of inlining them, and they cannot serve as
         * case labels in a switch statement.
         */
        public static int dimen2131165210 = 2131165210;
        /**
         * Fields are interleaved rather than sorted: 2131165210 is followed by 2131165262, and the
         * next field returns to 2131165211. Declaration order has no effect on any value, because
         * every initializer is a plain literal that reads no other field. Fields can therefore be
         * moved, added or reordered inside the class without changing what any of them holds.
         */
        public static int dimen2131165262 = 2131165262;
        public static int dimen2131165211 = 2131165211;
        public static int dimen2131165263 = 2131165263;
        public static int dimen2131165212 = 2131165212;
        public static int dimen2131165264 = 2131165264;
        public static int dimen2131165213 = 2131165213;
        public static int dimen2131165283 = 2131165283;
        public static int dimen2131165214 = 2131165214;
        public static int dimen2131165284 = 2131165284;
        public static int dimen2131165215 = 2131165215;
        public static int dimen2131165285 = 2131165285;
        public static int dimen2131165216 = 2131165216;
        public static int dimen2131165286 = 2131165286;
        public static int dimen2131165217 = 2131165217;
        public static int dimen2131165287 = 2131165287;
        public static int dimen2131165218 = 2131165218;
        public static int dimen2131165288 = 2131165288;
        public static int dimen2131165219 = 2131165219;
        public static int dimen2131165289 = 2131165289;
        public static int dimen2131165220 = 2131165220;
        /**
         * All Dimen values lie between 2131165184, the smallest, and 2131166123, the largest. None
         * of these numbers falls inside the band of values used by any other class in this file,
         * so comparing a number with those two bounds tells whether it could be a Dimen value at
         * all.
         */
        public static int dimen2131165351 = 2131165351;
        public static int dimen2131165221 = 2131165221;
        public static int dimen2131165352 = 2131165352;
        public static int dimen2131165222 = 2131165222;
        public static int dimen2131165428 = 2131165428;
        public static int dimen2131165223 = 2131165223;
        public static int dimen2131165429 = 2131165429;
        public static int dimen2131165224 = 2131165224;
        public static int dimen2131165430 = 2131165430;
        public static int dimen2131165225 = 2131165225;
        public static int dimen2131165431 = 2131165431;
        public static int dimen2131165226 = 2131165226;
        public static int dimen2131165432 = 2131165432;
        public static int dimen2131165227 = 2131165227;
        public static int dimen2131165433 = 2131165433;
        public static int dimen2131165228 = 2131165228;
        public static int dimen2131165434 = 2131165434;
        public static int dimen2131165229 = 2131165229;
        /**
         * These values are identifiers rather than quantities, and they sit near the top of the
         * int range, whose maximum is 2147483647. Adding two of them overflows: 2131165210 +
         * 2131165210 is 4262330420 in exact arithmetic, which wraps to 4262330420 - 4294967296 =
         * -32636876 in an int. Arithmetic on them therefore gives meaningless and possibly
         * negative results.
         */
        public static int dimen2131166070 = 2131166070;
        public static int dimen2131165230 = 2131165230;
        public static int dimen2131166071 = 2131166071;
        public static int dimen2131165231 = 2131165231;
        public static int dimen2131166072 = 2131166072;
        public static int dimen2131165232 = 2131165232;
        public static int dimen2131166073 = 2131166073;
        public static int dimen2131165233 = 2131165233;
        public static int dimen2131166074 = 2131166074;
        public static int dimen2131165234 = 2131165234;
        public static int dimen2131166075 = 2131166075;
        public static int dimen2131165235 = 2131165235;
        public static int dimen2131166076 = 2131166076;
        /**
         * 2131165184 is the smallest Dimen value, yet it is declared partway down the class. Code
         * that needs these fields in numeric order has to sort them itself, because declaration
         * order follows neither name nor value.
         */
        public static int dimen2131165184 = 2131165184;
        public static int dimen2131165236 = 2131165236;
        public static int dimen2131166077 = 2131166077;
        public static int dimen2131165185 = 2131165185;
        public static int dimen2131165237 = 2131165237;
        public static int dimen2131166078 = 2131166078;
        public static int dimen2131165186 = 2131165186;
        public static int dimen2131165238 = 2131165238;
        public static int dimen2131166079 = 2131166079;
        public static int dimen2131165187 = 2131165187;
        public static int dimen2131165239 = 2131165239;
        public static int dimen2131166080 = 2131166080;
        public static int dimen2131165188 = 2131165188;
        public static int dimen2131165240 = 2131165240;
        public static int dimen2131166081 = 2131166081;
        public static int dimen2131165189 = 2131165189;
        public static int dimen2131165241 = 2131165241;
        public static int dimen2131166082 = 2131166082;
        public static int dimen2131165190 = 2131165190;
        public static int dimen2131165242 = 2131165242;
        public static int dimen2131166083 = 2131166083;
        public static int dimen2131165191 = 2131165191;
        public static int dimen2131165243 = 2131165243;
        public static int dimen2131166084 = 2131166084;
        public static int dimen2131165192 = 2131165192;
        public static int dimen2131165244 = 2131165244;
        /**
         * The values form runs of consecutive numbers. Every number from 2131166070 through
         * 2131166084 is present in the pairs above, and 2131166116 through 2131166123 are spread
         * across the fields that follow this one. Within a run, neighbouring values are not
         * neighbouring fields, so a value must be matched exactly rather than found by offset from
         * a field's position.
         */
        public static int dimen2131166116 = 2131166116;
        public static int dimen2131165193 = 2131165193;
        public static int dimen2131165245 = 2131165245;
        public static int dimen2131166117 = 2131166117;
        public static int dimen2131165194 = 2131165194;
        public static int dimen2131165246 = 2131165246;
        public static int dimen2131166118 = 2131166118;
        public static int dimen2131165195 = 2131165195;
        public static int dimen2131165247 = 2131165247;
        public static int dimen2131166119 = 2131166119;
        public static int dimen2131165196 = 2131165196;
        public static int dimen2131165248 = 2131165248;
        public static int dimen2131166120 = 2131166120;
        public static int dimen2131165197 = 2131165197;
        public static int dimen2131165249 = 2131165249;
        public static int dimen2131166121 = 2131166121;
        public static int dimen2131165198 = 2131165198;
        public static int dimen2131165250 = 2131165250;
        public static int dimen2131166122 = 2131166122;
        public static int dimen2131165199 = 2131165199;
        public static int dimen2131165251 = 2131165251;
        public static int dimen2131166123 = 2131166123;
        /**
         * From here to the end of the class the list alternates between two runs, 2131165200 to
         * 2131165209 and 2131165252 to 2131165261. Each run rises by one with every pair of
         * fields.
         */
        public static int dimen2131165200 = 2131165200;
        public static int dimen2131165252 = 2131165252;
        public static int dimen2131165201 = 2131165201;
        public static int dimen2131165253 = 2131165253;
        public static int dimen2131165202 = 2131165202;
        public static int dimen2131165254 = 2131165254;
        public static int dimen2131165203 = 2131165203;
        public static int dimen2131165255 = 2131165255;
        public static int dimen2131165204 = 2131165204;
        public static int dimen2131165256 = 2131165256;
        public static int dimen2131165205 = 2131165205;
        public static int dimen2131165257 = 2131165257;
        public static int dimen2131165206 = 2131165206;
        public static int dimen2131165258 = 2131165258;
        public static int dimen2131165207 = 2131165207;
        public static int dimen2131165259 = 2131165259;
        public static int dimen2131165208 = 2131165208;
        public static int dimen2131165260 = 2131165260;
        public static int dimen2131165209 = 2131165209;
        public static int dimen2131165261 = 2131165261;
    }

    /**
     * Resource sub class
     */
    public static final class Anim {
        /**
         * Anim keeps the same rule: the value equals the number in the name. Its values run from
         * 2130771968 to 2130772007, below every other class in this file apart from the Layout2
         * values and the entries of the Styleable arrays, which are smaller still.
         */
        public static int anim2130771968 = 2130771968;
        public static int anim2130771969 = 2130771969;
        public static int anim2130771970 = 2130771970;
        public static int anim2130771971 = 2130771971;
        public static int anim2130771972 = 2130771972;
        public static int anim2130771973 = 2130771973;
        public static int anim2130771974 = 2130771974;
        public static int anim2130771975 = 2130771975;
        public static int anim2130771976 = 2130771976;
        public static int anim2130771977 = 2130771977;
        public static int anim2130771978 = 2130771978;
        public static int anim2130771979 = 2130771979;
        /**
         * Unlike Dimen, declaration order here matches numeric order throughout. Nothing in the
         * code depends on that, so a field added anywhere in the class holds the same value
         * wherever it is placed.
         */
        public static int anim2130771981 = 2130771981;
        public static int anim2130771982 = 2130771982;
        public static int anim2130771983 = 2130771983;
        public static int anim2130771984 = 2130771984;
        public static int anim2130771985 = 2130771985;
        public static int anim2130771986 = 2130771986;
        public static int anim2130771987 = 2130771987;
        public static int anim2130771988 = 2130771988;
        public static int anim2130771989 = 2130771989;
        public static int anim2130771990 = 2130771990;
        public static int anim2130771991 = 2130771991;
        public static int anim2130771992 = 2130771992;
        /**
         * 2130772007 is the largest Anim value. Like every field here, it is assigned when Anim is
         * first used, independently of the other nested classes.
         */
        public static int anim2130772007 = 2130772007;
    }

    /**
     * Resource sub class
     */
    public static final class Drawable2 {
        /**
         * Drawable2 values span 2131230776 to 2131232396 and pair up in the listing. Each field
         * from the low run, beginning here with 2131230802, is followed by one from a higher band,
         * such as 2131230854 or 2131231004.
         */
        public static int drawable2131230802 = 2131230802;
        public static int drawable2131230854 = 2131230854;
        public static int drawable2131230803 = 2131230803;
        public static int drawable2131231004 = 2131231004;
        public static int drawable2131230804 = 2131230804;
        public static int drawable2131231005 = 2131231005;
        public static int drawable2131230805 = 2131230805;
        public static int drawable2131231006 = 2131231006;
        public static int drawable2131230806 = 2131230806;
        public static int drawable2131231007 = 2131231007;
        public static int drawable2131230807 = 2131230807;
        public static int drawable2131231008 = 2131231008;
        public static int drawable2131230808 = 2131230808;
        public static int drawable2131231009 = 2131231009;
        public static int drawable2131230809 = 2131230809;
        public static int drawable2131231010 = 2131231010;
        public static int drawable2131230810 = 2131230810;
        public static int drawable2131231011 = 2131231011;
        public static int drawable2131230811 = 2131230811;
        public static int drawable2131231403 = 2131231403;
        public static int drawable2131230812 = 2131230812;
        public static int drawable2131231576 = 2131231576;
        public static int drawable2131230813 = 2131230813;
        public static int drawable2131231749 = 2131231749;
        public static int drawable2131230814 = 2131230814;
        public static int drawable2131231750 = 2131231750;
        public static int drawable2131230815 = 2131230815;
        /**
         * The higher Drawable2 values are sparse: 2131232096 here is followed two fields later by
         * 2131232098, with no 2131232097 between them. The low run meanwhile continues one at a
         * time. Lookups by value must compare exact numbers rather than compute an offset from a
         * base value.
         */
        public static int drawable2131232096 = 2131232096;
        public static int drawable2131230816 = 2131230816;
        public static int drawable2131232098 = 2131232098;
        public static int drawable2131230817 = 2131230817;
        public static int drawable2131232099 = 2131232099;
        public static int drawable2131230818 = 2131230818;
        public static int drawable2131232100 = 2131232100;
        public static int drawable2131230819 = 2131230819;
        public static int drawable2131232101 = 2131232101;
        public static int drawable2131230820 = 2131230820;
        public static int drawable2131232102 = 2131232102;
        public static int drawable2131230821 = 2131230821;
        public static int drawable2131232103 = 2131232103;
        public static int drawable2131230822 = 2131230822;
        public static int drawable2131232104 = 2131232104;
        public static int drawable2131230823 = 2131230823;
        public static int drawable2131232106 = 2131232106;
        public static int drawable2131230824 = 2131230824;
        public static int drawable2131232107 = 2131232107;
        public static int drawable2131230825 = 2131230825;
        public static int drawable2131232108 = 2131232108;
        public static int drawable2131230826 = 2131230826;
        public static int drawable2131232109 = 2131232109;
        public static int drawable2131230827 = 2131230827;
        public static int drawable2131232376 = 2131232376;
        /**
         * 2131230776, the smallest Drawable2 value, first appears near the middle of the class.
         * From here the list rotates through one value counting up from 2131230776 and one
         * counting up from 2131230828, with a high-band value added only for the next few fields.
         */
        public static int drawable2131230776 = 2131230776;
        public static int drawable2131230828 = 2131230828;
        public static int drawable2131232395 = 2131232395;
        public static int drawable2131230777 = 2131230777;
        public static int drawable2131230829 = 2131230829;
        public static int drawable2131232396 = 2131232396;
        public static int drawable2131230778 = 2131230778;
        public static int drawable2131230830 = 2131230830;
        public static int drawable2131230779 = 2131230779;
        public static int drawable2131230831 = 2131230831;
        public static int drawable2131230780 = 2131230780;
        public static int drawable2131230832 = 2131230832;
        public static int drawable2131230781 = 2131230781;
        public static int drawable2131230833 = 2131230833;
        public static int drawable2131230782 = 2131230782;
        public static int drawable2131230834 = 2131230834;
        public static int drawable2131230783 = 2131230783;
        public static int drawable2131230835 = 2131230835;
        public static int drawable2131230784 = 2131230784;
        public static int drawable2131230836 = 2131230836;
        public static int drawable2131230785 = 2131230785;
        public static int drawable2131230837 = 2131230837;
        public static int drawable2131230786 = 2131230786;
        public static int drawable2131230838 = 2131230838;
        public static int drawable2131230787 = 2131230787;
        public static int drawable2131230839 = 2131230839;
        public static int drawable2131230788 = 2131230788;
        public static int drawable2131230840 = 2131230840;
        public static int drawable2131230789 = 2131230789;
        public static int drawable2131230841 = 2131230841;
        public static int drawable2131230790 = 2131230790;
        public static int drawable2131230842 = 2131230842;
        public static int drawable2131230791 = 2131230791;
        public static int drawable2131230843 = 2131230843;
        public static int drawable2131230792 = 2131230792;
        public static int drawable2131230844 = 2131230844;
        public static int drawable2131230793 = 2131230793;
        public static int drawable2131230845 = 2131230845;
        public static int drawable2131230794 = 2131230794;
        public static int drawable2131230846 = 2131230846;
        public static int drawable2131230795 = 2131230795;
        public static int drawable2131230847 = 2131230847;
        public static int drawable2131230796 = 2131230796;
        public static int drawable2131230848 = 2131230848;
        public static int drawable2131230797 = 2131230797;
        public static int drawable2131230849 = 2131230849;
        public static int drawable2131230798 = 2131230798;
        public static int drawable2131230850 = 2131230850;
        public static int drawable2131230799 = 2131230799;
        public static int drawable2131230851 = 2131230851;
        public static int drawable2131230800 = 2131230800;
        public static int drawable2131230852 = 2131230852;
        public static int drawable2131230801 = 2131230801;
        /**
         * With the fields above, this one completes every number from 2131230776 through
         * 2131230854. Within that span the Drawable2 values are contiguous, while the values above
         * it are scattered.
         */
        public static int drawable2131230853 = 2131230853;
    }

    /**
     * Resource sub class
     */
    public static final class Color2 {
        /**
         * Color2 values lie between 2131099651 and 2131101537. The numeric bands of the holder
         * classes in this file follow one fixed order: Anim, then the Layout2 and large Styleable
         * array values, then Bool, Color2, Dimen, Drawable2, Id, Integer, Interpolator2, Mipmap,
         * Raw, Plurals, StringRes and Transition2. Only the Layout2 band and the Styleable array
         * entries overlap.
         */
        public static int color2131099677 = 2131099677;
        public static int color2131101447 = 2131101447;
        public static int color2131099689 = 2131099689;
        public static int color2131101506 = 2131101506;
        public static int color2131099690 = 2131099690;
        public static int color2131101507 = 2131101507;
        public static int color2131099759 = 2131099759;
        public static int color2131101508 = 2131101508;
        public static int color2131099760 = 2131099760;
        public static int color2131101509 = 2131101509;
        public static int color2131099761 = 2131099761;
        public static int color2131101510 = 2131101510;
        public static int color2131099762 = 2131099762;
        public static int color2131101511 = 2131101511;
        public static int color2131099787 = 2131099787;
        public static int color2131101536 = 2131101536;
        public static int color2131099788 = 2131099788;
        public static int color2131101537 = 2131101537;
        public static int color2131099789 = 2131099789;
        public static int color2131099790 = 2131099790;
        public static int color2131099791 = 2131099791;
        public static int color2131099792 = 2131099792;
        public static int color2131099800 = 2131099800;
        public static int color2131099801 = 2131099801;
        /**
         * This stretch steps through small groups such as 2131100653 to 2131100656, then
         * 2131100669 and 2131100670. After it, the listing returns to alternating fields from a
         * low run beginning at 2131099651 and a high band beginning at 2131101155.
         */
        public static int color2131100653 = 2131100653;
        public static int color2131100654 = 2131100654;
        public static int color2131100655 = 2131100655;
        public static int color2131100656 = 2131100656;
        public static int color2131100669 = 2131100669;
        public static int color2131100670 = 2131100670;
        public static int color2131100687 = 2131100687;
        public static int color2131100688 = 2131100688;
        public static int color2131100697 = 2131100697;
        public static int color2131100698 = 2131100698;
        public static int color2131101155 = 2131101155;
        /**
         * 2131099651 is the smallest Color2 value. Every number from 2131099651 through 2131099677
         * appears in the class: one at a time in every second field from here to the end, with
         * 2131099677 as the first field of the class.
         */
        public static int color2131099651 = 2131099651;
        public static int color2131101156 = 2131101156;
        public static int color2131099652 = 2131099652;
        public static int color2131101157 = 2131101157;
        public static int color2131099653 = 2131099653;
        public static int color2131101159 = 2131101159;
        public static int color2131099654 = 2131099654;
        public static int color2131101160 = 2131101160;
        public static int color2131099655 = 2131099655;
        public static int color2131101235 = 2131101235;
        public static int color2131099656 = 2131099656;
        public static int color2131101236 = 2131101236;
        public static int color2131099657 = 2131099657;
        public static int color2131101237 = 2131101237;
        public static int color2131099658 = 2131099658;
        public static int color2131101238 = 2131101238;
        public static int color2131099659 = 2131099659;
        public static int color2131101239 = 2131101239;
        public static int color2131099660 = 2131099660;
        public static int color2131101240 = 2131101240;
        public static int color2131099661 = 2131099661;
        public static int color2131101241 = 2131101241;
        public static int color2131099662 = 2131099662;
        public static int color2131101411 = 2131101411;
        public static int color2131099663 = 2131099663;
        public static int color2131101412 = 2131101412;
        public static int color2131099664 = 2131099664;
        public static int color2131101419 = 2131101419;
        public static int color2131099665 = 2131099665;
        public static int color2131101420 = 2131101420;
        public static int color2131099666 = 2131099666;
        public static int color2131101421 = 2131101421;
        public static int color2131099667 = 2131099667;
        public static int color2131101422 = 2131101422;
        public static int color2131099668 = 2131099668;
        public static int color2131101423 = 2131101423;
        public static int color2131099669 = 2131099669;
        public static int color2131101424 = 2131101424;
        public static int color2131099670 = 2131099670;
        public static int color2131101425 = 2131101425;
        public static int color2131099671 = 2131099671;
        public static int color2131101426 = 2131101426;
        public static int color2131099672 = 2131099672;
        public static int color2131101441 = 2131101441;
        public static int color2131099673 = 2131099673;
        public static int color2131101442 = 2131101442;
        public static int color2131099674 = 2131099674;
        public static int color2131101444 = 2131101444;
        public static int color2131099675 = 2131099675;
        public static int color2131101445 = 2131101445;
        public static int color2131099676 = 2131099676;
        /**
         * 2131101446 closes the class, while 2131101447, one higher, is its second field. This
         * shows again that Color2 follows no numeric order, and the class has no method to list,
         * count or look up its fields.
         */
        public static int color2131101446 = 2131101446;
    }

    /**
     * Resource sub class
     */
    public static final class StringRes {
        /**
         * StringRes follows the same rules: each value equals the number in its name, no field is
         * final, and fields are declared in no numeric order. Its values range from 2132082696 to
         * 2132083734. The largest is only 15399913 below the int maximum 2147483647, so adding an
         * offset such as 20000000 to it overflows into a negative number.
         */
        public static int string2132082767 = 2132082767;
        public static int string2132082816 = 2132082816;
        public static int string2132082952 = 2132082952;
        public static int string2132083143 = 2132083143;
        public static int string2132083329 = 2132083329;
        public static int string2132083671 = 2132083671;
        public static int string2132083723 = 2132083723;
        /**
         * Near the top, each group of seven fields advances seven interleaved runs. The first
         * group starts with 2132082767, 2132082816, 2132082952, 2132083143, 2132083329, 2132083671
         * and 2132083723. This group has each of those plus one, except the sixth run, which jumps
         * from 2132083671 to 2132083677. Later groups shrink to six fields and grow again, so the
         * grouping is only a property of the listing.
         */
        public static int string2132082768 = 2132082768;
        public static int string2132082817 = 2132082817;
        public static int string2132082953 = 2132082953;
        public static int string2132083144 = 2132083144;
        public static int string2132083330 = 2132083330;
        public static int string2132083677 = 2132083677;
        public static int string2132083724 = 2132083724;
        public static int string2132082769 = 2132082769;
        public static int string2132082818 = 2132082818;
        public static int string2132082954 = 2132082954;
        public static int string2132083145 = 2132083145;
        public static int string2132083331 = 2132083331;
        public static int string2132083678 = 2132083678;
        public static int string2132083725 = 2132083725;
        public static int string2132082770 = 2132082770;
        public static int string2132082900 = 2132082900;
        public static int string2132082955 = 2132082955;
        public static int string2132083146 = 2132083146;
        public static int string2132083332 = 2132083332;
        public static int string2132083672 = 2132083672;
        public static int string2132083726 = 2132083726;
        public static int string2132082771 = 2132082771;
        public static int string2132082892 = 2132082892;
        public static int string2132082956 = 2132082956;
        public static int string2132083148 = 2132083148;
        public static int string2132083334 = 2132083334;
        public static int string2132083673 = 2132083673;
        public static int string2132083727 = 2132083727;
        public static int string2132082772 = 2132082772;
        public static int string2132082893 = 2132082893;
        public static int string2132082957 = 2132082957;
        public static int string2132083149 = 2132083149;
        public static int string2132083337 = 2132083337;
        public static int string2132083674 = 2132083674;
        public static int string2132083728 = 2132083728;
        public static int string2132082773 = 2132082773;
        public static int string2132082894 = 2132082894;
        public static int string2132082958 = 2132082958;
        public static int string2132083283 = 2132083283;
        public static int string2132083339 = 2132083339;
        public static int string2132083675 = 2132083675;
        public static int string2132083729 = 2132083729;
        public static int string2132082774 = 2132082774;
        public static int string2132082895 = 2132082895;
        public static int string2132082959 = 2132082959;
        public static int string2132083284 = 2132083284;
        public static int string2132083405 = 2132083405;
        public static int string2132083676 = 2132083676;
        public static int string2132083730 = 2132083730;
        public static int string2132082775 = 2132082775;
        public static int string2132082904 = 2132082904;
        public static int string2132082960 = 2132082960;
        public static int string2132083285 = 2132083285;
        public static int string2132083406 = 2132083406;
        public static int string2132083679 = 2132083679;
        public static int string2132083731 = 2132083731;
        public static int string2132082776 = 2132082776;
        public static int string2132082905 = 2132082905;
        public static int string2132082961 = 2132082961;
        public static int string2132083286 = 2132083286;
        public static int string2132083407 = 2132083407;
        public static int string2132083680 = 2132083680;
        public static int string2132083732 = 2132083732;
        public static int string2132082777 = 2132082777;
        public static int string2132082906 = 2132082906;
        public static int string2132082962 = 2132082962;
        public static int string2132083287 = 2132083287;
        public static int string2132083529 = 2132083529;
        public static int string2132083681 = 2132083681;
        public static int string2132083733 = 2132083733;
        public static int string2132082778 = 2132082778;
        public static int string2132082907 = 2132082907;
        public static int string2132082963 = 2132082963;
        public static int string2132083288 = 2132083288;
        public static int string2132083530 = 2132083530;
        public static int string2132083682 = 2132083682;
        public static int string2132083734 = 2132083734;
        public static int string2132082779 = 2132082779;
        public static int string2132082912 = 2132082912;
        public static int string2132082964 = 2132082964;
        public static int string2132083289 = 2132083289;
        public static int string2132083531 = 2132083531;
        public static int string2132083683 = 2132083683;
        public static int string2132082780 = 2132082780;
        public static int string2132082913 = 2132082913;
        public static int string2132082965 = 2132082965;
        public static int string2132083290 = 2132083290;
        public static int string2132083532 = 2132083532;
        public static int string2132083684 = 2132083684;
        public static int string2132082781 = 2132082781;
        public static int string2132082914 = 2132082914;
        public static int string2132082966 = 2132082966;
        public static int string2132083291 = 2132083291;
        public static int string2132083533 = 2132083533;
        public static int string2132083685 = 2132083685;
        public static int string2132082782 = 2132082782;
        public static int string2132082915 = 2132082915;
        public static int string2132082967 = 2132082967;
        public static int string2132083292 = 2132083292;
        public static int string2132083534 = 2132083534;
        public static int string2132083686 = 2132083686;
        public static int string2132082783 = 2132082783;
        public static int string2132082916 = 2132082916;
        public static int string2132082968 = 2132082968;
        public static int string2132083293 = 2132083293;
        public static int string2132083535 = 2132083535;
        public static int string2132083687 = 2132083687;
        public static int string2132082784 = 2132082784;
        public static int string2132082921 = 2132082921;
        public static int string2132082969 = 2132082969;
        public static int string2132083294 = 2132083294;
        public static int string2132083536 = 2132083536;
        public static int string2132083688 = 2132083688;
        public static int string2132082785 = 2132082785;
        public static int string2132082917 = 2132082917;
        public static int string2132082970 = 2132082970;
        public static int string2132083295 = 2132083295;
        public static int string2132083537 = 2132083537;
        public static int string2132083689 = 2132083689;
        public static int string2132082786 = 2132082786;
        public static int string2132082918 = 2132082918;
        public static int string2132082971 = 2132082971;
        public static int string2132083296 = 2132083296;
        public static int string2132083410 = 2132083410;
        public static int string2132083690 = 2132083690;
        public static int string2132082787 = 2132082787;
        public static int string2132082919 = 2132082919;
        public static int string2132082972 = 2132082972;
        public static int string2132083297 = 2132083297;
        public static int string2132083411 = 2132083411;
        public static int string2132083691 = 2132083691;
        public static int string2132082788 = 2132082788;
        public static int string2132082920 = 2132082920;
        public static int string2132082973 = 2132082973;
        public static int string2132083298 = 2132083298;
        public static int string2132083412 = 2132083412;
        public static int string2132083692 = 2132083692;
        public static int string2132082789 = 2132082789;
        public static int string2132082922 = 2132082922;
        public static int string2132082974 = 2132082974;
        public static int string2132083299 = 2132083299;
        public static int string2132083413 = 2132083413;
        public static int string2132083693 = 2132083693;
        public static int string2132082790 = 2132082790;
        public static int string2132082923 = 2132082923;
        public static int string2132082975 = 2132082975;
        public static int string2132083300 = 2132083300;
        public static int string2132083414 = 2132083414;
        public static int string2132083694 = 2132083694;
        public static int string2132082791 = 2132082791;
        public static int string2132082924 = 2132082924;
        public static int string2132082976 = 2132082976;
        public static int string2132083301 = 2132083301;
        public static int string2132083417 = 2132083417;
        public static int string2132083695 = 2132083695;
        public static int string2132082792 = 2132082792;
        public static int string2132082925 = 2132082925;
        public static int string2132082977 = 2132082977;
        public static int string2132083302 = 2132083302;
        public static int string2132083415 = 2132083415;
        public static int string2132083696 = 2132083696;
        /**
         * 2132082696, the smallest StringRes value, first appears well past the middle of the
         * class. Finding the minimum, or checking whether a number falls in this class's range,
         * needs the whole listing.
         */
        public static int string2132082696 = 2132082696;
        public static int string2132082793 = 2132082793;
        public static int string2132082926 = 2132082926;
        public static int string2132082978 = 2132082978;
        public static int string2132083303 = 2132083303;
        public static int string2132083416 = 2132083416;
        public static int string2132083697 = 2132083697;
        public static int string2132082697 = 2132082697;
        public static int string2132082794 = 2132082794;
        public static int string2132082927 = 2132082927;
        public static int string2132082979 = 2132082979;
        public static int string2132083304 = 2132083304;
        public static int string2132083418 = 2132083418;
        public static int string2132083698 = 2132083698;
        public static int string2132082699 = 2132082699;
        public static int string2132082795 = 2132082795;
        public static int string2132082928 = 2132082928;
        public static int string2132082980 = 2132082980;
        public static int string2132083305 = 2132083305;
        public static int string2132083419 = 2132083419;
        public static int string2132083699 = 2132083699;
        public static int string2132082700 = 2132082700;
        public static int string2132082796 = 2132082796;
        public static int string2132082929 = 2132082929;
        public static int string2132082981 = 2132082981;
        public static int string2132083306 = 2132083306;
        public static int string2132083422 = 2132083422;
        public static int string2132083700 = 2132083700;
        public static int string2132082701 = 2132082701;
        public static int string2132082797 = 2132082797;
        public static int string2132082930 = 2132082930;
        public static int string2132082982 = 2132082982;
        public static int string2132083307 = 2132083307;
        public static int string2132083420 = 2132083420;
        public static int string2132083701 = 2132083701;
        public static int string2132082742 = 2132082742;
        public static int string2132082803 = 2132082803;
        public static int string2132082931 = 2132082931;
        public static int string2132083114 = 2132083114;
        public static int string2132083308 = 2132083308;
        public static int string2132083421 = 2132083421;
        public static int string2132083702 = 2132083702;
        public static int string2132082743 = 2132082743;
        public static int string2132082804 = 2132082804;
        public static int string2132082932 = 2132082932;
        public static int string2132083115 = 2132083115;
        public static int string2132083309 = 2132083309;
        public static int string2132083423 = 2132083423;
        public static int string2132083703 = 2132083703;
        public static int string2132082744 = 2132082744;
        public static int string2132082805 = 2132082805;
        public static int string2132082933 = 2132082933;
        public static int string2132083120 = 2132083120;
        public static int string2132083310 = 2132083310;
        public static int string2132083424 = 2132083424;
        public static int string2132083704 = 2132083704;
        public static int string2132082745 = 2132082745;
        public static int string2132082851 = 2132082851;
        public static int string2132082934 = 2132082934;
        public static int string2132083121 = 2132083121;
        public static int string2132083311 = 2132083311;
        /**
         * Matching a field by value means matching the exact number. 2132083425 here and
         * 2132083426 seven fields later are neighbours in value but not in position.
         */
        public static int string2132083425 = 2132083425;
        public static int string2132083705 = 2132083705;
        public static int string2132082746 = 2132082746;
        public static int string2132082852 = 2132082852;
        public static int string2132082935 = 2132082935;
        public static int string2132083122 = 2132083122;
        public static int string2132083312 = 2132083312;
        public static int string2132083426 = 2132083426;
        public static int string2132083706 = 2132083706;
        public static int string2132082749 = 2132082749;
        public static int string2132082853 = 2132082853;
        public static int string2132082936 = 2132082936;
        public static int string2132083123 = 2132083123;
        public static int string2132083313 = 2132083313;
        public static int string2132083429 = 2132083429;
        public static int string2132083707 = 2132083707;
        public static int string2132082748 = 2132082748;
        public static int string2132082854 = 2132082854;
        public static int string2132082942 = 2132082942;
        public static int string2132083124 = 2132083124;
        public static int string2132083314 = 2132083314;
        public static int string2132083427 = 2132083427;
        public static int string2132083708 = 2132083708;
        public static int string2132082753 = 2132082753;
        public static int string2132082855 = 2132082855;
        public static int string2132082943 = 2132082943;
        public static int string2132083125 = 2132083125;
        public static int string2132083315 = 2132083315;
        public static int string2132083428 = 2132083428;
        public static int string2132083709 = 2132083709;
        public static int string2132082754 = 2132082754;
        public static int string2132082856 = 2132082856;
        public static int string2132082937 = 2132082937;
        public static int string2132083126 = 2132083126;
        public static int string2132083316 = 2132083316;
        public static int string2132083430 = 2132083430;
        public static int string2132083710 = 2132083710;
        public static int string2132082755 = 2132082755;
        public static int string2132082857 = 2132082857;
        public static int string2132082938 = 2132082938;
        public static int string2132083127 = 2132083127;
        public static int string2132083317 = 2132083317;
        public static int string2132083431 = 2132083431;
        public static int string2132083711 = 2132083711;
        public static int string2132082756 = 2132082756;
        public static int string2132082806 = 2132082806;
        public static int string2132082939 = 2132082939;
        public static int string2132083133 = 2132083133;
        public static int string2132083318 = 2132083318;
        public static int string2132083660 = 2132083660;
        public static int string2132083712 = 2132083712;
        public static int string2132082757 = 2132082757;
        public static int string2132082807 = 2132082807;
        public static int string2132082940 = 2132082940;
        public static int string2132083134 = 2132083134;
        public static int string2132083319 = 2132083319;
        public static int string2132083661 = 2132083661;
        public static int string2132083713 = 2132083713;
        public static int string2132082758 = 2132082758;
        public static int string2132082808 = 2132082808;
        public static int string2132082941 = 2132082941;
        public static int string2132083135 = 2132083135;
        public static int string2132083320 = 2132083320;
        public static int string2132083662 = 2132083662;
        public static int string2132083714 = 2132083714;
        public static int string2132082759 = 2132082759;
        public static int string2132082812 = 2132082812;
        public static int string2132082944 = 2132082944;
        public static int string2132083136 = 2132083136;
        public static int string2132083321 = 2132083321;
        public static int string2132083663 = 2132083663;
        public static int string2132083715 = 2132083715;
        public static int string2132082760 = 2132082760;
        public static int string2132082809 = 2132082809;
        public static int string2132082945 = 2132082945;
        public static int string2132083137 = 2132083137;
        public static int string2132083322 = 2132083322;
        public static int string2132083664 = 2132083664;
        public static int string2132083716 = 2132083716;
        public static int string2132082761 = 2132082761;
        public static int string2132082810 = 2132082810;
        public static int string2132082946 = 2132082946;
        public static int string2132083138 = 2132083138;
        public static int string2132083323 = 2132083323;
        public static int string2132083665 = 2132083665;
        public static int string2132083717 = 2132083717;
        public static int string2132082762 = 2132082762;
        public static int string2132082811 = 2132082811;
        public static int string2132082947 = 2132082947;
        public static int string2132083139 = 2132083139;
        public static int string2132083324 = 2132083324;
        public static int string2132083666 = 2132083666;
        public static int string2132083718 = 2132083718;
        public static int string2132082763 = 2132082763;
        public static int string2132082813 = 2132082813;
        public static int string2132082948 = 2132082948;
        public static int string2132083140 = 2132083140;
        public static int string2132083325 = 2132083325;
        public static int string2132083667 = 2132083667;
        public static int string2132083719 = 2132083719;
        public static int string2132082764 = 2132082764;
        public static int string2132082814 = 2132082814;
        public static int string2132082949 = 2132082949;
        public static int string2132083141 = 2132083141;
        public static int string2132083326 = 2132083326;
        public static int string2132083668 = 2132083668;
        public static int string2132083720 = 2132083720;
        public static int string2132082765 = 2132082765;
        public static int string2132082815 = 2132082815;
        public static int string2132082950 = 2132082950;
        public static int string2132083147 = 2132083147;
        public static int string2132083327 = 2132083327;
        public static int string2132083669 = 2132083669;
        public static int string2132083721 = 2132083721;
        public static int string2132082766 = 2132082766;
        public static int string2132082819 = 2132082819;
        public static int string2132082951 = 2132082951;
        public static int string2132083142 = 2132083142;
        public static int string2132083328 = 2132083328;
        public static int string2132083670 = 2132083670;
        /**
         * 2132083722 is the last field. Like the other holders, StringRes provides no method to
         * enumerate or search its fields, only the fields themselves.
         */
        public static int string2132083722 = 2132083722;
    }

    /**
     * Resource sub class
     */
    public static final class Plurals {
        /**
         * Plurals values run from 2132017190 to 2132020160, below StringRes and above Raw. The
         * first twelve fields hold scattered higher values. From 2132017190 onward each field adds
         * one, up to 2132017215 in the last field, which is one below this first field's
         * 2132017216, so every number from 2132017190 to 2132017216 is present.
         */
        public static int plurals2132017216 = 2132017216;
        public static int plurals2132018643 = 2132018643;
        /**
         * 2132019058 through 2132019062 form a run of five consecutive values in consecutive
         * fields, and 2132019782 through 2132019784 a run of three just after.
         */
        public static int plurals2132019058 = 2132019058;
        public static int plurals2132019059 = 2132019059;
        public static int plurals2132019060 = 2132019060;
        public static int plurals2132019061 = 2132019061;
        public static int plurals2132019062 = 2132019062;
        public static int plurals2132019782 = 2132019782;
        public static int plurals2132019783 = 2132019783;
        public static int plurals2132019784 = 2132019784;
        public static int plurals2132020041 = 2132020041;
        public static int plurals2132020160 = 2132020160;
        public static int plurals2132017190 = 2132017190;
        public static int plurals2132017191 = 2132017191;
        public static int plurals2132017192 = 2132017192;
        public static int plurals2132017193 = 2132017193;
        public static int plurals2132017194 = 2132017194;
        public static int plurals2132017195 = 2132017195;
        public static int plurals2132017196 = 2132017196;
        public static int plurals2132017197 = 2132017197;
        public static int plurals2132017198 = 2132017198;
        public static int plurals2132017199 = 2132017199;
        public static int plurals2132017200 = 2132017200;
        public static int plurals2132017201 = 2132017201;
        public static int plurals2132017202 = 2132017202;
        public static int plurals2132017203 = 2132017203;
        public static int plurals2132017204 = 2132017204;
        public static int plurals2132017205 = 2132017205;
        public static int plurals2132017206 = 2132017206;
        public static int plurals2132017207 = 2132017207;
        public static int plurals2132017208 = 2132017208;
        public static int plurals2132017209 = 2132017209;
        public static int plurals2132017210 = 2132017210;
        public static int plurals2132017211 = 2132017211;
        public static int plurals2132017212 = 2132017212;
        public static int plurals2132017213 = 2132017213;
        public static int plurals2132017214 = 2132017214;
        public static int plurals2132017215 = 2132017215;
    }

    /**
     * Resource sub class
     */
    public static final class Bool {
        /**
         * Bool has two fields with the consecutive values 2131034112 and 2131034113. The fields
         * are ints holding identifiers, not boolean values. Java does not convert int to boolean,
         * so using one in a condition needs an explicit comparison.
         */
        public static int bool2131034112 = 2131034112;
        public static int bool2131034113 = 2131034113;
    }

    /**
     * Resource sub class
     */
    public static final class Interpolator2 {
        /**
         * Seven consecutive values from 2131492864 to 2131492870, declared in ascending order. The
         * k-th field therefore holds 2131492864 + k - 1; for the fourth field that is 2131492864 +
         * 3 = 2131492867.
         */
        public static int interpolator2131492864 = 2131492864;
        public static int interpolator2131492865 = 2131492865;
        public static int interpolator2131492866 = 2131492866;
        public static int interpolator2131492867 = 2131492867;
        public static int interpolator2131492868 = 2131492868;
        public static int interpolator2131492869 = 2131492869;
        public static int interpolator2131492870 = 2131492870;
    }

    /**
     * Resource sub class
     */
    public static final class Integer {
        /**
         * This nested class is named Integer. Inside AppResources, and in any file that imports
         * AppResources.Integer, the simple name Integer means this class and hides
         * java.lang.Integer. Code there that needs the wrapper or its members, such as
         * Integer.MAX_VALUE or Integer.parseInt, must write java.lang.Integer in full. Its five
         * values are 2131427328, 2131427329, 2131427332, 2131427334 and 2131427408.
         */
        public static int integer2131427328 = 2131427328;
        public static int integer2131427329 = 2131427329;
        public static int integer2131427332 = 2131427332;
        public static int integer2131427334 = 2131427334;
        public static int integer2131427408 = 2131427408;
    }

    /**
     * Resource sub class
     */
    public static final class Id {
        /**
         * Id values range from 2131361798 to 2131364961. The first fields rotate through three
         * bands: a low run counting up from 2131361864, a middle band near 2131363079 and a high
         * band near 2131364358.
         */
        public static int id2131361864 = 2131361864;
        public static int id2131363079 = 2131363079;
        public static int id2131364358 = 2131364358;
        public static int id2131361865 = 2131361865;
        public static int id2131363104 = 2131363104;
        public static int id2131364364 = 2131364364;
        public static int id2131361866 = 2131361866;
        public static int id2131363147 = 2131363147;
        public static int id2131364438 = 2131364438;
        public static int id2131361867 = 2131361867;
        public static int id2131363180 = 2131363180;
        public static int id2131364474 = 2131364474;
        public static int id2131361868 = 2131361868;
        public static int id2131363227 = 2131363227;
        public static int id2131364480 = 2131364480;
        public static int id2131361869 = 2131361869;
        public static int id2131363236 = 2131363236;
        public static int id2131364491 = 2131364491;
        public static int id2131361870 = 2131361870;
        public static int id2131363237 = 2131363237;
        public static int id2131364496 = 2131364496;
        public static int id2131361871 = 2131361871;
        public static int id2131363238 = 2131363238;
        public static int id2131364497 = 2131364497;
        public static int id2131361872 = 2131361872;
        public static int id2131363241 = 2131363241;
        public static int id2131364498 = 2131364498;
        public static int id2131361873 = 2131361873;
        public static int id2131363242 = 2131363242;
        public static int id2131364580 = 2131364580;
        public static int id2131361885 = 2131361885;
        public static int id2131363244 = 2131363244;
        public static int id2131364581 = 2131364581;
        public static int id2131361886 = 2131361886;
        public static int id2131363246 = 2131363246;
        public static int id2131364617 = 2131364617;
        public static int id2131361887 = 2131361887;
        public static int id2131363252 = 2131363252;
        public static int id2131364626 = 2131364626;
        public static int id2131361888 = 2131361888;
        public static int id2131363308 = 2131363308;
        public static int id2131364627 = 2131364627;
        public static int id2131361889 = 2131361889;
        public static int id2131363329 = 2131363329;
        public static int id2131364628 = 2131364628;
        public static int id2131361890 = 2131361890;
        public static int id2131363400 = 2131363400;
        public static int id2131364629 = 2131364629;
        public static int id2131361891 = 2131361891;
        public static int id2131363401 = 2131363401;
        public static int id2131364632 = 2131364632;
        public static int id2131361901 = 2131361901;
        public static int id2131363413 = 2131363413;
        public static int id2131364633 = 2131364633;
        public static int id2131361902 = 2131361902;
        public static int id2131363414 = 2131363414;
        public static int id2131364634 = 2131364634;
        public static int id2131361905 = 2131361905;
        public static int id2131363572 = 2131363572;
        public static int id2131364636 = 2131364636;
        public static int id2131361910 = 2131361910;
        public static int id2131363690 = 2131363690;
        public static int id2131364637 = 2131364637;
        public static int id2131361920 = 2131361920;
        public static int id2131363769 = 2131363769;
        public static int id2131364639 = 2131364639;
        public static int id2131361921 = 2131361921;
        public static int id2131363770 = 2131363770;
        public static int id2131364640 = 2131364640;
        public static int id2131361922 = 2131361922;
        public static int id2131363774 = 2131363774;
        public static int id2131364641 = 2131364641;
        public static int id2131361923 = 2131361923;
        public static int id2131363775 = 2131363775;
        public static int id2131364643 = 2131364643;
        public static int id2131361924 = 2131361924;
        public static int id2131363776 = 2131363776;
        public static int id2131364651 = 2131364651;
        /**
         * From here the rotation widens to four fields per cycle, adding a run that starts at
         * 2131361798, the smallest Id value, alongside the three bands above. It narrows back to
         * three after 2131364961, the largest Id value.
         */
        public static int id2131361798 = 2131361798;
        public static int id2131361939 = 2131361939;
        public static int id2131363793 = 2131363793;
        public static int id2131364652 = 2131364652;
        public static int id2131361799 = 2131361799;
        public static int id2131361945 = 2131361945;
        public static int id2131363799 = 2131363799;
        public static int id2131364664 = 2131364664;
        public static int id2131361805 = 2131361805;
        public static int id2131361966 = 2131361966;
        public static int id2131363803 = 2131363803;
        public static int id2131364665 = 2131364665;
        public static int id2131361841 = 2131361841;
        public static int id2131361968 = 2131361968;
        public static int id2131363855 = 2131363855;
        public static int id2131364709 = 2131364709;
        public static int id2131361842 = 2131361842;
        public static int id2131361993 = 2131361993;
        public static int id2131363865 = 2131363865;
        public static int id2131364727 = 2131364727;
        public static int id2131361843 = 2131361843;
        public static int id2131362072 = 2131362072;
        public static int id2131364080 = 2131364080;
        public static int id2131364729 = 2131364729;
        public static int id2131361844 = 2131361844;
        public static int id2131362171 = 2131362171;
        public static int id2131364081 = 2131364081;
        public static int id2131364732 = 2131364732;
        public static int id2131361845 = 2131361845;
        public static int id2131362280 = 2131362280;
        public static int id2131364110 = 2131364110;
        public static int id2131364746 = 2131364746;
        public static int id2131361846 = 2131361846;
        public static int id2131362330 = 2131362330;
        public static int id2131364170 = 2131364170;
        public static int id2131364818 = 2131364818;
        public static int id2131361847 = 2131361847;
        public static int id2131362331 = 2131362331;
        public static int id2131364171 = 2131364171;
        public static int id2131364829 = 2131364829;
        public static int id2131361848 = 2131361848;
        public static int id2131362332 = 2131362332;
        public static int id2131364172 = 2131364172;
        public static int id2131364836 = 2131364836;
        public static int id2131361849 = 2131361849;
        public static int id2131362453 = 2131362453;
        public static int id2131364285 = 2131364285;
        public static int id2131364912 = 2131364912;
        public static int id2131361850 = 2131361850;
        public static int id2131362455 = 2131362455;
        public static int id2131364286 = 2131364286;
        public static int id2131364913 = 2131364913;
        public static int id2131361851 = 2131361851;
        public static int id2131362459 = 2131362459;
        public static int id2131364315 = 2131364315;
        public static int id2131364914 = 2131364914;
        public static int id2131361852 = 2131361852;
        public static int id2131362573 = 2131362573;
        public static int id2131364326 = 2131364326;
        public static int id2131364915 = 2131364915;
        public static int id2131361853 = 2131361853;
        public static int id2131362574 = 2131362574;
        public static int id2131364327 = 2131364327;
        public static int id2131364926 = 2131364926;
        public static int id2131361854 = 2131361854;
        public static int id2131362606 = 2131362606;
        public static int id2131364328 = 2131364328;
        public static int id2131364961 = 2131364961;
        public static int id2131361855 = 2131361855;
        public static int id2131362607 = 2131362607;
        public static int id2131364340 = 2131364340;
        public static int id2131361856 = 2131361856;
        public static int id2131362618 = 2131362618;
        public static int id2131364341 = 2131364341;
        public static int id2131361857 = 2131361857;
        public static int id2131362619 = 2131362619;
        public static int id2131364342 = 2131364342;
        public static int id2131361858 = 2131361858;
        public static int id2131362662 = 2131362662;
        public static int id2131364343 = 2131364343;
        public static int id2131361859 = 2131361859;
        public static int id2131362663 = 2131362663;
        public static int id2131364345 = 2131364345;
        public static int id2131361860 = 2131361860;
        public static int id2131362723 = 2131362723;
        public static int id2131364347 = 2131364347;
        public static int id2131361861 = 2131361861;
        public static int id2131362849 = 2131362849;
        public static int id2131364351 = 2131364351;
        public static int id2131361862 = 2131361862;
        public static int id2131362995 = 2131362995;
        public static int id2131364356 = 2131364356;
        public static int id2131361863 = 2131361863;
        public static int id2131362996 = 2131362996;
        /**
         * 2131364357 closes the class and is one below 2131364358, the third field. The
         * numerically adjacent values sit at opposite ends of the listing.
         */
        public static int id2131364357 = 2131364357;
    }

    /**
     * Resource sub class
     */
    public static final class Raw {
        /**
         * Raw has one field, 2131689478, which is both the minimum and the maximum of its class.
         * It lies between the Mipmap and Plurals bands.
         */
        public static int raw2131689478 = 2131689478;
    }

    /**
     * Resource sub class
     */
    public static final class Mipmap {
        /**
         * Mipmap values run from 2131558400 to 2131558935. The first fifteen fields hold scattered
         * higher values. The rest of the class counts up by one from 2131558400 to 2131558425,
         * which is one below this first field's 2131558426 and two below the second field's
         * 2131558427.
         */
        public static int mipmap2131558426 = 2131558426;
        public static int mipmap2131558427 = 2131558427;
        public static int mipmap2131558507 = 2131558507;
        public static int mipmap2131558508 = 2131558508;
        public static int mipmap2131558510 = 2131558510;
        public static int mipmap2131558863 = 2131558863;
        public static int mipmap2131558864 = 2131558864;
        public static int mipmap2131558871 = 2131558871;
        public static int mipmap2131558872 = 2131558872;
        public static int mipmap2131558876 = 2131558876;
        public static int mipmap2131558877 = 2131558877;
        public static int mipmap2131558921 = 2131558921;
        public static int mipmap2131558922 = 2131558922;
        public static int mipmap2131558923 = 2131558923;
        public static int mipmap2131558935 = 2131558935;
        public static int mipmap2131558400 = 2131558400;
        public static int mipmap2131558401 = 2131558401;
        public static int mipmap2131558402 = 2131558402;
        public static int mipmap2131558403 = 2131558403;
        public static int mipmap2131558404 = 2131558404;
        public static int mipmap2131558405 = 2131558405;
        public static int mipmap2131558406 = 2131558406;
        public static int mipmap2131558407 = 2131558407;
        public static int mipmap2131558408 = 2131558408;
        public static int mipmap2131558409 = 2131558409;
        public static int mipmap2131558410 = 2131558410;
        public static int mipmap2131558411 = 2131558411;
        public static int mipmap2131558412 = 2131558412;
        public static int mipmap2131558413 = 2131558413;
        public static int mipmap2131558414 = 2131558414;
        public static int mipmap2131558415 = 2131558415;
        public static int mipmap2131558416 = 2131558416;
        public static int mipmap2131558417 = 2131558417;
        public static int mipmap2131558418 = 2131558418;
        public static int mipmap2131558419 = 2131558419;
        public static int mipmap2131558420 = 2131558420;
        public static int mipmap2131558421 = 2131558421;
        public static int mipmap2131558422 = 2131558422;
        public static int mipmap2131558423 = 2131558423;
        public static int mipmap2131558424 = 2131558424;
        public static int mipmap2131558425 = 2131558425;
    }

    /**
     * Resource sub class: attribute sets and the index of each attribute within its set
     */
    public static final class Styleable {
        /**
         * Fields named styleableN_M hold M, the position of one attribute within the array
         * styleableN, so styleableN[styleableN_M] selects it. For example, styleable1_25 is 25,
         * and styleable1[25] is 2130970269. For every non-empty array in this class, the index
         * fields run from 0 up to the array's length minus one with none skipped, so each index is
         * in range for its own array.
         */
        public static int styleable1_25 = 25;
        /**
         * styleable13_2 is 2, and styleable13 is {16843074, 2130970412, 2130970413, 2130970414},
         * so styleable13[styleable13_2] is 2130970413. Each array here is in strictly ascending
         * order, so Arrays.binarySearch(styleable13, 2130970413) also returns 2; this recovers an
         * index from an attribute value.
         */
        public static int styleable13_2 = 2;
        /**
         * The index fields are declared in a rotating order across sets rather than grouped by
         * array, so styleable16_18, styleable16_70 and styleable16_122 sit side by side. Position
         * in the listing carries no meaning; only the suffix gives the value.
         */
        public static int styleable16_18 = 18;
        /**
         * styleable16_70 selects 2130969410 in styleable16, and styleable16_71 selects the next
         * entry, 2130969611. The same number 2130969611 is at position 15 of styleable1, so an
         * index is valid only for the array named in its prefix.
         */
        public static int styleable16_70 = 70;
        /**
         * styleable16_122 through styleable16_126 address the last five entries of styleable16,
         * 2130970521 to 2130970525. 126 is the largest index in this class and equals the length
         * of styleable16, 127, minus one.
         */
        public static int styleable16_122 = 122;
        /**
         * styleable22_25 is 25. After its first entry, 2130969284, styleable22 holds the
         * consecutive run 2130969296 to 2130969334, so for any M from 1 to 39 the entry is
         * 2130969295 + M. For example, styleable22[25] = 2130969295 + 25 = 2130969320.
         */
        public static int styleable22_25 = 25;
        /**
         * styleable28_0 has no initializer, so Java gives it the default value 0, the first
         * position. Every index field with suffix 0 in this class is written this way, with the
         * same effect as writing = 0. Here styleable28[0] is 16843165.
         */
        public static int styleable28_0;
        /**
         * styleable34_11 is 11 and selects 16843237 in styleable34. The indices of this set stop
         * at styleable34_22 because the array has 23 entries.
         */
        public static int styleable34_11 = 11;
        /**
         * styleable39_20 selects 2130970047 in styleable39. That value sits between 2130969701 at
         * position 19 and 2130970048 at position 21, as the ascending order requires.
         */
        public static int styleable39_20 = 20;
        /**
         * styleable44_12 through styleable44_15 select 2130969555, 2130969565, 2130970325 and
         * 2130970380. styleable15 holds the same four values at positions 16, 17, 20 and 21, so
         * styleable15[styleable44_12] would return 2130969398, a different entry.
         */
        public static int styleable44_12 = 12;
        public static int styleable1_26 = 26;
        public static int styleable13_3 = 3;
        public static int styleable16_19 = 19;
        public static int styleable16_71 = 71;
        public static int styleable16_123 = 123;
        public static int styleable22_26 = 26;
        public static int styleable28_1 = 1;
        public static int styleable34_12 = 12;
        public static int styleable39_21 = 21;
        public static int styleable44_13 = 13;
        public static int styleable1_27 = 27;
        public static int styleable16_20 = 20;
        public static int styleable16_72 = 72;
        public static int styleable16_124 = 124;
        public static int styleable22_27 = 27;
        public static int styleable28_2 = 2;
        public static int styleable34_13 = 13;
        public static int styleable39_22 = 22;
        public static int styleable44_14 = 14;
        public static int styleable1_28 = 28;
        /**
         * styleable14_0 defaults to 0 and selects 16842804. That value is also the first entry of
         * styleable15 and styleable39, so the three sets share it at the same position, although
         * their other entries differ.
         */
        public static int styleable14_0;
        public static int styleable16_21 = 21;
        public static int styleable16_73 = 73;
        public static int styleable16_125 = 125;
        public static int styleable22_28 = 28;
        public static int styleable28_3 = 3;
        public static int styleable34_14 = 14;
        public static int styleable39_23 = 23;
        public static int styleable44_15 = 15;
        public static int styleable14_1 = 1;
        public static int styleable16_22 = 22;
        public static int styleable16_74 = 74;
        public static int styleable16_126 = 126;
        public static int styleable22_29 = 29;
        public static int styleable28_4 = 4;
        public static int styleable34_15 = 15;
        public static int styleable39_24 = 24;
        /**
         * styleable2 holds a single value, so styleable2_0, defaulting to 0, is its only valid
         * index; styleable2[1] would throw ArrayIndexOutOfBoundsException.
         */
        public static int styleable2_0;
        public static int styleable14_2 = 2;
        public static int styleable16_23 = 23;
        public static int styleable16_75 = 75;
        public static int styleable22_30 = 30;
        public static int styleable28_5 = 5;
        public static int styleable34_16 = 16;
        public static int styleable39_25 = 25;
        /**
         * styleable45_0 selects 16842927, which is also the first entry of styleable30. Sets can
         * overlap in content, but each keeps its own index fields.
         */
        public static int styleable45_0;
        public static int styleable14_3 = 3;
        public static int styleable16_24 = 24;
        public static int styleable16_76 = 76;
        /**
         * styleable17 has one entry, 2130968629, the same number held by Layout2.layout2130968629.
         * A plain int comparison cannot tell an attribute entry from that layout field.
         */
        public static int styleable17_0;
        public static int styleable22_31 = 31;
        public static int styleable28_6 = 6;
        public static int styleable34_17 = 17;
        public static int styleable39_26 = 26;
        public static int styleable45_1 = 1;
        /**
         * styleable3_0 selects 16843071, the only entry of styleable3.
         */
        public static int styleable3_0;
        public static int styleable14_4 = 4;
        public static int styleable16_25 = 25;
        public static int styleable16_77 = 77;
        public static int styleable22_32 = 32;
        public static int styleable28_7 = 7;
        public static int styleable34_18 = 18;
        public static int styleable39_27 = 27;
        public static int styleable45_2 = 2;
        public static int styleable14_5 = 5;
        public static int styleable16_26 = 26;
        public static int styleable16_78 = 78;
        /**
         * styleable18_0 selects 2130970049; styleable18_1 selects 2130970153, the second and last
         * entry.
         */
        public static int styleable18_0;
        public static int styleable22_33 = 33;
        public static int styleable28_8 = 8;
        public static int styleable34_19 = 19;
        public static int styleable39_28 = 28;
        public static int styleable45_3 = 3;
        public static int styleable14_6 = 6;
        public static int styleable16_27 = 27;
        public static int styleable16_79 = 79;
        public static int styleable18_1 = 1;
        public static int styleable22_34 = 34;
        public static int styleable28_9 = 9;
        public static int styleable34_20 = 20;
        public static int styleable45_4 = 4;
        /**
         * styleable5 shares 2130968689, 2130968696 and 2130970436 with styleable1. They sit at
         * positions 0, 1 and 5 here against 0, 1 and 28 there, so only the first two positions
         * line up between the sets.
         */
        public static int styleable5_0;
        public static int styleable16_28 = 28;
        public static int styleable16_80 = 80;
        public static int styleable22_35 = 35;
        public static int styleable28_10 = 10;
        public static int styleable34_21 = 21;
        /**
         * styleable40_0 selects 16842930; the set's indices end at styleable40_4, which selects
         * 2130970030.
         */
        public static int styleable40_0;
        public static int styleable45_5 = 5;
        public static int styleable5_1 = 1;
        public static int styleable15_0;
        public static int styleable16_29 = 29;
        public static int styleable16_81 = 81;
        public static int styleable19_0;
        public static int styleable22_36 = 36;
        public static int styleable28_11 = 11;
        public static int styleable34_22 = 22;
        public static int styleable40_1 = 1;
        public static int styleable45_6 = 6;
        public static int styleable5_2 = 2;
        public static int styleable15_1 = 1;
        public static int styleable16_30 = 30;
        public static int styleable16_82 = 82;
        public static int styleable19_1 = 1;
        public static int styleable22_37 = 37;
        public static int styleable40_2 = 2;
        public static int styleable45_7 = 7;
        public static int styleable5_3 = 3;
        public static int styleable15_2 = 2;
        public static int styleable16_31 = 31;
        public static int styleable16_83 = 83;
        public static int styleable19_2 = 2;
        public static int styleable22_38 = 38;
        public static int styleable29_0;
        /**
         * styleable35_0 selects 16842926, which is at position 1 in styleable16, so the same value
         * needs index 0 in one set and 1 in the other.
         */
        public static int styleable35_0;
        public static int styleable40_3 = 3;
        public static int styleable45_8 = 8;
        public static int styleable5_4 = 4;
        public static int styleable15_3 = 3;
        public static int styleable16_32 = 32;
        public static int styleable16_84 = 84;
        public static int styleable19_3 = 3;
        public static int styleable22_39 = 39;
        public static int styleable29_1 = 1;
        public static int styleable35_1 = 1;
        public static int styleable40_4 = 4;
        public static int styleable45_9 = 9;
        public static int styleable5_5 = 5;
        public static int styleable15_4 = 4;
        public static int styleable16_33 = 33;
        public static int styleable16_85 = 85;
        public static int styleable35_2 = 2;
        public static int styleable45_10 = 10;
        public static int styleable15_5 = 5;
        public static int styleable16_34 = 34;
        public static int styleable16_86 = 86;
        public static int styleable20_0;
        public static int styleable23_0;
        public static int styleable30_0;
        public static int styleable35_3 = 3;
        public static int styleable41_0;
        public static int styleable45_11 = 11;
        /**
         * styleable6_0 selects 2130969445 and styleable6_1 selects 2130969646, the two entries of
         * styleable6.
         */
        public static int styleable6_0;
        public static int styleable15_6 = 6;
        public static int styleable16_35 = 35;
        public static int styleable16_87 = 87;
        public static int styleable20_1 = 1;
        public static int styleable23_1 = 1;
        public static int styleable30_1 = 1;
        public static int styleable35_4 = 4;
        public static int styleable41_1 = 1;
        public static int styleable45_12 = 12;
        public static int styleable6_1 = 1;
        public static int styleable15_7 = 7;
        public static int styleable16_36 = 36;
        public static int styleable16_88 = 88;
        public static int styleable20_2 = 2;
        public static int styleable23_2 = 2;
        public static int styleable30_2 = 2;
        public static int styleable35_5 = 5;
        public static int styleable41_2 = 2;
        public static int styleable45_13 = 13;
        public static int styleable15_8 = 8;
        public static int styleable16_37 = 37;
        public static int styleable16_89 = 89;
        public static int styleable20_3 = 3;
        public static int styleable23_3 = 3;
        public static int styleable30_3 = 3;
        public static int styleable35_6 = 6;
        public static int styleable41_3 = 3;
        public static int styleable45_14 = 14;
        /**
         * styleable7_0 selects 16842994, which is at position 1 in styleable48.
         */
        public static int styleable7_0;
        public static int styleable15_9 = 9;
        public static int styleable16_38 = 38;
        public static int styleable16_90 = 90;
        public static int styleable20_4 = 4;
        public static int styleable23_4 = 4;
        public static int styleable30_4 = 4;
        public static int styleable35_7 = 7;
        public static int styleable41_4 = 4;
        public static int styleable45_15 = 15;
        public static int styleable7_1 = 1;
        public static int styleable15_10 = 10;
        public static int styleable16_39 = 39;
        public static int styleable16_91 = 91;
        public static int styleable23_5 = 5;
        public static int styleable30_5 = 5;
        public static int styleable35_8 = 8;
        public static int styleable41_5 = 5;
        public static int styleable45_16 = 16;
        public static int styleable7_2 = 2;
        public static int styleable15_11 = 11;
        public static int styleable16_40 = 40;
        public static int styleable16_92 = 92;
        /**
         * styleable21_0 selects 16843015; indices 1 to 3 select 2130968770, 2130968780 and
         * 2130968781.
         */
        public static int styleable21_0;
        public static int styleable23_6 = 6;
        public static int styleable30_6 = 6;
        public static int styleable45_17 = 17;
        public static int styleable7_3 = 3;
        public static int styleable15_12 = 12;
        public static int styleable16_41 = 41;
        public static int styleable16_93 = 93;
        public static int styleable21_1 = 1;
        public static int styleable23_7 = 7;
        public static int styleable30_7 = 7;
        /**
         * styleable36_0 selects 16843126, which appears at position 1 in styleable40.
         */
        public static int styleable36_0;
        /**
         * styleable42_0 selects 16843161, the only entry of styleable42. The same value is at
         * position 1 of styleable9 and position 0 of styleable10.
         */
        public static int styleable42_0;
        public static int styleable45_18 = 18;
        public static int styleable7_4 = 4;
        public static int styleable15_13 = 13;
        public static int styleable16_42 = 42;
        public static int styleable16_94 = 94;
        public static int styleable21_2 = 2;
        public static int styleable30_8 = 8;
        public static int styleable36_1 = 1;
        public static int styleable45_19 = 19;
        public static int styleable7_5 = 5;
        public static int styleable15_14 = 14;
        public static int styleable16_43 = 43;
        public static int styleable16_95 = 95;
        public static int styleable21_3 = 3;
        public static int styleable24_0;
        public static int styleable36_2 = 2;
        public static int styleable43_0;
        public static int styleable45_20 = 20;
        public static int styleable7_6 = 6;
        public static int styleable15_15 = 15;
        public static int styleable16_44 = 44;
        public static int styleable16_96 = 96;
        public static int styleable24_1 = 1;
        public static int styleable31_0;
        public static int styleable43_1 = 1;
        public static int styleable45_21 = 21;
        /**
         * styleable1_0 selects 2130968689, the smallest entry of styleable1 and also the first of
         * styleable5.
         */
        public static int styleable1_0;
        public static int styleable7_7 = 7;
        public static int styleable15_16 = 16;
        public static int styleable16_45 = 45;
        public static int styleable16_97 = 97;
        public static int styleable22_0;
        public static int styleable24_2 = 2;
        public static int styleable31_1 = 1;
        public static int styleable37_0;
        public static int styleable43_2 = 2;
        public static int styleable45_22 = 22;
        public static int styleable1_1 = 1;
        public static int styleable15_17 = 17;
        public static int styleable16_46 = 46;
        public static int styleable16_98 = 98;
        public static int styleable22_1 = 1;
        public static int styleable24_3 = 3;
        public static int styleable31_2 = 2;
        public static int styleable43_3 = 3;
        public static int styleable45_23 = 23;
        public static int styleable1_2 = 2;
        /**
         * styleable8_0 selects 16843036. Because styleable41 has identical contents, styleable41_0
         * selects the same number from the other array.
         */
        public static int styleable8_0;
        public static int styleable15_18 = 18;
        public static int styleable16_47 = 47;
        public static int styleable16_99 = 99;
        public static int styleable22_2 = 2;
        public static int styleable24_4 = 4;
        public static int styleable31_3 = 3;
        public static int styleable38_0;
        public static int styleable43_4 = 4;
        public static int styleable45_24 = 24;
        public static int styleable1_3 = 3;
        public static int styleable8_1 = 1;
        public static int styleable15_19 = 19;
        public static int styleable16_48 = 48;
        public static int styleable16_100 = 100;
        public static int styleable22_3 = 3;
        public static int styleable24_5 = 5;
        public static int styleable38_1 = 1;
        public static int styleable43_5 = 5;
        public static int styleable45_25 = 25;
        public static int styleable1_4 = 4;
        public static int styleable8_2 = 2;
        public static int styleable15_20 = 20;
        public static int styleable16_49 = 49;
        public static int styleable16_101 = 101;
        public static int styleable22_4 = 4;
        public static int styleable24_6 = 6;
        public static int styleable32_0;
        public static int styleable43_6 = 6;
        public static int styleable45_26 = 26;
        public static int styleable1_5 = 5;
        public static int styleable8_3 = 3;
        public static int styleable15_21 = 21;
        public static int styleable16_50 = 50;
        public static int styleable16_102 = 102;
        public static int styleable22_5 = 5;
        public static int styleable24_7 = 7;
        public static int styleable32_1 = 1;
        /**
         * styleable39_0 selects 16842804, the first of the seven small values that open
         * styleable39 before its large values begin at position 7.
         */
        public static int styleable39_0;
        public static int styleable43_7 = 7;
        public static int styleable45_27 = 27;
        public static int styleable1_6 = 6;
        public static int styleable8_4 = 4;
        public static int styleable16_51 = 51;
        public static int styleable16_103 = 103;
        public static int styleable22_6 = 6;
        public static int styleable39_1 = 1;
        public static int styleable43_8 = 8;
        public static int styleable45_28 = 28;
        public static int styleable1_7 = 7;
        public static int styleable8_5 = 5;
        /**
         * styleable16_0 selects 16842839 and styleable16_1 selects 16842926; from position 2
         * onward styleable16 holds only large values.
         */
        public static int styleable16_0;
        public static int styleable16_52 = 52;
        public static int styleable16_104 = 104;
        public static int styleable22_7 = 7;
        public static int styleable25_0;
        public static int styleable33_0;
        public static int styleable39_2 = 2;
        public static int styleable43_9 = 9;
        public static int styleable45_29 = 29;
        public static int styleable1_8 = 8;
        public static int styleable16_1 = 1;
        public static int styleable16_53 = 53;
        public static int styleable16_105 = 105;
        public static int styleable22_8 = 8;
        public static int styleable25_1 = 1;
        public static int styleable33_1 = 1;
        public static int styleable39_3 = 3;
        public static int styleable43_10 = 10;
        public static int styleable1_9 = 9;
        /**
         * styleable9_0 selects 16842960 and styleable9_1 selects 16843161.
         */
        public static int styleable9_0;
        public static int styleable16_2 = 2;
        public static int styleable16_54 = 54;
        public static int styleable16_106 = 106;
        public static int styleable22_9 = 9;
        public static int styleable25_2 = 2;
        public static int styleable33_2 = 2;
        public static int styleable39_4 = 4;
        public static int styleable43_11 = 11;
        public static int styleable46_0;
        public static int styleable1_10 = 10;
        public static int styleable9_1 = 1;
        public static int styleable16_3 = 3;
        public static int styleable16_55 = 55;
        public static int styleable16_107 = 107;
        public static int styleable22_10 = 10;
        public static int styleable25_3 = 3;
        public static int styleable33_3 = 3;
        public static int styleable39_5 = 5;
        public static int styleable43_12 = 12;
        public static int styleable46_1 = 1;
        public static int styleable1_11 = 11;
        public static int styleable16_4 = 4;
        public static int styleable16_56 = 56;
        public static int styleable16_108 = 108;
        public static int styleable22_11 = 11;
        public static int styleable25_4 = 4;
        public static int styleable33_4 = 4;
        public static int styleable39_6 = 6;
        public static int styleable43_13 = 13;
        public static int styleable46_2 = 2;
        public static int styleable1_12 = 12;
        /**
         * styleable10_0 selects 16843161; indices 1 to 3 select the consecutive values 16843849 to
         * 16843851.
         */
        public static int styleable10_0;
        public static int styleable16_5 = 5;
        public static int styleable16_57 = 57;
        public static int styleable16_109 = 109;
        public static int styleable22_12 = 12;
        public static int styleable25_5 = 5;
        public static int styleable33_5 = 5;
        public static int styleable39_7 = 7;
        public static int styleable46_3 = 3;
        public static int styleable1_13 = 13;
        public static int styleable10_1 = 1;
        public static int styleable16_6 = 6;
        public static int styleable16_58 = 58;
        public static int styleable16_110 = 110;
        public static int styleable22_13 = 13;
        public static int styleable25_6 = 6;
        public static int styleable39_8 = 8;
        public static int styleable44_0;
        public static int styleable46_4 = 4;
        public static int styleable1_14 = 14;
        public static int styleable10_2 = 2;
        public static int styleable16_7 = 7;
        public static int styleable16_59 = 59;
        public static int styleable16_111 = 111;
        public static int styleable22_14 = 14;
        public static int styleable25_7 = 7;
        public static int styleable34_0;
        public static int styleable39_9 = 9;
        public static int styleable44_1 = 1;
        public static int styleable1_15 = 15;
        public static int styleable10_3 = 3;
        public static int styleable16_8 = 8;
        public static int styleable16_60 = 60;
        public static int styleable16_112 = 112;
        public static int styleable22_15 = 15;
        public static int styleable25_8 = 8;
        public static int styleable34_1 = 1;
        public static int styleable39_10 = 10;
        public static int styleable44_2 = 2;
        /**
         * styleable47_0 selects 16842964. styleable47_1 selects 2130968698, which is at position
         * 11 in styleable39.
         */
        public static int styleable47_0;
        public static int styleable1_16 = 16;
        public static int styleable16_9 = 9;
        public static int styleable16_61 = 61;
        public static int styleable16_113 = 113;
        public static int styleable22_16 = 16;
        public static int styleable25_9 = 9;
        public static int styleable34_2 = 2;
        public static int styleable39_11 = 11;
        public static int styleable44_3 = 3;
        public static int styleable47_1 = 1;
        public static int styleable1_17 = 17;
        public static int styleable16_10 = 10;
        public static int styleable16_62 = 62;
        public static int styleable16_114 = 114;
        public static int styleable22_17 = 17;
        public static int styleable34_3 = 3;
        public static int styleable39_12 = 12;
        public static int styleable44_4 = 4;
        public static int styleable47_2 = 2;
        public static int styleable1_18 = 18;
        /**
         * styleable12_0 selects 16843033, the only small value in styleable12.
         */
        public static int styleable12_0;
        public static int styleable16_11 = 11;
        public static int styleable16_63 = 63;
        public static int styleable16_115 = 115;
        public static int styleable22_18 = 18;
        /**
         * styleable26_0 selects 16842755. 16842961 is at position 2 in styleable26 but at position
         * 1 in styleable27, so styleable26_2 used on styleable27, which has length 2, would throw
         * ArrayIndexOutOfBoundsException.
         */
        public static int styleable26_0;
        public static int styleable34_4 = 4;
        public static int styleable39_13 = 13;
        public static int styleable44_5 = 5;
        public static int styleable1_19 = 19;
        public static int styleable12_1 = 1;
        public static int styleable16_12 = 12;
        public static int styleable16_64 = 64;
        public static int styleable16_116 = 116;
        public static int styleable22_19 = 19;
        public static int styleable26_1 = 1;
        public static int styleable34_5 = 5;
        public static int styleable39_14 = 14;
        public static int styleable44_6 = 6;
        public static int styleable48_0;
        public static int styleable1_20 = 20;
        public static int styleable12_2 = 2;
        public static int styleable16_13 = 13;
        public static int styleable16_65 = 65;
        public static int styleable16_117 = 117;
        public static int styleable22_20 = 20;
        public static int styleable26_2 = 2;
        public static int styleable34_6 = 6;
        public static int styleable39_15 = 15;
        public static int styleable44_7 = 7;
        public static int styleable48_1 = 1;
        public static int styleable1_21 = 21;
        public static int styleable12_3 = 3;
        public static int styleable16_14 = 14;
        public static int styleable16_66 = 66;
        public static int styleable16_118 = 118;
        public static int styleable22_21 = 21;
        public static int styleable34_7 = 7;
        public static int styleable39_16 = 16;
        public static int styleable44_8 = 8;
        public static int styleable48_2 = 2;
        public static int styleable1_22 = 22;
        public static int styleable16_15 = 15;
        public static int styleable16_67 = 67;
        public static int styleable16_119 = 119;
        public static int styleable22_22 = 22;
        /**
         * styleable27_0 selects 16842755, the same first value as styleable26.
         */
        public static int styleable27_0;
        public static int styleable34_8 = 8;
        public static int styleable39_17 = 17;
        public static int styleable44_9 = 9;
        public static int styleable1_23 = 23;
        /**
         * styleable13_0 selects 16843074, which is also at position 2 of styleable43.
         */
        public static int styleable13_0;
        public static int styleable16_16 = 16;
        public static int styleable16_68 = 68;
        public static int styleable16_120 = 120;
        public static int styleable22_23 = 23;
        public static int styleable27_1 = 1;
        public static int styleable34_9 = 9;
        public static int styleable39_18 = 18;
        public static int styleable44_10 = 10;
        public static int styleable1_24 = 24;
        public static int styleable13_1 = 1;
        public static int styleable16_17 = 17;
        public static int styleable16_69 = 69;
        public static int styleable16_121 = 121;
        public static int styleable22_24 = 24;
        public static int styleable34_10 = 10;
        public static int styleable39_19 = 19;
        /**
         * styleable44_11 selects 16844165, the last of the twelve small values in styleable44
         * before its four large ones.
         */
        public static int styleable44_11 = 11;
        /**
         * Attribute set 1, with 29 entries read through styleable1_0 to styleable1_28. Like every
         * non-empty array in this class, its entries are in strictly ascending order with no
         * repeats, so Arrays.binarySearch finds a value's position and returns a negative number
         * for a value that is absent. Each array initializer creates its array once, when
         * Styleable is initialized, and every read of this field returns that same object.
         */
        public static int[] styleable1 = {2130968689, 2130968696, 2130968697, 2130969259, 2130969260, 2130969261, 2130969262,
                2130969263, 2130969264, 2130969348, 2130969376, 2130969377, 2130969411, 2130969595, 2130969603,
                2130969611, 2130969612, 2130969617, 2130969639, 2130969664, 2130969802, 2130969965, 2130970030,
                2130970042, 2130970043, 2130970269, 2130970273, 2130970422, 2130970436};
        /**
         * One entry, 16842931, which is also the first entry of styleable31.
         */
        public static int[] styleable2 = {16842931};
        /**
         * One entry, 16843071, read with styleable3_0.
         */
        public static int[] styleable3 = {16843071};
        /**
         * A zero-length array with no index fields. Any indexing throws
         * ArrayIndexOutOfBoundsException, and a loop over it runs zero times. It is a separate
         * object from styleable11, so == between the two empty arrays is false.
         */
        public static int[] styleable4 = new int[0];
        /**
         * Six entries read through styleable5_0 to styleable5_5. Arrays.binarySearch(styleable5,
         * 2130970273) returns 4, matching styleable5_4, while the same value is at position 26 of
         * styleable1.
         */
        public static int[] styleable5 = {2130968689, 2130968696, 2130969161, 2130969595, 2130970273, 2130970436};
        /**
         * Two entries, 2130969445 and 2130969646, both large values.
         */
        public static int[] styleable6 = {2130969445, 2130969646};
        /**
         * Eight entries, one small value followed by seven large ones. styleable7_3 and
         * styleable7_4 select the consecutive values 2130969785 and 2130969786.
         */
        public static int[] styleable7 = {16842994, 2130968773, 2130968776, 2130969785, 2130969786, 2130969960, 2130970164,
                2130970184};
        /**
         * Six entries, identical in order to styleable41. The two initializers create separate
         * arrays, so Arrays.equals(styleable8, styleable41) is true while styleable8 ==
         * styleable41 is false, and writing an element of one leaves the other unchanged.
         */
        public static int[] styleable8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * Two entries. 16843161 is at position 1 here and at position 0 in styleable10 and
         * styleable42.
         */
        public static int[] styleable9 = {16842960, 16843161};
        /**
         * Four entries. Positions 1 to 3 hold consecutive values, so for k from 1 to 3 the entry
         * is 16843848 + k; styleable10_3 gives 16843848 + 3 = 16843851.
         */
        public static int[] styleable10 = {16843161, 16843849, 16843850, 16843851};
        /**
         * A second zero-length array. It has no index fields, any index throws, and it is a
         * separate object from styleable4.
         */
        public static int[] styleable11 = new int[0];
        /**
         * Four entries: one small value, then 2130970232, 2130970419 and 2130970420.
         */
        public static int[] styleable12 = {16843033, 2130970232, 2130970419, 2130970420};
        /**
         * Four entries. Positions 1 to 3 are consecutive, so styleable13_k for k from 1 to 3 gives
         * 2130970411 + k.
         */
        public static int[] styleable13 = {16843074, 2130970412, 2130970413, 2130970414};
        /**
         * Seven small entries. Positions 1 to 4 are consecutive, so for k from 1 to 4 the entry is
         * 16843116 + k, giving 16843117 through 16843120; positions 5 and 6 hold 16843666 and
         * 16843667.
         */
        public static int[] styleable14 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        /**
         * Twenty-two entries read through styleable15_0 to styleable15_21. Positions 1 to 5 hold
         * 2130968679 + k, from 2130968680 to 2130968684. At position 9 the values step from
         * 2130969394 to 2130969396, so the offset rule no longer holds there.
         */
        public static int[] styleable15 = {16842804, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130969391,
                2130969392, 2130969393, 2130969394, 2130969396, 2130969397, 2130969398, 2130969399, 2130969418,
                2130969517, 2130969555, 2130969565, 2130969694, 2130969778, 2130970325, 2130970380};
        /**
         * The largest set, 127 entries read through styleable16_0 to styleable16_126. From
         * position 2 to 14 the entry is 2130968580 + k, so styleable16_14 gives 2130968594.
         * Position 15 skips to 2130968596, which shows the offset rule applies only within a run.
         */
        public static int[] styleable16 = {16842839, 16842926, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586,
                2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594,
                2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
                2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611,
                2130968612, 2130968613, 2130968614, 2130968620, 2130968625, 2130968626, 2130968627, 2130968628,
                2130968678, 2130968742, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968778,
                2130968779, 2130969090, 2130969101, 2130969175, 2130969176, 2130969177, 2130969179, 2130969180,
                2130969181, 2130969182, 2130969207, 2130969209, 2130969232, 2130969274, 2130969373, 2130969374,
                2130969375, 2130969379, 2130969384, 2130969404, 2130969405, 2130969408, 2130969409, 2130969410,
                2130969611, 2130969631, 2130969781, 2130969782, 2130969783, 2130969784, 2130969787, 2130969788,
                2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969996,
                2130969997, 2130969998, 2130970029, 2130970031, 2130970050, 2130970052, 2130970053, 2130970054,
                2130970110, 2130970113, 2130970115, 2130970116, 2130970217, 2130970218, 2130970288, 2130970348,
                2130970350, 2130970351, 2130970352, 2130970354, 2130970355, 2130970356, 2130970357, 2130970368,
                2130970369, 2130970440, 2130970441, 2130970443, 2130970444, 2130970497, 2130970516, 2130970517,
                2130970518, 2130970519, 2130970520, 2130970521, 2130970522, 2130970523, 2130970524, 2130970525};
        /**
         * One entry, 2130968629. The same number is the value of Layout2.layout2130968629.
         */
        public static int[] styleable17 = {2130968629};
        /**
         * Two entries, 2130970049 and 2130970153, read with styleable18_0 and styleable18_1.
         */
        public static int[] styleable18 = {2130970049, 2130970153};
        /**
         * Four entries. Positions 1 to 3 are consecutive, 2130969087 to 2130969089, so for k from
         * 1 to 3 the entry is 2130969086 + k.
         */
        public static int[] styleable19 = {16843016, 2130969087, 2130969088, 2130969089};
        /**
         * Five entries: three small values, then 2130968630 and 2130969689. 16843173 at position 0
         * is also the first entry of styleable29.
         */
        public static int[] styleable20 = {16843173, 16843551, 16844359, 2130968630, 2130969689};
        /**
         * Four entries. Positions 2 and 3 hold the consecutive values 2130968780 and 2130968781,
         * with 2130968770 before them.
         */
        public static int[] styleable21 = {16843015, 2130968770, 2130968780, 2130968781};
        /**
         * Forty entries read through styleable22_0 to styleable22_39. After 2130969284 at position
         * 0, the rest form one unbroken run ending at 2130969334, which is why 2130969295 + M
         * gives every entry from M = 1 upward.
         */
        public static int[] styleable22 = {2130969284, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
                2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
                2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
                2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
                2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
                2130969334};
        /**
         * Eight large entries, from 2130968672 at position 0 to 2130970393 at position 7.
         */
        public static int[] styleable23 = {2130968672, 2130968673, 2130968717, 2130969174, 2130969395, 2130969574, 2130970216,
                2130970393};
        /**
         * Eight consecutive entries, 2130969556 to 2130969563, so styleable24_k gives 2130969556 +
         * k; styleable24_7 gives 2130969563.
         */
        public static int[] styleable24 = {2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562,
                2130969563};
        /**
         * Ten entries: five small values at positions 0 to 4, then five large ones. styleable25_5
         * selects 2130969552 and styleable25_9 selects 2130970475.
         */
        public static int[] styleable25 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969552, 2130969564, 2130969565,
                2130969566, 2130970475};
        /**
         * Three entries. 16842960 at position 1 also opens styleable9 and styleable48 at position
         * 0.
         */
        public static int[] styleable26 = {16842755, 16842960, 16842961};
        /**
         * Two entries, the first and last of styleable26. The value 16842961 is therefore at index
         * 1 here but index 2 there.
         */
        public static int[] styleable27 = {16842755, 16842961};
        /**
         * Twelve small entries read through styleable28_0 to styleable28_11. Positions 8 to 11 are
         * consecutive, so for k from 8 to 11 the entry is 16844040 + k; styleable28_11 gives
         * 16844051.
         */
        public static int[] styleable28 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        /**
         * Two entries, 16843173 and 16844052.
         */
        public static int[] styleable29 = {16843173, 16844052};
        /**
         * Nine entries. styleable30_5 selects 2130969377, which is at position 11 in styleable1.
         */
        public static int[] styleable30 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969377, 2130969382, 2130969890,
                2130970159};
        /**
         * Four small entries. Positions 1 and 2 hold the consecutive values 16842996 and 16842997.
         */
        public static int[] styleable31 = {16842931, 16842996, 16842997, 16843137};
        /**
         * Two consecutive entries, 16843436 and 16843437.
         */
        public static int[] styleable32 = {16843436, 16843437};
        /**
         * Six small entries. styleable33_2 selects 16843156, but styleable34 holds 16843156 at
         * position 4 and has 16842960 at position 2. An index taken from one of these overlapping
         * sets cannot be reused on the other.
         */
        public static int[] styleable33 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * Twenty-three entries: thirteen small values at positions 0 to 12, then ten large ones.
         * styleable34_13 selects 2130968595, the first large value.
         */
        public static int[] styleable34 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968595, 2130968615, 2130968617, 2130968631,
                2130969258, 2130969623, 2130969624, 2130969974, 2130970156, 2130970446};
        /**
         * Nine entries. Positions 1 to 6 are consecutive, so for k from 1 to 6 the entry is
         * 16843051 + k; styleable35_6 gives 16843057.
         */
        public static int[] styleable35 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130970035,
                2130970262};
        /**
         * Three entries. 16843126 at position 0 is also at position 1 in styleable40.
         */
        public static int[] styleable36 = {16843126, 16843465, 2130969985};
        /**
         * One entry, 2130970247, read with styleable37_0.
         */
        public static int[] styleable37 = {2130970247};
        /**
         * Two entries, 2130969987 and 2130969994.
         */
        public static int[] styleable38 = {2130969987, 2130969994};
        /**
         * Twenty-nine entries read through styleable39_0 to styleable39_28: seven small values,
         * then twenty-two large ones ending at 2130970506.
         */
        public static int[] styleable39 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968636,
                2130968637, 2130968679, 2130968688, 2130968698, 2130969154, 2130969237, 2130969361, 2130969576,
                2130969594, 2130969602, 2130969625, 2130969701, 2130970047, 2130970048, 2130970107, 2130970108,
                2130970109, 2130970268, 2130970279, 2130970489, 2130970506};
        /**
         * Five entries. 2130970030 at position 4 is also at position 22 of styleable1 and position
         * 17 of styleable45, so the same attribute value has three different indices depending on
         * the set.
         */
        public static int[] styleable40 = {16842930, 16843126, 16843131, 16843362, 2130970030};
        /**
         * Same six values in the same order as styleable8, but a separate array, read through its
         * own fields styleable41_0 to styleable41_5.
         */
        public static int[] styleable41 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * One entry, 16843161, read with styleable42_0.
         */
        public static int[] styleable42 = {16843161};
        /**
         * Fourteen entries. styleable43_2 selects 16843074, and positions 9 to 11 hold the
         * consecutive values 2130970404 to 2130970406.
         */
        public static int[] styleable43 = {16843044, 16843045, 16843074, 2130970163, 2130970226, 2130970286, 2130970287,
                2130970289, 2130970404, 2130970405, 2130970406, 2130970452, 2130970464, 2130970465};
        /**
         * Sixteen entries. Positions 0 to 3 hold 16842901 + k, from 16842901 to 16842904, then
         * position 4 skips to 16842906.
         */
        public static int[] styleable44 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130969555, 2130969565, 2130970325, 2130970380};
        /**
         * Thirty entries. Positions 5 to 10 hold 2130969259 to 2130969264, the same values as
         * positions 3 to 8 of styleable1, so styleable45[k] equals styleable1[k - 2] for k from 5
         * to 10 only.
         */
        public static int[] styleable45 = {16842927, 16843072, 2130968771, 2130969162, 2130969163, 2130969259, 2130969260,
                2130969261, 2130969262, 2130969263, 2130969264, 2130969802, 2130969804, 2130969880, 2130969894,
                2130969962, 2130969963, 2130970030, 2130970269, 2130970271, 2130970272, 2130970422, 2130970426,
                2130970427, 2130970428, 2130970429, 2130970430, 2130970431, 2130970433, 2130970434};
        /**
         * Five entries: two small values, then 2130969989, 2130969992 and 2130970392. 16842970 at
         * position 1 is also at position 1 of styleable39.
         */
        public static int[] styleable46 = {16842752, 16842970, 2130969989, 2130969992, 2130970392};
        /**
         * Three entries. 2130968698 and 2130968699 at positions 1 and 2 are consecutive.
         */
        public static int[] styleable47 = {16842964, 2130968698, 2130968699};
        /**
         * Three small entries. 16842994 and 16842995 at positions 1 and 2 are consecutive, and
         * 16842994 is also the first entry of styleable7.
         */
        public static int[] styleable48 = {16842960, 16842994, 16842995};
    }

    /**
     * Resource sub class
     */
    public static final class Transition2 {
        /**
         * Transition2 has one field, 2132213765, the largest value of any holder class in this
         * file.
         */
        public static int transition2132213765 = 2132213765;
    }

    /**
     * Resource sub class
     */
    public static final class Layout2 {
        /**
         * Layout2 values span 2130968582 to 2130970525, the same band as the large entries of the
         * Styleable arrays. Many numbers appear in both places, such as 2130968608 here and in
         * styleable16, so a bare int does not show which of the two it came from. Each value still
         * equals the number in its field name.
         */
        public static int layout2130968608 = 2130968608;
        public static int layout2130969162 = 2130969162;
        public static int layout2130969325 = 2130969325;
        public static int layout2130969576 = 2130969576;
        public static int layout2130970029 = 2130970029;
        public static int layout2130970369 = 2130970369;
        public static int layout2130968609 = 2130968609;
        public static int layout2130969163 = 2130969163;
        public static int layout2130969326 = 2130969326;
        public static int layout2130969595 = 2130969595;
        public static int layout2130970030 = 2130970030;
        public static int layout2130970380 = 2130970380;
        public static int layout2130968610 = 2130968610;
        public static int layout2130969174 = 2130969174;
        public static int layout2130969327 = 2130969327;
        public static int layout2130969603 = 2130969603;
        public static int layout2130970031 = 2130970031;
        public static int layout2130970392 = 2130970392;
        public static int layout2130968611 = 2130968611;
        public static int layout2130969175 = 2130969175;
        public static int layout2130969328 = 2130969328;
        public static int layout2130969611 = 2130969611;
        public static int layout2130970035 = 2130970035;
        public static int layout2130970393 = 2130970393;
        public static int layout2130968612 = 2130968612;
        public static int layout2130969176 = 2130969176;
        public static int layout2130969329 = 2130969329;
        public static int layout2130969612 = 2130969612;
        public static int layout2130970042 = 2130970042;
        public static int layout2130970404 = 2130970404;
        public static int layout2130968613 = 2130968613;
        public static int layout2130969177 = 2130969177;
        public static int layout2130969330 = 2130969330;
        public static int layout2130969617 = 2130969617;
        public static int layout2130970043 = 2130970043;
        public static int layout2130970405 = 2130970405;
        public static int layout2130968614 = 2130968614;
        public static int layout2130969179 = 2130969179;
        public static int layout2130969331 = 2130969331;
        public static int layout2130969623 = 2130969623;
        public static int layout2130970047 = 2130970047;
        public static int layout2130970406 = 2130970406;
        public static int layout2130968615 = 2130968615;
        public static int layout2130969180 = 2130969180;
        public static int layout2130969332 = 2130969332;
        public static int layout2130969624 = 2130969624;
        public static int layout2130970048 = 2130970048;
        public static int layout2130970412 = 2130970412;
        public static int layout2130968617 = 2130968617;
        public static int layout2130969181 = 2130969181;
        public static int layout2130969333 = 2130969333;
        public static int layout2130969625 = 2130969625;
        public static int layout2130970049 = 2130970049;
        public static int layout2130970413 = 2130970413;
        public static int layout2130968620 = 2130968620;
        public static int layout2130969182 = 2130969182;
        public static int layout2130969334 = 2130969334;
        public static int layout2130969631 = 2130969631;
        public static int layout2130970050 = 2130970050;
        public static int layout2130970414 = 2130970414;
        public static int layout2130968625 = 2130968625;
        public static int layout2130969207 = 2130969207;
        public static int layout2130969348 = 2130969348;
        public static int layout2130969639 = 2130969639;
        public static int layout2130970052 = 2130970052;
        public static int layout2130970419 = 2130970419;
        /**
         * The listing rotates through six interleaved bands, with each cycle of six fields taking
         * the next value from each band. The rotation only shapes the listing and has no effect on
         * any value.
         */
        public static int layout2130968626 = 2130968626;
        public static int layout2130969209 = 2130969209;
        public static int layout2130969361 = 2130969361;
        public static int layout2130969646 = 2130969646;
        public static int layout2130970053 = 2130970053;
        public static int layout2130970420 = 2130970420;
        public static int layout2130968627 = 2130968627;
        public static int layout2130969232 = 2130969232;
        public static int layout2130969373 = 2130969373;
        public static int layout2130969650 = 2130969650;
        public static int layout2130970054 = 2130970054;
        public static int layout2130970422 = 2130970422;
        public static int layout2130968628 = 2130968628;
        public static int layout2130969237 = 2130969237;
        public static int layout2130969374 = 2130969374;
        public static int layout2130969664 = 2130969664;
        public static int layout2130970107 = 2130970107;
        public static int layout2130970426 = 2130970426;
        public static int layout2130968629 = 2130968629;
        public static int layout2130969258 = 2130969258;
        public static int layout2130969375 = 2130969375;
        public static int layout2130969689 = 2130969689;
        public static int layout2130970108 = 2130970108;
        public static int layout2130970427 = 2130970427;
        public static int layout2130968630 = 2130968630;
        public static int layout2130969259 = 2130969259;
        public static int layout2130969376 = 2130969376;
        public static int layout2130969694 = 2130969694;
        public static int layout2130970110 = 2130970110;
        public static int layout2130970428 = 2130970428;
        public static int layout2130968631 = 2130968631;
        public static int layout2130969260 = 2130969260;
        public static int layout2130969377 = 2130969377;
        public static int layout2130969701 = 2130969701;
        public static int layout2130970113 = 2130970113;
        public static int layout2130970429 = 2130970429;
        public static int layout2130968672 = 2130968672;
        public static int layout2130969261 = 2130969261;
        public static int layout2130969379 = 2130969379;
        public static int layout2130969778 = 2130969778;
        public static int layout2130970115 = 2130970115;
        public static int layout2130970430 = 2130970430;
        public static int layout2130968673 = 2130968673;
        public static int layout2130969262 = 2130969262;
        public static int layout2130969382 = 2130969382;
        public static int layout2130969781 = 2130969781;
        public static int layout2130970116 = 2130970116;
        public static int layout2130970431 = 2130970431;
        public static int layout2130968678 = 2130968678;
        public static int layout2130969263 = 2130969263;
        public static int layout2130969384 = 2130969384;
        public static int layout2130969782 = 2130969782;
        public static int layout2130970153 = 2130970153;
        public static int layout2130970433 = 2130970433;
        public static int layout2130968680 = 2130968680;
        public static int layout2130969264 = 2130969264;
        public static int layout2130969391 = 2130969391;
        public static int layout2130969783 = 2130969783;
        public static int layout2130970156 = 2130970156;
        public static int layout2130970434 = 2130970434;
        public static int layout2130968681 = 2130968681;
        public static int layout2130969274 = 2130969274;
        public static int layout2130969392 = 2130969392;
        public static int layout2130969784 = 2130969784;
        public static int layout2130970159 = 2130970159;
        public static int layout2130970436 = 2130970436;
        public static int layout2130968682 = 2130968682;
        public static int layout2130969284 = 2130969284;
        public static int layout2130969393 = 2130969393;
        public static int layout2130969785 = 2130969785;
        public static int layout2130970163 = 2130970163;
        public static int layout2130970440 = 2130970440;
        public static int layout2130968683 = 2130968683;
        public static int layout2130969296 = 2130969296;
        public static int layout2130969394 = 2130969394;
        public static int layout2130969786 = 2130969786;
        public static int layout2130970164 = 2130970164;
        public static int layout2130970441 = 2130970441;
        public static int layout2130968684 = 2130968684;
        public static int layout2130969297 = 2130969297;
        public static int layout2130969395 = 2130969395;
        public static int layout2130969787 = 2130969787;
        public static int layout2130970184 = 2130970184;
        public static int layout2130970443 = 2130970443;
        public static int layout2130968689 = 2130968689;
        public static int layout2130969298 = 2130969298;
        public static int layout2130969396 = 2130969396;
        public static int layout2130969788 = 2130969788;
        public static int layout2130970216 = 2130970216;
        public static int layout2130970444 = 2130970444;
        /**
         * 2130968582, the smallest Layout2 value, first appears here. It equals styleable16[2].
         * From this point each cycle of the rotation holds seven fields instead of six.
         */
        public static int layout2130968582 = 2130968582;
        public static int layout2130968696 = 2130968696;
        public static int layout2130969299 = 2130969299;
        public static int layout2130969397 = 2130969397;
        public static int layout2130969789 = 2130969789;
        public static int layout2130970217 = 2130970217;
        public static int layout2130970446 = 2130970446;
        public static int layout2130968583 = 2130968583;
        public static int layout2130968697 = 2130968697;
        public static int layout2130969300 = 2130969300;
        public static int layout2130969398 = 2130969398;
        public static int layout2130969790 = 2130969790;
        public static int layout2130970218 = 2130970218;
        public static int layout2130970452 = 2130970452;
        public static int layout2130968584 = 2130968584;
        public static int layout2130968698 = 2130968698;
        public static int layout2130969301 = 2130969301;
        public static int layout2130969399 = 2130969399;
        public static int layout2130969791 = 2130969791;
        public static int layout2130970226 = 2130970226;
        public static int layout2130970464 = 2130970464;
        public static int layout2130968585 = 2130968585;
        public static int layout2130968699 = 2130968699;
        public static int layout2130969302 = 2130969302;
        public static int layout2130969400 = 2130969400;
        public static int layout2130969792 = 2130969792;
        public static int layout2130970232 = 2130970232;
        public static int layout2130970465 = 2130970465;
        public static int layout2130968586 = 2130968586;
        public static int layout2130968717 = 2130968717;
        public static int layout2130969303 = 2130969303;
        public static int layout2130969404 = 2130969404;
        public static int layout2130969793 = 2130969793;
        public static int layout2130970247 = 2130970247;
        public static int layout2130970475 = 2130970475;
        public static int layout2130968587 = 2130968587;
        public static int layout2130968742 = 2130968742;
        public static int layout2130969304 = 2130969304;
        public static int layout2130969405 = 2130969405;
        public static int layout2130969794 = 2130969794;
        public static int layout2130970262 = 2130970262;
        public static int layout2130970497 = 2130970497;
        public static int layout2130968588 = 2130968588;
        public static int layout2130968765 = 2130968765;
        public static int layout2130969305 = 2130969305;
        public static int layout2130969408 = 2130969408;
        public static int layout2130969795 = 2130969795;
        public static int layout2130970268 = 2130970268;
        public static int layout2130970506 = 2130970506;
        public static int layout2130968589 = 2130968589;
        public static int layout2130968766 = 2130968766;
        public static int layout2130969306 = 2130969306;
        public static int layout2130969409 = 2130969409;
        public static int layout2130969802 = 2130969802;
        public static int layout2130970269 = 2130970269;
        public static int layout2130970516 = 2130970516;
        public static int layout2130968590 = 2130968590;
        public static int layout2130968767 = 2130968767;
        public static int layout2130969307 = 2130969307;
        public static int layout2130969410 = 2130969410;
        public static int layout2130969804 = 2130969804;
        public static int layout2130970271 = 2130970271;
        public static int layout2130970517 = 2130970517;
        public static int layout2130968591 = 2130968591;
        public static int layout2130968768 = 2130968768;
        public static int layout2130969308 = 2130969308;
        public static int layout2130969411 = 2130969411;
        public static int layout2130969880 = 2130969880;
        public static int layout2130970272 = 2130970272;
        public static int layout2130970518 = 2130970518;
        public static int layout2130968592 = 2130968592;
        public static int layout2130968769 = 2130968769;
        public static int layout2130969309 = 2130969309;
        public static int layout2130969418 = 2130969418;
        public static int layout2130969890 = 2130969890;
        public static int layout2130970273 = 2130970273;
        public static int layout2130970519 = 2130970519;
        public static int layout2130968593 = 2130968593;
        public static int layout2130968770 = 2130968770;
        public static int layout2130969310 = 2130969310;
        public static int layout2130969445 = 2130969445;
        public static int layout2130969894 = 2130969894;
        public static int layout2130970279 = 2130970279;
        public static int layout2130970520 = 2130970520;
        public static int layout2130968594 = 2130968594;
        public static int layout2130968771 = 2130968771;
        public static int layout2130969311 = 2130969311;
        public static int layout2130969517 = 2130969517;
        public static int layout2130969960 = 2130969960;
        public static int layout2130970286 = 2130970286;
        public static int layout2130970521 = 2130970521;
        public static int layout2130968595 = 2130968595;
        public static int layout2130968773 = 2130968773;
        public static int layout2130969312 = 2130969312;
        public static int layout2130969552 = 2130969552;
        public static int layout2130969962 = 2130969962;
        public static int layout2130970287 = 2130970287;
        public static int layout2130970522 = 2130970522;
        public static int layout2130968596 = 2130968596;
        public static int layout2130968776 = 2130968776;
        public static int layout2130969313 = 2130969313;
        public static int layout2130969555 = 2130969555;
        public static int layout2130969963 = 2130969963;
        public static int layout2130970288 = 2130970288;
        public static int layout2130970523 = 2130970523;
        public static int layout2130968597 = 2130968597;
        public static int layout2130968778 = 2130968778;
        public static int layout2130969314 = 2130969314;
        public static int layout2130969556 = 2130969556;
        public static int layout2130969965 = 2130969965;
        public static int layout2130970289 = 2130970289;
        public static int layout2130970524 = 2130970524;
        public static int layout2130968598 = 2130968598;
        public static int layout2130968779 = 2130968779;
        public static int layout2130969315 = 2130969315;
        public static int layout2130969557 = 2130969557;
        public static int layout2130969969 = 2130969969;
        public static int layout2130970325 = 2130970325;
        public static int layout2130970525 = 2130970525;
        public static int layout2130968599 = 2130968599;
        public static int layout2130968780 = 2130968780;
        public static int layout2130969316 = 2130969316;
        public static int layout2130969559 = 2130969559;
        public static int layout2130969974 = 2130969974;
        public static int layout2130970348 = 2130970348;
        public static int layout2130968600 = 2130968600;
        public static int layout2130968781 = 2130968781;
        public static int layout2130969317 = 2130969317;
        public static int layout2130969560 = 2130969560;
        public static int layout2130969985 = 2130969985;
        public static int layout2130970350 = 2130970350;
        public static int layout2130968601 = 2130968601;
        public static int layout2130969087 = 2130969087;
        public static int layout2130969318 = 2130969318;
        public static int layout2130969561 = 2130969561;
        public static int layout2130969987 = 2130969987;
        public static int layout2130970351 = 2130970351;
        public static int layout2130968602 = 2130968602;
        public static int layout2130969088 = 2130969088;
        public static int layout2130969319 = 2130969319;
        public static int layout2130969562 = 2130969562;
        public static int layout2130969989 = 2130969989;
        public static int layout2130970352 = 2130970352;
        public static int layout2130968603 = 2130968603;
        public static int layout2130969089 = 2130969089;
        public static int layout2130969320 = 2130969320;
        public static int layout2130969563 = 2130969563;
        public static int layout2130969992 = 2130969992;
        public static int layout2130970354 = 2130970354;
        public static int layout2130968604 = 2130968604;
        public static int layout2130969090 = 2130969090;
        public static int layout2130969321 = 2130969321;
        public static int layout2130969564 = 2130969564;
        public static int layout2130969994 = 2130969994;
        public static int layout2130970355 = 2130970355;
        public static int layout2130968605 = 2130968605;
        public static int layout2130969101 = 2130969101;
        public static int layout2130969322 = 2130969322;
        public static int layout2130969565 = 2130969565;
        public static int layout2130969996 = 2130969996;
        public static int layout2130970356 = 2130970356;
        public static int layout2130968606 = 2130968606;
        public static int layout2130969154 = 2130969154;
        public static int layout2130969323 = 2130969323;
        public static int layout2130969566 = 2130969566;
        public static int layout2130969997 = 2130969997;
        public static int layout2130970357 = 2130970357;
        public static int layout2130968607 = 2130968607;
        public static int layout2130969161 = 2130969161;
        public static int layout2130969324 = 2130969324;
        public static int layout2130969574 = 2130969574;
        public static int layout2130969998 = 2130969998;
        /**
         * 2130970368 ends the class. The same number is styleable16[styleable16_110], because
         * styleable16_110 is 110 and position 110 of styleable16 holds 2130970368.
         */
        public static int layout2130970368 = 2130970368;
    }
}

/*
 * Holds fixed int values grouped into nested classes, each field a public static int set exactly
 * once in its own class's static block; nothing here computes, checks or looks up values. Each
 * nested class is initialized independently on first access to one of its fields, so touching
 * R2.Bool never runs the block in R2.Id. The fields are not final, so they are not constant
 * expressions. Compiled code reads them at runtime, they cannot serve as switch case labels or
 * annotation arguments, and any code can reassign them for every later reader.
 */
package app.resources5;

/**
 * R2 has no fields or initializer of its own. No value repeats, either within a group or across
 * groups. Each group's values lie in a range that no other group's range overlaps, so a number
 * seen at runtime matches at most one field here.
 */
public final class R2 {
    /**
     * The three values are consecutive, so attr2 is attr1 plus one and attr3 is attr1 plus two.
     * Bool, Style and Layout2 have gaps, so name each field rather than adding offsets to another.
     */
    public static final class Attr {
        /**
         * This holds the int default 0 until the static block runs. A read from another class
         * triggers that block first, so such readers see the assigned value.
         */
        public static int attr1;

        public static int attr2;

        public static int attr3;

        static {
            // Each field is written once here and nowhere else in this file, and the block runs a
            // single time per class loader.
            attr1 = 2130903047;
            attr2 = 2130903048;
            attr3 = 2130903049;
        }
    }

    /**
     * Fields are declared in text order (bool1, bool10, bool2) but assigned in numeric order
     * below. Each value is independent, so reordering either the declarations or the assignments
     * changes no value.
     */
    public static final class Bool {
        public static int bool1;

        public static int bool10;

        public static int bool2;

        public static int bool3;

        public static int bool4;

        public static int bool5;

        public static int bool6;

        public static int bool7;

        public static int bool8;

        public static int bool9;

        static {
            // Values rise from bool1 to bool10 in uneven steps; bool3 to bool4, for example, jumps
            // by 7, so no field can be derived from a neighbour.
            bool1 = 2131099756;
            bool2 = 2131099757;
            bool3 = 2131099758;
            bool4 = 2131099765;
            bool5 = 2131100569;
            bool6 = 2131100691;
            bool7 = 2131100696;
            bool8 = 2131101414;
            bool9 = 2131101539;
            bool10 = 2131101548;
        }
    }

    /**
     * The values form two adjacent pairs: color2 is color1 plus one and color4 is color3 plus one,
     * while color3 sits 709 above color2.
     */
    public static final class Color2 {
        public static int color1;

        public static int color2;

        public static int color3;

        public static int color4;

        static {
            color1 = 2131165379;
            color2 = 2131165380;
            color3 = 2131166089;
            color4 = 2131166090;
        }
    }

    /**
     * Holds 47 fields whose suffix order does not match value order, so sorting the names does not
     * sort the values.
     */
    public static final class Drawable2 {
        public static int drawable1;

        public static int drawable10;

        public static int drawable11;

        public static int drawable12;

        public static int drawable13;

        public static int drawable14;

        public static int drawable15;

        public static int drawable16;

        public static int drawable17;

        public static int drawable18;

        public static int drawable19;

        public static int drawable2;

        public static int drawable20;

        public static int drawable21;

        public static int drawable22;

        public static int drawable23;

        public static int drawable24;

        public static int drawable25;

        public static int drawable26;

        public static int drawable27;

        public static int drawable28;

        public static int drawable29;

        public static int drawable3;

        public static int drawable30;

        public static int drawable31;

        public static int drawable32;

        public static int drawable33;

        public static int drawable34;

        public static int drawable35;

        public static int drawable36;

        public static int drawable37;

        public static int drawable38;

        public static int drawable39;

        public static int drawable4;

        public static int drawable40;

        public static int drawable41;

        public static int drawable42;

        public static int drawable43;

        public static int drawable44;

        public static int drawable45;

        public static int drawable46;

        public static int drawable47;

        public static int drawable5;

        public static int drawable6;

        public static int drawable7;

        public static int drawable8;

        public static int drawable9;

        static {
            drawable1 = 2131231686;
            drawable2 = 2131231852;
            drawable3 = 2131231855;
            drawable4 = 2131231866;
            drawable5 = 2131231867;
            drawable6 = 2131231874;
            drawable7 = 2131231911;
            drawable8 = 2131232165;
            drawable9 = 2131232166;
            drawable10 = 2131232167;
            drawable11 = 2131232193;
            drawable12 = 2131232239;
            drawable13 = 2131232240;
            drawable14 = 2131232265;
            drawable15 = 2131232267;
            drawable16 = 2131232288;
            drawable17 = 2131232289;
            drawable18 = 2131232291;
            drawable19 = 2131232292;
            drawable20 = 2131232504;
            drawable21 = 2131232515;
            // The run restarts here. drawable1 to drawable21 form the first rising run, and
            // drawable22 to drawable47 rise again, but every one of them is below drawable1.
            drawable22 = 2131230903;
            drawable23 = 2131231083;
            drawable24 = 2131231124;
            drawable25 = 2131231196;
            drawable26 = 2131231197;
            drawable27 = 2131231320;
            drawable28 = 2131231384;
            drawable29 = 2131231385;
            drawable30 = 2131231440;
            drawable31 = 2131231441;
            drawable32 = 2131231485;
            drawable33 = 2131231504;
            drawable34 = 2131231515;
            drawable35 = 2131231516;
            drawable36 = 2131231519;
            drawable37 = 2131231520;
            drawable38 = 2131231522;
            drawable39 = 2131231523;
            drawable40 = 2131231526;
            drawable41 = 2131231529;
            drawable42 = 2131231532;
            drawable43 = 2131231537;
            drawable44 = 2131231544;
            drawable45 = 2131231545;
            drawable46 = 2131231582;
            drawable47 = 2131231583;
        }
    }

    /**
     * Holds 39 fields split into two rising runs, like Drawable2.
     */
    public static final class Id {
        public static int id1;

        public static int id10;

        public static int id11;

        public static int id12;

        public static int id13;

        public static int id14;

        public static int id15;

        public static int id16;

        public static int id17;

        public static int id18;

        public static int id19;

        public static int id2;

        public static int id20;

        public static int id21;

        public static int id22;

        public static int id23;

        public static int id24;

        public static int id25;

        public static int id26;

        public static int id27;

        public static int id28;

        public static int id29;

        public static int id3;

        public static int id30;

        public static int id31;

        public static int id32;

        public static int id33;

        public static int id34;

        public static int id35;

        public static int id36;

        public static int id37;

        public static int id38;

        public static int id39;

        public static int id4;

        public static int id5;

        public static int id6;

        public static int id7;

        public static int id8;

        public static int id9;

        static {
            id1 = 2131363970;
            id2 = 2131364030;
            id3 = 2131364134;
            id4 = 2131364320;
            id5 = 2131364362;
            id6 = 2131364365;
            id7 = 2131364577;
            id8 = 2131364709;
            id9 = 2131364813;
            id10 = 2131364833;
            id11 = 2131364856;
            id12 = 2131364857;
            id13 = 2131364930;
            // The second run starts at id14. id1 to id13 rise on their own, and every value from
            // id14 to id39 is lower than id1.
            id14 = 2131361973;
            id15 = 2131361974;
            id16 = 2131361976;
            id17 = 2131361977;
            id18 = 2131362193;
            id19 = 2131362522;
            id20 = 2131362582;
            id21 = 2131362585;
            id22 = 2131362605;
            id23 = 2131362613;
            id24 = 2131362623;
            id25 = 2131362643;
            id26 = 2131362665;
            id27 = 2131362809;
            id28 = 2131362821;
            id29 = 2131362846;
            id30 = 2131362949;
            id31 = 2131362968;
            id32 = 2131362970;
            id33 = 2131362977;
            id34 = 2131363108;
            id35 = 2131363109;
            id36 = 2131363457;
            id37 = 2131363755;
            id38 = 2131363890;
            id39 = 2131363932;
        }
    }

    /**
     * animation2 is animation1 plus one.
     */
    public static final class Animation2 {
        public static int animation1;

        public static int animation2;

        static {
            animation1 = 2131427383;
            animation2 = 2131427384;
        }
    }

    /**
     * Four rising values with uneven gaps between them.
     */
    public static final class Layout2 {
        public static int layout1;

        public static int layout2;

        public static int layout3;

        public static int layout4;

        static {
            layout1 = 2131558574;
            layout2 = 2131558767;
            layout3 = 2131558879;
            layout4 = 2131558942;
        }
    }

    /**
     * Single field, under the same initialization and reassignment rules as every other group.
     */
    public static final class Raw {
        public static int raw1;

        static {
            raw1 = 2131689505;
        }
    }

    /**
     * style2 is style1 plus two and style3 is style2 plus one, so stepping by one from style1
     * reaches a value that none of these fields holds.
     */
    public static final class Style {
        public static int style1;

        public static int style2;

        public static int style3;

        static {
            style1 = 2131951616;
            style2 = 2131951618;
            style3 = 2131951619;
        }
    }

    /**
     * Holds 46 fields, again in two rising runs.
     */
    public static final class StringRes {
        public static int string1;

        public static int string2;

        public static int string3;

        public static int string4;

        public static int string5;

        public static int string6;

        public static int string7;

        public static int string8;

        public static int string9;

        public static int string10;

        public static int string11;

        public static int string12;

        public static int string13;

        public static int string14;

        public static int string15;

        public static int string16;

        public static int string17;

        public static int string18;

        public static int string19;

        public static int string20;

        public static int string21;

        public static int string22;

        public static int string23;

        public static int string24;

        public static int string25;

        public static int string26;

        public static int string27;

        public static int string28;

        public static int string29;

        public static int string30;

        public static int string31;

        public static int string32;

        public static int string33;

        public static int string34;

        public static int string35;

        public static int string36;

        public static int string37;

        public static int string38;

        public static int string39;

        public static int string40;

        public static int string41;

        public static int string42;

        public static int string43;

        public static int string44;

        public static int string45;

        public static int string46;

        static {
            string1 = 2132019016;
            string2 = 2132019139;
            string3 = 2132019142;
            string4 = 2132019146;
            string5 = 2132019711;
            string6 = 2132019723;
            string7 = 2132019762;
            string8 = 2132019788;
            string9 = 2132019789;
            string10 = 2132019790;
            string11 = 2132020050;
            string12 = 2132020053;
            string13 = 2132020057;
            string14 = 2132020071;
            string15 = 2132020072;
            string16 = 2132020073;
            string17 = 2132020083;
            string18 = 2132020256;
            string19 = 2132020312;
            string20 = 2132020337;
            // string1 to string20 formed the first run. string21 to string46 rise from here, and
            // all of them stay below string1.
            string21 = 2132017291;
            string22 = 2132017292;
            string23 = 2132017293;
            string24 = 2132017296;
            string25 = 2132017297;
            string26 = 2132017370;
            string27 = 2132017487;
            string28 = 2132017488;
            string29 = 2132017517;
            string30 = 2132017522;
            string31 = 2132018635;
            string32 = 2132018637;
            string33 = 2132018642;
            string34 = 2132018644;
            string35 = 2132018646;
            string36 = 2132018650;
            string37 = 2132018654;
            string38 = 2132018694;
            string39 = 2132018695;
            string40 = 2132018697;
            string41 = 2132018706;
            string42 = 2132018713;
            string43 = 2132018714;
            string44 = 2132018891;
            string45 = 2132018892;
            string46 = 2132019011;
        }
    }
}

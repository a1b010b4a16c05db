/*
 * Groups public static int constants and int arrays into nested classes by kind: ids, strings,
 * styleables, layouts, dimensions, styles, attributes, a boolean, drawables, colors and animators.
 * None of the fields are final, so any code can reassign them while the program runs.
 * ZiaSearchLauncher passes String.string1 and String.string2 to Toast.makeText as message resource
 * ids.
 */
package app.search;

public final class ResourceIds {

  /**
   * Thirty values in ascending order with gaps between them, e.g. id1 and id2 differ by 23.
   */
  public static final class Id {
    public static int id1 = 2131361878;

    public static int id2 = 2131361901;

    public static int id3 = 2131361905;

    public static int id4 = 2131361910;

    public static int id5 = 2131361939;

    public static int id6 = 2131361945;

    public static int id7 = 2131362072;

    public static int id8 = 2131362171;

    public static int id9 = 2131362305;

    public static int id10 = 2131362459;

    public static int id11 = 2131362905;

    public static int id12 = 2131363104;

    public static int id13 = 2131363244;

    public static int id14 = 2131363246;

    public static int id15 = 2131363308;

    public static int id16 = 2131363329;

    public static int id17 = 2131363400;

    public static int id18 = 2131363401;

    public static int id19 = 2131363523;

    public static int id20 = 2131363770;

    public static int id21 = 2131363774;

    public static int id22 = 2131363775;

    public static int id23 = 2131363776;

    public static int id24 = 2131364285;

    public static int id25 = 2131364286;

    public static int id26 = 2131364547;

    public static int id27 = 2131364651;

    public static int id28 = 2131364652;

    public static int id29 = 2131364709;

    public static int id30 = 2131364727;
  }

  /**
   * ZiaSearchLauncher shows string1 when no activity can open the market link, and string2 when
   * URL encoding throws inside launchSearch.
   */
  public static final class String {
    public static int string1 = 2132020045;

    public static int string2 = 2132020046;

    public static int string3 = 2132020160;
  }

  /**
   * Holds two int arrays plus plain int fields whose values, 0 to 7 and 0 to 9, match the
   * positions of attrsSet1 and attrsSet2.
   */
  public static final class Styleable {
    /**
     * Eight consecutive ascending values from 2130969556 to 2130969563; six of them, all but
     * 2130969558 and 2130969563, equal attr2 to attr7 in Attr.
     */
    public static int[] attrsSet1 = { 2130969556, 2130969557, 2130969558, 2130969559,
        2130969560, 2130969561, 2130969562, 2130969563 };

    /**
     * Ten values sorted ascending; 2130969552, 2130969564 and 2130969566 equal attr1, attr8 and
     * attr9, so one value can be reached both through an array and through an Attr field.
     */
    public static int[] attrsSet2 = { 16844082, 16844083, 16844095, 16844143,
        16844144, 2130969552, 2130969564, 2130969565, 2130969566, 2130970475 };

    /**
     * part1 to part9, together with part0 below, span 0 to 9, one value for each of the ten
     * positions of attrsSet2.
     */
    public static int part1 = 1;

    public static int part2 = 2;

    public static int part3 = 3;

    public static int part4 = 4;

    public static int part5 = 5;

    public static int part6 = 6;

    public static int part7 = 7;

    public static int part8 = 8;

    public static int part9 = 9;

    /**
     * index0 to index7 span 0 to 7, one for each of the eight positions of attrsSet1; they repeat
     * part values, e.g. index5 and part5 are both 5.
     */
    public static int index0 = 0;

    public static int index1 = 1;

    public static int index2 = 2;

    public static int index3 = 3;

    public static int index4 = 4;

    public static int index5 = 5;

    public static int index6 = 6;

    public static int index7 = 7;

    /**
     * Declared after the index fields but completes the 0 to 9 run of part values.
     */
    public static int part0 = 0;
  }

  /**
   * Fifteen consecutive values, rising by one from layout1 to layout15.
   */
  public static final class Layout2 {
    public static int layout1 = 2131558863;

    public static int layout2 = 2131558864;

    public static int layout3 = 2131558865;

    public static int layout4 = 2131558866;

    public static int layout5 = 2131558867;

    public static int layout6 = 2131558868;

    public static int layout7 = 2131558869;

    public static int layout8 = 2131558870;

    public static int layout9 = 2131558871;

    public static int layout10 = 2131558872;

    public static int layout11 = 2131558873;

    public static int layout12 = 2131558874;

    public static int layout13 = 2131558875;

    public static int layout14 = 2131558876;

    public static int layout15 = 2131558877;
  }

  /**
   * Two consecutive runs: dimen1 to dimen5, then dimen6 to dimen20 starting again at 2131166070.
   */
  public static final class Dimen {
    public static int dimen1 = 2131165283;

    public static int dimen2 = 2131165284;

    public static int dimen3 = 2131165285;

    public static int dimen4 = 2131165286;

    public static int dimen5 = 2131165287;

    public static int dimen6 = 2131166070;

    public static int dimen7 = 2131166071;

    public static int dimen8 = 2131166072;

    public static int dimen9 = 2131166073;

    public static int dimen10 = 2131166074;

    public static int dimen11 = 2131166075;

    public static int dimen12 = 2131166076;

    public static int dimen13 = 2131166077;

    public static int dimen14 = 2131166078;

    public static int dimen15 = 2131166079;

    public static int dimen16 = 2131166080;

    public static int dimen17 = 2131166081;

    public static int dimen18 = 2131166082;

    public static int dimen19 = 2131166083;

    public static int dimen20 = 2131166084;
  }

  /**
   * style1 to style10 rise by one each; style11 and style12 form a second consecutive pair.
   */
  public static final class Style {
    public static int style1 = 2132083331;

    public static int style2 = 2132083332;

    public static int style3 = 2132083333;

    public static int style4 = 2132083334;

    public static int style5 = 2132083335;

    public static int style6 = 2132083336;

    public static int style7 = 2132083337;

    public static int style8 = 2132083338;

    public static int style9 = 2132083339;

    public static int style10 = 2132083340;

    public static int style11 = 2132083733;

    public static int style12 = 2132083734;
  }

  /**
   * Each of these values also occurs in a Styleable array, e.g. attr1 in attrsSet2 and attr2 in
   * attrsSet1.
   */
  public static final class Attr {
    public static int attr1 = 2130969552;

    public static int attr2 = 2130969556;

    public static int attr3 = 2130969557;

    public static int attr4 = 2130969559;

    public static int attr5 = 2130969560;

    public static int attr6 = 2130969561;

    public static int attr7 = 2130969562;

    public static int attr8 = 2130969564;

    public static int attr9 = 2130969566;
  }

  public static final class Bool {
    public static int bool1 = 2131034112;
  }

  /**
   * Ascending with a gap after drawable1 and another after drawable8, e.g. drawable1 is 2131232096
   * while drawable2 is 2131232098.
   */
  public static final class Drawable2 {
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
   * Seven ascending values; color1 to color3 form one consecutive run and color6 to color7
   * another.
   */
  public static final class Color2 {
    public static int color1 = 2131101411;

    public static int color2 = 2131101412;

    public static int color3 = 2131101413;

    public static int color4 = 2131101423;

    public static int color5 = 2131101442;

    public static int color6 = 2131101444;

    public static int color7 = 2131101445;
  }

  /**
   * Two values that are 76 apart.
   */
  public static final class Animator2 {
    public static int animator1 = 2131427332;

    public static int animator2 = 2131427408;
  }
}

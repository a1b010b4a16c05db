/*
 * Groups resource id numbers as public static int fields, sorted into nested classes by resource
 * kind. None of the fields are final, so code elsewhere can reassign them at runtime.
 */
package app.resources.ids;

public final class ResourceIds {

    public static final class AttrIds {

        public static int attrId1 = 2130968789;
        public static int attrId2 = 2130968790;
        public static int attrId3 = 2130968791;
        public static int attrId4 = 2130968793;
        public static int attrId5 = 2130968794;
        public static int attrId6 = 2130968795;
        public static int attrId7 = 2130968796;
        public static int attrId8 = 2130969265;
        public static int attrId9 = 2130969266;
        public static int attrId10 = 2130969268;
        public static int attrId11 = 2130969269;
        public static int attrId12 = 2130969271;
    }

    public static final class StyleIds {

        public static int styleId1 = 2132082747;
        public static int styleId2 = 2132083022;
        public static int styleId3 = 2132083023;
        public static int styleId4 = 2132083024;
    }

    public static final class ColorIds {

        public static int colorId1 = 2131099806;
        public static int colorId2 = 2131099807;
        public static int colorId3 = 2131099808;
        public static int colorId4 = 2131099809;
    }

    public static final class DimenIds {

        public static int dimenId1 = 2131165278;
        public static int dimenId2 = 2131165279;
        public static int dimenId3 = 2131165280;
    }

    // Styleable attribute array and the indexes into it
    public static final class StyleableIds {

        public static int[] styleableAttrs = {16843071, 16843072, 2130968789, 2130968790, 2130968791, 2130968793, 2130968794,
                2130968795, 2130969265, 2130969266, 2130969268, 2130969269, 2130969271};

        /**
         * Each index value is a plain position in styleableAttrs; index1 is 1 and so addresses the
         * array's second entry.
         */
        public static int index1 = 1;
        public static int index2 = 2;
        public static int index3 = 3;
        public static int index4 = 4;
        public static int index5 = 5;
        public static int index6 = 6;
        public static int index7 = 7;
        public static int index8 = 8;
        public static int index9 = 9;
        public static int index10 = 10;
        public static int index11 = 11;
        /**
         * The last valid position in the 13-entry array.
         */
        public static int index12 = 12;

        /**
         * Never assigned here, so it holds Java's default of 0 until some other code sets it.
         */
        public static int indexUnset;
    }
}

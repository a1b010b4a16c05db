package com.zoho.rtcp_player;

public final class R {

    public static final class color {
        public static int colorIdA = 2131101556;
        public static int colorIdB = 2131101557;
        public static int colorIdC = 2131101558;

        private color() {
        }
    }

    public static final class drawable {
        public static int drawableLargeA = 2131231670;
        public static int drawableLargeB = 2131231672;
        public static int drawableLargeC = 2131231674;
        public static int drawableLargeD = 2131231692;
        public static int drawableLargeE = 2131231695;
        public static int drawableLargeF = 2131231696;
        public static int drawableLargeG = 2131231697;
        public static int drawableLargeH = 2131231698;
        public static int drawableLargeI = 2131231737;
        public static int drawableLargeJ = 2131231738;
        public static int drawableLargeK = 2131231739;
        public static int drawableLargeL = 2131231748;
        public static int drawableLargeM = 2131231756;
        public static int drawableLargeN = 2131231757;
        public static int drawableLargeO = 2131231759;
        public static int drawableLargeP = 2131231766;
        public static int drawableLargeQ = 2131231767;
        public static int drawableLargeR = 2131231768;
        public static int drawableLargeS = 2131231769;
        public static int drawableLargeT = 2131231782;
        public static int drawableLargeU = 2131231829;
        public static int drawableLargeV = 2131231915;
        public static int drawableLargeW = 2131232383;
        public static int drawableLargeX = 2131232384;
        public static int drawableSmallA = 2131231071;
        public static int drawableSmallB = 2131231108;
        public static int drawableSmallC = 2131231296;
        public static int drawableSmallD = 2131231383;
        public static int drawableSmallE = 2131231405;
        public static int drawableSmallF = 2131231436;
        public static int drawableSmallG = 2131231437;
        public static int drawableSmallH = 2131231438;
        public static int drawableSmallI = 2131231439;
        public static int drawableSmallJ = 2131231442;
        public static int drawableSmallK = 2131231461;
        public static int drawableSmallL = 2131231462;
        public static int drawableSmallM = 2131231463;
        public static int drawableSmallN = 2131231504;
        public static int drawableSmallO = 2131231537;
        public static int drawableSmallP = 2131231564;
        public static int drawableSmallQ = 2131231566;
        public static int drawableSmallR = 2131231567;
        public static int drawableSmallS = 2131231568;
        public static int drawableSmallT = 2131231586;
        public static int drawableSmallU = 2131231587;
        public static int drawableSmallV = 2131231614;
        public static int drawableSmallW = 2131231620;
        public static int drawableSmallX = 2131231623;
        public static int drawableSmallY = 2131231648;
        public static int drawableSmallZ = 2131231652;

        private drawable() {
        }
    }

    public static final class string {
        public static int stringLargeA = 2132019916;
        public static int stringLargeB = 2132019917;
        public static int stringLargeC = 2132019918;
        public static int stringLargeD = 2132019919;
        public static int stringLargeE = 2132019920;
        public static int stringLargeF = 2132019921;
        public static int stringLargeG = 2132020162;
        public static int stringLargeH = 2132020179;
        public static int stringLargeI = 2132020180;
        public static int stringLargeJ = 2132020181;
        public static int stringLargeK = 2132020182;
        public static int stringLargeL = 2132020183;
        public static int stringLargeM = 2132020184;
        public static int stringLargeN = 2132020185;
        public static int stringLargeO = 2132020186;
        public static int stringLargeP = 2132020187;
        public static int stringLargeQ = 2132020188;
        public static int stringLargeR = 2132020189;
        public static int stringLargeS = 2132020190;
        public static int stringLargeT = 2132020191;
        public static int stringLargeU = 2132020192;
        public static int stringLargeV = 2132020193;
        public static int stringLargeW = 2132020194;
        public static int stringLargeX = 2132020195;
        public static int stringLargeY = 2132020196;
        public static int stringLargeZ = 2132020197;
        public static int stringSmallA = 2132018604;
        public static int stringSmallA0 = 2132020198;
        public static int stringSmallB = 2132018605;
        public static int stringSmallB0 = 2132020199;
        public static int stringSmallC = 2132019799;
        public static int stringSmallC0 = 2132020200;
        public static int stringSmallD = 2132019891;
        public static int stringSmallD0 = 2132020201;
        public static int stringSmallE = 2132019892;
        public static int stringSmallE0 = 2132020202;
        public static int stringSmallF = 2132019893;
        public static int stringSmallF0 = 2132020203;
        public static int stringSmallG = 2132019894;
        public static int stringSmallG0 = 2132020204;
        public static int stringSmallH = 2132019895;
        public static int stringSmallH0 = 2132020205;
        public static int stringSmallI = 2132019896;
        public static int stringSmallI0 = 2132020206;
        public static int stringSmallJ = 2132019897;
        public static int stringSmallJ0 = 2132020207;
        public static int stringSmallK = 2132019898;
        public static int stringSmallK0 = 2132020208;
        public static int stringSmallL = 2132019899;
        public static int stringSmallL0 = 2132020209;
        public static int stringSmallM = 2132019900;
        public static int stringSmallM0 = 2132020210;
        public static int stringSmallN = 2132019901;
        public static int stringSmallN0 = 2132020211;
        public static int stringSmallO = 2132019902;
        public static int stringSmallO0 = 2132020212;
        public static int stringSmallP = 2132019903;
        public static int stringSmallP0 = 2132020213;
        public static int stringSmallQ = 2132019904;
        public static int stringSmallQ0 = 2132020214;
        public static int stringSmallR = 2132019905;
        public static int stringSmallR0 = 2132020215;
        public static int stringSmallS = 2132019906;
        public static int stringSmallS0 = 2132020216;
        public static int stringSmallT = 2132019907;
        public static int stringSmallT0 = 2132020217;
        public static int stringSmallU = 2132019908;
        public static int stringSmallU0 = 2132020218;
        public static int stringSmallV = 2132019909;
        public static int stringSmallV0 = 2132020219;
        public static int stringSmallW = 2132019912;
        public static int stringSmallW0 = 2132020220;
        public static int stringSmallX = 2132019913;
        public static int stringSmallX0 = 2132020221;
        public static int stringSmallY = 2132019914;
        public static int stringSmallY0 = 2132020222;
        public static int stringSmallZ = 2132019915;
        public static int stringSmallZ0 = 2132020223;

        private string() {
        }
    }

    public static final class style {
        public static int styleA = 2132083108;
        public static int styleB = 2132083281;
        public static int styleC = 2132083523;
        public static int styleD = 2132083524;
        public static int styleE = 2132083649;

        private style() {
        }
    }

    private R() {
    }
}

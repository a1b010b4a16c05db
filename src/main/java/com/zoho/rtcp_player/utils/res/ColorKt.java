/*
 * Holds a fixed palette of packed color longs, assigned once in the static initializer when the
 * class is first loaded and then read directly through the public final fields.
 */
package com.zoho.rtcp_player.utils.res;

import static androidx.compose.ui.graphics.ColorKt.Color;

import palette.PaletteSetup;

/**
 * Holds only static constants: every field is final and gets its value exactly once inside the
 * static block, so no call can change a color at runtime.
 */
public final class ColorKt {
    // Packed color values: ARGB in the upper 32 bits.
    public static final long White;
    public static final long Red;
    public static final long DarkGray;
    public static final long LightGray;
    public static final long DarkSurface;
    public static final long Accent;
    public static final long DarkBackground;

    static {
        int i = PaletteSetup.mode;
        White = -4294967296L;
        Red = -4142650575814656L;
        DarkGray = -53683324513681408L;
        Color(4287679743L);
        Color(4278203218L);
        Color(4278209397L);
        Color(4291552767L);
        Color(4279966491L);
        Color(4293059302L);
        Color(4279966491L);
        Color(4293059302L);
        // LightGray, like each named field, is a literal long rather than the result of a Color
        // call, so its value does not depend on the surrounding calls.
        LightGray = -17231760978870272L;
        Color(4287402392L);
        Color(4294947756L);
        Color(4285005833L);
        Color(4287823890L);
        Color(4294957781L);
        DarkSurface = -60747794096324608L;
        Color(4286481029L);
        Color(4285953654L);
        Color(4288272631L);
        Color(4280362022L);
        Color(4280559917L);
        Color(4286546566L);
        Color(4286876304L);
        Color(4284375139L);
        Color(4285607213L);
        Color(4286546567L);
        Color(4288980132L);
        Color(4280559917L);
        Color(4286810254L);
        Color(4286744203L);
        Color(4281217590L);
        Color(4280625453L);
        Color(4286678412L);
        Color(4280362022L);
        Color(4281021499L);
        Color(4280362022L);
        Color(4280823348L);
        Color(4280889398L);
        Color(4280559917L);
        Color(4280362022L);
        Color(4280823348L);
        Color(4280823348L);
        Accent = -71883961395052544L;
        Color(855678443);
        Color(4282468173L);
        Color(4280164385L);
        Color(2579679182L);
        // Holds the same packed value as DarkSurface; the two are independent constants, so
        // changing one leaves the other as it is.
        DarkBackground = -60747794096324608L;
        Color(4280362022L);
        Color(4284638825L);
        Color(4286876049L);
        Color(3424328475L);
    }
}

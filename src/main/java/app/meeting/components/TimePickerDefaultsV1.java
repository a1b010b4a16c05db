/*
 * Supplies defaults for a time picker: colors fills in every color left to default from the
 * composer's y3_2 values and builds a TimePickerColorsV1, and layoutType asks TimePickerKt for the
 * current layout type. INSTANCE is the shared object, built with the int constructor, which
 * ignores its argument.
 */
package app.meeting.components;

import androidx.compose.material3.p2_2;
import androidx.compose.material3.y3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import androidx.compose.runtime.Stable;

@SuppressWarnings("ALL")
@p2_2
@Stable
public final class TimePickerDefaultsV1 {
    public static final int $stable = 0;

    @org.jetbrains.annotations.NotNull
    public static final TimePickerDefaultsV1 INSTANCE = new TimePickerDefaultsV1(0);

    public TimePickerDefaultsV1() {
    }

    @g4.o_2
    @org.jetbrains.annotations.NotNull
    public final TimePickerColorsV1 colors(long firstColor, long secondColor, long thirdColor, long fourthColor, long fifthColor, long sixthColor, long seventhColor, long eighthColor, long ninthColor, long tenthColor, long eleventhColor, long twelfthColor, long thirteenthColor, long fourteenthColor, @org.jetbrains.annotations.Nullable Composer composer, int changed, int changed1, int defaultMask) {
        // Bit n of defaultMask (value 1 << n) replaces the (n+1)th color argument; for example,
        // defaultMask 5 replaces firstColor and thirdColor and keeps every other passed value.
        if ((defaultMask & 1) != 0) {
            firstColor = y3_2.a.a(composer, y3_2.b).r;
        }
        if ((defaultMask & 2) != 0) {
            secondColor = y3_2.a.a(composer, y3_2.b).b;
        }
        if ((defaultMask & 4) != 0) {
            thirdColor = y3_2.a.a(composer, y3_2.b).q;
        }
        if ((defaultMask & 8) != 0) {
            fourthColor = y3_2.a.a(composer, y3_2.b).a;
        }
        if ((defaultMask & 16) != 0) {
            fifthColor = y3_2.a.a(composer, y3_2.b).p;
        }
        if ((defaultMask & 32) != 0) {
            sixthColor = y3_2.a.a(composer, y3_2.b).A;
        }
        if ((defaultMask & 64) != 0) {
            seventhColor = y3_2.a.a(composer, y3_2.b).l;
        }
        if ((defaultMask & 128) != 0) {
            // Only eighthColor takes its default from d2_2.j() rather than from y3_2.
            eighthColor = androidx.compose.ui.graphics.d2_2.j();
        }
        if ((defaultMask & 256) != 0) {
            ninthColor = y3_2.a.a(composer, y3_2.b).m;
        }
        if ((defaultMask & 512) != 0) {
            tenthColor = y3_2.a.a(composer, y3_2.b).s;
        }
        // The tenth through fourteenth colors all default to the same field s.
        if ((defaultMask & 1024) != 0) {
            eleventhColor = y3_2.a.a(composer, y3_2.b).s;
        }
        if ((defaultMask & 2048) != 0) {
            twelfthColor = y3_2.a.a(composer, y3_2.b).s;
        }
        if ((defaultMask & 4096) != 0) {
            thirteenthColor = y3_2.a.a(composer, y3_2.b).s;
        }
        if ((defaultMask & 8192) != 0) {
            fourteenthColor = y3_2.a.a(composer, y3_2.b).s;
        }
        // When b_2.h0() is true, the construction is placed between b_2.u0 with key -719071155 and
        // b_2.t0; layoutType uses the same pairing.
        if (b_2.h0()) {
            b_2.u0(-719071155, changed, changed1, "com.example.meeting.sdk.android.components.TimePickerDefaultsV1.colors (TimePickerV1.kt:210)");
        }
        // The constructor order differs from the parameter order: the second slot gets
        // fourthColor, the third fifthColor, the fourth sixthColor, the fifth secondColor and the
        // sixth thirdColor, so reordering either list changes which color goes where.
        TimePickerColorsV1 timePickerColorsV1 = new TimePickerColorsV1(firstColor, fourthColor, fifthColor, sixthColor, secondColor, thirdColor, seventhColor, eighthColor, ninthColor, tenthColor, eleventhColor, twelfthColor, thirteenthColor, fourteenthColor);
        if (b_2.h0()) {
            b_2.t0();
        }
        return timePickerColorsV1;
    }

    @g4.o_2
    public final int layoutType(@org.jetbrains.annotations.Nullable Composer composer, int i) {
        if (b_2.h0()) {
            b_2.u0(461243444, i, -1, "com.example.meeting.sdk.android.components.TimePickerDefaultsV1.layoutType (TimePickerV1.kt:229)");
        }
        int c2 = TimePickerKt.currentLayoutType(composer, 0);
        if (b_2.h0()) {
            b_2.t0();
        }
        return c2;
    }

    public TimePickerDefaultsV1(int i) {
    }
}

/*
 * Holds a cached composable for the dev options icon: the static field wraps a
 * DevOptionsIconLambda, whose invoke calls devOptionsIcon, so the field, the lambda class and that
 * method form one path from a composition call to the icon content.
 */
package app.meeting.components;

import androidx.compose.material3.k3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import o3.a_2;

@SuppressWarnings("ALL")
public final class ComposableSingletons {

    @org.jetbrains.annotations.NotNull
    public static Function2<Composer, Integer, Unit> lambda$1007949391 =
            (Function2<Composer, Integer, Unit>) (Function2) new r4.d_2(1007949391, false, new DevOptionsIconLambda(0));

    @org.jetbrains.annotations.NotNull
    public static final ComposableSingletons INSTANCE = new ComposableSingletons(0);

    public ComposableSingletons() {
    }

    public static Unit callDevOptionsIcon(Composer composer, int i) {
        return devOptionsIcon(composer, i);
    }

    @g4.o_2
    @g4.t_2(applier = "androidx.compose.ui.UiComposable")
    public static final Unit devOptionsIcon(Composer composer, int i) {
        // The first argument is false only when the low two bits of i equal 2 (for example i = 2
        // or i = 6); then the body is not run and composer.t() is called instead.
        if (composer.g((i & 3) != 2, i & 1)) {
            if (b_2.h0()) {
                b_2.u0(1007949391, i, -1,
                        "com.example.meeting.sdk.android.components.ComposableSingletons$ToolBarsKt.lambda$1007949391.<anonymous> (ToolBars.kt:593)");
            }
            // Passes the text "Dev Options" and a color read from field q of y3_2.a.a(composer,
            // y3_2.b).
            k3_2.d(w3.q_2.a(a_2.c_2.a), "Dev Options", null,
                    androidx.compose.material3.y3_2.a.a(composer, androidx.compose.material3.y3_2.b).q, composer, 48, 4);
            if (b_2.h0()) {
                b_2.t0();
            }
        } else {
            composer.t();
        }
        return Unit.INSTANCE;
    }

    @org.jetbrains.annotations.NotNull
    public final Function2<Composer, Integer, Unit> getLambda$1007949391() {
        return lambda$1007949391;
    }

    public ComposableSingletons(int i) {
    }

}

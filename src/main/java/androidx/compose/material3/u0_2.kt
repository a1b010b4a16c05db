/*
 * Holds eighteen fixed composable function values, each built once in the companion object by
 * passing an integer key, false and a lambda to r4.d_2, and hands each out through exactly one
 * getter. Ten of them take (Composer, Int); the other eight take an extra z2_2 first argument,
 * which they ignore. The getters read the companion fields at call time, so instances hold no
 * state and all instances return the same values. Every lambda has the same shape: an early return
 * guarded by a bit test on changed together with composer.d(), then a call to b_2.u0 and a call to
 * b_2.t0, each gated by its own b_2.h0() check.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.z2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b_2

/**
 * Instances carry no fields of their own, so any two instances, including the shared a_5, return
 * identical values from every getter.
 */
class u0_2() {

    /**
     * The marker argument is dropped and only the empty primary constructor runs; a_5 is built
     * through this overload with 0.
     */
    constructor(marker: Int) : this()

    /**
     * The getter letters do not follow field order: a returns b_5, b returns k_4 and k returns
     * c_5. Check this mapping before renaming or reordering fields.
     */
    fun a(): Function2<Composer, Int, Unit> {
        return b_5
    }

    /**
     * Getters b, d, f, h, k, m, o and q return the three-argument form that takes a z2_2 ahead of
     * the Composer; the other ten return the two-argument form.
     */
    fun b(): Function3<z2_2, Composer, Int, Unit> {
        return k_4
    }

    fun c(): Function2<Composer, Int, Unit> {
        return l_4
    }

    fun d(): Function3<z2_2, Composer, Int, Unit> {
        return m_4
    }

    fun e(): Function2<Composer, Int, Unit> {
        return n_4
    }

    fun f(): Function3<z2_2, Composer, Int, Unit> {
        return o_4
    }

    fun g(): Function2<Composer, Int, Unit> {
        return p_4
    }

    fun h(): Function3<z2_2, Composer, Int, Unit> {
        return q_3
    }

    fun i(): Function2<Composer, Int, Unit> {
        return r_3
    }

    fun j(): Function2<Composer, Int, Unit> {
        return s
    }

    fun k(): Function3<z2_2, Composer, Int, Unit> {
        return c_5
    }

    fun l(): Function2<Composer, Int, Unit> {
        return d_4
    }

    fun m(): Function3<z2_2, Composer, Int, Unit> {
        return e_4
    }

    fun n(): Function2<Composer, Int, Unit> {
        return f_4
    }

    fun o(): Function3<z2_2, Composer, Int, Unit> {
        return g_4
    }

    fun p(): Function2<Composer, Int, Unit> {
        return h_4
    }

    fun q(): Function3<z2_2, Composer, Int, Unit> {
        return i_4
    }

    fun r(): Function2<Composer, Int, Unit> {
        return j_4
    }

    // Each slot is an empty composable: it skips when possible and otherwise only emits trace events.
    @Suppress("UNCHECKED_CAST")
    companion object {
        /**
         * Created first during companion initialization. Because the function fields are var,
         * reading them through a_5 gives whatever was last assigned, not necessarily the lambdas
         * built below.
         */
        @JvmField
        val a_5: u0_2 = u0_2(0)

        /**
         * The key given to r4.d_2 is repeated as the first argument to b_2.u0 inside the lambda,
         * so change both together. The cast checks only the raw Function2 interface; its type
         * arguments are unchecked, which the Suppress on the companion covers.
         */
        @JvmField
        var b_5: Function2<Composer, Int, Unit> = r4.d_2(-1023749866, false, lambda@{ composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.d()) {
                // The test looks at the two low bits of changed. 2 and 3 gives 2 and passes, while
                // 3 and 3 gives 3 and 0 gives 0, both of which fail. The body returns early only
                // when those bits equal exactly 2 and composer.d() is also true.
                composer.t()
                return@lambda
            }
            // h0 is read again before t0 rather than cached, so each of the two calls has its own
            // check.
            if (b_2.h0()) {
                // The arguments are the key, the unmodified changed value, -1, and a text label
                // naming the lambda's index and a source line; nothing here parses the label.
                b_2.u0(-1023749866, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-1.<anonymous> (AppBar.kt:140)")
            }
            if (b_2.h0()) {
                b_2.t0()
            }
        }) as Function2<Composer, Int, Unit>

        /**
         * This is the three-argument variant: the z2_2 argument is discarded, and changed is
         * tested against the mask 0x11 (17) instead of 3.
         */
        @JvmField
        var c_5: Function3<z2_2, Composer, Int, Unit> = r4.d_2(-1394022792, false, lambda@{ _: z2_2, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.d()) {
                // Worked mask: 16 and 17 gives 16, which passes, and 18 (0x12) also gives 16. Both
                // 17 and 1 fail, so the skip needs bit 4 set and bit 0 clear, and composer.d()
                // must also be true.
                composer.t()
                return@lambda
            }
            if (b_2.h0()) {
                b_2.u0(-1394022792, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-2.<anonymous> (AppBar.kt:141)")
            }
            if (b_2.h0()) {
                b_2.t0()
            }
        }) as Function3<z2_2, Composer, Int, Unit>

        /**
         * Fields come in pairs whose labels cite adjacent source lines, such as lambda-3 at 201
         * and lambda-4 at 202, with the two-argument form first.
         */
        @JvmField
        var d_4: Function2<Composer, Int, Unit> = r4.d_2(446723454, false, lambda@{ composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.d()) {
                composer.t()
                return@lambda
            }
            if (b_2.h0()) {
                b_2.u0(446723454, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-3.<anonymous> (AppBar.kt:201)")
            }
            if (b_2.h0()) {
                b_2.t0()
            }
        }) as Function2<Composer, Int, Unit>

        /**
         * This is the partner of d_4. Getter m returns it and getter l returns d_4, so the pair
         * stays together under consecutive letters.
         */
        @JvmField
        var e_4: Function3<z2_2, Composer, Int, Unit> = r4.d_2(-877998884, false, lambda@{ _: z2_2, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.d()) {
                composer.t()
                return@lambda
            }
            if (b_2.h0()) {
                b_2.u0(-877998884, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-4.<anonymous> (AppBar.kt:202)")
            }
            if (b_2.h0()) {
                b_2.t0()
            }
        }) as Function3<z2_2, Composer, Int, Unit>

        @JvmField
        var f_4: Function2<Composer, Int, Unit> = r4.d_2(1103559359, false, lambda@{ composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.d()) {
                composer.t()
                return@lambda
            }
            if (b_2.h0()) {
                b_2.u0(1103559359, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-5.<anonymous> (AppBar.kt:267)")
            }
            if (b_2.h0()) {
                b_2.t0()
            }
        }) as Function2<Composer, Int, Unit>

        @JvmField
        var g_4: Function3<z2_2, Composer, Int, Unit> = r4.d_2(319435933, false, lambda@{ _: z2_2, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.d()) {
                composer.t()
                return@lambda
            }
            if (b_2.h0()) {
                b_2.u0(319435933, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-6.<anonymous> (AppBar.kt:268)")
            }
            if (b_2.h0()) {
                b_2.t0()
            }
        }) as Function3<z2_2, Composer, Int, Unit>

        /**
         * The same two-argument pattern continues with its own key; getter p returns this field.
         */
        @JvmField
        var h_4: Function2<Composer, Int, Unit> = r4.d_2(-1421574347, false, lambda@{ composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.d()) {
                composer.t()
                return@lambda
            }
            if (b_2.h0()) {
                b_2.u0(-1421574347, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-7.<anonymous> (AppBar.kt:325)")
            }
            if (b_2.h0()) {
                b_2.t0()
            }
        }) as Function2<Composer, Int, Unit>

        /**
         * The key here must match the one passed to u0 below, just as for every other field.
         */
        @JvmField
        var i_4: Function3<z2_2, Composer, Int, Unit> = r4.d_2(-915435369, false, lambda@{ _: z2_2, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.d()) {
                composer.t()
                return@lambda
            }
            if (b_2.h0()) {
                b_2.u0(-915435369, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-8.<anonymous> (AppBar.kt:326)")
            }
            if (b_2.h0()) {
                b_2.t0()
            }
        }) as Function3<z2_2, Composer, Int, Unit>

        /**
         * Getter r returns this field, the last letter among the getters, even though the field
         * sits in the middle of the declarations.
         */
        @JvmField
        var j_4: Function2<Composer, Int, Unit> = r4.d_2(1648696171, false, lambda@{ composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.d()) {
                composer.t()
                return@lambda
            }
            if (b_2.h0()) {
                b_2.u0(1648696171, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-9.<anonymous> (AppBar.kt:394)")
            }
            if (b_2.h0()) {
                b_2.t0()
            }
        }) as Function2<Composer, Int, Unit>

        @JvmField
        var k_4: Function3<z2_2, Composer, Int, Unit> = r4.d_2(-994959539, false, lambda@{ _: z2_2, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.d()) {
                composer.t()
                return@lambda
            }
            if (b_2.h0()) {
                b_2.u0(-994959539, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-10.<anonymous> (AppBar.kt:395)")
            }
            if (b_2.h0()) {
                b_2.t0()
            }
        }) as Function3<z2_2, Composer, Int, Unit>

        /**
         * Getter c returns this field, so the letter order diverges from the field order here as
         * well.
         */
        @JvmField
        var l_4: Function2<Composer, Int, Unit> = r4.d_2(1291062955, false, lambda@{ composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.d()) {
                composer.t()
                return@lambda
            }
            if (b_2.h0()) {
                b_2.u0(1291062955, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-11.<anonymous> (AppBar.kt:461)")
            }
            if (b_2.h0()) {
                b_2.t0()
            }
        }) as Function2<Composer, Int, Unit>

        @JvmField
        var m_4: Function3<z2_2, Composer, Int, Unit> = r4.d_2(-812441331, false, lambda@{ _: z2_2, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.d()) {
                composer.t()
                return@lambda
            }
            if (b_2.h0()) {
                b_2.u0(-812441331, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-12.<anonymous> (AppBar.kt:462)")
            }
            if (b_2.h0()) {
                b_2.t0()
            }
        }) as Function3<z2_2, Composer, Int, Unit>

        /**
         * The mask, the early return and the trace calls are identical to d_4; only the key and
         * the label differ.
         */
        @JvmField
        var n_4: Function2<Composer, Int, Unit> = r4.d_2(1044424363, false, lambda@{ composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.d()) {
                composer.t()
                return@lambda
            }
            if (b_2.h0()) {
                b_2.u0(1044424363, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-13.<anonymous> (AppBar.kt:539)")
            }
            if (b_2.h0()) {
                b_2.t0()
            }
        }) as Function2<Composer, Int, Unit>

        @JvmField
        var o_4: Function3<z2_2, Composer, Int, Unit> = r4.d_2(-703422839, false, lambda@{ _: z2_2, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.d()) {
                composer.t()
                return@lambda
            }
            if (b_2.h0()) {
                b_2.u0(-703422839, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-14.<anonymous> (AppBar.kt:540)")
            }
            if (b_2.h0()) {
                b_2.t0()
            }
        }) as Function3<z2_2, Composer, Int, Unit>

        /**
         * Getter g returns this field; its partner q_3 follows and is returned by h.
         */
        @JvmField
        var p_4: Function2<Composer, Int, Unit> = r4.d_2(1013590507, false, lambda@{ composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.d()) {
                composer.t()
                return@lambda
            }
            if (b_2.h0()) {
                b_2.u0(1013590507, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-15.<anonymous> (AppBar.kt:606)")
            }
            if (b_2.h0()) {
                b_2.t0()
            }
        }) as Function2<Composer, Int, Unit>

        @JvmField
        var q_3: Function3<z2_2, Composer, Int, Unit> = r4.d_2(-162643127, false, lambda@{ _: z2_2, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.d()) {
                composer.t()
                return@lambda
            }
            if (b_2.h0()) {
                b_2.u0(-162643127, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-16.<anonymous> (AppBar.kt:607)")
            }
            if (b_2.h0()) {
                b_2.t0()
            }
        }) as Function3<z2_2, Composer, Int, Unit>

        /**
         * r_3 and s form the only consecutive pair in which both fields are two-argument; no
         * three-argument field follows them.
         */
        @JvmField
        var r_3: Function2<Composer, Int, Unit> = r4.d_2(-1148172257, false, lambda@{ composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.d()) {
                composer.t()
                return@lambda
            }
            if (b_2.h0()) {
                // The label cites a source line far beyond the others (2084), which sets this pair
                // apart from the preceding sixteen fields.
                b_2.u0(-1148172257, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-17.<anonymous> (AppBar.kt:2084)")
            }
            if (b_2.h0()) {
                b_2.t0()
            }
        }) as Function2<Composer, Int, Unit>

        /**
         * This is the last field, returned by getter j. The companion never reassigns any of these
         * fields after initialization.
         */
        @JvmField
        var s: Function2<Composer, Int, Unit> = r4.d_2(423062526, false, lambda@{ composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.d()) {
                composer.t()
                return@lambda
            }
            if (b_2.h0()) {
                b_2.u0(423062526, changed, -1,
                    "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-18.<anonymous> (AppBar.kt:2085)")
            }
            if (b_2.h0()) {
                // The closing t0 call mirrors the u0 call above under a separate h0 check, and
                // then the lambda returns Unit without using its parameters.
                b_2.t0()
            }
        }) as Function2<Composer, Int, Unit>
    }
}

/*
 * A Kotlin one-argument function that casts its input to y0_2 and returns k_2.d of it.
 */
package db0;

import gb0.y0_2;

import kotlin.jvm.functions.Function1;

public final class j_2 implements Function1 {

    public j_2() {
    }

    @Override
    public final Object invoke(Object o) {
        return k_2.d((y0_2) o);
    }

    public j_2(int i) {
    }
}

/*
 * A Kotlin no-argument function returning m_2.a() on each call.
 */
package db0;

import kotlin.jvm.functions.Function0;

public final class l_2 implements Function0 {

    public l_2() {
    }

    @Override
    public final Object invoke() {
        return m_2.a();
    }

    public l_2(int i) {
    }
}

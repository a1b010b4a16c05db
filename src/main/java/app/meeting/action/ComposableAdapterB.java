/*
 * Adapts a three-argument Kotlin function to a static lambda in
 * ComposableSingletonsInSessionBottomSheetsV1Kt, casting the arguments to z2_2, Composer and
 * Integer in that order and returning its result.
 */
package app.meeting.action;

import androidx.compose.foundation.layout.z2_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ComposableAdapterB implements Function3 {
    public ComposableAdapterB() {}

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ComposableSingletonsInSessionBottomSheetsV1Kt.lambda$1430000171$lambda$1((z2_2) obj, (Composer) obj2, (Integer) obj3);
    }

    public ComposableAdapterB(int i) {}
}

/*
 * Adapts a three-argument Kotlin function to a static lambda in
 * ComposableSingletonsMeetingBottomSheetsKt, casting the arguments to z2_2, Composer and Integer
 * and returning that lambda's result.
 */
package app.meeting.action;

import androidx.compose.foundation.layout.z2_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ComposableAdapterD implements Function3 {
    public ComposableAdapterD() {}

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ComposableSingletonsMeetingBottomSheetsKt.lambda$680529658$lambda$0((z2_2) obj, (Composer) obj2, (Integer) obj3);
    }

    public ComposableAdapterD(int i) {}
}

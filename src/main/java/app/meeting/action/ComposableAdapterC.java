/*
 * Adapts a two-argument Kotlin function to a different static lambda in
 * ComposableSingletonsInSessionBottomSheetsV1Kt, passing its arguments on as Composer and Integer.
 */
package app.meeting.action;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableAdapterC implements Function2 {
    public ComposableAdapterC() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletonsInSessionBottomSheetsV1Kt.lambda$740530507$lambda$2((Composer) obj, (Integer) obj2);
    }

    public ComposableAdapterC(int i) {}
}

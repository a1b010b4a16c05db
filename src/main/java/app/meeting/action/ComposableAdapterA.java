/*
 * Adapts a two-argument Kotlin function to a static lambda in
 * ComposableSingletonsInSessionBottomSheetsV1Kt, casting the arguments to Composer and Integer in
 * order.
 */
package app.meeting.action;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableAdapterA implements Function2 {
    public ComposableAdapterA() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument of another type throws ClassCastException here, before the lambda runs.
        return ComposableSingletonsInSessionBottomSheetsV1Kt.lambda$1592346660$lambda$0((Composer) obj, (Integer) obj2);
    }

    public ComposableAdapterA(int i) {}
}

/*
 * Adapts CommonUtilKt.listSaverSave to Function2 by casting the arguments to CoroutineScope and
 * AudioConfigAction, so a wrong type throws ClassCastException.
 */
package app.audio2;

import kotlin.jvm.functions.Function2;

import v4.CoroutineScope;

import config.AudioConfigAction;

public final class PairLambda implements Function2 {
    @Override
    public final Object invoke(Object scope, Object action) {
        return CommonUtilKt.listSaverSave((CoroutineScope) scope, (AudioConfigAction) action);
    }
}

/*
 * Adapts CommonUtilKt.toStateListFromList to Function1 by casting its single argument to List
 * before delegating.
 */
package app.audio2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListLambda implements Function1 {
    @Override
    public final Object invoke(Object list) {
        return CommonUtilKt.toStateListFromList((List) list);
    }
}

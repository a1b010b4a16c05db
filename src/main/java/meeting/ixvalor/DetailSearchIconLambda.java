/*
 * Casts the two generic arguments to Composer and Integer and forwards them to
 * IxvaLorDetailComposables.renderSearchIcon; a second argument that is not an Integer throws
 * ClassCastException.
 */
package meeting.ixvalor;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DetailSearchIconLambda implements Function2 {
    public DetailSearchIconLambda() {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return IxvaLorDetailComposables.renderSearchIcon((Composer) composer, ((Integer) changed).intValue());
    }

    public DetailSearchIconLambda(int marker) {}
}

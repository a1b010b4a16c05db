/*
 * Function2 adapter that casts its arguments to a Composer and a boxed Integer change mask, then
 * calls IxvaLorDetailComposables.renderSearchField; the int constructor ignores its value.
 */
package meeting.ixvalor;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DetailSearchFieldLambda implements Function2 {
    public DetailSearchFieldLambda() {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return IxvaLorDetailComposables.renderSearchField((Composer) composer, ((Integer) changed).intValue());
    }

    public DetailSearchFieldLambda(int marker) {}
}

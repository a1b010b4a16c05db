/*
 * Function2 adapter that ComposableSingletons wraps in its cached field; invoke casts its two
 * arguments to Composer and Integer and calls ComposableSingletons.devOptionsIcon.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

@SuppressWarnings("ALL")
public final class DevOptionsIconLambda implements Function2 {
    public DevOptionsIconLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons.devOptionsIcon((Composer) obj, (Integer) obj2);
    }

    public DevOptionsIconLambda(int i) {
    }
}

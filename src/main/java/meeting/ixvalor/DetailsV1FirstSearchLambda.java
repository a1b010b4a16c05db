package meeting.ixvalor;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DetailsV1FirstSearchLambda implements Function2 {
    public DetailsV1FirstSearchLambda() {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxes the Compose arguments for renderFirstSearch.
        return DetailsV1Composables.renderFirstSearch((Composer) composer, ((Integer) changed).intValue());
    }

    public DetailsV1FirstSearchLambda(int marker) {}
}

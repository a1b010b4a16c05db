package meeting.ixvalor;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DetailsV1SecondSearchLambda implements Function2 {
    public DetailsV1SecondSearchLambda() {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxes the Compose arguments for renderSecondSearch.
        return DetailsV1Composables.renderSecondSearch((Composer) composer, ((Integer) changed).intValue());
    }

    public DetailsV1SecondSearchLambda(int marker) {}
}

/*
 * Adapts an untyped two-argument call to the title lambda in PostSessionFeedbackComposables by
 * casting the arguments to Composer and Integer.
 */
package postsession.feedback;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposerLambda implements Function2 {
    public ComposerLambda() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return PostSessionFeedbackComposables.INSTANCE.getPostSessionTitleLambda().invoke((Composer) composer, (Integer) changed);
    }
}

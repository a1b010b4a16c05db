package app.meeting4;

public abstract class AnimationMath {
    /**
     * Passes all three arguments straight through to the Compose animation helper.
     */
    public static int mixValues(boolean left, int right, int target) {
        return androidx.compose.animation.v1_2.a(left, right, target);
    }
}

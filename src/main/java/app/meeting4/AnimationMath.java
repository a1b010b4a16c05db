package app.meeting4;

public abstract class AnimationMath {
    /**
     * One step of a hash chain: the flag's hash added to the running result, times the multiplier
     * (BeltaRaConfig.hashCode).
     */
    public static int mixValues(boolean left, int right, int target) {
        return (right + Boolean.hashCode(left)) * target;
    }
}

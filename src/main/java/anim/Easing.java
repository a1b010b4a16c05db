package anim;

/** Arithmetic the chat's progress animations share. */
public final class Easing {

    private Easing() {
    }

    /**
     * Where the arc of the given step starts when each step begins where the previous step's grown
     * arc ended: base plus step times the growth (maxSweep less minSweep). With maxSweep 255,
     * minSweep 15 and base -90, step 1 starts at 150 degrees.
     */
    public static float stepOffset(float maxSweep, float minSweep, float step, float base) {
        return base + step * (maxSweep - minSweep);
    }
}
